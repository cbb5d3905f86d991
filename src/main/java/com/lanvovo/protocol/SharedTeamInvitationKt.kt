package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Wraps a SharedTeamInvitation builder in a Kotlin Dsl, so a block can set contactId, isAdmin and
 * the encrypted key bundle as plain properties. Every accessor forwards to the single builder held
 * by the instance. Assignments therefore take effect in the order the block runs, and a later
 * assignment overwrites an earlier one.
 */
public object SharedTeamInvitationKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.TeamsProto.SharedTeamInvitation.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.TeamsProto.SharedTeamInvitation.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.TeamsProto.SharedTeamInvitation = _builder.build()

    public var contactId: kotlin.Long
      @JvmName("getContactId")
      get() = _builder.getContactId()
      @JvmName("setContactId")
      set(value) {
        _builder.setContactId(value)
      }
    public fun clearContactId() {
      _builder.clearContactId()
    }

    /**
     * Clearing resets the flag to false, which reads the same as never setting it, since this
     * field has no has check.
     */
    public var isAdmin: kotlin.Boolean
      @JvmName("getIsAdmin")
      get() = _builder.getIsAdmin()
      @JvmName("setIsAdmin")
      set(value) {
        _builder.setIsAdmin(value)
      }
    public fun clearIsAdmin() {
      _builder.clearIsAdmin()
    }

    public var key: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle
      @JvmName("getKey")
      get() = _builder.getKey()
      @JvmName("setKey")
      set(value) {
        _builder.setKey(value)
      }
    public fun clearKey() {
      _builder.clearKey()
    }
    /**
     * @return Whether the key field is set.
     */
    public fun hasKey(): kotlin.Boolean {
      return _builder.hasKey()
    }
  }
}
