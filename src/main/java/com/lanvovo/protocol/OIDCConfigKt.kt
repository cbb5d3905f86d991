/*
 * Wraps a builder of the OIDCConfig message in a Kotlin DSL, so a block can set its fields with
 * property syntax. A Dsl owns one builder: _create takes it in, every call made in the block
 * writes straight into it, and _build turns it into the message. The three strings are plain get,
 * set and clear triples. scopes and additionalParams are read-only wrappers, and changes to them
 * go through extension functions that call the builder.
 */
package com.lanvovo.protocol

public object OIDCConfigKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.OIDCConfig.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.OIDCConfig.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.OIDCConfig = _builder.build()

    /**
     * Reads and writes go straight to the builder, so a later read in the same block sees a value
     * set earlier.
     */
    public var discoveryUrl: kotlin.String
      @JvmName("getDiscoveryUrl")
      get() = _builder.getDiscoveryUrl()
      @JvmName("setDiscoveryUrl")
      set(value) {
        _builder.setDiscoveryUrl(value)
      }
    /**
     * Resets the field to its default, which matters in copy, where the builder starts with an
     * existing message's value.
     */
    public fun clearDiscoveryUrl() {
      _builder.clearDiscoveryUrl()
    }

    public var clientId: kotlin.String
      @JvmName("getClientId")
      get() = _builder.getClientId()
      @JvmName("setClientId")
      set(value) {
        _builder.setClientId(value)
      }
    public fun clearClientId() {
      _builder.clearClientId()
    }

    public var redirectUri: kotlin.String
      @JvmName("getRedirectUri")
      get() = _builder.getRedirectUri()
      @JvmName("setRedirectUri")
      set(value) {
        _builder.setRedirectUri(value)
      }
    public fun clearRedirectUri() {
      _builder.clearRedirectUri()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class ScopesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the list the builder holds at that moment; elements are read through the
      * wrapper, while changes go through the extension functions below.
      */
     public val scopes: com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getScopesList()
      )
    /**
     * @param value The scopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addScopes")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.add(value: kotlin.String) {
      /**
       * The receiver is never read: the value is appended to the builder's list, and the
       * ScopesProxy type only decides which field the call reaches.
       */
      _builder.addScopes(value)
    }
    /**
     * @param value The scopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignScopes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.plusAssign(value: kotlin.String) {
      // Lets a block write scopes += value; a String is not an Iterable<String>, so this overload
      // is chosen. From an empty list, scopes += "a" then scopes += listOf("b", "c") gives [a, b,
      // c].
      add(value)
    }
    /**
     * @param values The scopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllScopes")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllScopes(values)
    }
    /**
     * @param values The scopes to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllScopes")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The scopes to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setScopes")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must lie in 0 until the current size; continuing the example, scopes[0] = "z"
      // gives [z, b, c].
      _builder.setScopes(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearScopes")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ScopesProxy>.clear() {
      _builder.clearScopes()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class AdditionalParamsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Works the same way as scopes: each read wraps the builder's current map, and changes go
      * through the extensions below, which ignore the receiver.
      */
     public val additionalParams: com.google.protobuf.kotlin.DslMap<kotlin.String, kotlin.String, AdditionalParamsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getAdditionalParamsMap()
      )
    /**
     * A key that is already present has its value replaced, so keys stay unique.
     */
    @kotlin.jvm.JvmName("putAdditionalParams")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      AdditionalParamsProxy
    >.put(key: kotlin.String, value: kotlin.String) {
       _builder.putAdditionalParams(key, value)
      }
    @kotlin.jvm.JvmName("setAdditionalParams")
     @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      AdditionalParamsProxy
    >.set(key: kotlin.String, value: kotlin.String) {
       // additionalParams["k"] = "1" followed by additionalParams["k"] = "2" leaves one entry, k
       // to 2.
       put(key, value)
      }
    @kotlin.jvm.JvmName("removeAdditionalParams")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      AdditionalParamsProxy
    >.remove(key: kotlin.String) {
       _builder.removeAdditionalParams(key)
      }
    @kotlin.jvm.JvmName("putAllAdditionalParams")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      AdditionalParamsProxy
    >.putAll(map: kotlin.collections.Map<kotlin.String, kotlin.String>) {
       // Entries in map overwrite entries with the same key, and keys found only in the builder
       // stay.
       _builder.putAllAdditionalParams(map)
      }
    @kotlin.jvm.JvmName("clearAdditionalParams")
    public fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      kotlin.String,
      AdditionalParamsProxy
    >.clear() {
       _builder.clearAdditionalParams()
      }
  }
}
