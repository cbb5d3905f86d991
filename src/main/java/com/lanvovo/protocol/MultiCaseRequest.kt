/*
 * Creates a MultiCaseRequest from a builder block, or copies one through toBuilder() so the block
 * edits only the copy; the caseId list is filled inside the block.
 */
@file:kotlin.jvm.JvmName("MultiCaseRequestKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializemultiCaseRequest")
public inline fun multiCaseRequest(block: MultiCaseRequestKt.Dsl.() -> Unit):
    CasesProto.MultiCaseRequest =
  MultiCaseRequestKt.Dsl._create(CasesProto.MultiCaseRequest.newBuilder()).apply { block() }._build()
public inline fun CasesProto.MultiCaseRequest.copy(block: MultiCaseRequestKt.Dsl.() ->
    Unit): CasesProto.MultiCaseRequest =
  MultiCaseRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
