/*
 * Kotlin DSL entry points for TileCaseListResponse messages. tileCaseListResponse wraps a fresh
 * builder in TileCaseListResponseKt.Dsl, runs the block against it and builds the result; copy
 * does the same starting from toBuilder(), so the receiver message is left unchanged. The OrNull
 * properties turn unset message fields into null.
 */
package com.lanvovo.protocol

/**
 * ```
 * A list of cases owned by a tile
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.TileCaseListResponse`
 */
@kotlin.jvm.JvmName("-initializetileCaseListResponse")
public inline fun tileCaseListResponse(block: com.lanvovo.protocol.TileCaseListResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileCaseListResponse =
  com.lanvovo.protocol.TileCaseListResponseKt.Dsl._create(com.lanvovo.protocol.SpacesProto.TileCaseListResponse.newBuilder()).apply { block() }._build()
/**
 * ```
 * A list of cases owned by a tile
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.TileCaseListResponse`
 */
public inline fun com.lanvovo.protocol.SpacesProto.TileCaseListResponse.copy(block: com.lanvovo.protocol.TileCaseListResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileCaseListResponse =
  com.lanvovo.protocol.TileCaseListResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch keep the values from the receiver entry.
 */
public inline fun com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry.copy(block: com.lanvovo.protocol.TileCaseListResponseKt.TileCaseListEntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntry =
  com.lanvovo.protocol.TileCaseListResponseKt.TileCaseListEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Checks hasCaseHeader first because getCaseHeader returns a default instance, not null, when the
 * field is unset.
 */
public val com.lanvovo.protocol.SpacesProto.TileCaseListResponse.TileCaseListEntryOrBuilder.caseHeaderOrNull: com.lanvovo.protocol.CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
/**
 * Null when request_info is unset, instead of its default instance.
 */
public val com.lanvovo.protocol.SpacesProto.TileCaseListResponseOrBuilder.requestInfoOrNull: com.lanvovo.protocol.SpacesProto.TileCaseListRequest?
  get() = if (hasRequestInfo()) getRequestInfo() else null
/**
 * Null when empty_state is unset.
 */
public val com.lanvovo.protocol.SpacesProto.TileCaseListResponseOrBuilder.emptyStateOrNull: com.lanvovo.protocol.SpacesProto.EmptyState?
  get() = if (hasEmptyState()) getEmptyState() else null
/**
 * Null when create_case_template is unset.
 */
public val com.lanvovo.protocol.SpacesProto.TileCaseListResponseOrBuilder.createCaseTemplateOrNull: com.lanvovo.protocol.CasesProto.CreateCaseTemplate?
  get() = if (hasCreateCaseTemplate()) getCreateCaseTemplate() else null
