/*
 * Entry points for building CaseAccessOverview and CaseAccessSection messages. Each one wraps a
 * protobuf builder in the matching Dsl, runs the caller's block on it, then builds an immutable
 * message.
 */
@file:kotlin.jvm.JvmName("CaseAccessOverviewKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecaseAccessOverview")
inline fun caseAccessOverview(block: CaseAccessOverviewKt.Dsl.() -> Unit): CasesProto.CaseAccessOverview =
    CaseAccessOverviewKt.Dsl._create(CasesProto.CaseAccessOverview.newBuilder()).apply { block() }._build()
/**
 * This starts from toBuilder(), so every field the block leaves alone keeps this message's value.
 */
public inline fun CasesProto.CaseAccessOverview.copy(block: CaseAccessOverviewKt.Dsl.() -> Unit): CasesProto.CaseAccessOverview =
    CaseAccessOverviewKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun CasesProto.CaseAccessOverview.CaseAccessSection.copy(block: CaseAccessOverviewKt.CaseAccessSectionKt.Dsl.() ->
    Unit): CasesProto.CaseAccessOverview.CaseAccessSection =
    CaseAccessOverviewKt.CaseAccessSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
