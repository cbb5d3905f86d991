/*
 * Top-level entry points for the Attachment DSL. attachment starts from an empty builder and copy
 * starts from this message's fields; each runs the block on a Dsl and returns the built message,
 * leaving any original untouched.
 */
@file:JvmName("AttachmentKtKt")

package com.lanvovo.protocol

/**
 * Builds an [AttachmentsProto.Attachment] using the [AttachmentKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializeattachment")
public inline fun attachment(block: com.lanvovo.protocol.AttachmentKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.Attachment =
  com.lanvovo.protocol.AttachmentKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.Attachment.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.AttachmentsProto.Attachment.copy(block: com.lanvovo.protocol.AttachmentKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.Attachment =
  com.lanvovo.protocol.AttachmentKt.Dsl._create(this.toBuilder()).apply { block() }._build()
