/*
 * Builds FeedProto.FeedListEntry messages and their nested FeedEntryHeader through a Kotlin
 * builder DSL. Each Dsl wraps one protobuf builder, and its property accessors and clear and has
 * calls forward straight to that builder, so the Dsl keeps no state of its own. A caller gets a
 * Dsl only through _create, runs a configuration block on it, and finishes with _build. The
 * feedEntryHeader function here and the top-level feedListEntry and copy functions follow that
 * order. The message-typed fields have has checks that tell an unset field apart from one set to
 * its default.
 */
package com.lanvovo.protocol

object FeedListEntryKt {
  /**
   * The ProtoDslMarker annotation stops a nested block, such as one building a FeedEntryHeader
   * inside a FeedListEntry block, from silently writing to this outer receiver's properties.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: FeedProto.FeedListEntry.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline builders call this internal factory, and JvmSynthetic
       * hides it from Java. Since the constructor is private, this is the only way to obtain a
       * Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: FeedProto.FeedListEntry.Builder): Dsl = Dsl(builder)
    }

    /**
     * Turns the builder's current contents into an immutable message, so later edits to the
     * builder do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): FeedProto.FeedListEntry = _builder.build()

    /**
     * Reading an unset entryId gives the protobuf default, not null.
     */
    var entryId: kotlin.String
      @JvmName("getEntryId")
      get() = _builder.getEntryId()
      @JvmName("setEntryId")
      set(value) {
        _builder.setEntryId(value)
      }
    public fun clearEntryId() {
      _builder.clearEntryId()
    }

    /**
     * Assigning UNRECOGNIZED here is rejected by the protobuf builder, so numbers with no matching
     * constant have to go through entryTypeValue.
     */
    var entryType: FeedProto.FeedListEntry.FeedEntryType
      @JvmName("getEntryType")
      get() = _builder.getEntryType()
      @JvmName("setEntryType")
      set(value) {
        _builder.setEntryType(value)
      }
    /**
     * This is the raw view of the same stored number. For example, setting entryTypeValue = 7 when
     * no constant has number 7 makes entryType read UNRECOGNIZED while entryTypeValue still reads
     * 7.
     */
    var entryTypeValue: kotlin.Int
      @JvmName("getEntryTypeValue")
      get() = _builder.getEntryTypeValue()
      @JvmName("setEntryTypeValue")
      set(value) {
        _builder.setEntryTypeValue(value)
      }
    /**
     * Resets the shared number, which clears both entryType and entryTypeValue at once.
     */
    public fun clearEntryType() {
      _builder.clearEntryType()
    }

    /**
     * <pre>
     *case feed object
     * </pre>
     */
    var caseHeader: CasesProto.CaseHeader
      /**
       * An unset caseHeader reads as the message's default instance, never null, so use
       * hasCaseHeader or caseHeaderOrNull to detect absence.
       */
      @JvmName("getCaseHeader")
      get() = _builder.getCaseHeader()
      @JvmName("setCaseHeader")
      set(value) {
        _builder.setCaseHeader(value)
      }
    /**
     * <pre>
     *case feed object
     * </pre>
     */
    public fun clearCaseHeader() {
      _builder.clearCaseHeader()
    }
    /**
     * <pre>
     *case feed object
     * </pre>
     *
     * @return Whether the caseHeader field is set.
     */
    public fun hasCaseHeader(): kotlin.Boolean {
      // Returns true even when the assigned value equals the default instance, because presence is
      // tracked apart from content.
      return _builder.hasCaseHeader()
    }

    /**
     * <pre>
     *Promotions object
     * </pre>
     */
    var promotion: MiscProto.Promotion
      @JvmName("getPromotion")
      get() = _builder.getPromotion()
      @JvmName("setPromotion")
      set(value) {
        _builder.setPromotion(value)
      }
    /**
     * <pre>
     *Promotions object
     * </pre>
     */
    public fun clearPromotion() {
      _builder.clearPromotion()
    }
    /**
     * <pre>
     *Promotions object
     * </pre>
     *
     * @return Whether the promotion field is set.
     */
    public fun hasPromotion(): kotlin.Boolean {
      return _builder.hasPromotion()
    }

    /**
     * <pre>
     *Generic feed header
     * </pre>
     */
    var entryHeader: FeedProto.FeedListEntry.FeedEntryHeader
      @JvmName("getEntryHeader")
      get() = _builder.getEntryHeader()
      @JvmName("setEntryHeader")
      set(value) {
        _builder.setEntryHeader(value)
      }
    /**
     * <pre>
     *Generic feed header
     * </pre>
     */
    public fun clearEntryHeader() {
      _builder.clearEntryHeader()
    }
    /**
     * <pre>
     *Generic feed header
     * </pre>
     *
     * @return Whether the entryHeader field is set.
     */
    public fun hasEntryHeader(): kotlin.Boolean {
      return _builder.hasEntryHeader()
    }

    /**
     * <pre>
     *generic feed object for network entries
     * </pre>
     */
    var networkEntries: SpacesProto.NetworkEntries
      @JvmName("getNetworkEntries")
      get() = _builder.getNetworkEntries()
      @JvmName("setNetworkEntries")
      set(value) {
        _builder.setNetworkEntries(value)
      }
    /**
     * <pre>
     *generic feed object for network entries
     * </pre>
     */
    public fun clearNetworkEntries() {
      _builder.clearNetworkEntries()
    }
    /**
     * <pre>
     *generic feed object for network entries
     * </pre>
     *
     * @return Whether the networkEntries field is set.
     */
    public fun hasNetworkEntries(): kotlin.Boolean {
      return _builder.hasNetworkEntries()
    }

    /**
     * Assigning this replaces the whole submessage. To change one inner field, rebuild the
     * submessage and assign the result.
     */
    var contactEntries: SpacesProto.ContactEntries
      @JvmName("getContactEntries")
      get() = _builder.getContactEntries()
      @JvmName("setContactEntries")
      set(value) {
        _builder.setContactEntries(value)
      }
    public fun clearContactEntries() {
      _builder.clearContactEntries()
    }
    /**
     * @return Whether the contactEntries field is set.
     */
    public fun hasContactEntries(): kotlin.Boolean {
      return _builder.hasContactEntries()
    }
  }

  /**
   * The leading dash in the JVM name is not a valid Java identifier, so only Kotlin can call this.
   * It starts from an empty FeedEntryHeader builder, applies block, then builds.
   */
  @kotlin.jvm.JvmName("-initializefeedEntryHeader")
  public inline fun feedEntryHeader(block: com.lanvovo.protocol.FeedListEntryKt.FeedEntryHeaderKt.Dsl.() -> kotlin.Unit): FeedProto.FeedListEntry.FeedEntryHeader =
    com.lanvovo.protocol.FeedListEntryKt.FeedEntryHeaderKt.Dsl._create(FeedProto.FeedListEntry.FeedEntryHeader.newBuilder()).apply { block() }._build()
  object FeedEntryHeaderKt {
    // Uses the same builder-wrapping scheme as the outer Dsl, over a FeedEntryHeader builder.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: FeedProto.FeedListEntry.FeedEntryHeader.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: FeedProto.FeedListEntry.FeedEntryHeader.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): FeedProto.FeedListEntry.FeedEntryHeader = _builder.build()

      /**
       * title and deeplink are plain strings with no has check, so an unset one reads as the
       * protobuf default.
       */
      var title: kotlin.String
        @JvmName("getTitle")
        get() = _builder.getTitle()
        @JvmName("setTitle")
        set(value) {
          _builder.setTitle(value)
        }
      public fun clearTitle() {
        _builder.clearTitle()
      }

      var deeplink: kotlin.String
        @JvmName("getDeeplink")
        get() = _builder.getDeeplink()
        @JvmName("setDeeplink")
        set(value) {
          _builder.setDeeplink(value)
        }
      public fun clearDeeplink() {
        _builder.clearDeeplink()
      }
    }
  }
}
