/*
 * Holds call details as a Parcelable value whose fields match the protocol CallInfoPayload, which
 * ProtocolMapper converts to and from.
 */
package com.lanvovo.android.chat.data.model

import android.os.Parcelable
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.CallResult
import com.lanvovo.protocol.Protos.VideoCall
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading from these constructor properties.
 */
@Parcelize
data class CallInfoPayload(val type: Envelope.CallInfoPayload.CallInfoType, val callType: VideoCall.CallType, val videoRoomId: String,
                           val accessToken: String, val durationSeconds: Int, val callResult: CallResult): Parcelable
