/*
 * Provides Kotlin builder DSLs for ContactsProto.GroupMutation and its nested Request and Response
 * messages. Each Dsl wraps one protobuf builder, and every accessor reads from and writes to that
 * builder. The request and response functions create a fresh builder, hand it to _create, run the
 * caller's block, then call _build, so edits land in the order the block makes them. The outer Dsl
 * exposes no field accessors. Request carries name, description, listed, context and two repeated
 * Long fields, and Response carries a groupId with a list of Contact messages.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object GroupMutationKt {
  /**
   * Has only the create and build hooks, so groupMutation {} or copy {} cannot set any field
   * through it and yields exactly what the starting builder held.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ContactsProto.GroupMutation.Builder
  ) {
    /**
     * Internal yet PublishedApi so the public inline factory and copy functions, whose bodies are
     * inlined at call sites, may call it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContactsProto.GroupMutation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContactsProto.GroupMutation = _builder.build()
  }
  /**
   * Builds a Request from a builder whose fields all start at their defaults, applying the block's
   * edits before the single build call.
   */
  @kotlin.jvm.JvmName("_initializerequest")
  inline fun request(block: com.lanvovo.protocol.GroupMutationKt.RequestKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation.Request =
    com.lanvovo.protocol.GroupMutationKt.RequestKt.Dsl._create(ContactsProto.GroupMutation.Request.newBuilder()).apply { block() }._build()

  /**
   * Protobuf type `GroupMutation.Request`
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public object RequestKt {
    // Every property getter reads the builder at the moment of access, so reading name after
    // setting it in the same block returns the new value.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.GroupMutation.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.GroupMutation.Request.Builder): Dsl = Dsl(builder)
      }

      /**
       * Called once per factory or copy invocation, after the block has run.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.GroupMutation.Request = _builder.build()

      /**
       * Kotlin's non-null String type means every assignment passes an actual string to the
       * builder's setter.
       */
      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      /**
       * Resets only name to its field default; other fields are untouched, so calling it after a
       * set undoes that set.
       */
      public fun clearName() {
        _builder.clearName()
      }

      /**
       * Tagged with ParticipantsProxy so the add, set and clear extensions below act on
       * participants and never on admins, which has the same Long element type.
       */
      public val participants: com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getParticipantsList()
        )
      /**
       * @param value The participants to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addParticipants")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.add(value: kotlin.Long) {
        // Appends even if the value is already present; repeated fields keep duplicates, so adding
        // 7 twice leaves two entries of 7.
        _builder.addParticipants(value)
      }
      /**
       * @param value The participants to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignParticipants")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.plusAssign(value: kotlin.Long) {
        add(value)
      }
      /**
       * @param values The participants to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllParticipants")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        // Appends each element in iteration order after the existing ones.
        _builder.addAllParticipants(values)
      }
      /**
       * @param values The participants to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllParticipants")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        // participants += setOf(1L, 2L) resolves here because the right side is an Iterable, not a
        // single Long.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The participants to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setParticipants")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Overwrites the element at index in place: with 10, 20, 30, set(2, 40) gives 10, 20, 40;
        // index is an Int position while the stored value is a Long.
        _builder.setParticipants(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearParticipants")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, ParticipantsProxy>.clear() {
        // Clears participants only; the other fields keep their values.
        _builder.clearParticipants()
      }


      /**
       * Set and cleared independently of name; clearDescription resets only this field.
       */
      public var description: kotlin.String
        @JvmName("getDescription")
        get() = _builder.getDescription()
        @JvmName("setDescription")
        set(value) {
          _builder.setDescription(value)
        }
      public fun clearDescription() {
        _builder.clearDescription()
      }

      /**
       * Reads back the builder's current value, which is the field default until it is assigned.
       */
      public var listed: kotlin.Boolean
        @JvmName("getListed")
        get() = _builder.getListed()
        @JvmName("setListed")
        set(value) {
          _builder.setListed(value)
        }
      public fun clearListed() {
        _builder.clearListed()
      }

      /**
       * A separate repeated Long list tagged with AdminsProxy; the JvmNames such as addAdmins and
       * setAdmins keep these extensions from clashing on the JVM with the participants ones, which
       * would otherwise erase to the same signature.
       */
      public val admins: com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAdminsList()
        )
      /**
       * @param value The admins to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAdmins")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.add(value: kotlin.Long) {
        _builder.addAdmins(value)
      }
      /**
       * @param value The admins to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAdmins")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(value: kotlin.Long) {
        add(value)
      }
      /**
       * @param values The admins to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllAdmins")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        // Adds after any existing admins rather than replacing them, so call clear first to
        // replace the whole list.
        _builder.addAllAdmins(values)
      }
      /**
       * @param values The admins to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllAdmins")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The admins to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setAdmins")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Same in-place replacement as the participants set; the list length does not change.
        _builder.setAdmins(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearAdmins")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, AdminsProxy>.clear() {
        _builder.clearAdmins()
      }


      /**
       * A plain string field with the same get, set and clear behaviour as name.
       */
      public var context: kotlin.String
        @JvmName("getContext")
        get() = _builder.getContext()
        @JvmName("setContext")
        set(value) {
          _builder.setContext(value)
        }
      public fun clearContext() {
        _builder.clearContext()
      }
      /**
       * Private constructors mean these proxies are never instantiated; they exist only as type
       * arguments.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class ParticipantsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class AdminsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
  /**
   * Builds a Response from default values, in the same create, block, build order as request.
   */
  @kotlin.jvm.JvmName("_initializeresponse")
  inline fun response(block: com.lanvovo.protocol.GroupMutationKt.ResponseKt.Dsl.() -> kotlin.Unit): ContactsProto.GroupMutation.Response =
    com.lanvovo.protocol.GroupMutationKt.ResponseKt.Dsl._create(ContactsProto.GroupMutation.Response.newBuilder()).apply { block() }._build()

  /**
   * Protobuf type `GroupMutation.Response`
   */
  public object ResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: ContactsProto.GroupMutation.Response.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: ContactsProto.GroupMutation.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): ContactsProto.GroupMutation.Response = _builder.build()

      /**
       * Unlike the Long lists, elements here are whole Contact messages, so changing one means
       * building a modified Contact and putting it back with set.
       */
      public val contacts: com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getContactsList()
        )
      /**
       * @param value The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addContacts")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.add(value: ContactsProto.ContactList.Contact) {
        // Appends one Contact after any existing ones.
        _builder.addContacts(value)
      }
      /**
       * @param value The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignContacts")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(value: ContactsProto.ContactList.Contact) {
        add(value)
      }
      /**
       * @param values The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllContacts")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.ContactList.Contact>) {
        _builder.addAllContacts(values)
      }
      /**
       * @param values The contacts to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllContacts")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.ContactList.Contact>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The contacts to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setContacts")
      public operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.set(index: kotlin.Int, value: ContactsProto.ContactList.Contact) {
        // Replaces the Contact at index: with two contacts, set(0, c) swaps out the first and
        // leaves the second in place.
        _builder.setContacts(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearContacts")
      public fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, ContactsProxy>.clear() {
        _builder.clearContacts()
      }


      /**
       * A scalar Long that reads as the field default until it is assigned.
       */
      public var groupId: kotlin.Long
        @JvmName("getGroupId")
        get() = _builder.getGroupId()
        @JvmName("setGroupId")
        set(value) {
          _builder.setGroupId(value)
        }
      public fun clearGroupId() {
        _builder.clearGroupId()
      }
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
