/*
 * Adds copy functions and nullable accessors to the ConversationList messages. These join the
 * builders in ConversationListKt.kt, through the shared JVM class name, into a single JVM class.
 * Each copy turns the receiver into a builder, runs the block on a Dsl wrapped around it, and
 * builds a new message.
 */
@file:kotlin.jvm.JvmName("ConversationListKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.lanvovo.protocol

/**
 * The receiver is left unchanged. Example: list.copy { pageInfo = p } returns a new list with the
 * same conversations and p as its pageInfo.
 */
public inline fun HistoryProtos.ConversationList.copy(block: com.lanvovo.protocol.ConversationListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList =
  com.lanvovo.protocol.ConversationListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation.copy(block: com.lanvovo.protocol.ConversationListKt.ConversationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList.Conversation =
  com.lanvovo.protocol.ConversationListKt.ConversationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Defined on ConversationOrBuilder, so it works on both a built Conversation and a builder. It
 * returns null when lastMessage is unset.
 */
public val HistoryProtos.ConversationList.ConversationOrBuilder.lastMessageOrNull: com.lanvovo.protocol.HistoryProtos.HistoryMessage?
  get() = if (hasLastMessage()) getLastMessage() else null

public inline fun com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo.copy(block: com.lanvovo.protocol.ConversationListKt.PageInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo =
  com.lanvovo.protocol.ConversationListKt.PageInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null when pageInfo is unset, instead of the default instance that getPageInfo would
 * give.
 */
public val HistoryProtos.ConversationListOrBuilder.pageInfoOrNull: com.lanvovo.protocol.HistoryProtos.ConversationList.PageInfo?
  get() = if (hasPageInfo()) getPageInfo() else null
