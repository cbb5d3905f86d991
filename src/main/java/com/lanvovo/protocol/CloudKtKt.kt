@file:JvmName("CloudKtKt")

package com.lanvovo.protocol

/**
 * Builds a [com.lanvovo.protocol.Protos.Cloud] by applying [block] to a new builder.
 */
@kotlin.jvm.JvmName("_initializecloud")
public inline fun cloud(block: com.lanvovo.protocol.CloudKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud = com.lanvovo.protocol.CloudKt.Dsl._create(com.lanvovo.protocol.Protos.Cloud.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.lanvovo.protocol.Protos.Cloud.copy(block: com.lanvovo.protocol.CloudKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud = com.lanvovo.protocol.CloudKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.lanvovo.protocol.Protos.Cloud.SessionList.copy(block: com.lanvovo.protocol.CloudKt.SessionListKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud.SessionList = com.lanvovo.protocol.CloudKt.SessionListKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.lanvovo.protocol.Protos.Cloud.SessionList.Session.copy(block: com.lanvovo.protocol.CloudKt.SessionListKt.SessionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud.SessionList.Session = com.lanvovo.protocol.CloudKt.SessionListKt.SessionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange.copy(block: com.lanvovo.protocol.CloudKt.SessionKeyExchangeKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud.SessionKeyExchange = com.lanvovo.protocol.CloudKt.SessionKeyExchangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns the value of the `keyring` field, or null if it is not set.
 */
public val com.lanvovo.protocol.Protos.Cloud.SessionKeyExchangeOrBuilder.keyringOrNull: com.lanvovo.protocol.Protos.KeyRing?
  get() = if (hasKeyring()) getKeyring() else null
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun com.lanvovo.protocol.Protos.Cloud.Profile.copy(block: com.lanvovo.protocol.CloudKt.ProfileKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.Cloud.Profile = com.lanvovo.protocol.CloudKt.ProfileKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns the value of the `features` field, or null if it is not set.
 */
public val com.lanvovo.protocol.Protos.Cloud.ProfileOrBuilder.featuresOrNull: com.lanvovo.protocol.Protos.Bootstrap.Response.Features?
  get() = if (hasFeatures()) getFeatures() else null
/**
 * Returns the value of the `bootstrap` field, or null if it is not set.
 */
public val com.lanvovo.protocol.Protos.Cloud.ProfileOrBuilder.bootstrapOrNull: com.lanvovo.protocol.Protos.Bootstrap.Response?
  get() = if (hasBootstrap()) getBootstrap() else null
