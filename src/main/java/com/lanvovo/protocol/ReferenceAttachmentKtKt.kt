/*
 * Entry points for the ReferenceAttachment DSL: build a new message from an empty builder, or copy
 * an existing one and override chosen fields through the same Dsl block.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializereferenceAttachment")
public inline fun referenceAttachment(block: com.lanvovo.protocol.ReferenceAttachmentKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment =
  com.lanvovo.protocol.ReferenceAttachmentKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment.newBuilder()).apply { block() }._build()

/**
 * Fields that the block does not touch keep the values of the original message, which itself stays
 * unchanged.
 */
public inline fun com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment.copy(block: com.lanvovo.protocol.ReferenceAttachmentKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment =
  com.lanvovo.protocol.ReferenceAttachmentKt.Dsl._create(this.toBuilder()).apply { block() }._build()
