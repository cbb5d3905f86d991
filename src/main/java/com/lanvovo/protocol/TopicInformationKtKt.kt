@file:JvmName("TopicInformationKtKt")

package com.lanvovo.protocol

/**
 * Protobuf type `com.lanvovo.protocol.TopicInformation`
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializetopicInformation")
inline fun topicInformation(block: com.lanvovo.protocol.TopicInformationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.TopicInformation =
  com.lanvovo.protocol.TopicInformationKt.Dsl._create(com.lanvovo.protocol.CasesProto.TopicInformation.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `com.lanvovo.protocol.TopicInformation`
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.CasesProto.TopicInformation.copy(block: com.lanvovo.protocol.TopicInformationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.TopicInformation =
  com.lanvovo.protocol.TopicInformationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
