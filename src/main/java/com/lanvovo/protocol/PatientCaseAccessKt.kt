/*
 * Offers a Kotlin DSL for the PatientCaseAccess message and its nested AccessEntry. Each Dsl wraps
 * one builder: _create takes it in, the block writes into it, and _build returns the finished
 * message. accessEntry builds a single entry from a fresh builder, and the outer Dsl's
 * accessEntries list collects such entries. Because both Dsl classes carry @ProtoDslMarker, an
 * entry block cannot reach the outer list's members implicitly.
 */
package com.lanvovo.protocol

@kotlin.Suppress("UNUSED_PARAMETER")
public object PatientCaseAccessKt {
  /**
   * Runs block on a fresh entry builder between _create and _build; for example, accessEntries +=
   * accessEntry { owner = true } appends one entry.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("_initializeaccessEntry")
  public inline fun accessEntry(block: com.lanvovo.protocol.PatientCaseAccessKt.AccessEntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry =
    com.lanvovo.protocol.PatientCaseAccessKt.AccessEntryKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry.newBuilder()).apply { block() }._build()

  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  public object AccessEntryKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry.Builder): Dsl = Dsl(builder)
      }

      /**
       * Returns the entry with whatever the block set; fields the block never touched keep their
       * defaults.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry = _builder.build()

      /**
       * Each Boolean property writes straight into the builder, and its clear function resets it
       * to false.
       */
      public var outdatedClient: kotlin.Boolean
        @JvmName("getOutdatedClient")
        get() = _builder.getOutdatedClient()
        @JvmName("setOutdatedClient")
        set(value) {
          _builder.setOutdatedClient(value)
        }
      public fun clearOutdatedClient() {
        _builder.clearOutdatedClient()
      }

      public var owner: kotlin.Boolean
        @JvmName("getOwner")
        get() = _builder.getOwner()
        @JvmName("setOwner")
        set(value) {
          _builder.setOwner(value)
        }
      public fun clearOwner() {
        _builder.clearOwner()
      }

      /**
       * Setting contact replaces the whole nested message. Reading it while unset gives the
       * default instance, so only hasContact tells unset apart from set.
       */
      public var contact: com.lanvovo.protocol.ContactsProto.ContactInformation
        @JvmName("getContact")
        get() = _builder.getContact()
        @JvmName("setContact")
        set(value) {
          _builder.setContact(value)
        }
      public fun clearContact() {
        _builder.clearContact()
      }
      /**
       * @return Whether the contact field is set.
       */
      public fun hasContact(): kotlin.Boolean {
        // True once contact holds a value, including a value copied in through toBuilder;
        // clearContact makes it false again.
        return _builder.hasContact()
      }
    }
  }
  /**
   * The outer DSL exposes only the repeated accessEntries field.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class AccessEntriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current list of entries. The wrapper only selects the
      * extension functions below, and those change the builder.
      */
     public val accessEntries: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAccessEntriesList()
      )
    /**
     * @param value The accessEntries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAccessEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry) {
      // Appends at the end. Entries keep their insertion order, and duplicates are kept because
      // nothing here compares them.
      _builder.addAccessEntries(value)
    }
    /**
     * @param value The accessEntries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAccessEntries")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry) {
      // A single AccessEntry picks this overload and an Iterable picks the other one: += e1 then
      // += listOf(e2, e3) leaves [e1, e2, e3].
      add(value)
    }
    /**
     * @param values The accessEntries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAccessEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry>) {
      _builder.addAllAccessEntries(values)
    }
    /**
     * @param values The accessEntries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAccessEntries")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The accessEntries to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAccessEntries")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry) {
      // The index must be within 0 until the current size; accessEntries[1] = e4 turns [e1, e2,
      // e3] into [e1, e4, e3].
      _builder.setAccessEntries(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAccessEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry, AccessEntriesProxy>.clear() {
      _builder.clearAccessEntries()
    }

  }
}
