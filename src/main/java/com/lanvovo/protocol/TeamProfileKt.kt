/*
 * Provides a Kotlin block-style way to build TeamsProto.TeamProfile messages. Dsl wraps a single
 * TeamProfile.Builder and forwards every property read, write and clear to it, so that builder is
 * the only state. A Dsl comes only from the companion's _create, and a finished message only from
 * _build; the inline teamProfile and copy functions call both around a caller's block. Plain
 * fields appear as mutable properties. The repeated members and keys fields appear as read-only
 * DslList views, and they are changed through extension functions that work only inside a Dsl and
 * are kept apart by their proxy type argument.
 */
package com.lanvovo.protocol

/**
 * The opt-in is required because DslList and DslProxy are API that the protobuf Kotlin library
 * marks as restricted.
 */
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public object TeamProfileKt {
  /**
   * The DSL marker stops a nested builder block from implicitly reaching this Dsl's members. A
   * field set inside an inner message block therefore cannot land on the outer profile by
   * accident.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.TeamsProto.TeamProfile.Builder
  ) {
    /**
     * _create is the only way to construct a Dsl because the constructor is private. PublishedApi
     * lets the public inline teamProfile and copy functions call it even though it is internal,
     * and JvmSynthetic hides it from Java callers.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.TeamsProto.TeamProfile.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable TeamProfile from the builder's current fields. Later edits
     * through this Dsl do not change messages that were already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.TeamsProto.TeamProfile = _builder.build()

    /**
     * Reads and writes go straight to the builder, and the JvmName annotations fix the accessor
     * names that Java sees. The other single-value properties below follow the same pattern.
     */
    public var associationId: kotlin.Int
      @JvmName("getAssociationId")
      get() = _builder.getAssociationId()
      @JvmName("setAssociationId")
      set(value) {
        _builder.setAssociationId(value)
      }
    /**
     * Resets only associationId to its field default and leaves the other fields alone. Each clear
     * function below does the same for its own field.
     */
    public fun clearAssociationId() {
      _builder.clearAssociationId()
    }

    public var associationName: kotlin.String
      @JvmName("getAssociationName")
      get() = _builder.getAssociationName()
      @JvmName("setAssociationName")
      set(value) {
        _builder.setAssociationName(value)
      }
    public fun clearAssociationName() {
      _builder.clearAssociationName()
    }

    public var teamId: kotlin.Long
      @JvmName("getTeamId")
      get() = _builder.getTeamId()
      @JvmName("setTeamId")
      set(value) {
        _builder.setTeamId(value)
      }
    public fun clearTeamId() {
      _builder.clearTeamId()
    }

    public var teamName: kotlin.String
      @JvmName("getTeamName")
      get() = _builder.getTeamName()
      @JvmName("setTeamName")
      set(value) {
        _builder.setTeamName(value)
      }
    public fun clearTeamName() {
      _builder.clearTeamName()
    }

    public var location: kotlin.String
      @JvmName("getLocation")
      get() = _builder.getLocation()
      @JvmName("setLocation")
      set(value) {
        _builder.setLocation(value)
      }
    public fun clearLocation() {
      _builder.clearLocation()
    }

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

    public var avatarUrl: kotlin.String
      @JvmName("getAvatarUrl")
      get() = _builder.getAvatarUrl()
      @JvmName("setAvatarUrl")
      set(value) {
        _builder.setAvatarUrl(value)
      }
    public fun clearAvatarUrl() {
      _builder.clearAvatarUrl()
    }

    public var allowThirdPartyContact: kotlin.Boolean
      @JvmName("getAllowThirdPartyContact")
      get() = _builder.getAllowThirdPartyContact()
      @JvmName("setAllowThirdPartyContact")
      set(value) {
        _builder.setAllowThirdPartyContact(value)
      }
    public fun clearAllowThirdPartyContact() {
      _builder.clearAllowThirdPartyContact()
    }

    public var allowTeleExpertiseRequest: kotlin.Boolean
      @JvmName("getAllowTeleExpertiseRequest")
      get() = _builder.getAllowTeleExpertiseRequest()
      @JvmName("setAllowTeleExpertiseRequest")
      set(value) {
        _builder.setAllowTeleExpertiseRequest(value)
      }
    public fun clearAllowTeleExpertiseRequest() {
      _builder.clearAllowTeleExpertiseRequest()
    }

     /**
      * Each read wraps the builder's current members list in a new read-only DslList. The view has
      * no add or set of its own, so changes must go through the extension functions below, which
      * resolve only with a Dsl receiver in scope.
      */
     public val members: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMembersList()
      )
    /**
     * @param value The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMembers")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.add(value: com.lanvovo.protocol.TeamsProto.TeamMemberInfo) {
      _builder.addMembers(value)
    }
    /**
     * @param value The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMembers")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.plusAssign(value: com.lanvovo.protocol.TeamsProto.TeamMemberInfo) {
      // Lets callers write members += m, which runs the add above and appends one entry to the end
      // of the list.
      add(value)
    }
    /**
     * @param values The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMembers")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.TeamsProto.TeamMemberInfo>) {
      // Appends the values in iteration order after any existing members. An empty Iterable leaves
      // the list unchanged.
      _builder.addAllMembers(values)
    }
    /**
     * @param values The members to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMembers")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.TeamsProto.TeamMemberInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The members to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMembers")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.TeamsProto.TeamMemberInfo) {
      // Replaces the entry at index, which must lie in 0 until the current member count. With two
      // members only 0 and 1 are valid; 2 fails in the builder instead of appending.
      _builder.setMembers(index, value)
    }
    /**
     * The explicit JVM name matters here. The clear for members and the clear for keys both take
     * only a DslList receiver, so without distinct names they would share one JVM signature.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMembers")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.TeamMemberInfo, MembersProxy>.clear() {
      _builder.clearMembers()
    }


     /**
      * keys mirrors members: each read gives a fresh read-only view, and changes are routed
      * through the KeysProxy extensions below.
      */
     public val keys: com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKeysList()
      )
    /**
     * @param value The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addKeys")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.add(value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
      _builder.addKeys(value)
    }
    /**
     * @param value The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignKeys")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.plusAssign(value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
      add(value)
    }
    /**
     * @param values The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllKeys")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle>) {
      _builder.addAllKeys(values)
    }
    /**
     * @param values The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllKeys")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The keys to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setKeys")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.set(index: kotlin.Int, value: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle) {
      // Follows the same index rule as setMembers: the position must already exist in the keys
      // list.
      _builder.setKeys(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearKeys")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.broker.KeyProtos.EncryptedKeyBundle, KeysProxy>.clear() {
      _builder.clearKeys()
    }


    /**
     * ByteString is immutable, so the key bytes held here cannot change afterwards through the
     * caller's reference.
     */
    public var publicBoxKey: com.google.protobuf.ByteString
      @JvmName("getPublicBoxKey")
      get() = _builder.getPublicBoxKey()
      @JvmName("setPublicBoxKey")
      set(value) {
        _builder.setPublicBoxKey(value)
      }
    public fun clearPublicBoxKey() {
      _builder.clearPublicBoxKey()
    }
    /**
     * The proxy classes have private constructors and no members, so they are never instantiated.
     * They serve only as the second type argument of DslList, which keeps the members and keys
     * extension functions apart.
     */
    public class MembersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class KeysProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
