/*
 * Lets Kotlin code build TeamsProto.UpdateTeamMembership and its Request through blocks that write
 * into one protobuf builder wrapped by a Dsl. Control runs _create, then the block, then _build.
 * In the Request Dsl, the scalar teamId has a plain property. The repeated invitations and
 * mutatedUserIds fields appear as read-only DslList views whose add, +=, set and clear extensions
 * forward to the builder. A proxy marker type in each list's type parameter ties those extensions
 * to one field.
 */
package com.lanvovo.protocol

public object UpdateTeamMembershipKt {
  /**
   * Builds from an empty builder, so a Request made here starts with no invitations and no user
   * ids.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: com.lanvovo.protocol.UpdateTeamMembershipKt.RequestKt.Dsl.() -> kotlin.Unit):
      com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Request =
    com.lanvovo.protocol.UpdateTeamMembershipKt.RequestKt.Dsl._create(com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Request.newBuilder()).apply { block() }._build()
  /**
   * Has no field accessors, so updateTeamMembership yields default values and copy returns an
   * equal message.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Builder
  ) {
    public companion object {
      /**
       * This is the only way to construct a Dsl, since the constructor is private; internal plus
       * PublishedApi lets the public inline builders reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Builder):
          Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.TeamsProto.UpdateTeamMembership = _builder.build()
  }

  public object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Request.Builder):
            Dsl = Dsl(builder)
      }

      /**
       * Called after the block; the result is immutable, so later changes to the builder don't
       * affect it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.TeamsProto.UpdateTeamMembership.Request =
          _builder.build()

      /**
       * Unset or cleared, it reads back as the field's default.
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
       * Each get wraps the builder's current list in a new DslList; the list itself offers only
       * reads, so changes must go through the extension functions below, which write to the
       * builder.
       */
      public val invitations:
          com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getInvitationsList()
        )
      /**
       * @param value The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addInvitations")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.add(value: com.lanvovo.protocol.TeamsProto.SharedTeamInvitation) {
        // Appends at the end; duplicates are kept, so adding the same invitation twice leaves two
        // entries.
        _builder.addInvitations(value)
      }
      /**
       * @see add
       * @param value The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignInvitations")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.plusAssign(value: com.lanvovo.protocol.TeamsProto.SharedTeamInvitation) {
        add(value)
      }
      /**
       * Overload for an Iterable, chosen by argument type: invitations += listOf(a, b) appends a,
       * then b, in iteration order.
       */
      @JvmName("plusAssignAllInvitations")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation>) {
        addAll(values)
      }
      /**
       * @param values The invitations to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllInvitations")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation>) {
        _builder.addAllInvitations(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The invitations to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setInvitations")
      public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.TeamsProto.SharedTeamInvitation) {
        // Replaces an existing element; index must lie in 0 until the current size, as the builder
        // does not grow the list to reach it.
        _builder.setInvitations(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearInvitations")
      public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.TeamsProto.SharedTeamInvitation, Dsl.InvitationsProxy>.clear() {
        // Removes every invitation but leaves teamId and mutatedUserIds as they are.
        _builder.clearInvitations()
      }

      /**
       * Same read-view pattern as invitations, for Long ids. Example: mutatedUserIds += 5 then
       * mutatedUserIds += listOf(5, 7) leaves [5, 5, 7], since nothing removes duplicates.
       */
      public val mutatedUserIds:
          com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getMutatedUserIdsList()
        )
      /**
       * @param value The mutatedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addMutatedUserIds")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.add(value: kotlin.Long) {
        _builder.addMutatedUserIds(value)
      }
      /**
       * @see add
       * @param value The mutatedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignMutatedUserIds")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.plusAssign(value: kotlin.Long) {
        add(value)
      }
      @JvmName("plusAssignAllMutatedUserIds")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        addAll(values)
      }
      /**
       * @param values The mutatedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllMutatedUserIds")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllMutatedUserIds(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The mutatedUserIds to set.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setMutatedUserIds")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Example: with [5, 5, 7], set(1, 9) gives [5, 9, 7]; set(3, 9) is past the end and
        // throws.
        _builder.setMutatedUserIds(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearMutatedUserIds")
      public fun com.google.protobuf.kotlin.DslList<kotlin.Long, Dsl.MutatedUserIdsProxy>.clear() {
        // Empties only the id list; teamId and invitations are untouched.
        _builder.clearMutatedUserIds()
      }

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class InvitationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      public class MutatedUserIdsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
