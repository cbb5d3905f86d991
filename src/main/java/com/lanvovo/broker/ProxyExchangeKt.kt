/*
 * Builds the ProxyExchange protocol buffer message and its seven nested message types from Kotlin
 * lambda blocks. Each factory creates a fresh protobuf builder and wraps it in a small Dsl class.
 * It runs the caller's block against that wrapper, so each property assignment writes straight
 * into the builder, and then calls _build once to return the finished immutable message. The copy
 * extensions take the same path but start from the receiver's toBuilder(), so fields the block
 * leaves alone keep the receiver's values. A Dsl serves a single block; writes made through it
 * after the block returns reach no returned message.
 */
package com.lanvovo.broker

import com.google.protobuf.ByteString
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Holds one factory function per nested message, plus the Dsl wrapper classes that those factories
 * and the copy extensions hand to the caller's block.
 */
object ProxyExchangeKt {
  /**
   * Example: multiTenantId { domain = "d"; id = 5L } creates an empty builder, sets two fields and
   * builds; idStr was never assigned, so it reads back as the empty string.
   */
  @JvmName("_initializemultiTenantId")
  inline fun multiTenantId(block: ProxyExchangeKt.MultiTenantIdKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.MultiTenantId =
  ProxyExchangeKt.MultiTenantIdKt.Dsl._create(KeyProtos.ProxyExchange.MultiTenantId.newBuilder()).apply { block() }._build()

  /**
   * Same create, run block, build sequence as the other factories in this object, here producing a
   * PublicKeyBundle.
   */
  @JvmName("_initializepublicKeyBundle")
  inline fun publicKeyBundle(block: ProxyExchangeKt.PublicKeyBundleKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.PublicKeyBundle =
  ProxyExchangeKt.PublicKeyBundleKt.Dsl._create(KeyProtos.ProxyExchange.PublicKeyBundle.newBuilder()).apply { block() }._build()

  @JvmName("_initializerequest")
  inline fun request(block: ProxyExchangeKt.RequestKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.Request =
  ProxyExchangeKt.RequestKt.Dsl._create(KeyProtos.ProxyExchange.Request.newBuilder()).apply { block() }._build()

  @JvmName("_initializeresponse")
  inline fun response(block: ProxyExchangeKt.ResponseKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.Response =
  ProxyExchangeKt.ResponseKt.Dsl._create(KeyProtos.ProxyExchange.Response.newBuilder()).apply { block() }._build()

  @JvmName("_initializebundleStoreRequest")
  inline fun bundleStoreRequest(block: ProxyExchangeKt.BundleStoreRequestKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.BundleStoreRequest =
  ProxyExchangeKt.BundleStoreRequestKt.Dsl._create(KeyProtos.ProxyExchange.BundleStoreRequest.newBuilder()).apply { block() }._build()

  @JvmName("_initializebundleRetrievalRequest")
  inline fun bundleRetrievalRequest(block: ProxyExchangeKt.BundleRetrievalRequestKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.BundleRetrievalRequest =
  ProxyExchangeKt.BundleRetrievalRequestKt.Dsl._create(KeyProtos.ProxyExchange.BundleRetrievalRequest.newBuilder()).apply { block() }._build()

  @JvmName("_initializebundleRetrievalResponse")
  inline fun bundleRetrievalResponse(block: ProxyExchangeKt.BundleRetrievalResponseKt.Dsl.() -> kotlin.Unit): KeyProtos.ProxyExchange.BundleRetrievalResponse =
  ProxyExchangeKt.BundleRetrievalResponseKt.Dsl._create(KeyProtos.ProxyExchange.BundleRetrievalResponse.newBuilder()).apply { block() }._build()

  /**
   * Exposes no properties of its own, so a proxyExchange block can set nothing here, and a copy of
   * a ProxyExchange yields a message with the same content as the receiver.
   */
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: KeyProtos.ProxyExchange.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline factories call this internal function, because their
       * bodies are inlined into callers outside this module.
       */
      @kotlin.PublishedApi
      internal fun _create(builder: KeyProtos.ProxyExchange.Builder): Dsl = Dsl(builder)
    }

    // Called once, after the caller's block has finished, so every assignment made in the block is
    // included in the returned message.
    @kotlin.PublishedApi
    internal fun _build(): KeyProtos.ProxyExchange = _builder.build()
  }

  object MultiTenantIdKt {
    /**
     * ProtoDslMarker acts as a DSL marker, so inside nested blocks the properties of an outer
     * receiver cannot be set implicitly by mistake.
     */
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.MultiTenantId.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.MultiTenantId.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.MultiTenantId = _builder.build()

      /**
       * The getter reads the builder, so a read inside the block sees any earlier assignment in
       * that block, or the value carried in by copy.
       */
      public var domain: kotlin.String
        @JvmName("getDomain")
        get() = _builder.getDomain()
        @JvmName("setDomain")
        set(value) {
          _builder.setDomain(value)
        }
      /**
       * Resets the field to its protobuf default, the empty string, so a later read returns ""
       * rather than the earlier value.
       */
      public fun clearDomain() {
        _builder.clearDomain()
      }

      /**
       * Unset, this reads as 0L, so a stored 0 looks the same as a field that was never assigned.
       */
      public var id: kotlin.Long
        @JvmName("getId")
        get() = _builder.getId()
        @JvmName("setId")
        set(value) {
          _builder.setId(value)
        }
      public fun clearId() {
        _builder.clearId()
      }

      public var idStr: kotlin.String
        @JvmName("getIdStr")
        get() = _builder.getIdStr()
        @JvmName("setIdStr")
        set(value) {
          _builder.setIdStr(value)
        }
      public fun clearIdStr() {
        _builder.clearIdStr()
      }
    }
  }

  /**
   * Wraps the builder for PublicKeyBundle, which carries a byte-string key and a Long version.
   */
  object PublicKeyBundleKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.PublicKeyBundle.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.PublicKeyBundle.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.PublicKeyBundle = _builder.build()

      /**
       * ByteString is immutable, so assigning one here shares no state that the caller could
       * change later.
       */
      public var publicKey: ByteString
        @JvmName("getPublicKey")
        get() = _builder.getPublicKey()
        @JvmName("setPublicKey")
        set(value) {
          _builder.setPublicKey(value)
        }
      public fun clearPublicKey() {
        _builder.clearPublicKey()
      }

      public var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.getKeyVersion()
        @JvmName("setKeyVersion")
        set(value) {
          _builder.setKeyVersion(value)
        }
      /**
       * After this call keyVersion reads as 0L again.
       */
      public fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }
    }
  }

  object RequestKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.Request.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.Request = _builder.build()

      /**
       * Example: request { clientPk = pk; onlyLatest = true } leaves encryptedTenant as an empty
       * ByteString in the built Request.
       */
      public var clientPk: ByteString
        @JvmName("getClientPk")
        get() = _builder.getClientPk()
        @JvmName("setClientPk")
        set(value) {
          _builder.setClientPk(value)
        }
      public fun clearClientPk() {
        _builder.clearClientPk()
      }

      public var encryptedTenant: ByteString
        @JvmName("getEncryptedTenant")
        get() = _builder.getEncryptedTenant()
        @JvmName("setEncryptedTenant")
        set(value) {
          _builder.setEncryptedTenant(value)
        }
      public fun clearEncryptedTenant() {
        _builder.clearEncryptedTenant()
      }

      /**
       * An unset Boolean reads as false, so clearOnlyLatest() and onlyLatest = false give the same
       * getter result.
       */
      public var onlyLatest: kotlin.Boolean
        @JvmName("getOnlyLatest")
        get() = _builder.getOnlyLatest()
        @JvmName("setOnlyLatest")
        set(value) {
          _builder.setOnlyLatest(value)
        }
      public fun clearOnlyLatest() {
        _builder.clearOnlyLatest()
      }
    }
  }

  object ResponseKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.Response.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.Response = _builder.build()

      /**
       * Reads as ByteString.EMPTY until assigned, so callers cannot tell an empty key from a
       * missing one by value alone.
       */
      public var phase2Pk: ByteString
        @JvmName("getPhase2Pk")
        get() = _builder.getPhase2Pk()
        @JvmName("setPhase2Pk")
        set(value) {
          _builder.setPhase2Pk(value)
        }
      public fun clearPhase2Pk() {
        _builder.clearPhase2Pk()
      }

      /**
       * Although named as a list, this field is a single ByteString, not a repeated field; it has
       * no add or element accessors.
       */
      public var encryptedKeyBundleList: ByteString
        @JvmName("getEncryptedKeyBundleList")
        get() = _builder.getEncryptedKeyBundleList()
        @JvmName("setEncryptedKeyBundleList")
        set(value) {
          _builder.setEncryptedKeyBundleList(value)
        }
      public fun clearEncryptedKeyBundleList() {
        _builder.clearEncryptedKeyBundleList()
      }
    }
  }

  /**
   * Wraps the BundleStoreRequest builder, whose three fields are two byte strings and one Boolean.
   */
  object BundleStoreRequestKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.BundleStoreRequest.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.BundleStoreRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.BundleStoreRequest = _builder.build()

      public var encryptedTenant: ByteString
        @JvmName("getEncryptedTenant")
        get() = _builder.getEncryptedTenant()
        @JvmName("setEncryptedTenant")
        set(value) {
          _builder.setEncryptedTenant(value)
        }
      public fun clearEncryptedTenant() {
        _builder.clearEncryptedTenant()
      }

      public var encryptedBundle: ByteString
        @JvmName("getEncryptedBundle")
        get() = _builder.getEncryptedBundle()
        @JvmName("setEncryptedBundle")
        set(value) {
          _builder.setEncryptedBundle(value)
        }
      public fun clearEncryptedBundle() {
        _builder.clearEncryptedBundle()
      }

      /**
       * Defaults to false when never assigned.
       */
      public var allowUpdate: kotlin.Boolean
        @JvmName("getAllowUpdate")
        get() = _builder.getAllowUpdate()
        @JvmName("setAllowUpdate")
        set(value) {
          _builder.setAllowUpdate(value)
        }
      public fun clearAllowUpdate() {
        _builder.clearAllowUpdate()
      }
    }
  }

  /**
   * This request carries only encryptedTenant, so an empty block builds a message whose single
   * field is empty.
   */
  object BundleRetrievalRequestKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.BundleRetrievalRequest.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.BundleRetrievalRequest.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.BundleRetrievalRequest = _builder.build()

      public var encryptedTenant: ByteString
        @JvmName("getEncryptedTenant")
        get() = _builder.getEncryptedTenant()
        @JvmName("setEncryptedTenant")
        set(value) {
          _builder.setEncryptedTenant(value)
        }
      public fun clearEncryptedTenant() {
        _builder.clearEncryptedTenant()
      }
    }
  }

  /**
   * Wraps the BundleRetrievalResponse builder, whose only field is encryptedBundle.
   */
  object BundleRetrievalResponseKt {
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: KeyProtos.ProxyExchange.BundleRetrievalResponse.Builder
    ) {
      public companion object {
        @kotlin.PublishedApi
        internal fun _create(builder: KeyProtos.ProxyExchange.BundleRetrievalResponse.Builder): Dsl = Dsl(builder)
      }

      @kotlin.PublishedApi
      internal fun _build(): KeyProtos.ProxyExchange.BundleRetrievalResponse = _builder.build()

      public var encryptedBundle: ByteString
        @JvmName("getEncryptedBundle")
        get() = _builder.getEncryptedBundle()
        @JvmName("setEncryptedBundle")
        set(value) {
          _builder.setEncryptedBundle(value)
        }
      public fun clearEncryptedBundle() {
        _builder.clearEncryptedBundle()
      }
    }
  }
}

/**
 * Top-level entry point for the outer message; because its Dsl has no properties, the block can
 * only produce an empty ProxyExchange.
 */
@kotlin.jvm.JvmName("_initializeproxyExchange")
public inline fun proxyExchange(block: com.lanvovo.broker.ProxyExchangeKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange =
  com.lanvovo.broker.ProxyExchangeKt.Dsl._create(com.lanvovo.broker.KeyProtos.ProxyExchange.newBuilder()).apply { block() }._build()
/**
 * JvmSynthetic hides this extension from Java callers, who can call toBuilder() themselves.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.copy(block: com.lanvovo.broker.ProxyExchangeKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange =
  com.lanvovo.broker.ProxyExchangeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Example: id.copy { idStr = "x" } copies domain and id from the receiver, replaces idStr and
 * returns a new message; the receiver is unchanged.
 */
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.MultiTenantId.copy(block: com.lanvovo.broker.ProxyExchangeKt.MultiTenantIdKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.MultiTenantId =
  com.lanvovo.broker.ProxyExchangeKt.MultiTenantIdKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.PublicKeyBundle.copy(block: com.lanvovo.broker.ProxyExchangeKt.PublicKeyBundleKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.PublicKeyBundle =
  com.lanvovo.broker.ProxyExchangeKt.PublicKeyBundleKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Lets a caller change one field of an existing Request, for example r.copy { onlyLatest = false
 * }, while keeping clientPk and encryptedTenant.
 */
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.Request.copy(block: com.lanvovo.broker.ProxyExchangeKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.Request =
  com.lanvovo.broker.ProxyExchangeKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.Response.copy(block: com.lanvovo.broker.ProxyExchangeKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.Response =
  com.lanvovo.broker.ProxyExchangeKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Useful for toggling allowUpdate on an existing store request without rebuilding its two
 * byte-string fields.
 */
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleStoreRequest.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleStoreRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleStoreRequest =
  com.lanvovo.broker.ProxyExchangeKt.BundleStoreRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalRequest.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalRequest =
  com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * With an empty block, this returns a message equal to the receiver.
 */
public inline fun com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalResponse.copy(block: com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.broker.KeyProtos.ProxyExchange.BundleRetrievalResponse =
  com.lanvovo.broker.ProxyExchangeKt.BundleRetrievalResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
