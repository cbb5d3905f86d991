/*
 * historyMessages starts from an empty builder, and copy starts from this message's toBuilder, so
 * untouched fields are kept. topicHeaderOrNull returns null rather than a default instance when
 * topicHeader is unset.
 */
@file:kotlin.jvm.JvmName("HistoryMessagesKtKt")

package com.lanvovo.protocol

/**
 * Builds a [HistoryProtos.HistoryMessages] through the DSL.
 */
@kotlin.jvm.JvmName("-initializehistoryMessages")
 public inline fun historyMessages(block: com.lanvovo.protocol.HistoryMessagesKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryMessages =
  com.lanvovo.protocol.HistoryMessagesKt.Dsl._create(HistoryProtos.HistoryMessages.newBuilder()).apply { block() }._build()
public inline fun HistoryProtos.HistoryMessages.copy(block: com.lanvovo.protocol.HistoryMessagesKt.Dsl.() -> kotlin.Unit): HistoryProtos.HistoryMessages =
  com.lanvovo.protocol.HistoryMessagesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Accepts either a message or a builder, since both implement HistoryMessagesOrBuilder.
 */
public val HistoryProtos.HistoryMessagesOrBuilder.topicHeaderOrNull: HistoryProtos.HistoryMessage?
  get() = if (hasTopicHeader()) getTopicHeader() else null
