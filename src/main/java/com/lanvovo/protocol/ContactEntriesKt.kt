/*
 * Provides a Kotlin builder DSL for SpacesProto.ContactEntries. The Dsl class wraps one
 * ContactEntries.Builder and turns every property read, assignment and collection operation into a
 * direct call on that builder, so it keeps no state of its own. A caller's builder is wrapped by
 * _create, changed inside a block, and turned into a message by _build. Edits made after _build
 * still reach the builder but not the message already returned. The repeated contacts field and
 * the modalDefinitions map are exposed as DslList and DslMap views, and their mutating extension
 * operators exist only inside Dsl, so they work only within a builder block.
 */
package com.lanvovo.protocol

/**
 * Opts in to the protobuf Kotlin APIs that are reserved for generated code, which the DslList,
 * DslMap and DslProxy uses below require.
 */
@OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ContactEntriesKt {
  /**
   * Marks Dsl as a DSL receiver, so that inside nested blocks the members of an outer Dsl cannot
   * be called implicitly by mistake.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: SpacesProto.ContactEntries.Builder
  ) {
    public companion object {
      /**
       * Internal but PublishedApi so that the public inline contactEntries and copy functions can
       * call it from their inlined bodies; JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SpacesProto.ContactEntries.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's current contents.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SpacesProto.ContactEntries = _builder.build()

    /**
     * Builds a fresh read view of the builder's current list on every access; changes go through
     * the extension functions below, not through the view.
     */
    public val contacts: com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getContacts")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getContactsList()
      )
    /**
     * Adds [value] to `contacts`.
     */
     @kotlin.jvm.JvmSynthetic
     @JvmName("addContacts")
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.add(value: ContactsProto.SearchV3.SearchHit) {
      // Appends at the end, so after adding a and then b the list reads [a, b].
      _builder.addContacts(value)
    }
    /**
     * Adds [value] to `contacts`.
     * @see [add]
     */
    @kotlin.jvm.JvmSynthetic
     @JvmName("plusAssignContacts")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.plusAssign(value: ContactsProto.SearchV3.SearchHit) {
      add(value)
    }
    /**
     * Adds all elements of `values` to `contacts`.
     */
    @JvmName("addAllContacts")
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.addAll(
      values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchHit>
    ) {
      // Appends the elements in the iterable's order, after any entries already present.
      _builder.addAllContacts(values)
    }
    /**
     * Adds all elements of `values` to `contacts`.
     * @see [addAll]
     */
    @JvmName("plusAssignAllContacts")
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.plusAssign(
      values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchHit>
    ) {
      addAll(values)
    }
    /**
     * Sets the value to be returned by the `index`th
     * element of `contacts`.
     */
    @JvmName("setContacts")
    @kotlin.jvm.JvmSynthetic
    public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.set(
      index: kotlin.Int,
      value: ContactsProto.SearchV3.SearchHit
    ) {
      // Replaces an existing element only; the index must lie in 0 until the current size, so on a
      // two-element list index 2 fails rather than appending.
      _builder.setContacts(index, value)
    }
    /**
     * Clears the values of `contacts`.
     */    @JvmName("clearContacts")
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, ContactsProxy>.clear() {
      _builder.clearContacts()
    }


    /**
     * Fresh read view of the builder's current map; writes go through put, set, remove, putAll and
     * clear.
     */
    public val modalDefinitions: com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getModalDefinitionsMap")
      get() = com.google.protobuf.kotlin.DslMap(
        _builder.getModalDefinitionsMap()
      )
    /**
     * Puts [value] under [key] in `modalDefinitions`.
     */
     @JvmName("putModalDefinitions")
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
      .put(
        key: kotlin.String,
        value: MiscProto.DesignComponents.ModalDefinition
      ) {
         // A key already present has its value replaced, so the map never holds two entries for
         // one key.
         _builder.putModalDefinitions(key, value)
       }
    /**
     * Puts [value] under [key] in `modalDefinitions`.
     * @see [put]
     */
     @kotlin.jvm.JvmSynthetic
    @JvmName("setModalDefinitions")
    @kotlin.Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslMap<
      kotlin.String,
      MiscProto.DesignComponents.ModalDefinition,
      ModalDefinitionsProxy
    >.set(
      key: kotlin.String,
      value: MiscProto.DesignComponents.ModalDefinition
    ) {
       // Enables the modalDefinitions["key"] = value syntax inside a builder block.
       put(key, value)
     }
    /**
     * Removes the entry for [key] from `modalDefinitions`.
     */
    @kotlin.jvm.JvmSynthetic
     @JvmName("removeModalDefinitions")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
      .remove(key: kotlin.String) {
         _builder.removeModalDefinitions(key)
       }
    /**
     * Puts all entries of [map] into `modalDefinitions`.
     */
    @JvmName("putAllModalDefinitions")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
      .putAll(map: kotlin.collections.Map<kotlin.String, MiscProto.DesignComponents.ModalDefinition>) {
         _builder.putAllModalDefinitions(map)
       }
    /**
     * Clears all entries of `modalDefinitions`.
     */
    @JvmName("clearModalDefinitions")
    public fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
      .clear() {
         _builder.clearModalDefinitions()
       }

    /**
     * The `analyticsContext` field.
     */
    public var analyticsContext: kotlin.String
      @JvmName("getAnalyticsContext")
      get() = _builder.getAnalyticsContext()
      @JvmName("setAnalyticsContext")
      set(value) {
        // Writes straight into the builder; the Dsl keeps no copy of its own.
        _builder.setAnalyticsContext(value)
      }
    /**
     * Clears the `analyticsContext` field.
     */
    public fun clearAnalyticsContext() {
      // Resets the field to its protobuf default.
      _builder.clearAnalyticsContext()
    }

    /**
     * The `searchRequest` field.
     */
    public var searchRequest: ContactsProto.SearchV3.Request
      /**
       * When the field is unset this returns the default Request instance, not null;
       * hasSearchRequest, or searchRequestOrNull, tells the two cases apart.
       */
      @JvmName("getSearchRequest")
      get() = _builder.getSearchRequest()
      @JvmName("setSearchRequest")
      set(value) {
        _builder.setSearchRequest(value)
      }
    /**
     * Clears the `searchRequest` field.
     */
    public fun clearSearchRequest() {
      _builder.clearSearchRequest()
    }
    /**
     * @return Whether the searchRequest field is set.
     */
    public fun hasSearchRequest(): kotlin.Boolean {
      return _builder.hasSearchRequest()
    }

    /**
     * The `viewMoreDeeplink` field.
     */
    public var viewMoreDeeplink: kotlin.String
      @JvmName("getViewMoreDeeplink")
      get() = _builder.getViewMoreDeeplink()
      @JvmName("setViewMoreDeeplink")
      set(value) {
        _builder.setViewMoreDeeplink(value)
      }
    /**
     * Clears the `viewMoreDeeplink` field.
     */
    public fun clearViewMoreDeeplink() {
      _builder.clearViewMoreDeeplink()
    }
    /**
     * Type tags only: the private constructors mean they are never instantiated, and the distinct
     * type parameter binds each extension function to one field's DslList or DslMap.
     */
    public class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ModalDefinitionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
