/*
 * Wraps a mutable PatientCaseViewResponse builder in a Kotlin scope, so a response can be put
 * together with property assignments and list operators inside a lambda. Every property, list view
 * and extension method in the scope reads or writes the same private builder. Writes therefore
 * land in the order they are made, and a later write replaces an earlier one. The constructor is
 * private, so a scope comes only from the companion's _create; an inline entry point passes it a
 * fresh or copied builder, runs the caller's block and then calls _build. The nested proxy type
 * holds no data and only tags the repeated caseField list.
 */
package com.lanvovo.protocol

/**
 * Protobuf type `PatientCaseViewResponse`
 */
object PatientCaseViewResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse.Builder
  ) {
    companion object {
      /**
       * Internal, but published so that the public inline builder functions can call it from the
       * caller's own code; JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message made from every write done through this scope so far.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseViewResponse = _builder.build()

    /**
     * Reading before any assignment gives the field's default instance rather than null; use
     * hasCaseHeader to tell an unset header from a default one.
     */
    var caseHeader: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader
      @JvmName("getCaseHeader")
      get() = _builder.getCaseHeader()
      @JvmName("setCaseHeader")
      set(value) {
        _builder.setCaseHeader(value)
      }
    fun clearCaseHeader() {
      _builder.clearCaseHeader()
    }
    /**
     * @return Whether the caseHeader field is set.
     */
    fun hasCaseHeader(): Boolean {
      return _builder.hasCaseHeader()
    }

     /**
      * Each access wraps the builder's current list in a new read view; changes must go through
      * the add, set and clear extensions below, which write to the builder.
      */
     val caseField: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseFieldList()
      )
    /**
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addCaseField")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      // The receiver only picks this overload through its CaseFieldProxy type; the value goes
      // straight into the builder's list, and duplicates are kept.
      _builder.addCaseField(value)
    }/**
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCaseField")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      add(value)
    }/**
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllCaseField")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.addAll(values: Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
      _builder.addAllCaseField(values)
    }/**
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCaseField")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The caseField to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setCaseField")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      // Replaces the element at an index that already exists; the list never grows here, so for a
      // two-element list only 0 and 1 are valid.
      _builder.setCaseField(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearCaseField")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.clear() {
      _builder.clearCaseField()
    }

    var accessOverview: com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess
      @JvmName("getAccessOverview")
      get() = _builder.getAccessOverview()
      @JvmName("setAccessOverview")
      set(value) {
        _builder.setAccessOverview(value)
      }
    fun clearAccessOverview() {
      _builder.clearAccessOverview()
    }
    /**
     * @return Whether the accessOverview field is set.
     */
    fun hasAccessOverview(): Boolean {
      return _builder.hasAccessOverview()
    }
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
