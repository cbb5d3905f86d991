package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * DSL for MultiCaseRequest, whose only field is the repeated caseId list.
 */
public object MultiCaseRequestKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: CasesProto.MultiCaseRequest.Builder,
  ) {
    public companion object {
      @PublishedApi internal fun _create(builder:
          CasesProto.MultiCaseRequest.Builder): Dsl = Dsl(builder)
    }

    @PublishedApi internal fun _build(): CasesProto.MultiCaseRequest =
        _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    public class CaseIdProxy private constructor() : DslProxy()

     /**
      * Each read wraps the builder's current list in a new DslList; changes go through the
      * extension functions below, which write to the builder.
      */
     public val caseId: DslList<kotlin.String, CaseIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseIdList()
      )
    /**
     * @param value The caseId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCaseId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.add(value: kotlin.String) {
      // Duplicates are kept; the list appends every value, including repeats.
      _builder.addCaseId(value)
    }
    /**
     * @param value The caseId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCaseId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.plusAssign(value: kotlin.String) {
      // Inline so that `caseId += id` compiles straight to add.
      add(value)
    }
    /**
     * @param values The caseId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCaseId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.addAll(values: Iterable<kotlin.String>) {
      // Appends in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllCaseId(values)
    }
    /**
     * @param values The caseId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCaseId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.plusAssign(values: Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The caseId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCaseId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Index must lie within 0 until the current size; setting never grows the list.
      _builder.setCaseId(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCaseId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, CaseIdProxy>.clear() {
      // Empties the whole list, not a single entry.
      _builder.clearCaseId()
    }

  }
}
