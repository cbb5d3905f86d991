package com.lanvovo.protocol

/**
 * Starts from an empty builder, so any field the block does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializeenvelope")
public inline fun envelope(block: com.lanvovo.protocol.EnvelopeKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Envelope =
        EnvelopeKt.Dsl._create(Protos.Envelope.newBuilder()).apply { block() }._build()

/**
 * Starts from this message's values. The receiver is left unchanged and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.copy(
        block: com.lanvovo.protocol.EnvelopeKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope = EnvelopeKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.Payload.copy(
        block: com.lanvovo.protocol.EnvelopeKt.PayloadKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.Payload = EnvelopeKt.PayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * An unset message field still reads as its default instance, so hasCallInfo() is what separates
 * absent from empty. Null here means not set.
 */
public val com.lanvovo.protocol.Protos.Envelope.PayloadOrBuilder.callInfoOrNull: com.lanvovo.protocol.Protos.Envelope.CallInfoPayload?
        @JvmName("getCallInfoOrNull")
        get() = if (hasCallInfo()) callInfo else null

public val com.lanvovo.protocol.Protos.Envelope.PayloadOrBuilder.richBubbleDataOrNull: com.lanvovo.protocol.Protos.Envelope.RichBubbleData?
        @JvmName("getRichBubbleDataOrNull")
        get() = if (hasRichBubbleData()) richBubbleData else null

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.CallInfoPayload.copy(
        block: com.lanvovo.protocol.EnvelopeKt.CallInfoPayloadKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.CallInfoPayload = EnvelopeKt.CallInfoPayloadKt.Dsl._create(this.toBuilder()).apply {
        block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.RichBubbleData.copy(
        block: com.lanvovo.protocol.EnvelopeKt.RichBubbleDataKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.RichBubbleData =
        EnvelopeKt.RichBubbleDataKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.Notification.copy(
        block: com.lanvovo.protocol.EnvelopeKt.NotificationKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.Notification =
        EnvelopeKt.NotificationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.Envelope.AffectedMessage.copy(
        block: com.lanvovo.protocol.EnvelopeKt.AffectedMessageKt.Dsl.() -> kotlin.Unit
): com.lanvovo.protocol.Protos.Envelope.AffectedMessage =
        EnvelopeKt.AffectedMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Null only when notification is unset. A notification that is set but empty is returned as it is.
 */
public val Protos.EnvelopeOrBuilder.notificationOrNull: com.lanvovo.protocol.Protos.Envelope.Notification?
    @JvmName("getNotificationOrNull")
    get() = if (hasNotification()) notification else null

/**
 * Quoted message (if any)
 */
public val Protos.EnvelopeOrBuilder.quotedMessageOrNull: com.lanvovo.protocol.Protos.Envelope.AffectedMessage?
    @JvmName("getQuotedMessageOrNull")
    get() = if (hasQuotedMessage()) quotedMessage else null
