@file:JvmName("FeedRequestKtKt")

package com.lanvovo.protocol

/**
 * Protobuf type `FeedRequest`
 */
@kotlin.jvm.JvmName("-initializefeedRequest")
public inline fun feedRequest(block: com.lanvovo.protocol.FeedRequestKt.Dsl.() -> kotlin.Unit): FeedProto.FeedRequest =
  com.lanvovo.protocol.FeedRequestKt.Dsl._create(FeedProto.FeedRequest.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `FeedRequest`
 */
public inline fun FeedProto.FeedRequest.copy(block: com.lanvovo.protocol.FeedRequestKt.Dsl.() -> kotlin.Unit): FeedProto.FeedRequest =
  com.lanvovo.protocol.FeedRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
