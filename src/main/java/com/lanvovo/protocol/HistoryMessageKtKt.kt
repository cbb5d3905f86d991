/*
 * Entry points into the HistoryMessageKt blocks. historyMessage starts from an empty builder, and
 * each copy starts from toBuilder() of the receiver and returns a new message, leaving the
 * receiver as it was.
 */
@file:kotlin.jvm.JvmName("HistoryMessageKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializehistoryMessage")
@Suppress("NOTHING_TO_INLINE")
inline fun historyMessage(block: HistoryMessageKt.Dsl.() -> Unit): HistoryProtos.HistoryMessage = HistoryMessageKt.Dsl._create(HistoryProtos.HistoryMessage.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun HistoryProtos.HistoryMessage.copy(block: HistoryMessageKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryMessage =
  HistoryMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun HistoryProtos.HistoryMessage.Reaction.copy(block: HistoryMessageKt.ReactionKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryMessage.Reaction =
  HistoryMessageKt.ReactionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null instead of the default Envelope when the field is unset, and works on both messages
 * and builders.
 */
val com.lanvovo.protocol.HistoryProtos.HistoryMessageOrBuilder.envelopeOrNull: com.lanvovo.protocol.Protos.Envelope?
  get() = if (hasEnvelope()) getEnvelope() else null
