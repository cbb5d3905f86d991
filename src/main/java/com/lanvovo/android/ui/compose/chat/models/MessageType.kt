/*
 * Pairs an Int type with its MessageTypeModel; FileId aliases Long.
 */
package com.lanvovo.android.ui.compose.chat.models

typealias FileId = Long

data class MessageType(
    val type: Int, val typeModel: MessageTypeModel
)
