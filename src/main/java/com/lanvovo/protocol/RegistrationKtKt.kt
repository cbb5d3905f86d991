/*
 * Kotlin DSL entry points for Registration protobuf messages. Each one wraps a builder in the
 * matching Dsl, either a fresh newBuilder() or toBuilder() of an existing message, runs the
 * caller's block, and builds the result. The OrNull properties read optional message fields and
 * give null when the field has not been set.
 */
package com.lanvovo.protocol

/**
 * Java cannot call this function, because its JVM name starts with a hyphen. Kotlin callers use
 * registration { } to set fields and receive a built message.
 */
@kotlin.jvm.JvmName("-initializeregistration")
public inline fun registration(block: com.lanvovo.protocol.RegistrationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration =
  com.lanvovo.protocol.RegistrationKt.Dsl._create(com.lanvovo.protocol.Protos.Registration.newBuilder()).apply { block() }._build()

/**
 * Each copy function returns a new message. Fields left alone in the block are taken from the
 * receiver, which stays unchanged because protobuf messages are immutable.
 */
public inline fun com.lanvovo.protocol.Protos.Registration.copy(block: com.lanvovo.protocol.RegistrationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration =
  com.lanvovo.protocol.RegistrationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Request has its own nested Dsl type, so only Request fields are reachable inside this block.
 */
public inline fun com.lanvovo.protocol.Protos.Registration.Request.copy(block: com.lanvovo.protocol.RegistrationKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.Request =
  com.lanvovo.protocol.RegistrationKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * hasPrivateKey() is checked first, so an unset key gives null rather than the default instance
 * that getPrivateKey() would return.
 */
public val com.lanvovo.protocol.Protos.Registration.RequestOrBuilder.privateKeyOrNull: com.lanvovo.protocol.Protos.KeyRing.PrivateKey?
  get() = if (hasPrivateKey()) getPrivateKey() else null

/**
 * Same presence check as privateKeyOrNull. Since it is declared on RequestOrBuilder, it reads a
 * builder still under construction as well as a built Request.
 */
public val com.lanvovo.protocol.Protos.Registration.RequestOrBuilder.adjustParamsOrNull: com.lanvovo.protocol.Protos.AdjustParams?
  get() = if (hasAdjustParams()) getAdjustParams() else null

public inline fun com.lanvovo.protocol.Protos.Registration.Response.copy(block: com.lanvovo.protocol.RegistrationKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.Response =
  com.lanvovo.protocol.RegistrationKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse.copy(block: com.lanvovo.protocol.RegistrationKt.VerificationCodeResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.VerificationCodeResponse =
  com.lanvovo.protocol.RegistrationKt.VerificationCodeResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Registration.UpdateRequest.copy(block: com.lanvovo.protocol.RegistrationKt.UpdateRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.UpdateRequest =
  com.lanvovo.protocol.RegistrationKt.UpdateRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest.copy(block: com.lanvovo.protocol.RegistrationKt.VerificationCodeRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.VerificationCodeRequest =
  com.lanvovo.protocol.RegistrationKt.VerificationCodeRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public inline fun com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest.copy(block: com.lanvovo.protocol.RegistrationKt.UpdateKeyRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Registration.UpdateKeyRequest =
  com.lanvovo.protocol.RegistrationKt.UpdateKeyRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * UpdateKeyRequest has its own OrBuilder interface, so it needs a separate privateKeyOrNull
 * extension from the Request one above, even though both read a KeyRing.PrivateKey.
 */
public val com.lanvovo.protocol.Protos.Registration.UpdateKeyRequestOrBuilder.privateKeyOrNull: com.lanvovo.protocol.Protos.KeyRing.PrivateKey?
  get() = if (hasPrivateKey()) getPrivateKey() else null
