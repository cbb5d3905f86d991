/*
 * Provides a Kotlin builder DSL for ContactsProto.ContactInformation. The Dsl class wraps one
 * ContactInformation.Builder and forwards every property read, assignment and clear straight to
 * it, holding no state of its own. The contactInformation and copy functions create the wrapper
 * through _create, run the caller's block on it and return the message produced by _build. Scalar,
 * string, bytes and enum fields are plain var properties. The repeated avatarUrl field is a
 * DslList view whose mutating operators exist only inside the Dsl scope. Each of the two enum
 * fields comes in a typed form and a raw Int form, and both forms read and write the same stored
 * field.
 */
package com.lanvovo.protocol

/**
 * Opts in to protobuf Kotlin APIs reserved for generated code, which DslList and DslProxy need.
 */
@OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object ContactInformationKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: ContactsProto.ContactInformation.Builder
  ) {
    public companion object {
      /**
       * Internal yet PublishedApi so the inline contactInformation and copy functions can reach it
       * after inlining; JvmSynthetic keeps it out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: ContactsProto.ContactInformation.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces a new message from whatever the builder holds at the time of the call.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): ContactsProto.ContactInformation = _builder.build()

    /**
     * The `contactId` field.
     */
    public var contactId: kotlin.Long
      @JvmName("getContactId")
      get() = _builder.getContactId()
      @JvmName("setContactId")
      set(value) {
        _builder.setContactId(value)
      }
    /**
     * Clears the `contactId` field.
     */
    public fun clearContactId() {
      _builder.clearContactId()
    }

    /**
     * The `name` field.
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * Clears the `name` field.
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * The `identifierLine` field.
     */
    public var identifierLine: kotlin.String
      @JvmName("getIdentifierLine")
      get() = _builder.getIdentifierLine()
      @JvmName("setIdentifierLine")
      set(value) {
        _builder.setIdentifierLine(value)
      }
    /**
     * Clears the `identifierLine` field.
     */
    public fun clearIdentifierLine() {
      _builder.clearIdentifierLine()
    }

    /**
     * A new read view of the builder's current list on each access; mutate it only through the
     * extension functions below.
     */
    public val avatarUrl: com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>
      @kotlin.jvm.JvmSynthetic
      @JvmName("getAvatarUrl")
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAvatarUrlList()
      )
    /**
     * Adds [value] to `avatarUrl`.
     */
     @kotlin.jvm.JvmSynthetic
     @JvmName("addAvatarUrl")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.add(value: kotlin.String) {
      // Appends at the end, so adding "x" to a one-element list gives a two-element list ending in
      // "x".
      _builder.addAvatarUrl(value)
    }
    /**
     * Adds [value] to `avatarUrl`.
     * @see [add]
     */
    @kotlin.jvm.JvmSynthetic
     @JvmName("plusAssignAvatarUrl")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.plusAssign(value: kotlin.String) {
      add(value)
    }
    /**
     * Adds all elements of `values` to `avatarUrl`.
     */
    @JvmName("addAllAvatarUrl")
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.addAll(
      values: kotlin.collections.Iterable<kotlin.String>
    ) {
      // Appends in the iterable's order, after existing entries.
      _builder.addAllAvatarUrl(values)
    }
    /**
     * Adds all elements of `values` to `avatarUrl`.
     * @see [addAll]
     */
    @JvmName("plusAssignAllAvatarUrl")
    @kotlin.jvm.JvmSynthetic
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.plusAssign(
      values: kotlin.collections.Iterable<kotlin.String>
    ) {
      addAll(values)
    }
    /**
     * Sets the value to be returned by the `index`th
     * element of `avatarUrl`.
     */
    @JvmName("setAvatarUrl")
    @kotlin.jvm.JvmSynthetic
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.set(
      index: kotlin.Int,
      value: kotlin.String
    ) {
      // Overwrites an existing slot; the index must be below the current size, so it cannot be
      // used to grow the list.
      _builder.setAvatarUrl(index, value)
    }
    /**
     * Clears the values of `avatarUrl`.
     */    @JvmName("clearAvatarUrl")
    @kotlin.jvm.JvmSynthetic
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AvatarUrlProxy>.clear() {
      _builder.clearAvatarUrl()
    }


    /**
     * The `verificationStatus` field.
     */
    public var verificationStatus: ContactsProto.User.Profile.VerificationStatus
      @JvmName("getVerificationStatus")
      get() = _builder.getVerificationStatus()
      @JvmName("setVerificationStatus")
      set(value) {
        // Accepts only defined constants; assigning UNRECOGNIZED throws IllegalArgumentException,
        // because that constant has no number to store.
        _builder.setVerificationStatus(value)
      }
    /**
     * The raw enum number of the `verificationStatus` field.
     */
    public var verificationStatusValue: kotlin.Int
      @JvmName("getVerificationStatusValue")
      get() = _builder.getVerificationStatusValue()
      @JvmName("setVerificationStatusValue")
      set(value) {
        // Stores any number, even one with no matching constant: after writing 99 when no constant
        // has that number, this reads 99 while verificationStatus reads UNRECOGNIZED.
        _builder.setVerificationStatusValue(value)
      }
    /**
     * Clears the `verificationStatus` field.
     */
    public fun clearVerificationStatus() {
      // Resets the shared storage, so afterwards verificationStatus and verificationStatusValue
      // both read the default, whose number is 0.
      _builder.clearVerificationStatus()
    }

    /**
     * The `location` field.
     */
    public var location: kotlin.String
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }
    /**
     * Clears the `location` field.
     */
    public fun clearLocation() {
      _builder.clearLocation()
    }

    /**
     * The `publicBoxKey` field.
     */
    public var publicBoxKey: com.google.protobuf.ByteString
      @JvmName("getPublicBoxKey")
      get() = _builder.getPublicBoxKey()
      @JvmName("setPublicBoxKey")
      set(value) {
        // ByteString is immutable, so the stored key cannot be changed through the caller's
        // reference after assignment.
        _builder.setPublicBoxKey(value)
      }
    /**
     * Clears the `publicBoxKey` field.
     */
    public fun clearPublicBoxKey() {
      _builder.clearPublicBoxKey()
    }

    /**
     * The `keyVersion` field.
     */
    public var keyVersion: kotlin.Long
      @JvmName("getKeyVersion")
      get() = _builder.getKeyVersion()
      @JvmName("setKeyVersion")
      set(value) {
        _builder.setKeyVersion(value)
      }
    /**
     * Clears the `keyVersion` field.
     */
    public fun clearKeyVersion() {
      _builder.clearKeyVersion()
    }

    /**
     * The `lastSeenTs` field.
     */
    public var lastSeenTs: kotlin.Long
      @JvmName("getLastSeenTs")
      get() = _builder.getLastSeenTs()
      @JvmName("setLastSeenTs")
      set(value) {
        _builder.setLastSeenTs(value)
      }
    /**
     * Clears the `lastSeenTs` field.
     */
    public fun clearLastSeenTs() {
      _builder.clearLastSeenTs()
    }

    /**
     * The `type` field.
     */
    public var type: ContactsProto.ContactInformation.ContactInformationType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        // The same rule as verificationStatus applies: only defined constants may be assigned
        // here, not UNRECOGNIZED.
        _builder.setType(value)
      }
    /**
     * The raw enum number of the `type` field.
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        // Shares storage with type; use it to keep a number that the enum does not define.
        _builder.setTypeValue(value)
      }
    /**
     * Clears the `type` field.
     */
    public fun clearType() {
      _builder.clearType()
    }
    /**
     * Type tag that binds the extension functions above to avatarUrl; its private constructor
     * means it is never instantiated.
     */
    public class AvatarUrlProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
