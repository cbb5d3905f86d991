/*
 * Kotlin DSL wrappers for AddressBook and its nested Request message. The AddressBook receiver
 * exposes no fields, only creation and build. The Request receiver exposes the repeated
 * contactHashes field as a DslList whose extension functions write through to the Request builder.
 * _initializerequest chains _create, the caller's block and _build, so all changes land on one
 * builder before a single immutable Request is produced.
 */
package com.lanvovo.protocol

object AddressBookKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.AddressBook.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.AddressBook.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.AddressBook = _builder.build()
  }
  /**
   * Declared inside the object rather than at top level, so Kotlin callers reach it as
   * AddressBookKt._initializerequest.
   */
  inline fun _initializerequest(block: com.lanvovo.protocol.AddressBookKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AddressBook.Request =
      com.lanvovo.protocol.AddressBookKt.RequestKt.Dsl._create(com.lanvovo.protocol.Protos.AddressBook.Request.newBuilder()).apply { block() }._build()
  object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.AddressBook.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.AddressBook.Request.Builder): Dsl = Dsl(builder)
      }
  
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.AddressBook.Request = _builder.build()
  
      /**
       * Wraps the list the builder returns at each get, and changes go only through the extension
       * functions below; for example contactHashes += listOf(1L, 2L) followed by contactHashes[0]
       * = 9L builds a Request holding [9, 2].
       */
      val contactHashes: com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getContactHashesList()
        )
      /**
       * @param value The contactHashes to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addContactHashes")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.add(value: kotlin.Long) {
        // Appends one value, and the ContactHashesProxy type argument limits this extension to the
        // contactHashes list, not a DslList of another field.
        _builder.addContactHashes(value)
      }
      /**
       * @param value The contactHashes to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignContactHashes")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.plusAssign(value: kotlin.Long) {
        // Makes contactHashes += 5L append a single element by delegating to add.
        add(value)
      }
      /**
       * @param values The contactHashes to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllContactHashes")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllContactHashes(values)
      }
      /**
       * @param values The contactHashes to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllContactHashes")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        // The Iterable overload of +=, chosen over the single-value one when the right side is a
        // collection of Long, and it appends every element in order.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The contactHashes to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setContactHashes")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Replaces the element at an existing index and does not append, so the list's size is
        // unchanged.
        _builder.setContactHashes(index, value)
      }  
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearContactHashes")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, ContactHashesProxy>.clear() {
        // Empties the whole repeated field rather than removing a single element.
        _builder.clearContactHashes()
      }    
      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      class ContactHashesProxy private constructor(
      ) : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
