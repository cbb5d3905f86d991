/*
 * Top-level entry points for the ContentMessage builder blocks. contentMessage starts from an
 * empty builder. Each copy starts from toBuilder of an existing message, so fields the block
 * leaves alone carry over and the receiver stays unchanged.
 */
@file:kotlin.jvm.JvmName("ContentMessageKtKt")
package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecontentMessage")
inline fun contentMessage(block: ContentMessageKt.Dsl.() -> Unit): Protos.ContentMessage {
  return ContentMessageKt.Dsl._create(Protos.ContentMessage.newBuilder()).apply { block() }._build()
}
inline fun Protos.ContentMessage.copy(block: ContentMessageKt.Dsl.() -> Unit): Protos.ContentMessage {
  return ContentMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
inline fun Protos.ContentMessage.Part.copy(block: ContentMessageKt.PartKt.Dsl.() -> Unit): Protos.ContentMessage.Part {
  return ContentMessageKt.PartKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
inline fun Protos.ContentMessage.Part.AttachmentGroup.copy(block: ContentMessageKt.PartKt.AttachmentGroupKt.Dsl.() -> Unit): Protos.ContentMessage.Part.AttachmentGroup {
  return ContentMessageKt.PartKt.AttachmentGroupKt.Dsl._create(this.toBuilder()).apply { block() }._build()
}
/**
 * Returns null when attachment is unset, which separates that case from a set but empty group that
 * getAttachment would also return.
 */
val Protos.ContentMessage.PartOrBuilder.attachmentOrNull: Protos.ContentMessage.Part.AttachmentGroup?
  get() = if (hasAttachment()) getAttachment() else null
