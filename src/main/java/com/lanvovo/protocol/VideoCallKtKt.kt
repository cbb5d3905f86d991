/*
 * Top-level entry points for the VideoCall DSL. videoCall builds a new message from an empty
 * builder. Each copy extension builds a modified duplicate by seeding the Dsl with the receiver's
 * toBuilder(). Protobuf messages are immutable, so copy leaves the receiver unchanged, and only
 * fields assigned in the block differ in the result. The file-level JvmName fixes the Java class
 * these functions compile into.
 */
@file:kotlin.jvm.JvmName("VideoCallKtKt")
package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializevideoCall")
public inline fun videoCall(block: com.lanvovo.protocol.VideoCallKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall =
  com.lanvovo.protocol.VideoCallKt.Dsl._create(com.lanvovo.protocol.Protos.VideoCall.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.Protos.VideoCall.copy(block: com.lanvovo.protocol.VideoCallKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall =
  com.lanvovo.protocol.VideoCallKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Example: start.copy { contactId = 42 } keeps start's callType and returns a new StartRequest
 * whose contactId is 42.
 */
public inline fun com.lanvovo.protocol.Protos.VideoCall.StartRequest.copy(block: com.lanvovo.protocol.VideoCallKt.StartRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.StartRequest =
  com.lanvovo.protocol.VideoCallKt.StartRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.Protos.VideoCall.StartResponse.copy(block: com.lanvovo.protocol.VideoCallKt.StartResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.StartResponse =
  com.lanvovo.protocol.VideoCallKt.StartResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.Protos.VideoCall.EndRequest.copy(block: com.lanvovo.protocol.VideoCallKt.EndRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.EndRequest =
  com.lanvovo.protocol.VideoCallKt.EndRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.Protos.VideoCall.InCallMessage.copy(block: com.lanvovo.protocol.VideoCallKt.InCallMessageKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.VideoCall.InCallMessage =
  com.lanvovo.protocol.VideoCallKt.InCallMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()
