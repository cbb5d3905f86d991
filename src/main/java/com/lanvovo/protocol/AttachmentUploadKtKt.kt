/*
 * Top-level builders for AttachmentUpload, plus copy functions for it and for its Request and
 * Response messages. Each copy takes toBuilder of the receiver so that untouched fields keep their
 * values, runs the block on the matching Dsl and returns a new message.
 */
@file:JvmName("AttachmentUploadKtKt")

package com.lanvovo.protocol

/**
 * Builds an [AttachmentsProto.AttachmentUpload] using the [AttachmentUploadKt.Dsl].
 */
@kotlin.jvm.JvmName("-initializeattachmentUpload")
public inline fun attachmentUpload(block: com.lanvovo.protocol.AttachmentUploadKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload =
  com.lanvovo.protocol.AttachmentUploadKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic keeps these copy extensions out of Java's view, so Java sees no method for them.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.copy(block: com.lanvovo.protocol.AttachmentUploadKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload =
  com.lanvovo.protocol.AttachmentUploadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * For example, req.copy { index = 3 } returns a Request equal to req except for index, while req
 * itself keeps its old index.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request.copy(block: com.lanvovo.protocol.AttachmentUploadKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request =
  com.lanvovo.protocol.AttachmentUploadKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response.copy(block: com.lanvovo.protocol.AttachmentUploadKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response =
  com.lanvovo.protocol.AttachmentUploadKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
