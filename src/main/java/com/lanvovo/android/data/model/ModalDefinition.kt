package com.lanvovo.android.data.model

import android.os.Parcelable
import com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.ModalAction
import kotlinx.parcelize.Parcelize

/**
 * A server-defined modal: its texts and what its button does with actionData.
 */
@Parcelize
data class ModalDefinition(
    val title: String,
    val text: String,
    val buttonText: String,
    val buttonAction: ModalAction,
    val actionData: String
) : Parcelable
