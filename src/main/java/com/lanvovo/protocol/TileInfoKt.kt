package com.lanvovo.protocol

/**
 * ```
 *
 * Tells the app where it should display a particular tile.
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.TileInfo`
 */
object TileInfoKt {
  /**
   * Receiver for the tileInfo and copy blocks. It wraps a single TileInfo.Builder, and every
   * property writes straight through to it, so each assignment changes that builder at once.
   * ProtoDslMarker stops a nested block from silently setting fields on this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.SpacesProto.TileInfo.Builder
  ) {
    /**
     * The constructor is private, so _create is the only way to obtain a Dsl. It is PublishedApi
     * so the public inline tileInfo and copy functions can call it from the caller's code.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.SpacesProto.TileInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs after the block has finished and turns the accumulated builder state into an immutable
     * TileInfo.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.SpacesProto.TileInfo = _builder.build()

    /**
     * ```
     * the type of the tile this relates to
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileType type = 1;`
     */
    var type: com.lanvovo.protocol.SpacesProto.TileInfo.TileType
      /**
       * An unset field reads as the enum constant numbered 0. A wire number with no matching
       * constant reads as UNRECOGNIZED, and typeValue shows the real number. The JvmName
       * annotations keep the Java-visible accessor names as getX/setX.
       */
      @JvmName("getType")
      get() = _builder.type
      @JvmName("setType")
      set(value) {
        // Assigning UNRECOGNIZED here throws IllegalArgumentException. To store a raw number, set
        // typeValue instead.
        _builder.type = value
      }
    /**
     * ```
     * the type of the tile this relates to
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileType type = 1;`
     */
    fun clearType() {
      _builder.clearType()
    }
    /**
     * ```
     * the type of the tile this relates to
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileType type = 1;`
     * @return The enum numeric value on the wire for type.
     */
    var typeValue: kotlin.Int
      /**
       * Raw wire number for type. Unknown numbers survive a round trip unchanged. For example,
       * typeValue = 99 with no matching constant makes type read as UNRECOGNIZED while typeValue
       * stays 99.
       */
      @JvmName("getTypeValue")
      get() = _builder.typeValue
      @JvmName("setTypeValue")
      set(value) {
        _builder.typeValue = value
      }

    /**
     * ```
     * the title displayed on the tile
     * ```
     *
     * `string tile_title = 2;`
     */
    var tileTitle: kotlin.String
      /**
       * In proto3 an unset string and "" are the same, so the getter returns "" rather than null,
       * and clearTileTitle leaves "".
       */
      @JvmName("getTileTitle")
      get() = _builder.tileTitle
      @JvmName("setTileTitle")
      set(value) {
        _builder.tileTitle = value
      }
    /**
     * ```
     * the title displayed on the tile
     * ```
     *
     * `string tile_title = 2;`
     */
    fun clearTileTitle() {
      _builder.clearTileTitle()
    }

    /**
     * ```
     * the hex string for the tile colour
     * ```
     *
     * `string tile_colour = 3;`
     */
    var tileColour: kotlin.String
      @JvmName("getTileColour")
      get() = _builder.tileColour
      @JvmName("setTileColour")
      set(value) {
        _builder.tileColour = value
      }
    /**
     * ```
     * the hex string for the tile colour
     * ```
     *
     * `string tile_colour = 3;`
     */
    fun clearTileColour() {
      _builder.clearTileColour()
    }

    /**
     * ```
     * the header title for the page
     * ```
     *
     * `string page_title = 4;`
     */
    var pageTitle: kotlin.String
      @JvmName("getPageTitle")
      get() = _builder.pageTitle
      @JvmName("setPageTitle")
      set(value) {
        _builder.pageTitle = value
      }
    /**
     * ```
     * the header title for the page
     * ```
     *
     * `string page_title = 4;`
     */
    fun clearPageTitle() {
      _builder.clearPageTitle()
    }

    /**
     * ```
     * the ID for the association that this tile relates to
     * ```
     *
     * `fixed32 association_id = 5;`
     */
    var associationId: kotlin.Int
      /**
       * fixed32 is unsigned on the wire, but Kotlin Int is signed. An id of 4294967295 reads as
       * -1, so use toUInt() to recover the unsigned value. It always takes 4 bytes, whatever the
       * value.
       */
      @JvmName("getAssociationId")
      get() = _builder.associationId
      @JvmName("setAssociationId")
      set(value) {
        _builder.associationId = value
      }
    /**
     * ```
     * the ID for the association that this tile relates to
     * ```
     *
     * `fixed32 association_id = 5;`
     */
    fun clearAssociationId() {
      _builder.clearAssociationId()
    }

    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     */
    @Deprecated("")
    val topic: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>
      /**
       * Live view of the builder's topic list, not a snapshot. The extension functions below are
       * typed on TopicProxy, so they apply only to this field.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.topicList
      )
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     * @param value The topic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTopic")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.add(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      // Appends to the end of the list. Duplicates are kept.
      _builder.addTopic(value)
    }
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     * @param value The topic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTopic")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      add(value)
    }
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     * @param values The topic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTopic")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      // Adds the values in iteration order, after any existing topics.
      _builder.addAllTopic(values)
    }
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     * @param values The topic to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTopic")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      addAll(values)
    }
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     * @param index The index to set the value at.
     * @param value The topic to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTopic")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      // Replaces the element at index. The index must be in 0 until size, or the builder throws
      // IndexOutOfBoundsException.
      _builder.setTopic(index, value)
    }
    /**
     * ```
     * Topics, even if empty, signifies this needs a topic picker (not to be confused with topic filter)
     * ```
     *
     * ` repeated com.lanvovo.protocol.TopicInformation topic = 6 [deprecated = true];`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTopic")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.clear() {
      // Leaves an empty list, which serializes the same as a list that was never touched.
      _builder.clearTopic()
    }

    /**
     * ```
     * the hex string for the tile font colour
     * ```
     *
     * `string tile_font_colour = 7 [deprecated = true];`
     */
    @Deprecated("")
    var tileFontColour: kotlin.String
      /**
       * Deprecated, but still serialized whenever it is non-empty.
       */
      @JvmName("getTileFontColour")
      get() = _builder.tileFontColour
      @JvmName("setTileFontColour")
      set(value) {
        _builder.tileFontColour = value
      }
    /**
     * ```
     * the hex string for the tile font colour
     * ```
     *
     * `string tile_font_colour = 7 [deprecated = true];`
     */
    fun clearTileFontColour() {
      _builder.clearTileFontColour()
    }

    /**
     * ```
     * the icon type used for this tile e.g. msk or st
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileIcon tile_icon = 8;`
     */
    var tileIcon: com.lanvovo.protocol.SpacesProto.TileInfo.TileIcon
      @JvmName("getTileIcon")
      get() = _builder.tileIcon
      @JvmName("setTileIcon")
      set(value) {
        _builder.tileIcon = value
      }
    /**
     * ```
     * the icon type used for this tile e.g. msk or st
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileIcon tile_icon = 8;`
     */
    fun clearTileIcon() {
      _builder.clearTileIcon()
    }
    /**
     * ```
     * the icon type used for this tile e.g. msk or st
     * ```
     *
     * `.lanvovo_spaces.TileInfo.TileIcon tile_icon = 8;`
     * @return The enum numeric value on the wire for tileIcon.
     */
    var tileIconValue: kotlin.Int
      /**
       * Raw wire number for tileIcon. Unknown numbers are kept here even when tileIcon reads as
       * UNRECOGNIZED.
       */
      @JvmName("getTileIconValue")
      get() = _builder.tileIconValue
      @JvmName("setTileIconValue")
      set(value) {
        _builder.tileIconValue = value
      }

    /**
     * ```
     * the number of unread items for this tile
     * ```
     *
     * `int32 unread_count = 9;`
     */
    var unreadCount: kotlin.Int
      /**
       * int32 allows negative counts, but a negative value takes 10 bytes on the wire because it
       * is sign-extended to 64 bits.
       */
      @JvmName("getUnreadCount")
      get() = _builder.unreadCount
      @JvmName("setUnreadCount")
      set(value) {
        _builder.unreadCount = value
      }
    /**
     * ```
     * the number of unread items for this tile
     * ```
     *
     * `int32 unread_count = 9;`
     */
    fun clearUnreadCount() {
      _builder.clearUnreadCount()
    }

    /**
     * ```
     * not set here. ignore this field
     * ```
     *
     * `fixed64 tile_id = 10;`
     */
    var tileId: kotlin.Long
      /**
       * fixed64 maps to a signed Long, so ids at or above 2^63 read as negative. Unset reads as 0.
       */
      @JvmName("getTileId")
      get() = _builder.tileId
      @JvmName("setTileId")
      set(value) {
        _builder.tileId = value
      }
    /**
     * ```
     * not set here. ignore this field
     * ```
     *
     * `fixed64 tile_id = 10;`
     */
    fun clearTileId() {
      _builder.clearTileId()
    }

    /**
     * ```
     * tile is muted
     * ```
     *
     * `bool muted = 11;`
     */
    var muted: kotlin.Boolean
      @JvmName("getMuted")
      get() = _builder.muted
      @JvmName("setMuted")
      set(value) {
        _builder.muted = value
      }
    /**
     * ```
     * tile is muted
     * ```
     *
     * `bool muted = 11;`
     */
    fun clearMuted() {
      _builder.clearMuted()
    }

    /**
     * ```
     * the style for the unread items
     * ```
     *
     * `.lanvovo_spaces.TileInfo.UnreadStyle unread_style = 12;`
     */
    var unreadStyle: com.lanvovo.protocol.SpacesProto.TileInfo.UnreadStyle
      @JvmName("getUnreadStyle")
      get() = _builder.unreadStyle
      @JvmName("setUnreadStyle")
      set(value) {
        _builder.unreadStyle = value
      }
    /**
     * ```
     * the style for the unread items
     * ```
     *
     * `.lanvovo_spaces.TileInfo.UnreadStyle unread_style = 12;`
     */
    fun clearUnreadStyle() {
      _builder.clearUnreadStyle()
    }
    /**
     * ```
     * the style for the unread items
     * ```
     *
     * `.lanvovo_spaces.TileInfo.UnreadStyle unread_style = 12;`
     * @return The enum numeric value on the wire for unreadStyle.
     */
    var unreadStyleValue: kotlin.Int
      /**
       * Raw wire number for unreadStyle, kept unchanged even when unreadStyle reads as
       * UNRECOGNIZED.
       */
      @JvmName("getUnreadStyleValue")
      get() = _builder.unreadStyleValue
      @JvmName("setUnreadStyleValue")
      set(value) {
        _builder.unreadStyleValue = value
      }

    /**
     * hex string for tile icon's colour
     *
     * `string tile_icon_colour = 13;`
     */
    var tileIconColour: kotlin.String
      @JvmName("getTileIconColour")
      get() = _builder.tileIconColour
      @JvmName("setTileIconColour")
      set(value) {
        _builder.tileIconColour = value
      }
    /**
     * hex string for tile icon's colour
     *
     * `string tile_icon_colour = 13;`
     */
    fun clearTileIconColour() {
      _builder.clearTileIconColour()
    }

    /**
     * `bool allow_multiple_topics = 14 [deprecated = true];`
     */
    @Deprecated("")
    var allowMultipleTopics: kotlin.Boolean
      @JvmName("getAllowMultipleTopics")
      get() = _builder.allowMultipleTopics
      @JvmName("setAllowMultipleTopics")
      set(value) {
        _builder.allowMultipleTopics = value
      }
    /**
     * `bool allow_multiple_topics = 14 [deprecated = true];`
     */
    fun clearAllowMultipleTopics() {
      _builder.clearAllowMultipleTopics()
    }

    /**
     * `string topic_picker_title = 15 [deprecated = true];`
     */
    @Deprecated("")
    var topicPickerTitle: kotlin.String
      @JvmName("getTopicPickerTitle")
      get() = _builder.topicPickerTitle
      @JvmName("setTopicPickerTitle")
      set(value) {
        _builder.topicPickerTitle = value
      }
    /**
     * `string topic_picker_title = 15 [deprecated = true];`
     */
    fun clearTopicPickerTitle() {
      _builder.clearTopicPickerTitle()
    }

    /**
     * ```
     * create case pre-filled data to be applied to the create case modal
     * or to auto submit if the autoSubmit field is set
     * ```
     *
     * `.CreateCaseTemplate create_case_template = 16;`
     */
    var createCaseTemplate: com.lanvovo.protocol.CasesProto.CreateCaseTemplate
      /**
       * Never returns null. When the field is unset it returns the default instance, so use
       * hasCreateCaseTemplate or createCaseTemplateOrNull to tell unset from empty.
       */
      @JvmName("getCreateCaseTemplate")
      get() = _builder.createCaseTemplate
      @JvmName("setCreateCaseTemplate")
      set(value) {
        // Replaces the whole template. Assigning the default instance still makes
        // hasCreateCaseTemplate true.
        _builder.createCaseTemplate = value
      }
    /**
     * ```
     * create case pre-filled data to be applied to the create case modal
     * or to auto submit if the autoSubmit field is set
     * ```
     *
     * `.CreateCaseTemplate create_case_template = 16;`
     */
    fun clearCreateCaseTemplate() {
      // Afterwards hasCreateCaseTemplate returns false, and the getter returns the default
      // instance again.
      _builder.clearCreateCaseTemplate()
    }
    /**
     * ```
     * create case pre-filled data to be applied to the create case modal
     * or to auto submit if the autoSubmit field is set
     * ```
     *
     * `.CreateCaseTemplate create_case_template = 16;`
     * @return Whether the createCaseTemplate field is set.
     */
    fun hasCreateCaseTemplate(): kotlin.Boolean {
      return _builder.hasCreateCaseTemplate()
    }

    /**
     * ```
     * prevent tiles from being removed
     * ```
     *
     * `bool not_mutable = 17;`
     */
    var notMutable: kotlin.Boolean
      @JvmName("getNotMutable")
      get() = _builder.notMutable
      @JvmName("setNotMutable")
      set(value) {
        _builder.notMutable = value
      }
    /**
     * ```
     * prevent tiles from being removed
     * ```
     *
     * `bool not_mutable = 17;`
     */
    fun clearNotMutable() {
      _builder.clearNotMutable()
    }

    /**
     * hex string for tile icon's colour in dark mode
     *
     * `string tile_icon_colour_dark = 18;`
     */
    var tileIconColourDark: kotlin.String
      @JvmName("getTileIconColourDark")
      get() = _builder.tileIconColourDark
      @JvmName("setTileIconColourDark")
      set(value) {
        _builder.tileIconColourDark = value
      }
    /**
     * hex string for tile icon's colour in dark mode
     *
     * `string tile_icon_colour_dark = 18;`
     */
    fun clearTileIconColourDark() {
      _builder.clearTileIconColourDark()
    }

    /**
     * ```
     * a URL to a webpage that requires a deeplink_jwt query param
     * to begin a session from the client side
     * ```
     *
     * `string deeplink = 19;`
     */
    var deeplink: kotlin.String
      /**
       * Stored exactly as given. Nothing here checks that it is a URL.
       */
      @JvmName("getDeeplink")
      get() = _builder.deeplink
      @JvmName("setDeeplink")
      set(value) {
        _builder.deeplink = value
      }
    /**
     * ```
     * a URL to a webpage that requires a deeplink_jwt query param
     * to begin a session from the client side
     * ```
     *
     * `string deeplink = 19;`
     */
    fun clearDeeplink() {
      _builder.clearDeeplink()
    }

    /**
     * Marker type only. Its private constructor means it is never instantiated; it exists to bind
     * the topic DslList extensions to this one field.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class TopicProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
