/*
 * Provides a Kotlin builder language for the CreatePatientCase protobuf message and its nested
 * Request, ShareCaseInvitation and Response messages. Each builder function, such as request,
 * creates a fresh protobuf builder and wraps it in the matching Dsl class through _create. It then
 * runs the caller's block with that Dsl as receiver and returns _build(), the immutable message.
 * Each of the four Dsl classes holds one private builder and forwards every property write and
 * list operation shown straight to it, so the block's effects land in the builder in the order
 * they are written. Repeated fields are exposed as DslList views whose mutating operations are
 * extension functions declared inside the owning Dsl, so they resolve only where that Dsl is the
 * receiver, as inside a block.
 */
package com.lanvovo.protocol

/**
 * Groups the Dsl for the outer message with one nested object and one builder function per nested
 * message type.
 */
object CreatePatientCaseKt {
  /**
   * Wraps the outer message's builder and declares no field accessors of its own, so a block
   * passed to createPatientCase sets nothing through it directly; the nested messages are
   * assembled with request, shareCaseInvitation and response below.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Builder
  ) {
    companion object {
      /**
       * _create is internal yet marked PublishedApi so the public inline builder functions, whose
       * bodies are copied into callers, may still call it; JvmSynthetic hides it from Java
       * callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build() on the wrapped builder; it must run after the caller's block so that every
     * setter the block used is included in the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase = _builder.build()
  }
  /**
   * The JVM name starts with a hyphen, which is not a legal Java identifier, so Java code cannot
   * call this. Example: request { caseField += v } yields a Request whose caseField list holds
   * just v.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  inline fun request(block: com.lanvovo.protocol.CreatePatientCaseKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request =
    com.lanvovo.protocol.CreatePatientCaseKt.RequestKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl for CreatePatientCase.Request, which has two repeated fields, caseField and
   * shareWith.
   */
  object RequestKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * A DslList over the builder's current caseField list; the CaseFieldProxy type argument
        * tags the list so that the add, set and clear extensions below apply to this field and not
        * to shareWith.
        */
       val caseField: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>
        /**
         * A new wrapper is made on each read, and reading never modifies the builder.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getCaseFieldList()
        )
      /**
       * @param value The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addCaseField")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
        // Appends one element at the end of the builder's list, so a list of size 2 becomes size 3
        // with value at index 2.
        _builder.addCaseField(value)
      }
      /**
       * @param value The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignCaseField")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
        // Lets callers write caseField += value; it resolves to add above because the receiver is
        // the proxy-tagged DslList.
        add(value)
      }
      /**
       * @param values The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllCaseField")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
        // Appends the elements of values in iteration order; an empty iterable leaves the list
        // unchanged.
        _builder.addAllCaseField(values)
      }
      /**
       * @param values The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllCaseField")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
        // Overload chosen when the right side of += is an Iterable, e.g. caseField += listOf(a, b)
        // grows the list by two.
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The caseField to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setCaseField")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
        // Replaces the element at index rather than appending, so index must be below the current
        // list size; on an empty list caseField[0] = v is not a way to add v.
        _builder.setCaseField(index, value)
      }
      /**
       * The explicit JvmName keeps this clear apart from clearShareWith on the JVM, where both
       * would otherwise compile to a method named clear taking a DslList once the generic
       * arguments are erased.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearCaseField")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.clear() {
        // Empties the repeated field; later adds start again at index 0.
        _builder.clearCaseField()
      }

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      class ShareWithProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Same pattern as caseField, tagged with ShareWithProxy and holding ShareCaseInvitation
        * messages, which can be built with shareCaseInvitation below.
        */
       val shareWith: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getShareWithList()
        )
      /**
       * @param value The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addShareWith")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        /**
         * Forwards to the builder, which appends the invitation after any already present.
         */
        _builder.addShareWith(value)
      }
      /**
       * @param value The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignShareWith")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        // Enables shareWith += invitation.
        add(value)
      }
      /**
       * @param values The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllShareWith")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation>) {
        // Adds each invitation in order; two invitations added to a list of one land at indices 1
        // and 2.
        _builder.addAllShareWith(values)
      }
      /**
       * @param values The shareWith to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllShareWith")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The shareWith to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setShareWith")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation) {
        // Overwrites the invitation at an existing index; the list size stays the same.
        _builder.setShareWith(index, value)
      }
      /**
       * Named clearShareWith on the JVM for the same erasure reason as clearCaseField.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearShareWith")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation, ShareWithProxy>.clear() {
        _builder.clearShareWith()
      }
    }
  }
  /**
   * Builds one standalone ShareCaseInvitation, e.g. shareCaseInvitation { contactId = 7 } gives an
   * invitation with contactId 7, no caseKey and an empty oldCaseKeys list; attach it to a Request
   * with shareWith += it.
   */
  @kotlin.jvm.JvmName("-initializeshareCaseInvitation")
  inline fun shareCaseInvitation(block: com.lanvovo.protocol.CreatePatientCaseKt.ShareCaseInvitationKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation =
    com.lanvovo.protocol.CreatePatientCaseKt.ShareCaseInvitationKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl for ShareCaseInvitation: a contactId number, a single caseKey message and a
   * repeated oldCaseKeys list.
   */
  object ShareCaseInvitationKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation = _builder.build()

      /**
       * Reads and writes the builder's contactId directly; there is no has-method for it, and an
       * unset value reads as 0.
       */
      var contactId: kotlin.Long
        @JvmName("getContactId")
        get() = _builder.getContactId()
        @JvmName("setContactId")
        set(value) {
          _builder.setContactId(value)
        }
      /**
       * Resets contactId so it reads as 0 again.
       */
      fun clearContactId() {
        _builder.clearContactId()
      }

      /**
       * Singular message field: the getter returns the default CaseKey instance when nothing is
       * set, so use hasCaseKey or caseKeyOrNull to tell unset from empty.
       */
      var caseKey: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey
        @JvmName("getCaseKey")
        get() = _builder.getCaseKey()
        @JvmName("setCaseKey")
        set(value) {
          _builder.setCaseKey(value)
        }
      /**
       * Unsets caseKey, after which hasCaseKey returns false.
       */
      fun clearCaseKey() {
        _builder.clearCaseKey()
      }
      /**
       * @return Whether the caseKey field is set.
       */
      fun hasCaseKey(): kotlin.Boolean {
        // True once caseKey has been assigned, even with a default CaseKey value, until
        // clearCaseKey runs.
        return _builder.hasCaseKey()
      }

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      class OldCaseKeysProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
       /**
        * Repeated CaseKey list tagged with OldCaseKeysProxy; its element type matches caseKey, but
        * the add, set and clear extensions below take only this proxy-tagged list.
        */
       val oldCaseKeys: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getOldCaseKeysList()
        )
      /**
       * @param value The oldCaseKeys to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addOldCaseKeys")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
        /**
         * Appends one key at the end of oldCaseKeys, leaving caseKey untouched.
         */
        _builder.addOldCaseKeys(value)
      }
      /**
       * @param value The oldCaseKeys to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignOldCaseKeys")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
        // oldCaseKeys += key ends up here.
        add(value)
      }
      /**
       * @param values The oldCaseKeys to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllOldCaseKeys")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey>) {
        // Appends all keys in iteration order.
        _builder.addAllOldCaseKeys(values)
      }
      /**
       * @param values The oldCaseKeys to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllOldCaseKeys")
      inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The oldCaseKeys to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setOldCaseKeys")
      operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
        // Replaces the key at an existing index.
        _builder.setOldCaseKeys(index, value)
      }
      /**
       * The JVM name differs from the other clear extensions so the erased signatures do not
       * collide.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearOldCaseKeys")
      fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, OldCaseKeysProxy>.clear() {
        _builder.clearOldCaseKeys()
      }
    }
  }
  /**
   * Builds a Response, e.g. response { caseHeader = h } gives a message for which hasCaseHeader()
   * is true.
   */
  @kotlin.jvm.JvmName("-initializeresponse")
  inline fun response(block: com.lanvovo.protocol.CreatePatientCaseKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response =
    com.lanvovo.protocol.CreatePatientCaseKt.ResponseKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl for Response, which carries one PatientCaseHeader message.
   */
  object ResponseKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response = _builder.build()

      /**
       * Like caseKey, the getter returns the default header when unset; check hasCaseHeader to
       * know whether one was assigned.
       */
      var caseHeader: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader
        @JvmName("getCaseHeader")
        get() = _builder.getCaseHeader()
        @JvmName("setCaseHeader")
        set(value) {
          _builder.setCaseHeader(value)
        }
      /**
       * Unsets caseHeader so hasCaseHeader turns false.
       */
      fun clearCaseHeader() {
        _builder.clearCaseHeader()
      }
      /**
       * @return Whether the caseHeader field is set.
       */
      fun hasCaseHeader(): kotlin.Boolean {
        return _builder.hasCaseHeader()
      }
    }
  }
}
