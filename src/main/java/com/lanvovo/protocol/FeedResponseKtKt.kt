@file:JvmName("FeedResponseKtKt")

package com.lanvovo.protocol

/**
 * Builds a [com.lanvovo.protocol.FeedProto.FeedResponse] by applying [block] to a fresh DSL.
 */
@JvmName("_initializefeedResponse")
public inline fun feedResponse(block: com.lanvovo.protocol.FeedResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.FeedResponse =
  com.lanvovo.protocol.FeedResponseKt.Dsl._create(com.lanvovo.protocol.FeedProto.FeedResponse.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
public inline fun com.lanvovo.protocol.FeedProto.FeedResponse.copy(block: com.lanvovo.protocol.FeedResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.FeedResponse =
  com.lanvovo.protocol.FeedResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null rather than the default instance when no empty state is set, so callers can tell an
 * absent field from an empty one.
 */
public val com.lanvovo.protocol.FeedProto.FeedResponseOrBuilder.emptyStateOrNull: com.lanvovo.protocol.SpacesProto.EmptyState?
  get() = if (hasEmptyState()) getEmptyState() else null
