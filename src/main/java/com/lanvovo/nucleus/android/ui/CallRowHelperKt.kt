/*
 * Looks up the payload's icon and text through a new CallRowHelper and passes both to the setter.
 * If no table row matches, the lookup throws before the setter runs.
 */
@file:JvmName("CallRowHelperKt")

package com.lanvovo.nucleus.android.ui

import android.content.Context
import com.lanvovo.protocol.nano.Protos
import kotlin.time.ExperimentalTime

@ExperimentalTime
fun Protos.Envelope.CallInfoPayload.applyIconAndString(
    context: Context,
    isMe: Boolean,
    ts: Long,
    setter: (icon: Int, string: String) -> Unit
) {
    val (icon, description) = CallRowHelper().getIconAndString(context, this, isMe, ts)
    setter(icon, description)
}
