/*
 * Wraps a CaseListFilter builder in a Kotlin DSL, so a message can be built by assigning
 * properties inside a block. Every property getter and setter reads from or writes to the wrapped
 * builder, and each clear call resets its field to the proto default. The flow is that _create
 * wraps a builder, the block mutates it, and _build turns it into an immutable message. filterType
 * and filterTypeValue are two views of one field, so a write through either one is seen by both.
 */
package com.lanvovo.protocol

public object CaseListFilterKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.CaseListFilter.Builder
  ) {
    public companion object {
      /**
       * The Dsl writes straight into the builder it is given, so any change also shows up in that
       * builder object.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.CaseListFilter.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new immutable message from whatever the builder holds at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.CaseListFilter = _builder.build()

    /**
     * <code>uint64 filter_id = 1;</code>
     */
    public var filterId: kotlin.Long
      /**
       * The uint64 value sits in a signed Long, so values above Long.MAX_VALUE read back negative;
       * for example, 2^64-1 reads as -1.
       */
      @JvmName("getFilterId")
      get() = _builder.getFilterId()
      @JvmName("setFilterId")
      set(value) {
        _builder.setFilterId(value)
      }
    /**
     * <code>uint64 filter_id = 1;</code>
     */
    public fun clearFilterId() {
      // Resets the field to 0, and nothing here tells a cleared value apart from an explicit 0.
      _builder.clearFilterId()
    }

    /**
     * <code>string name = 2;</code>
     */
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    /**
     * <code>string name = 2;</code>
     */
    public fun clearName() {
      _builder.clearName()
    }

    /**
     * <code>bool active = 3;</code>
     */
    public var active: kotlin.Boolean
      @JvmName("getActive")
      get() = _builder.getActive()
      @JvmName("setActive")
      set(value) {
        _builder.setActive(value)
      }
    /**
     * <code>bool active = 3;</code>
     */
    public fun clearActive() {
      _builder.clearActive()
    }

    /**
     * <code>.lanvovo.CaseListFilter.FilterType filter_type = 4;</code>
     */
    public var filterType: com.lanvovo.protocol.SpacesProto.CaseListFilter.FilterType
      @JvmName("getFilterType")
      get() = _builder.getFilterType()
      @JvmName("setFilterType")
      set(value) {
        _builder.setFilterType(value)
      }
    /**
     * <code>.lanvovo.CaseListFilter.FilterType filter_type = 4;</code>
     */
    public var filterTypeValue: kotlin.Int
      /**
       * Holds the raw enum number, so it can carry numbers that have no FilterType constant.
       */
      @JvmName("getFilterTypeValue")
      get() = _builder.getFilterTypeValue()
      @JvmName("setFilterTypeValue")
      set(value) {
        _builder.setFilterTypeValue(value)
      }
    /**
     * <code>.lanvovo.CaseListFilter.FilterType filter_type = 4;</code>
     */
    public fun clearFilterType() {
      _builder.clearFilterType()
    }

    /**
     * <code>uint64 filter_group = 5;</code>
     */
    public var filterGroup: kotlin.Long
      /**
       * Holds an unsigned value in a signed Long, just like filterId.
       */
      @JvmName("getFilterGroup")
      get() = _builder.getFilterGroup()
      @JvmName("setFilterGroup")
      set(value) {
        _builder.setFilterGroup(value)
      }
    /**
     * <code>uint64 filter_group = 5;</code>
     */
    public fun clearFilterGroup() {
      _builder.clearFilterGroup()
    }
  }
}
