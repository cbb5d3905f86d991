/*
 * readCaseRequest starts empty, while copy starts from the receiver's ids. So req.copy {
 * replyMsgId += "x" } returns the old ids followed by x and leaves req itself unchanged.
 */
@file:JvmName("ReadCaseRequestKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializereadCaseRequest")
inline fun readCaseRequest(block: ReadCaseRequestKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReadCaseRequest =
  ReadCaseRequestKt.Dsl._create(com.lanvovo.protocol.CasesProto.ReadCaseRequest.newBuilder()).apply { block() }._build()
inline fun com.lanvovo.protocol.CasesProto.ReadCaseRequest.copy(block: ReadCaseRequestKt.Dsl.() -> Unit): com.lanvovo.protocol.CasesProto.ReadCaseRequest =
  ReadCaseRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
