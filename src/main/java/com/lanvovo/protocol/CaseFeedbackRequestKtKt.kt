/*
 * Entry points for the CaseFeedbackRequest DSL. The first builds from a fresh builder, and copy
 * starts from toBuilder so fields the block leaves alone keep their values.
 */
@file:kotlin.jvm.JvmName("CaseFeedbackRequestKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecaseFeedbackRequest")
public inline fun caseFeedbackRequest(block: CaseFeedbackRequestKt.Dsl.() -> kotlin.Unit):
    CasesProto.CaseFeedbackRequest =
  CaseFeedbackRequestKt.Dsl._create(CasesProto.CaseFeedbackRequest.newBuilder()).apply { block()
      }._build()
@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseFeedbackRequest.copy(block:
    CaseFeedbackRequestKt.Dsl.() -> kotlin.Unit): CasesProto.CaseFeedbackRequest =
  CaseFeedbackRequestKt.Dsl._create(this.toBuilder()).apply { block()
      }._build()
