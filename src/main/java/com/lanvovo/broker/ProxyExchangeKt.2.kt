package com.lanvovo.broker

/**
 * Builds a new ProxyExchange from an empty builder, so fields the block does not set keep their
 * defaults. The JVM name differs from the Kotlin name, but Kotlin callers still write
 * proxyExchange { ... }.
 */
@kotlin.jvm.JvmName("_initializeproxyExchange")
public inline fun proxyExchange(block: com.lanvovo.broker.ProxyExchangeKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange =
  com.lanvovo.broker.ProxyExchangeKt.Dsl._create(com.lanvovo.broker.KeyProtos.ProxyExchange.newBuilder()).apply { block() }._build()
/**
 * Returns an edited copy. toBuilder starts from this message's values, so the receiver is never
 * changed. The function is hidden from Java callers, who can call toBuilder directly.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.copy(block: com.lanvovo.broker.ProxyExchangeKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange =
  com.lanvovo.broker.ProxyExchangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Each nested message type follows the same copy pattern: only fields assigned in the block differ
 * from the original.
 */
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.MultiTenantId.copy(block: com.lanvovo.broker.ProxyExchangeKt.MultiTenantIdKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.MultiTenantId =
  com.lanvovo.broker.ProxyExchangeKt.MultiTenantIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.PublicKeyBundle.copy(block: com.lanvovo.broker.ProxyExchangeKt.PublicKeyBundleKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.PublicKeyBundle =
  com.lanvovo.broker.ProxyExchangeKt.PublicKeyBundleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.Request.copy(block: com.lanvovo.broker.ProxyExchangeKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.Request =
  com.lanvovo.broker.ProxyExchangeKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.Response.copy(block: com.lanvovo.broker.ProxyExchangeKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.Response =
  com.lanvovo.broker.ProxyExchangeKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleStoreRequest.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleStoreRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleStoreRequest =
  com.lanvovo.broker.ProxyExchangeKt.BundleStoreRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalRequest.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalRequest =
  com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalResponse.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalResponse =
  com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
