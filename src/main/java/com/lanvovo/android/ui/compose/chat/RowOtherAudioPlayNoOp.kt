/*
 * Returns immediately with no effect whenever invoked as a no-argument function.
 */
package com.lanvovo.android.ui.compose.chat

internal object RowOtherAudioPlayNoOp : () -> Unit { override fun invoke() {} }
