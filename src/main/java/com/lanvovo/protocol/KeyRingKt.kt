/*
 * Provides a Kotlin builder DSL for the KeyRing message and its nested PrivateKey entries. A
 * PrivateKey is filled through _initializeprivateKey, whose Dsl sets a Long version and two
 * ByteString fields on the wrapped builder. Finished PrivateKey messages are then placed in
 * KeyRing's repeated privateKey list through the KeyRing Dsl. Each Dsl wraps one builder and
 * _build returns the message built from it, so a key must be fully built before it is added to a
 * ring.
 */
package com.lanvovo.protocol

object KeyRingKt {
  /**
   * Runs the block on a fresh PrivateKey builder, then builds it. An empty block yields a key with
   * every field at its default.
   */
  fun _initializeprivateKey(
    block: com.lanvovo.protocol.KeyRingKt.PrivateKeyKt.Dsl.() -> kotlin.Unit
  ): com.lanvovo.protocol.Protos.KeyRing.PrivateKey =
    com.lanvovo.protocol.KeyRingKt.PrivateKeyKt.Dsl._create(com.lanvovo.protocol.Protos.KeyRing.PrivateKey.newBuilder()).apply { block() }._build()
  object PrivateKeyKt {
    // Holds no state beyond the builder, and each property reads and writes that builder directly.
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.KeyRing.PrivateKey.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.KeyRing.PrivateKey.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.KeyRing.PrivateKey = _builder.build()

      /**
       * Stores the value as given. No range check happens here, so zero or negative values pass
       * through.
       */
      var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.getKeyVersion()
        @JvmName("setKeyVersion")
        set(value) {
          _builder.setKeyVersion(value)
        }
      fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }

      /**
       * Sets the bytes on the builder unchanged, with no length or content check in this Dsl.
       */
      var privateBoxKeyEncrypted: com.google.protobuf.ByteString
        @JvmName("getPrivateBoxKeyEncrypted")
        get() = _builder.getPrivateBoxKeyEncrypted()
        @JvmName("setPrivateBoxKeyEncrypted")
        set(value) {
          _builder.setPrivateBoxKeyEncrypted(value)
        }
      fun clearPrivateBoxKeyEncrypted() {
        _builder.clearPrivateBoxKeyEncrypted()
      }

      /**
       * Is a separate field from the encrypted bytes: setting or clearing one leaves the other as
       * it was.
       */
      var privateBoxKeyNonce: com.google.protobuf.ByteString
        @JvmName("getPrivateBoxKeyNonce")
        get() = _builder.getPrivateBoxKeyNonce()
        @JvmName("setPrivateBoxKeyNonce")
        set(value) {
          _builder.setPrivateBoxKeyNonce(value)
        }
      fun clearPrivateBoxKeyNonce() {
        _builder.clearPrivateBoxKeyNonce()
      }

    }
  }
  /**
   * Wraps the KeyRing builder, whose only field reachable here is the repeated privateKey list.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.KeyRing.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.KeyRing.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.KeyRing = _builder.build()

    /**
     * Each read wraps the builder's current list. Its elements are whole PrivateKey messages, and
     * PrivateKeyProxy ties the extensions below to this field.
     */
    val privateKey: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPrivateKeyList()
      )
    /**
     * @param value The privateKey to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addPrivateKey")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.add(value: com.lanvovo.protocol.Protos.KeyRing.PrivateKey) {
      _builder.addPrivateKey(value)
    }
    /**
     * @param value The privateKey to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignPrivateKey")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.plusAssign(value: com.lanvovo.protocol.Protos.KeyRing.PrivateKey) {
        // Forwards to add, so a ring with one key plus privateKey += k2 holds two keys. Adding the
        // same key twice stores it twice, since add does no duplicate check.
        add(value)
    }
    /**
     * @param values The privateKey to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllPrivateKey")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.KeyRing.PrivateKey>) {
      _builder.addAllPrivateKey(values)
    }
    /**
     * @param values The privateKey to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllPrivateKey")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.KeyRing.PrivateKey>) {
        // Appends the whole iterable in order, e.g. [k1] += listOf(k2, k3) gives [k1, k2, k3].
        addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The privateKey to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setPrivateKey")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.KeyRing.PrivateKey) {
      // Replaces the entry at index. The index must be below the current size, because set never
      // appends.
      _builder.setPrivateKey(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearPrivateKey")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.KeyRing.PrivateKey, PrivateKeyProxy>.clear() {
      // Drops every entry, leaving the ring's privateKey list empty.
      _builder.clearPrivateKey()
    }

    /** Marker type for the privateKey list in generics. */
    class PrivateKeyProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
