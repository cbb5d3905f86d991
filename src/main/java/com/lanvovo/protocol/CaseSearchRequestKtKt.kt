/*
 * caseSearchRequest runs the block on a fresh builder. copy runs it on this message's toBuilder
 * instead, so fields the block leaves alone keep the receiver's values, and the receiver itself is
 * not changed.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecaseSearchRequest")
public inline fun caseSearchRequest(block: com.lanvovo.protocol.CaseSearchRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseSearchRequest =
  com.lanvovo.protocol.CaseSearchRequestKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseSearchRequest.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.CasesProto.CaseSearchRequest.copy(block: com.lanvovo.protocol.CaseSearchRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseSearchRequest =
  com.lanvovo.protocol.CaseSearchRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
