/*
 * Entry points for BookmarkCaseResponse blocks: one starts from an empty builder, the other from a
 * copy of an existing response.
 */
@file:Suppress("UNUSED_ENUM_ENTRY", "NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
@file:JvmName("BookmarkCaseResponseKtKt")

package com.lanvovo.protocol

public inline fun _initializebookmarkCaseResponse(block: com.`lanvovo`.protocol.BookmarkCaseResponseKt.Dsl.() -> kotlin.Unit): CasesProto.BookmarkCaseResponse =
  com.`lanvovo`.protocol.BookmarkCaseResponseKt.Dsl._create(CasesProto.BookmarkCaseResponse.newBuilder()).apply { block() }._build()

/**
 * Only the fields the block touches change; r.copy { activeFilters += 5L } keeps tileId and caseId
 * and appends 5 to r's filters.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.Suppress("NOTHING_TO_INLINE")
public inline fun CasesProto.BookmarkCaseResponse.copy(block: com.`lanvovo`.protocol.BookmarkCaseResponseKt.Dsl.() -> kotlin.Unit): CasesProto.BookmarkCaseResponse =
  com.`lanvovo`.protocol.BookmarkCaseResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
