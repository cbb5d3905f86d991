/*
 * Converts between the app's chat model types and the generated protocol Envelope messages. Two
 * extensions build an AffectedMessage reference from a Message and differ only in how they handle
 * topic headers and topic ids. The CallInfoPayload and RichBubbleData pairs copy fields one to one
 * in each direction.
 */
package com.lanvovo.android.chat.data.mapper

import com.lanvovo.android.chat.data.model.CallInfoPayload
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.model.RichBubbleData
import com.lanvovo.protocol.Protos.Envelope
import com.lanvovo.protocol.Protos.Envelope.AffectedMessage

fun Message.toAffectedQuotedMessage(): AffectedMessage {
    val builder = AffectedMessage.newBuilder()
    // A topic header gets no message id or timestamp. The topic id is added whenever it is
    // positive, so a quoted ordinary message can carry both its own id and its topic.
    if (!this.isTopicHeader) {
        builder.msgId = this.msgId
        builder.ts = this.ts
    }
    val topicId = this.topicId ?: 0
    if (topicId > 0)
        builder.topicId = topicId
    return builder.build()
}

fun Message.toAffectedMessage(): AffectedMessage {
    val affectedMsgBuilder = AffectedMessage.newBuilder()
    // Here the topic id is set only for topic headers. An ordinary message gives just its id and
    // timestamp, and a header whose topic id is null or zero gives an empty AffectedMessage.
    if (!isTopicHeader) {
        affectedMsgBuilder.msgId = this.msgId
        affectedMsgBuilder.ts = this.ts
    }
    else {
        val topicId = this.topicId ?: 0
        if (topicId > 0) {
            affectedMsgBuilder.topicId = topicId
        }
    }
    return affectedMsgBuilder.build()
}

fun Envelope.CallInfoPayload.convertTo() : CallInfoPayload {
    return CallInfoPayload(type, callType, videoRoomId, accessToken, durationSeconds, callResult)
}

fun CallInfoPayload.convertTo() : Envelope.CallInfoPayload {
    val builder = Envelope.CallInfoPayload.newBuilder()
            .setAccessToken(this.accessToken)
            .setCallResult(this.callResult)
            .setCallType(this.callType)
            .setDurationSeconds(this.durationSeconds)
            .setVideoRoomId(this.videoRoomId)
    return builder
            .setType(type).build()
}

fun RichBubbleData.convertTo() : Envelope.RichBubbleData {
    return Envelope.RichBubbleData.newBuilder()
            .setType(this.type)
            .setTitle(this.title)
            .setContent(this.content)
            .setMainActionDeeplink(this.mainActionDeeplink)
            .build()
}

fun Envelope.RichBubbleData.convertTo(): RichBubbleData {
    return RichBubbleData(this.type, this.title, this.content, this.mainActionDeeplink)
}
