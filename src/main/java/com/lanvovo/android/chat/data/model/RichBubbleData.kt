/*
 * Parcelable value for a rich chat bubble: its protocol type and text, with title defaulting to
 * empty and the deeplink to null.
 */
package com.lanvovo.android.chat.data.model

import android.os.Parcelable
import com.lanvovo.protocol.Protos
import kotlinx.parcelize.Parcelize

@Parcelize
data class RichBubbleData(val type: Protos.Envelope.RichBubbleData.RichBubbleType,
                          val title: String = "",
                          val content: String,
                          val mainActionDeeplink: String? = null): Parcelable
