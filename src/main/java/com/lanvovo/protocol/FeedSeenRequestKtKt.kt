@file:JvmName("FeedSeenRequestKtKt")

package com.lanvovo.protocol

/**
 * Builds a [com.lanvovo.protocol.FeedProto.FeedSeenRequest] by applying [block] to a fresh DSL.
 */
@JvmName("_initializefeedSeenRequest")
public inline fun feedSeenRequest(block: com.lanvovo.protocol.FeedSeenRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.FeedSeenRequest =
  com.lanvovo.protocol.FeedSeenRequestKt.Dsl._create(com.lanvovo.protocol.FeedProto.FeedSeenRequest.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
public inline fun com.lanvovo.protocol.FeedProto.FeedSeenRequest.copy(block: com.lanvovo.protocol.FeedSeenRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.FeedSeenRequest =
  com.lanvovo.protocol.FeedSeenRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
