package com.lanvovo.protocol

/**
 * Builds a new CaseViewResponse by running the block on a fresh builder, so any field the block
 * does not set keeps its protobuf default.
 */
@kotlin.jvm.JvmName("-initializecaseViewResponse")
public inline fun caseViewResponse(block: com.lanvovo.protocol.CaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse =
  com.lanvovo.protocol.CaseViewResponseKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseViewResponse.newBuilder()).apply { block() }._build()
/**
 * Starts from a builder of this message, so the receiver stays unchanged and only fields set in
 * the block differ in the result.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.copy(block: com.lanvovo.protocol.CaseViewResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse =
  com.lanvovo.protocol.CaseViewResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.copy(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp =
  com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.KeyValue.copy(block: com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp.KeyValue =
  com.lanvovo.protocol.CaseViewResponseKt.CaseFollowUpKt.KeyValueKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when the field is unset, unlike getCaseHeader, which would return a default
 * instance that cannot be told apart from an empty header.
 */
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.caseHeaderOrNull: com.lanvovo.protocol.CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.repliesOrNull: com.lanvovo.protocol.CasesProto.CaseHistory?
  get() = if (hasReplies()) getReplies() else null
/**
 * Checks presence with hasFollowUp first, so an absent follow-up reads as null rather than as an
 * empty CaseFollowUp.
 */
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.followUpOrNull: com.lanvovo.protocol.CasesProto.CaseViewResponse.CaseFollowUp?
  get() = if (hasFollowUp()) getFollowUp() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.accessOverviewOrNull: com.lanvovo.protocol.CasesProto.CaseAccessOverview?
  get() = if (hasAccessOverview()) getAccessOverview() else null
val com.lanvovo.protocol.CasesProto.CaseViewResponseOrBuilder.feedbackCardOrNull: com.lanvovo.protocol.CasesProto.CaseFeedbackCard?
  get() = if (hasFeedbackCard()) getFeedbackCard() else null
