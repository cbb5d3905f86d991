/*
 * Top-level entry points that build or copy CaseFeedbackCard and Answer messages through the
 * CaseFeedbackCardKt DSL, plus a nullable reader for an answer's follow-up.
 */
@file:kotlin.jvm.JvmName("CaseFeedbackCardKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecaseFeedbackCard")
public inline fun caseFeedbackCard(block: CaseFeedbackCardKt.Dsl.() -> kotlin.Unit):
    CasesProto.CaseFeedbackCard =
  CaseFeedbackCardKt.Dsl._create(CasesProto.CaseFeedbackCard.newBuilder()).apply { block() }._build()
/**
 * Edits a builder made from this card, so the original message is left unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseFeedbackCard.copy(block: CaseFeedbackCardKt.Dsl.() -> kotlin.Unit):
    CasesProto.CaseFeedbackCard =
  CaseFeedbackCardKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseFeedbackCard.Answer.copy(block:
    CaseFeedbackCardKt.AnswerKt.Dsl.() -> kotlin.Unit):
    CasesProto.CaseFeedbackCard.Answer =
  CaseFeedbackCardKt.AnswerKt.Dsl._create(this.toBuilder()).apply {
      block() }._build()

/**
 * Returns null instead of the default instance when the follow-up is unset.
 */
public val CasesProto.CaseFeedbackCard.AnswerOrBuilder.caseFollowUpOrNull: CasesProto.CaseViewResponse.CaseFollowUp?
  get() = if (hasCaseFollowUp()) getCaseFollowUp() else null
