/*
 * Gives Kotlin code a block-style way to build TeamsProto.UpdateTeam and its nested Request. Each
 * Dsl holds one protobuf builder, passed in through its companion _create, and the block reads and
 * writes fields through that builder. _build then turns the builder into a message, and the inline
 * entry points call these in that order. The outer Dsl has no field accessors. The Request Dsl
 * pairs each editable value with a boolean update flag, and the builder stores the two separately.
 */
package com.lanvovo.protocol

public object UpdateTeamKt {
  /**
   * Starts from an empty Request builder, so unassigned fields keep their defaults; a hyphen isn't
   * legal in a Java identifier, so Java can't call this by its JVM name.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: com.lanvovo.protocol.UpdateTeamKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.TeamsProto.UpdateTeam.Request =
    com.lanvovo.protocol.UpdateTeamKt.RequestKt.Dsl._create(com.lanvovo.protocol.TeamsProto.UpdateTeam.Request.newBuilder()).apply { block() }._build()
  /**
   * Carries no field accessors, so a block can change nothing here: a fresh builder yields an
   * UpdateTeam with only defaults, and a toBuilder() one yields an equal copy. ProtoDslMarker
   * stops nested DSL blocks from implicitly calling an outer Dsl receiver's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.TeamsProto.UpdateTeam.Builder
  ) {
    public companion object {
      /**
       * This is the only way to get a Dsl, as the constructor is private; PublishedApi lets public
       * inline functions call this internal member. The Dsl writes into the builder it is given.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.TeamsProto.UpdateTeam.Builder): Dsl =
          Dsl(builder)
    }

    // Called after the block finishes; the built message is immutable, so later writes through
    // this Dsl don't change it.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.TeamsProto.UpdateTeam = _builder.build()
  }

  public object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.TeamsProto.UpdateTeam.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.TeamsProto.UpdateTeam.Request.Builder): Dsl
            = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.TeamsProto.UpdateTeam.Request = _builder.build()

      /**
       * Reads the field's default until set, and again after clearTeamId.
       */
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

      /**
       * Stored apart from name: each setter touches only its own builder field, so name = "x"
       * alone leaves updateName false; a caller wanting both must assign both.
       */
      public var updateName: kotlin.Boolean
        @JvmName("getUpdateName")
        get() = _builder.getUpdateName()
        @JvmName("setUpdateName")
        set(value) {
          _builder.setUpdateName(value)
        }
      public fun clearUpdateName() {
        _builder.clearUpdateName()
      }

      /**
       * The non-null String type keeps null out at compile time for Kotlin callers.
       */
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

      public var updateLocation: kotlin.Boolean
        @JvmName("getUpdateLocation")
        get() = _builder.getUpdateLocation()
        @JvmName("setUpdateLocation")
        set(value) {
          _builder.setUpdateLocation(value)
        }
      public fun clearUpdateLocation() {
        _builder.clearUpdateLocation()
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

      public var updateDescription: kotlin.Boolean
        @JvmName("getUpdateDescription")
        get() = _builder.getUpdateDescription()
        @JvmName("setUpdateDescription")
        set(value) {
          _builder.setUpdateDescription(value)
        }
      public fun clearUpdateDescription() {
        _builder.clearUpdateDescription()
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

      public var updateAvatar: kotlin.Boolean
        @JvmName("getUpdateAvatar")
        get() = _builder.getUpdateAvatar()
        @JvmName("setUpdateAvatar")
        set(value) {
          _builder.setUpdateAvatar(value)
        }
      public fun clearUpdateAvatar() {
        _builder.clearUpdateAvatar()
      }

      /**
       * Assigning replaces the whole byte value at once.
       */
      public var avatarData: com.google.protobuf.ByteString
        @JvmName("getAvatarData")
        get() = _builder.getAvatarData()
        @JvmName("setAvatarData")
        set(value) {
          _builder.setAvatarData(value)
        }
      public fun clearAvatarData() {
        _builder.clearAvatarData()
      }

      /**
       * Example: allowThirdPartyContact = false with this flag untouched reads back as both false,
       * the same values as never touching either, so only this flag tells the two cases apart in
       * the message.
       */
      public var updateAllowThirdPartyContact: kotlin.Boolean
        @JvmName("getUpdateAllowThirdPartyContact")
        get() = _builder.getUpdateAllowThirdPartyContact()
        @JvmName("setUpdateAllowThirdPartyContact")
        set(value) {
          _builder.setUpdateAllowThirdPartyContact(value)
        }
      public fun clearUpdateAllowThirdPartyContact() {
        _builder.clearUpdateAllowThirdPartyContact()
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

      public var updateAllowTeleExpertiseRequest: kotlin.Boolean
        @JvmName("getUpdateAllowTeleExpertiseRequest")
        get() = _builder.getUpdateAllowTeleExpertiseRequest()
        @JvmName("setUpdateAllowTeleExpertiseRequest")
        set(value) {
          _builder.setUpdateAllowTeleExpertiseRequest(value)
        }
      public fun clearUpdateAllowTeleExpertiseRequest() {
        _builder.clearUpdateAllowTeleExpertiseRequest()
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
    }
  }
}
