@file:kotlin.jvm.JvmName("NetworkHeaderResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.lanvovo.protocol

/**
 * Builds a `NetworkHeaderResponse` by applying [block] to a fresh builder.
 */
@kotlin.jvm.JvmName("_initializenetworkHeaderResponse")
inline fun networkHeaderResponse(block: com.lanvovo.protocol.NetworkHeaderResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse =
  com.lanvovo.protocol.NetworkHeaderResponseKt.Dsl._create(com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.newBuilder()).apply { block() }._build()
