/*
 * Kotlin DSL for UpdatePatientCaseParticipants and its Request message. Each Dsl class wraps one
 * protobuf builder that only its companion _create can supply. The inline request function makes a
 * fresh builder, runs the caller's block against the Dsl and returns _build(). Inside the block,
 * the shareWith and removedUserIds properties expose read-only DslList views of the builder's
 * repeated fields. Every change goes through extension functions on those lists that write
 * straight to the same builder, so reads in the block see earlier writes.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

object UpdatePatientCaseParticipantsKt {
  /**
   * ProtoDslMarker is a DslMarker, so nested DSL blocks cannot silently call members of an outer
   * Dsl receiver.
   */
  @ProtoDslMarker
  class Dsl private constructor(
    private val _builder: PatientCasesProto.UpdatePatientCaseParticipants.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline request function call this internal factory;
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PatientCasesProto.UpdatePatientCaseParticipants.Builder): Dsl = Dsl(builder)
    }

    /**
     * Produces an immutable message from the builder's state at this moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PatientCasesProto.UpdatePatientCaseParticipants = _builder.build()
  }

  /**
   * Dsl for constructing message of type `UpdatePatientCaseParticipants.Request`
   */
  object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: PatientCasesProto.UpdatePatientCaseParticipants.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: PatientCasesProto.UpdatePatientCaseParticipants.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): PatientCasesProto.UpdatePatientCaseParticipants.Request = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      class ShareWithProxy private constructor() : DslProxy()

      /**
       * Participants to share with
       */
       val shareWith: com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>
        /**
         * A new DslList wrapper is made on each read, always over the builder's current shareWith
         * list.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getShareWithList()
        )
      /**
       * @param value The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addShareWith")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.add(value: PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        // Appends; repeated fields keep duplicates, so adding the same invitation twice stores it
        // twice.
        _builder.addShareWith(value)
      }
      /**
       * @param value The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignShareWith")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.plusAssign(value: PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        // Enables shareWith += invitation inside the block by delegating to add.
        add(value)
      }
      /**
       * @param values The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllShareWith")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.addAll(values: kotlin.collections.Iterable<PatientCasesProto.CreatePatientCase.ShareCaseInvitation>) {
        // Appends every element of values in iteration order after the existing entries.
        _builder.addAllShareWith(values)
      }
      /**
       * @param values The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllShareWith")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.plusAssign(values: kotlin.collections.Iterable<PatientCasesProto.CreatePatientCase.ShareCaseInvitation>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The shareWith to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setShareWith")
      operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.set(index: kotlin.Int, value: PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        // Replaces the element at index, which must already exist; it never grows the list.
        _builder.setShareWith(index, value)
      }
      /**
       * Removes all shareWith values.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearShareWith")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.clear() {
        // After clear, shareWith is empty and later adds start again from index 0.
        _builder.clearShareWith()
      }


      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      class RemovedUserIdsProxy private constructor() : DslProxy()

      /**
       * Removed user ids
       */
       val removedUserIds: com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>
        /**
         * The proxy type argument keeps these Long-list extensions apart from the shareWith ones,
         * so add or clear on removedUserIds resolves to the matching builder call.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getRemovedUserIdsList()
        )
      /**
       * @param value The removedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addRemovedUserIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.add(value: kotlin.Long) {
        _builder.addRemovedUserIds(value)
      }
      /**
       * @param value The removedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignRemovedUserIds")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.plusAssign(value: kotlin.Long) {
        // Example: removedUserIds += 7L done twice leaves the list as [7, 7].
        add(value)
      }
      /**
       * @param values The removedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllRemovedUserIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
        _builder.addAllRemovedUserIds(values)
      }
      /**
       * @param values The removedUserIds to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllRemovedUserIds")
      inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
        // Picks the Iterable overload, so removedUserIds += listOf(1L, 2L) appends both ids in
        // order.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The removedUserIds to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setRemovedUserIds")
      operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
        // Example: with ids [1, 2], removedUserIds[1] = 9L yields [1, 9].
        _builder.setRemovedUserIds(index, value)
      }
      /**
       * Removes all removedUserIds values.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearRemovedUserIds")
      fun com.google.protobuf.kotlin.DslList<kotlin.Long, RemovedUserIdsProxy>.clear() {
        _builder.clearRemovedUserIds()
      }
    }
  }
  /**
   * Example: request { removedUserIds += 3L } returns a Request whose removedUserIds is [3] and
   * whose shareWith is empty. The hyphen in the JvmName is not a legal Java identifier, so Java
   * code cannot call this function by name.
   */
  @kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
  @kotlin.jvm.JvmName("-initializerequest")
  inline fun request(@kotlin.BuilderInference block: RequestKt.Dsl.() -> kotlin.Unit): PatientCasesProto.UpdatePatientCaseParticipants.Request =
    RequestKt.Dsl._create(PatientCasesProto.UpdatePatientCaseParticipants.Request.newBuilder()).apply { block() }._build()
}
