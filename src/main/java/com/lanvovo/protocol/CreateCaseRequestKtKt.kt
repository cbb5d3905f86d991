/*
 * Builds CasesProto.CreateCaseRequest messages through a Kotlin DSL block, either from an empty
 * builder or, via copy, from an existing message's fields.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecreateCaseRequest")
inline fun createCaseRequest(block: CreateCaseRequestKt.Dsl.() -> Unit): CasesProto.CreateCaseRequest =
  CreateCaseRequestKt.Dsl._create(CasesProto.CreateCaseRequest.newBuilder()).apply { block() }._build()
inline fun CasesProto.CreateCaseRequest.copy(block: CreateCaseRequestKt.Dsl.() -> Unit): CasesProto.CreateCaseRequest =
  CreateCaseRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
