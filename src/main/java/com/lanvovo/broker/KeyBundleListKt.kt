/*
 * Builds KeyBundleList messages and their KeyBundle entries through Kotlin DSL scopes. The outer
 * Dsl exposes the repeated bundles field as a DslList whose add, addAll, set and clear extensions
 * forward to the wrapped builder. KeyBundleKt.Dsl maps secretKey, keyVersion, type, createTs and
 * publicKey onto get, set and clear calls on its own builder. Entries built with keyBundle are
 * appended inside a keyBundleList block, whose _build yields the immutable list.
 */
package com.lanvovo.broker

public object KeyBundleListKt {
  @kotlin.jvm.JvmName("_initializekeyBundle")
  public inline fun keyBundle(block: com.lanvovo.broker.KeyBundleListKt.KeyBundleKt.Dsl.() -> Unit): com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle =
    com.lanvovo.broker.KeyBundleListKt.KeyBundleKt.Dsl._create(com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle.newBuilder()).apply { block() }._build()

  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.broker.KeyProtos.KeyBundleList.Builder
  ) {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class BundlesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public companion object {
      public fun _create(builder: com.lanvovo.broker.KeyProtos.KeyBundleList.Builder): com.lanvovo.broker.KeyBundleListKt.Dsl = Dsl(builder)
    }

    public fun _build(): com.lanvovo.broker.KeyProtos.KeyBundleList = _builder.build()

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
     public val bundles: com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>
      get() = com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>(
        _builder.getBundlesList()
      )
    /**
     * @param value The bundles to add.
     */
    @kotlin.jvm.JvmName("addBundles")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.add(value: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle) {
      _builder.addBundles(value)
    }
    /**
     * @param value The bundles to add.
     */
    @kotlin.jvm.JvmName("plusAssignBundles")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.plusAssign(value: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle) {
      // Makes bundles += entry equivalent to add, appending one entry at the end.
      add(value)
    }
    /**
     * @param values The bundles to add.
     */
    @kotlin.jvm.JvmName("addAllBundles")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle>) {
      // Appends every element of values in iteration order after the existing entries; an empty
      // Iterable leaves the list unchanged.
      _builder.addAllBundles(values)
    }
    /**
     * @param values The bundles to add.
     */
    @kotlin.jvm.JvmName("plusAssignAllBundles")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The bundles to set.
     */
    @kotlin.jvm.JvmName("setBundles")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.set(index: kotlin.Int, value: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle) {
      // Replaces the entry at an existing index, which must lie within the current list size, e.g.
      // 0 or 1 for a two-entry list, since set does not grow the list.
      _builder.setBundles(index, value)
    }
    @kotlin.jvm.JvmName("clearBundles")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle, BundlesProxy>.clear() {
      // Removes all entries, so a copy block can rebuild the list from scratch instead of
      // appending to the one taken from toBuilder().
      _builder.clearBundles()
    }
  }
  public object KeyBundleKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle.Builder
    ) {
      public companion object {
        public fun _create(builder: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle.Builder): com.lanvovo.broker.KeyBundleListKt.KeyBundleKt.Dsl = Dsl(builder)
      }

      public fun _build(): com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle = _builder.build()

      public var secretKey: com.google.protobuf.ByteString
        @JvmName("getSecretKey")
        get() = _builder.getSecretKey()
        @JvmName("setSecretKey")
        set(value) {
          _builder.setSecretKey(value)
        }
      public fun clearSecretKey() {
        _builder.clearSecretKey()
      }

      public var keyVersion: kotlin.Long
        @JvmName("getKeyVersion")
        get() = _builder.getKeyVersion()
        @JvmName("setKeyVersion")
        set(value) {
          _builder.setKeyVersion(value)
        }
      public fun clearKeyVersion() {
        _builder.clearKeyVersion()
      }

      /**
       * Reading a numeric value the enum does not define yields UNRECOGNIZED here, while typeValue
       * still returns the raw number; use typeValue to write or keep such numbers.
       */
      public var type: com.lanvovo.broker.KeyProtos.KeyBundleList.KeyBundle.Type
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      public var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      /**
       * Clears both views at once, since type and typeValue read and write the same underlying
       * field.
       */
      public fun clearType() {
        _builder.clearType()
      }

      public var createTs: kotlin.Long
        @JvmName("getCreateTs")
        get() = _builder.getCreateTs()
        @JvmName("setCreateTs")
        set(value) {
          _builder.setCreateTs(value)
        }
      public fun clearCreateTs() {
        _builder.clearCreateTs()
      }

      public var publicKey: com.google.protobuf.ByteString
        @JvmName("getPublicKey")
        get() = _builder.getPublicKey()
        @JvmName("setPublicKey")
        set(value) {
          _builder.setPublicKey(value)
        }
      public fun clearPublicKey() {
        _builder.clearPublicKey()
      }
    }
  }
}
