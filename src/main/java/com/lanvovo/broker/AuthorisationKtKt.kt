/*
 * Top-level entry points for the Authorisation DSL, with the Java class name fixed by JvmName.
 * _initializeauthorisation builds a new message from an empty builder. The copy extensions start
 * from toBuilder() on an existing message, so the block only overrides fields it sets. Each
 * returns a new message and leaves the receiver unchanged.
 */
@file:JvmName("AuthorisationKtKt")

package com.lanvovo.broker

/**
 * Runs the block against a fresh builder, so any field the block does not set keeps its protobuf
 * default.
 */
inline fun _initializeauthorisation(block: com.lanvovo.broker.AuthorisationKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation {
  val builder = com.lanvovo.broker.KeyProtos.Authorisation.newBuilder()
  return com.lanvovo.broker.AuthorisationKt.Dsl._create(builder).apply { block() }._build()
}

/**
 * Example: auth.copy { } with an empty block returns a message equal to auth, because toBuilder()
 * carries over every field.
 */
inline fun com.lanvovo.broker.KeyProtos.Authorisation.copy(block: com.lanvovo.broker.AuthorisationKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation =
  com.lanvovo.broker.AuthorisationKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun com.lanvovo.broker.KeyProtos.Authorisation.Credentials.copy(block: com.lanvovo.broker.AuthorisationKt.CredentialsKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Credentials =
  com.lanvovo.broker.AuthorisationKt.CredentialsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun com.lanvovo.broker.KeyProtos.Authorisation.Request.copy(block: com.lanvovo.broker.AuthorisationKt.RequestKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Request =
  com.lanvovo.broker.AuthorisationKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun com.lanvovo.broker.KeyProtos.Authorisation.Response.copy(block: com.lanvovo.broker.AuthorisationKt.ResponseKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.Authorisation.Response =
  com.lanvovo.broker.AuthorisationKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
