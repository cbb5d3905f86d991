/*
 * Offers DSL entry points for CreateCaseTemplate and its nested CreateCaseTopic, TopicSection,
 * ShareCaseTarget, TargetSection and PickerInfo messages. Each copy seeds a DSL from the
 * receiver's toBuilder, applies the block and builds a new message, so the receiver stays
 * unchanged. Only the top-level template gets a fresh-builder constructor here. The OrNull
 * properties work on both messages and builders through the OrBuilder interfaces.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecreateCaseTemplate")
inline fun createCaseTemplate(block: CreateCaseTemplateKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate =
  CreateCaseTemplateKt.Dsl._create(CasesProto.CreateCaseTemplate.newBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.copy(block: CreateCaseTemplateKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate =
  CreateCaseTemplateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.CreateCaseTopic.copy(block: CreateCaseTemplateKt.CreateCaseTopicKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate.CreateCaseTopic =
  CreateCaseTemplateKt.CreateCaseTopicKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.TopicSection.copy(block: CreateCaseTemplateKt.TopicSectionKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate.TopicSection =
  CreateCaseTemplateKt.TopicSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.ShareCaseTarget.copy(block: CreateCaseTemplateKt.ShareCaseTargetKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate.ShareCaseTarget =
  CreateCaseTemplateKt.ShareCaseTargetKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.TargetSection.copy(block: CreateCaseTemplateKt.TargetSectionKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate.TargetSection =
  CreateCaseTemplateKt.TargetSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseTemplate.PickerInfo.copy(block: CreateCaseTemplateKt.PickerInfoKt.Dsl.() -> Unit): CasesProto.CreateCaseTemplate.PickerInfo =
  CreateCaseTemplateKt.PickerInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks presence first because the plain getter returns a default PickerInfo when the field is
 * unset, and a caller could not tell that apart from an empty one.
 */
val CasesProto.CreateCaseTemplateOrBuilder.topicPickerInfoOrNull: CasesProto.CreateCaseTemplate.PickerInfo?
  get() = if (hasTopicPickerInfo()) getTopicPickerInfo() else null

val CasesProto.CreateCaseTemplateOrBuilder.networkInfoOrNull: CasesProto.CaseHeader.NetworkInfo?
  get() = if (hasNetworkInfo()) getNetworkInfo() else null
/**
 * Applies the same presence check to a ContactInformation nested in a ShareCaseTarget, and works
 * on either the message or its builder.
 */
val CasesProto.CreateCaseTemplate.ShareCaseTargetOrBuilder.contactInformationOrNull: ContactsProto.ContactInformation?
  get() = if (hasContactInformation()) getContactInformation() else null
