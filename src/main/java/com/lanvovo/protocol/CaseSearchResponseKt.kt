/*
 * Gives CaseSearchResponse and its nested CaseSearchMatch and CaseSearchCard messages the same
 * lambda-with-receiver building style. Each Dsl class wraps one builder, exposes scalar and
 * message fields as properties, and exposes repeated fields as DslList views with extension
 * operators. Every entry point follows the same order: _create around a new builder or a toBuilder
 * copy, run the block, then _build. Nested messages are built on their own and passed in as
 * finished values; for example, a match made with caseSearchMatch is appended with match += that
 * value. The two OrNull properties at the end fold a has/get pair into a single nullable read.
 */
package com.lanvovo.protocol

public object CaseSearchResponseKt {
  /**
   * Builds one match on its own, apart from any response. The finished message can then be
   * appended to a response's match list.
   */
  @kotlin.jvm.JvmName("_initializecaseSearchMatch")
  public inline fun caseSearchMatch(block: com.lanvovo.protocol.CaseSearchResponseKt.CaseSearchMatchKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch =
    com.lanvovo.protocol.CaseSearchResponseKt.CaseSearchMatchKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch.newBuilder()).apply { block() }._build()
  /**
   * Uses the same construction order for a card. The result can be assigned to a response's
   * prefixedCard.
   */
  @kotlin.jvm.JvmName("_initializecaseSearchCard")
  public inline fun caseSearchCard(block: com.lanvovo.protocol.CaseSearchResponseKt.CaseSearchCardKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard =
    com.lanvovo.protocol.CaseSearchResponseKt.CaseSearchCardKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard.newBuilder()).apply { block() }._build()
  public object CaseSearchCardKt {
    // Wraps only a card builder. All six of its properties are scalars, so it has no has methods,
    // and each getter returns the builder's current value.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard.Builder
    ) {
      public companion object {
        /**
         * Published so that the inline caseSearchCard and card copy functions can call it from
         * their callers' code.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard = _builder.build()

      /**
       * clearVisible resets this flag to the field's default, not to any value assigned earlier.
       */
      public var visible: kotlin.Boolean
        @JvmName("getVisible")
        get() = _builder.getVisible()
        @JvmName("setVisible")
        set(value) {
          _builder.setVisible(value)
        }
      public fun clearVisible() {
        _builder.clearVisible()
      }

      public var title: kotlin.String
        @JvmName("getTitle")
        get() = _builder.getTitle()
        @JvmName("setTitle")
        set(value) {
          _builder.setTitle(value)
        }
      public fun clearTitle() {
        _builder.clearTitle()
      }

      public var subtitle: kotlin.String
        @JvmName("getSubtitle")
        get() = _builder.getSubtitle()
        @JvmName("setSubtitle")
        set(value) {
          _builder.setSubtitle(value)
        }
      public fun clearSubtitle() {
        _builder.clearSubtitle()
      }

      public var iconUrl: kotlin.String
        @JvmName("getIconUrl")
        get() = _builder.getIconUrl()
        @JvmName("setIconUrl")
        set(value) {
          _builder.setIconUrl(value)
        }
      public fun clearIconUrl() {
        _builder.clearIconUrl()
      }

      public var deeplink: kotlin.String
        @JvmName("getDeeplink")
        get() = _builder.getDeeplink()
        @JvmName("setDeeplink")
        set(value) {
          _builder.setDeeplink(value)
        }
      public fun clearDeeplink() {
        _builder.clearDeeplink()
      }

      public var analyticsContext: kotlin.String
        @JvmName("getAnalyticsContext")
        get() = _builder.getAnalyticsContext()
        @JvmName("setAnalyticsContext")
        set(value) {
          _builder.setAnalyticsContext(value)
        }
      public fun clearAnalyticsContext() {
        _builder.clearAnalyticsContext()
      }
    }
  }
  public object CaseSearchMatchKt {
    /**
     * Unlike the card Dsl, this one also carries the message-typed caseHeader, so it offers
     * hasCaseHeader to tell an unset header from one that was assigned.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch = _builder.build()

      public var caseId: kotlin.String
        @JvmName("getCaseId")
        get() = _builder.getCaseId()
        @JvmName("setCaseId")
        set(value) {
          _builder.setCaseId(value)
        }
      public fun clearCaseId() {
        _builder.clearCaseId()
      }

      public var msgId: kotlin.String
        @JvmName("getMsgId")
        get() = _builder.getMsgId()
        @JvmName("setMsgId")
        set(value) {
          _builder.setMsgId(value)
        }
      public fun clearMsgId() {
        _builder.clearMsgId()
      }

      public var caseTitle: kotlin.String
        @JvmName("getCaseTitle")
        get() = _builder.getCaseTitle()
        @JvmName("setCaseTitle")
        set(value) {
          _builder.setCaseTitle(value)
        }
      public fun clearCaseTitle() {
        _builder.clearCaseTitle()
      }

      public var text: kotlin.String
        @JvmName("getText")
        get() = _builder.getText()
        @JvmName("setText")
        set(value) {
          _builder.setText(value)
        }
      public fun clearText() {
        _builder.clearText()
      }

      /**
       * ts is stored as a Long through the builder; no unit or range check is applied here.
       */
      public var ts: kotlin.Long
        @JvmName("getTs")
        get() = _builder.getTs()
        @JvmName("setTs")
        set(value) {
          _builder.setTs(value)
        }
      public fun clearTs() {
        _builder.clearTs()
      }

      public var senderName: kotlin.String
        @JvmName("getSenderName")
        get() = _builder.getSenderName()
        @JvmName("setSenderName")
        set(value) {
          _builder.setSenderName(value)
        }
      public fun clearSenderName() {
        _builder.clearSenderName()
      }

      /**
       * Reading this while unset gives the default CaseHeader instance rather than null. Use
       * hasCaseHeader or caseHeaderOrNull to tell the two cases apart.
       */
      public var caseHeader: com.lanvovo.protocol.CasesProto.CaseHeader
        @JvmName("getCaseHeader")
        get() = _builder.getCaseHeader()
        @JvmName("setCaseHeader")
        set(value) {
          _builder.setCaseHeader(value)
        }
      /**
       * After this call, hasCaseHeader returns false until caseHeader is assigned again.
       */
      public fun clearCaseHeader() {
        _builder.clearCaseHeader()
      }
      /**
       * @return Whether the caseHeader field is set.
       */
      public fun hasCaseHeader(): kotlin.Boolean {
        return _builder.hasCaseHeader()
      }
    }
  }
  /**
   * Wraps the response builder. query and filterId behave like the request Dsl's members, while
   * match and prefixedCard take messages built with the nested Dsl classes.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseSearchResponse.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CaseSearchResponse = _builder.build()

    public var query: kotlin.String
      @JvmName("getQuery")
      get() = _builder.getQuery()
      @JvmName("setQuery")
      set(value) {
        _builder.setQuery(value)
      }
    public fun clearQuery() {
      _builder.clearQuery()
    }

     /**
      * Each repeated field has its own proxy type, so filterId += 5L and match += someMatch
      * resolve to different extension overloads even though both receivers are DslList.
      */
     public val filterId: com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getFilterIdList()
      )
    /**
     * @param value The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.add(value: kotlin.Long) {
      _builder.addFilterId(value)
    }
    /**
     * @param value The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignFilterId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * @param values The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      _builder.addAllFilterId(values)
    }
    /**
     * @param values The filterId to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllFilterId")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The filterId to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setFilterId")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      _builder.setFilterId(index, value)
    }
    /**
     * JvmName is required here because this clear and the match clear both take a single DslList
     * at the JVM level. Without distinct names, the two signatures would clash.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearFilterId")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, FilterIdProxy>.clear() {
      _builder.clearFilterId()
    }


     /**
      * Each element is a complete CaseSearchMatch. This view shows the builder's list as it is at
      * the moment of access and is wrapped again on every read.
      */
     public val match: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMatchList()
      )
    /**
     * @param value The match to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMatch")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch) {
      // Appends at the end, so matches keep the order they were added in. Adding the same match
      // twice stores it twice.
      _builder.addMatch(value)
    }
    /**
     * @param value The match to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMatch")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch) {
      add(value)
    }
    /**
     * @param values The match to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMatch")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch>) {
      // Hands the whole Iterable to the builder in one call. match += listOf(a, b) reaches this
      // method through the plusAssign overload below.
      _builder.addAllMatch(values)
    }
    /**
     * @param values The match to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMatch")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The match to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMatch")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch) {
      // The index must already exist. With three matches, indices 0 to 2 are valid, and 3 fails
      // rather than appending.
      _builder.setMatch(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMatch")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchMatch, MatchProxy>.clear() {
      _builder.clearMatch()
    }


    /**
     * Assigning a card marks the field as present, so hasPrefixedCard returns true even if the
     * assigned card has no fields set.
     */
    public var prefixedCard: com.lanvovo.protocol.CasesProto.CaseSearchResponse.CaseSearchCard
      @JvmName("getPrefixedCard")
      get() = _builder.getPrefixedCard()
      @JvmName("setPrefixedCard")
      set(value) {
        _builder.setPrefixedCard(value)
      }
    public fun clearPrefixedCard() {
      _builder.clearPrefixedCard()
    }
    /**
     * @return Whether the prefixedCard field is set.
     */
    public fun hasPrefixedCard(): kotlin.Boolean {
      return _builder.hasPrefixedCard()
    }
    /**
     * Never instantiated. Each proxy only tags one DslList type, so its extension functions apply
     * to that field alone.
     */
    public class FilterIdProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class MatchProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}

/**
 * Entry point for building a response: a new builder is wrapped, the block runs on it, and the
 * message is built once the block returns.
 */
@kotlin.jvm.JvmName("-initializecaseSearchResponse")
inline fun caseSearchResponse(block: CaseSearchResponseKt.Dsl.() -> Unit): CasesProto.CaseSearchResponse =
  CaseSearchResponseKt.Dsl._create(CasesProto.CaseSearchResponse.newBuilder()).apply { block() }._build()

/**
 * Starts from toBuilder, so every field the block does not touch is kept, including existing
 * matches. match += adds after them instead of replacing them.
 */
public inline fun CasesProto.CaseSearchResponse.copy(block: com.lanvovo.protocol.CaseSearchResponseKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse =
  com.lanvovo.protocol.CaseSearchResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Same copy pattern for a single match, for example to change text while keeping caseId and the
 * other fields.
 */
@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseSearchResponse.CaseSearchMatch.copy(block: CaseSearchResponseKt.CaseSearchMatchKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse.CaseSearchMatch =
  CaseSearchResponseKt.CaseSearchMatchKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun CasesProto.CaseSearchResponse.CaseSearchCard.copy(block: CaseSearchResponseKt.CaseSearchCardKt.Dsl.() -> kotlin.Unit): CasesProto.CaseSearchResponse.CaseSearchCard =
  CaseSearchResponseKt.CaseSearchCardKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Declared on the OrBuilder interface, so it works on a built response and on a builder alike. It
 * returns null only when hasPrefixedCard is false.
 */
public val CasesProto.CaseSearchResponseOrBuilder.prefixedCardOrNull: CasesProto.CaseSearchResponse.CaseSearchCard?
  get() = if (hasPrefixedCard()) getPrefixedCard() else null

/**
 * Same pattern for caseHeader on a match or its builder. It gives null instead of the default
 * instance that getCaseHeader returns when the field is unset.
 */
public val CasesProto.CaseSearchResponse.CaseSearchMatchOrBuilder.caseHeaderOrNull: CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null
