/*
 * Wraps a CasesProto.CreateCaseRequest builder in a Kotlin Dsl. The companion's _create wraps a
 * builder, the block sets fields through the Dsl, and _build turns the builder's state into a
 * message. There are three repeated fields: caseField, topicId and shareWith. Each has its own
 * proxy tag class, so its add, set and clear extensions act on that field's builder list alone.
 * The single-valued fields write straight to the builder, and clearing one resets it to its
 * default.
 */
package com.lanvovo.protocol

/**
 * Holds the Dsl class that builds a CreateCaseRequest.
 */
public object CreateCaseRequestKt {
  /**
   * The DslMarker keeps a nested block from assigning to this request's fields without naming
   * them.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CreateCaseRequest.Builder
  ) {
    /**
     * The only way to make a Dsl, because its constructor is private.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CreateCaseRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the request from the builder's current state. Writes made afterwards do not change
     * the returned message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CreateCaseRequest = _builder.build()

     /**
      * A read-only view of the builder's caseField list at the time of each read.
      */
     public val caseField: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseFieldList()
      )
    /**
     * Appends one CaseFieldValue at the end. Duplicates are kept.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      _builder.addCaseField(value)
    }
    /**
     * caseField += v is the same as caseField.add(v).
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCaseField")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      add(value)
    }
    /**
     * Appends the values in their iteration order.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseFieldValue>) {
      _builder.addAllCaseField(values)
    }
    /**
     * caseField += listOf(a, b) appends a, then b.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCaseField")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseFieldValue>) {
      addAll(values)
    }
    /**
     * Replaces the entry at index, which must lie in 0 until caseField.size.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCaseField")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      _builder.setCaseField(index, value)
    }
    /**
     * Empties caseField only. topicId and shareWith keep their entries.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.clear() {
      _builder.clearCaseField()
    }


    /**
     * No has-check exists, so an unset or cleared tileId reads as 0L.
     */
    public var tileId: kotlin.Long
      @JvmName("getTileId")
      get() = _builder.getTileId()
      @JvmName("setTileId")
      set(value) {
        _builder.setTileId(value)
      }
    public fun clearTileId() {
      _builder.clearTileId()
    }

     /**
      * A list of Long ids wrapped per read. Its extensions carry the TopicIdProxy tag, so topicId
      * += 5L cannot reach the other lists.
      */
     public val topicId: com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopicIdList()
      )
    /**
     * Both this function and the caseField add erase to the same JVM signature. The JvmName names
     * keep them apart.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTopicId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.add(value: kotlin.Long) {
      _builder.addTopicId(value)
    }
    /**
     * topicId += 5L appends 5, even if 5 is already in the list.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTopicId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * Appends every id in the iterable's order.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTopicId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      _builder.addAllTopicId(values)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTopicId")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * topicId[0] = 9L replaces the first id. The list must already hold at least one entry.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTopicId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      _builder.setTopicId(index, value)
    }
    /**
     * Removes all topic ids.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTopicId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, TopicIdProxy>.clear() {
      _builder.clearTopicId()
    }


     /**
      * A view of the sharing invitations for the request, rebuilt on each read.
      */
     public val shareWith: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShareWithList()
      )
    /**
     * Appends one invitation at the end.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShareWith")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.add(value: com.lanvovo.protocol.CasesProto.ShareCaseInvitation) {
      _builder.addShareWith(value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShareWith")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.ShareCaseInvitation) {
      add(value)
    }
    /**
     * Appends the invitations in iteration order, after any already present.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShareWith")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.ShareCaseInvitation>) {
      _builder.addAllShareWith(values)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShareWith")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.ShareCaseInvitation>) {
      addAll(values)
    }
    /**
     * Replaces the invitation at index, which must lie in 0 until shareWith.size.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShareWith")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.ShareCaseInvitation) {
      _builder.setShareWith(index, value)
    }
    /**
     * Removes all invitations.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShareWith")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.ShareCaseInvitation, ShareWithProxy>.clear() {
      _builder.clearShareWith()
    }


    /**
     * The non-null String type means Kotlin callers cannot store null. Clearing restores the
     * default string.
     */
    public var draftId: kotlin.String
      @JvmName("getDraftId")
      get() = _builder.getDraftId()
      @JvmName("setDraftId")
      set(value) {
        _builder.setDraftId(value)
      }
    public fun clearDraftId() {
      _builder.clearDraftId()
    }

    /**
     * Like tileId, this has no has-check, so unset and cleared values read as 0L.
     */
    public var networkId: kotlin.Long
      @JvmName("getNetworkId")
      get() = _builder.getNetworkId()
      @JvmName("setNetworkId")
      set(value) {
        _builder.setNetworkId(value)
      }
    public fun clearNetworkId() {
      _builder.clearNetworkId()
    }

    /**
     * None of the three proxy classes below is ever instantiated. Each exists only as a type tag
     * that tells the three repeated fields' extension functions apart.
     */
    public class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class TopicIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class ShareWithProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
