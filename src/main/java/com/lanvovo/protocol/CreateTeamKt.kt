/*
 * Offers a Kotlin builder DSL for the CreateTeam message and its nested Request. A public inline
 * function creates a protobuf builder, wraps it in a Dsl object, runs the caller's block against
 * it and then builds the message. Each Dsl privately holds one builder, and every property, clear
 * call and list extension reads or writes that builder directly. Assignments inside the block
 * therefore take effect in call order, and the last write to a field wins. The repeated
 * invitations field appears as a DslList whose add, set, addAll and clear extensions can only be
 * reached inside the Request block.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslProxy

public object CreateTeamKt {
  /**
   * The hyphen in the JVM name hides this function from Java; Kotlin callers write request { ...
   * }. For example, request { name = "A"; name = "B" } builds a Request whose name is "B".
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: CreateTeamKt.RequestKt.Dsl.() -> kotlin.Unit): TeamsProto.CreateTeam.Request =
    CreateTeamKt.RequestKt.Dsl._create(TeamsProto.CreateTeam.Request.newBuilder()).apply { block() }._build()

  /**
   * Wraps a CreateTeam builder but declares no field accessors, so the built message contains only
   * what the builder already held when it was wrapped.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: TeamsProto.CreateTeam.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but marked PublishedApi, because the public inline builder
       * functions are inlined into callers' code and must still be able to call them; JvmSynthetic
       * keeps both out of Java's view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: TeamsProto.CreateTeam.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): TeamsProto.CreateTeam = _builder.build()
  }

  /**
   * Groups the DSL for the nested CreateTeam.Request message.
   */
  public object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: TeamsProto.CreateTeam.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: TeamsProto.CreateTeam.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): TeamsProto.CreateTeam.Request = _builder.build()

      /**
       * Property getters read back from the builder. Inside a copy block a getter first returns
       * the copied message's value, and after an assignment it returns the new value.
       */
      public var associationId: kotlin.Int
        @JvmName("getAssociationId")
        get() = _builder.getAssociationId()
        @JvmName("setAssociationId")
        set(value) {
          _builder.setAssociationId(value)
        }
      /**
       * Clear functions reset one field on the builder. In a fresh request block this gives the
       * same result as never touching the field. In a copy block it drops the value that would
       * otherwise carry over from the source message.
       */
      public fun clearAssociationId() {
        _builder.clearAssociationId()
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

      /**
       * ByteString is immutable, so the builder can keep the caller's instance without the bytes
       * changing afterwards.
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
       * Each read wraps the builder's current invitation list in a new DslList. Changes go through
       * the extension functions below, which call the builder rather than the wrapped list.
       */
      public val invitations: com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>
        @kotlin.jvm.JvmSynthetic
        @JvmName("getInvitations")
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getInvitationsList()
        )
      /**
       * @param value The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addInvitations")
      public fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.add(value: TeamsProto.SharedTeamInvitation) {
        _builder.addInvitations(value)
      }
      /**
       * @param value The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignInvitations")
      public inline operator fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.plusAssign(value: TeamsProto.SharedTeamInvitation) {
        // invitations += x is routed to add, so both forms append a single element at the end.
        add(value)
      }
      /**
       * @param values The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllInvitations")
      public fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.addAll(values: kotlin.collections.Iterable<TeamsProto.SharedTeamInvitation>) {
        _builder.addAllInvitations(values)
      }
      /**
       * @param values The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllInvitations")
      public inline operator fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.plusAssign(values: kotlin.collections.Iterable<TeamsProto.SharedTeamInvitation>) {
        // The two plusAssign overloads differ only by parameter type. For example, invitations +=
        // listOf(a, b) resolves to this overload and appends a and then b through addAll.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The invitations to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setInvitations")
      public operator fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.set(index: kotlin.Int, value: TeamsProto.SharedTeamInvitation) {
        // Replaces the invitation at an existing position instead of inserting one. For example,
        // with [a, b], invitations[1] = c yields [a, c].
        _builder.setInvitations(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearInvitations")
      public fun com.google.protobuf.kotlin.DslList<TeamsProto.SharedTeamInvitation, InvitationsProxy>.clear() {
        // Removes every invitation, including any carried over from the source message in a copy
        // block.
        _builder.clearInvitations()
      }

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

      // Type marker for the invitations DslList.
      public class InvitationsProxy private constructor() : DslProxy()
    }
  }
}
