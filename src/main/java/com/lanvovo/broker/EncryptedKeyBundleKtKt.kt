/*
 * Builds EncryptedKeyBundle messages through a Kotlin DSL block: the factory starts from an empty
 * builder, while copy starts from toBuilder() of an existing message, leaving that message
 * unchanged.
 */
package com.lanvovo.broker

@kotlin.jvm.JvmName("_initializeencryptedKeyBundle")
inline fun encryptedKeyBundle(block: com.lanvovo.broker.EncryptedKeyBundleKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.EncryptedKeyBundle =
  com.lanvovo.broker.EncryptedKeyBundleKt.Dsl._create(com.lanvovo.broker.KeyProtos.EncryptedKeyBundle.newBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.EncryptedKeyBundle.copy(block: com.lanvovo.broker.EncryptedKeyBundleKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.EncryptedKeyBundle =
  com.lanvovo.broker.EncryptedKeyBundleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
