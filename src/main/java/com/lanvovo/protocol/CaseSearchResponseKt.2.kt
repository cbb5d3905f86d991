package com.lanvovo.protocol

/**
 * Builds a CaseSearchResponse by running the block on a fresh builder; any field the block leaves
 * unset keeps its proto default.
 */
@kotlin.jvm.JvmName("-initializecaseSearchResponse")
inline fun caseSearchResponse(block: CaseSearchResponseKt.Dsl.() -> Unit): CasesProto.CaseSearchResponse =
  CaseSearchResponseKt.Dsl._create(CasesProto.CaseSearchResponse.newBuilder()).apply { block() }._build()

/**
 * Starts from this message's builder, so fields the block does not touch keep their current values
 * and the receiver itself is left unchanged.
 */
public inline fun CasesProto.CaseSearchResponse.copy(block: com.lanvovo.protocol.CaseSearchResponseKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse =
  com.lanvovo.protocol.CaseSearchResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseSearchResponse.CaseSearchMatch.copy(block: CaseSearchResponseKt.CaseSearchMatchKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse.CaseSearchMatch =
  CaseSearchResponseKt.CaseSearchMatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseSearchResponse.CaseSearchCard.copy(block: CaseSearchResponseKt.CaseSearchCardKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse.CaseSearchCard =
  CaseSearchResponseKt.CaseSearchCardKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of the default instance when prefixedCard is unset, so callers can tell
 * absent from empty.
 */
public val CasesProto.CaseSearchResponseOrBuilder.prefixedCardOrNull: CasesProto.CaseSearchResponse.CaseSearchCard?
  get() = if (hasPrefixedCard()) getPrefixedCard() else null

/**
 * Returns null when caseHeader is unset rather than an empty default header.
 */
public val CasesProto.CaseSearchResponse.CaseSearchMatchOrBuilder.caseHeaderOrNull: CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
