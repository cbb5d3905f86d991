package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Kotlin DSL for building `UpdatePatientCaseDetails` messages and their nested `Request` and `Response` messages.
 */
object UpdatePatientCaseDetailsKt {
  /**
   * Dsl for constructing message of type `UpdatePatientCaseDetails`
   */
  @ProtoDslMarker
  class Dsl private constructor(
    private val _builder: PatientCasesProto.UpdatePatientCaseDetails.Builder
  ) {
    /**
     * Instances come only from this factory, which wraps a caller-supplied builder; the Dsl owns
     * no state besides that builder, so edits land directly on it.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: PatientCasesProto.UpdatePatientCaseDetails.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder; the top-level message exposes no fields here, so an empty
     * block yields a message with every field at its default.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): PatientCasesProto.UpdatePatientCaseDetails = _builder.build()
  }

  /**
   * Dsl for constructing message of type `UpdatePatientCaseDetails.Request`
   */
  object RequestKt {
    /**
     * The opt-in lets this class construct DslList wrappers, which are marked as reserved for
     * generated proto code.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: PatientCasesProto.UpdatePatientCaseDetails.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: PatientCasesProto.UpdatePatientCaseDetails.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): PatientCasesProto.UpdatePatientCaseDetails.Request = _builder.build()

      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      class MutatedFieldProxy private constructor() : DslProxy()

      /**
       * The mutated case field types of the request.
       */
       val mutatedField: com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>
        /**
         * Each read wraps the builder's current list in a new DslList view; mutations go through
         * the extension functions below, never through this view.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getMutatedFieldList()
        )
      /**
       * @param value The mutatedField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addMutatedField")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.add(value: PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType) {
        // The JvmName on each extension keeps JVM signatures distinct, since every repeated field
        // declares add, addAll, set and clear on a DslList differing only by proxy type.
        _builder.addMutatedField(value)
      }
      /**
       * @param value The mutatedField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignMutatedField")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.plusAssign(value: PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType) {
        // Inline so that `mutatedField += value` compiles to a direct add with no extra call.
        add(value)
      }
      /**
       * @param values The mutatedField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllMutatedField")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.addAll(values: kotlin.collections.Iterable<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType>) {
        // Appends in iteration order after any existing entries; an empty iterable leaves the list
        // unchanged.
        _builder.addAllMutatedField(values)
      }
      /**
       * @param values The mutatedField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllMutatedField")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.plusAssign(values: kotlin.collections.Iterable<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The mutatedField to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setMutatedField")
      operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.set(index: kotlin.Int, value: PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType) {
        // Replaces the entry at index; the index must already exist, as set does not grow the
        // list.
        _builder.setMutatedField(index, value)
      }
      /**
       * Removes all mutatedField values.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearMutatedField")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType, MutatedFieldProxy>.clear() {
        // Empties only mutatedField; caseField is untouched.
        _builder.clearMutatedField()
      }


      /**
       * An uninstantiable, behaviorless type to represent the field in
       * generics.
       */
      class CaseFieldProxy private constructor() : DslProxy()

      /**
       * The case field values of the request.
       */
       val caseField: com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>
        /**
         * The proxy type parameter keeps this list's extensions apart from mutatedField's, so
         * `caseField += x` resolves to addCaseField.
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
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.add(value: PatientCasesProto.PatientCaseFieldValue) {
        _builder.addCaseField(value)
      }
      /**
       * @param value The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignCaseField")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(value: PatientCasesProto.PatientCaseFieldValue) {
        add(value)
      }
      /**
       * @param values The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllCaseField")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<PatientCasesProto.PatientCaseFieldValue>) {
        _builder.addAllCaseField(values)
      }
      /**
       * @param values The caseField to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllCaseField")
      inline operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<PatientCasesProto.PatientCaseFieldValue>) {
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       * @param value The caseField to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setCaseField")
      operator fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: PatientCasesProto.PatientCaseFieldValue) {
        // Index must be within the current caseField size.
        _builder.setCaseField(index, value)
      }
      /**
       * Removes all caseField values.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearCaseField")
      fun com.google.protobuf.kotlin.DslList<PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.clear() {
        // Empties only caseField; mutatedField is untouched.
        _builder.clearCaseField()
      }
    }
  }
  /**
   * The leading dash in the JVM name makes it unusable as a Java identifier, so this entry point
   * is meant for Kotlin callers only.
   */
  @kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
  @kotlin.jvm.JvmName("-initializerequest")
  inline fun request(@kotlin.BuilderInference block: RequestKt.Dsl.() -> kotlin.Unit): PatientCasesProto.UpdatePatientCaseDetails.Request =
    RequestKt.Dsl._create(PatientCasesProto.UpdatePatientCaseDetails.Request.newBuilder()).apply { block() }._build()

  /**
   * Dsl for constructing message of type `UpdatePatientCaseDetails.Response`
   */
  object ResponseKt {
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: PatientCasesProto.UpdatePatientCaseDetails.Response.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: PatientCasesProto.UpdatePatientCaseDetails.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): PatientCasesProto.UpdatePatientCaseDetails.Response = _builder.build()

      /**
       * The case header of the response.
       */
      var caseHeader: PatientCasesProto.PatientCaseHeader
        /**
         * The explicit JvmName pins the accessor names to the protobuf builder's naming on the
         * JVM.
         */
        @JvmName("getCaseHeader")
        get() = _builder.getCaseHeader()
        @JvmName("setCaseHeader")
        set(value) {
          _builder.setCaseHeader(value)
        }
      /**
       * Clears the caseHeader field.
       */
      fun clearCaseHeader() {
        // After clearing, hasCaseHeader returns false and the getter returns the default instance
        // again.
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
  @kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
  @kotlin.jvm.JvmName("-initializeresponse")
  inline fun response(@kotlin.BuilderInference block: ResponseKt.Dsl.() -> kotlin.Unit): PatientCasesProto.UpdatePatientCaseDetails.Response =
    ResponseKt.Dsl._create(PatientCasesProto.UpdatePatientCaseDetails.Response.newBuilder()).apply { block() }._build()
}
