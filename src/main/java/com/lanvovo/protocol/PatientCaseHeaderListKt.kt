/*
 * Provides the builder DSL for PatientCaseHeaderList, whose single field is the repeated headers
 * list. The Dsl wraps one list builder. A block reads the read-only headers view and changes it
 * through member extensions that call the builder directly. _build then produces the immutable
 * list message once the block returns.
 */
package com.lanvovo.protocol

public object PatientCaseHeaderListKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList.Builder
  ) {
    /**
     * Only the inline entry points in PatientCaseHeaderListKtKt.kt call _create. It is published
     * so that their copied bodies can reach it.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeaderList = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class HeadersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * A read-only view of the builder's headers; HeadersProxy binds the add, set and clear
     * extensions below to this field.
     */
    public val headers: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getHeadersList()
      )
    /**
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader) {
      // Appends one header to the end of the builder's list; the view receiver only picks the
      // overload.
      _builder.addHeaders(value)
    }
    /**
     * @param value The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignHeaders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader) {
      add(value)
    }
    /**
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader>) {
      // `headers += listOf(a, b)` reaches this function through plusAssign and appends a, then b,
      // keeping their order.
      _builder.addAllHeaders(values)
    }
    /**
     * @param values The headers to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllHeaders")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The headers to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setHeaders")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader) {
      // Replaces the header at index without changing the count; index must be below the current
      // number of headers.
      _builder.setHeaders(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearHeaders")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader, HeadersProxy>.clear() {
      // Empties the headers field entirely.
      _builder.clearHeaders()
    }

  }
}
