/*
 * Builds and edits SpacesProto.NetworkEntries messages and their nested NetworkCard messages
 * through Kotlin blocks. Each entry point (networkEntries, networkCard or a copy extension) makes
 * a protobuf builder and wraps it in the matching Dsl class. It then runs the caller's block
 * against that wrapper and calls build once the block returns. Every Dsl property and list
 * operation reads or writes the wrapped builder directly, so the wrappers keep no state of their
 * own. The two OrNull extensions at the end return null for unset message fields instead of
 * default instances.
 */
package com.lanvovo.protocol

/**
 * Starts from an empty builder, so any field the block does not assign keeps its protobuf default;
 * for example networkEntries { analyticsContext = "home" } yields that string and an empty
 * networks list.
 */
@kotlin.jvm.JvmName("_initializenetworkEntries")
public inline fun networkEntries(block: NetworkEntriesKt.Dsl.() -> Unit): SpacesProto.NetworkEntries =
  NetworkEntriesKt.Dsl._create(SpacesProto.NetworkEntries.newBuilder()).apply { block() }._build()
object NetworkEntriesKt {
  // Holds the block wrapper for the nested NetworkCard message, which networkCard and
  // NetworkCard.copy use; built cards can then be appended to the outer networks list.
  object NetworkCardKt {
    /**
     * Wraps one NetworkCard builder for the length of a single block; the constructor is private,
     * so instances come only from _create.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: SpacesProto.NetworkEntries.NetworkCard.Builder
    ) {
      /**
       * _create is internal but PublishedApi, so the public inline entry points, whose bodies are
       * expanded at call sites, can still reach it.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: SpacesProto.NetworkEntries.NetworkCard.Builder): Dsl = Dsl(builder)
      }

      /**
       * Runs once after the block finishes; the caller receives the immutable built message, not
       * this wrapper.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): SpacesProto.NetworkEntries.NetworkCard = _builder.build()

      /**
       * Reads and writes go straight to the builder, so a value set earlier in the same block is
       * visible to later reads.
       */
      public var networkId: kotlin.String
        @JvmName("getNetworkId")
        get() = _builder.getNetworkId()
        @JvmName("setNetworkId")
        set(value) {
          _builder.setNetworkId(value)
        }
      public fun clearNetworkId() {
        _builder.clearNetworkId()
      }

      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }

      public var logoUrl: kotlin.String
        @JvmName("getLogoUrl")
        get() = _builder.getLogoUrl()
        @JvmName("setLogoUrl")
        set(value) {
          _builder.setLogoUrl(value)
        }
      public fun clearLogoUrl() {
        _builder.clearLogoUrl()
      }

      /**
       * Each read wraps the builder's current contacts list in a new DslList; changes go only
       * through the add, addAll, set and clear extensions below, which call the builder.
       */
      public val contacts: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>
        /**
         * The ContactsProxy type argument stops these extensions from applying to any other
         * DslList with the same element type.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getContactsList()
        )
      /**
       * @param value The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addContacts")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.add(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
        _builder.addContacts(value)
      }
      /**
       * @param value The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignContacts")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
        // Inline and delegating to add, so contacts += c and contacts.add(c) both end in one
        // addContacts call.
        add(value)
      }
      /**
       * @param values The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllContacts")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
        _builder.addAllContacts(values)
      }
      /**
       * @param values The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllContacts")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
        // Iterable overload; contacts += listOf(a, b) appends a, then b, keeping their order.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The contacts to set.
       */
      @kotlin.jvm.JvmSynthetic
      public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
        // The index must already exist in the list; the element there is replaced and the list
        // length stays the same.
        _builder.setContacts(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, ContactsProxy>.clear() {
        // Empties only the contacts list; the card's other fields are left as they are.
        _builder.clearContacts()
      }

      public var contactsSubText: kotlin.String
        @JvmName("getContactsSubText")
        get() = _builder.getContactsSubText()
        @JvmName("setContactsSubText")
        set(value) {
          _builder.setContactsSubText(value)
        }
      public fun clearContactsSubText() {
        _builder.clearContactsSubText()
      }

      /**
       * action and actionValue are two views of one enum field, the constant and its number, so
       * clearAction resets both.
       */
      public var action: com.lanvovo.protocol.SpacesProto.NetworkEntries.NetworkCard.ActionType
        @JvmName("getAction")
        get() = _builder.getAction()
        @JvmName("setAction")
        set(value) {
          _builder.setAction(value)
        }
      public var actionValue: kotlin.Int
        @JvmName("getActionValue")
        get() = _builder.getActionValue()
        @JvmName("setActionValue")
        set(value) {
          _builder.setActionValue(value)
        }

      public fun clearAction() {
        _builder.clearAction()
      }

      /**
       * A message field with presence: when unset, the getter returns a default instance, so
       * hasSearchRequest or searchRequestOrNull is needed to tell unset apart from empty.
       */
      public var searchRequest: com.lanvovo.protocol.ContactsProto.SearchV3.Request
        @JvmName("getSearchRequest")
        get() = _builder.getSearchRequest()
        @JvmName("setSearchRequest")
        set(value) {
          _builder.setSearchRequest(value)
        }
      /**
       * After this, hasSearchRequest returns false until the field is assigned again.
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
       * Behaves like searchRequest: reading it unset gives a default NetworkTerms, and hasTerms
       * reports whether it was assigned.
       */
      public var terms: com.lanvovo.protocol.SpacesProto.NetworkTerms
        @JvmName("getTerms")
        get() = _builder.getTerms()
        @JvmName("setTerms")
        set(value) {
          _builder.setTerms(value)
        }
      public fun clearTerms() {
        _builder.clearTerms()
      }
      /**
       * @return Whether the terms field is set.
       */
      public fun hasTerms(): kotlin.Boolean {
        return _builder.hasTerms()
      }
      /**
       * Has a private constructor and no members; it serves only as a type tag for the contacts
       * list extensions.
       */
      public class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
  // Wraps the outer NetworkEntries builder; networkEntries and NetworkEntries.copy are the only
  // shown code that creates it.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: SpacesProto.NetworkEntries.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: SpacesProto.NetworkEntries.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): SpacesProto.NetworkEntries = _builder.build()

    /**
     * For example, networks += networkCard { networkId = "n1" } appends one card, and a later read
     * of networks has size 1.
     */
    public val networks: com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNetworksList()
      )
    /**
     * @param value The networks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNetworks")
    public fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.add(value: SpacesProto.NetworkEntries.NetworkCard) {
      _builder.addNetworks(value)
    }
    /**
     * @param value The networks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNetworks")
    public inline operator fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.plusAssign(value: SpacesProto.NetworkEntries.NetworkCard) {
      add(value)
    }
    /**
     * @param values The networks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNetworks")
    public fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.addAll(values: kotlin.collections.Iterable<SpacesProto.NetworkEntries.NetworkCard>) {
      _builder.addAllNetworks(values)
    }
    /**
     * @param values The networks to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNetworks")
    public inline operator fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.plusAssign(values: kotlin.collections.Iterable<SpacesProto.NetworkEntries.NetworkCard>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The networks to set.
     */
    @kotlin.jvm.JvmSynthetic
    public operator fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.set(index: kotlin.Int, value: SpacesProto.NetworkEntries.NetworkCard) {
      // Replaces the card at an index that must already exist; cards are whole values, so editing
      // one means building a new card and setting it here.
      _builder.setNetworks(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<SpacesProto.NetworkEntries.NetworkCard, NetworksProxy>.clear() {
      // Removes every card but keeps analyticsContext.
      _builder.clearNetworks()
    }

    public var analyticsContext: kotlin.String
      @JvmName("getAnalyticsContext")
      get() = _builder.getAnalyticsContext()
      @JvmName("setAnalyticsContext")
      set(value) {
        _builder.setAnalyticsContext(value)
      }
    public fun clearAnalyticsContext() {
      _builder.clearAnalyticsContext()
    }
    /**
     * Type tag for the networks list extensions, built the same way as ContactsProxy.
     */
    public class NetworksProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  // Builds a standalone NetworkCard from an empty builder; the result can be appended with
  // networks += inside a networkEntries block.
  @kotlin.jvm.JvmName("_initializenetworkCard")
  public inline fun networkCard(block: NetworkEntriesKt.NetworkCardKt.Dsl.() -> Unit): SpacesProto.NetworkEntries.NetworkCard =
    NetworkEntriesKt.NetworkCardKt.Dsl._create(SpacesProto.NetworkEntries.NetworkCard.newBuilder()).apply { block() }._build()
}
/**
 * Copies the receiver into a new builder through toBuilder, applies the block and builds a new
 * message; the receiver itself is unchanged. For example, entries.copy { networks.clear() }
 * returns a message with no cards and the same analyticsContext.
 */
public inline fun SpacesProto.NetworkEntries.copy(block: NetworkEntriesKt.Dsl.() -> Unit): SpacesProto.NetworkEntries =
  NetworkEntriesKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Same copy-then-edit flow for a single card: fields the block does not touch keep the receiver's
 * values.
 */
public inline fun SpacesProto.NetworkEntries.NetworkCard.copy(block:
    NetworkEntriesKt.NetworkCardKt.Dsl.() -> Unit): SpacesProto.NetworkEntries.NetworkCard =
  NetworkEntriesKt.NetworkCardKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on NetworkCardOrBuilder, so it works on built cards and on builders alike; it returns
 * null only when the field is unset, so a request that was set but left empty still comes back
 * non-null.
 */
public val SpacesProto.NetworkEntries.NetworkCardOrBuilder.searchRequestOrNull: ContactsProto.SearchV3.Request?
  get() = if (!hasSearchRequest()) {
    null
  } else {
    getSearchRequest()
  }

/**
 * Same presence check for terms, so a default NetworkTerms is never returned for an unset field.
 */
public val SpacesProto.NetworkEntries.NetworkCardOrBuilder.termsOrNull: SpacesProto.NetworkTerms?
  get() = if (!hasTerms()) {
    null
  } else {
    getTerms()
  }
