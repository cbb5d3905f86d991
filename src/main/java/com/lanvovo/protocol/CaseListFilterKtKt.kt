/*
 * caseListFilter starts from an empty builder, and copy starts from toBuilder of an existing
 * message. Both run the block on a Dsl and then build.
 */
@file:kotlin.jvm.JvmName("CaseListFilterKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecaseListFilter")
public inline fun caseListFilter(block: com.lanvovo.protocol.CaseListFilterKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.CaseListFilter =
  com.lanvovo.protocol.CaseListFilterKt.Dsl._create(com.lanvovo.protocol.SpacesProto.CaseListFilter.newBuilder()).apply { block() }._build()

/**
 * The receiver stays unchanged, and any field the block leaves alone keeps the receiver's value.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.SpacesProto.CaseListFilter.copy(block: com.lanvovo.protocol.CaseListFilterKt.Dsl.() ->
    kotlin.Unit): com.lanvovo.protocol.SpacesProto.CaseListFilter =
  com.lanvovo.protocol.CaseListFilterKt.Dsl._create(this.toBuilder()).apply { block() }._build()
