/*
 * Gives CaseFieldValue its entry points: caseFieldValue builds from an empty builder, copy starts
 * from this message's toBuilder so untouched fields carry over, and attachmentOrNull returns null
 * for an unset attachment instead of the default instance.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecaseFieldValue")
inline fun caseFieldValue(block: CaseFieldValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseFieldValue =
  CaseFieldValueKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseFieldValue.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.CaseFieldValue.copy(block: CaseFieldValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseFieldValue =
  CaseFieldValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val com.lanvovo.protocol.CasesProto.CaseFieldValueOrBuilder.attachmentOrNull: com.lanvovo.protocol.AttachmentsProto.Attachment?
  get() = if (hasAttachment()) getAttachment() else null
