/*
 * Provides a Kotlin builder DSL for Promotion messages and their nested Panel and PanelButton
 * messages. Each Dsl class wraps one message builder. Its property getters and setters, clear
 * functions and list extensions all forward straight to that builder, so reads inside a block see
 * earlier writes. The panel and panelButton entry points, like the top-level promotion function,
 * create a fresh builder, wrap it with _create, run the caller's block on it and then call _build.
 * The block therefore runs once before the message is frozen, and nested messages are built
 * separately and passed in as finished values.
 */
package com.lanvovo.protocol

/**
 * Kotlin DSL for building [MiscProto.Promotion] messages and their nested types.
 */
public object PromotionKt {
  /**
   * Builds a standalone Panel, for example to add to panels. The result is immutable, so later
   * changes need copy or a new block.
   */
  @kotlin.jvm.JvmName("-initializepanel")
  public inline fun panel(block: com.lanvovo.protocol.PromotionKt.PanelKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion.Panel =
    com.lanvovo.protocol.PromotionKt.PanelKt.Dsl._create(com.lanvovo.protocol.MiscProto.Promotion.Panel.newBuilder()).apply { block() }._build()

  /**
   * Uses the same create, apply and build sequence as panel, producing a PanelButton to assign to
   * panelButton.
   */
  @kotlin.jvm.JvmName("-initializepanelButton")
  public inline fun panelButton(block: com.lanvovo.protocol.PromotionKt.PanelButtonKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion.PanelButton =
    com.lanvovo.protocol.PromotionKt.PanelButtonKt.Dsl._create(com.lanvovo.protocol.MiscProto.Promotion.PanelButton.newBuilder()).apply { block() }._build()

  /**
   * Holds the Promotion builder for one DSL block. ProtoDslMarker stops a nested Panel or
   * PanelButton block from implicitly calling this outer receiver's members, so a nested block
   * cannot write to the wrong message by accident.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.MiscProto.Promotion.Builder
  ) {
    public companion object {
      /**
       * This is internal but PublishedApi so the public inline entry points, which are expanded at
       * call sites, can still reach the private constructor. JvmSynthetic keeps it out of Java's
       * view.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.MiscProto.Promotion.Builder): Dsl = Dsl(builder)
    }

    // Builds the message from the builder's current state. Setters called on the builder
    // afterwards do not change the message already returned.
    @kotlin.jvm.JvmSynthetic
    public fun _build(): com.lanvovo.protocol.MiscProto.Promotion = _builder.build()

    // This is a scalar string field with no has method. Reading it before any write gives the
    // field default, and clearPromotionId resets to that default rather than to null, so an
    // explicitly set default cannot be told apart from unset.
    public var promotionId: kotlin.String
      @JvmName("getPromotionId")
      get() = _builder.getPromotionId()
      @JvmName("setPromotionId")
      set(value) {
        _builder.setPromotionId(value)
      }
    public fun clearPromotionId() {
      _builder.clearPromotionId()
    }

    // Typed view of the enum field. It and displayStyleValue share one stored number, so writing
    // either changes what the other reads.
    public var displayStyle: com.lanvovo.protocol.MiscProto.Promotion.DisplayStyle
      @JvmName("getDisplayStyle")
      get() = _builder.getDisplayStyle()
      @JvmName("setDisplayStyle")
      set(value) {
        _builder.setDisplayStyle(value)
      }
    // Raw enum number, for values the enum type does not list. For example, setting 99 keeps 99
    // here while displayStyle reads UNRECOGNIZED.
    public var displayStyleValue: kotlin.Int
      @JvmName("getDisplayStyleValue")
      get() = _builder.getDisplayStyleValue()
      @JvmName("setDisplayStyleValue")
      set(value) {
        _builder.setDisplayStyleValue(value)
      }
    public fun clearDisplayStyle() {
      _builder.clearDisplayStyle()
    }

    public var backgroundColour: kotlin.String
      @JvmName("getBackgroundColour")
      get() = _builder.getBackgroundColour()
      @JvmName("setBackgroundColour")
      set(value) {
        _builder.setBackgroundColour(value)
      }
    public fun clearBackgroundColour() {
      _builder.clearBackgroundColour()
    }

    public var headlineText: kotlin.String
      @JvmName("getHeadlineText")
      get() = _builder.getHeadlineText()
      @JvmName("setHeadlineText")
      set(value) {
        _builder.setHeadlineText(value)
      }
    public fun clearHeadlineText() {
      _builder.clearHeadlineText()
    }

    public var headlineTextColour: kotlin.String
      @JvmName("getHeadlineTextColour")
      get() = _builder.getHeadlineTextColour()
      @JvmName("setHeadlineTextColour")
      set(value) {
        _builder.setHeadlineTextColour(value)
      }
    public fun clearHeadlineTextColour() {
      _builder.clearHeadlineTextColour()
    }

    public var bodyText: kotlin.String
      @JvmName("getBodyText")
      get() = _builder.getBodyText()
      @JvmName("setBodyText")
      set(value) {
        _builder.setBodyText(value)
      }
    public fun clearBodyText() {
      _builder.clearBodyText()
    }

    public var bodyTextColour: kotlin.String
      @JvmName("getBodyTextColour")
      get() = _builder.getBodyTextColour()
      @JvmName("setBodyTextColour")
      set(value) {
        _builder.setBodyTextColour(value)
      }
    public fun clearBodyTextColour() {
      _builder.clearBodyTextColour()
    }

    public var ctaText: kotlin.String
      @JvmName("getCtaText")
      get() = _builder.getCtaText()
      @JvmName("setCtaText")
      set(value) {
        _builder.setCtaText(value)
      }
    public fun clearCtaText() {
      _builder.clearCtaText()
    }

    // Promotion-level media pair. Each Panel has its own mediaType and mediaUrl, stored separately
    // from these.
    public var mediaType: com.lanvovo.protocol.MiscProto.Promotion.MediaType
      @JvmName("getMediaType")
      get() = _builder.getMediaType()
      @JvmName("setMediaType")
      set(value) {
        _builder.setMediaType(value)
      }
    // Shares storage with mediaType in the same way displayStyleValue shares it with displayStyle.
    public var mediaTypeValue: kotlin.Int
      @JvmName("getMediaTypeValue")
      get() = _builder.getMediaTypeValue()
      @JvmName("setMediaTypeValue")
      set(value) {
        _builder.setMediaTypeValue(value)
      }
    public fun clearMediaType() {
      _builder.clearMediaType()
    }

    public var mediaUrl: kotlin.String
      @JvmName("getMediaUrl")
      get() = _builder.getMediaUrl()
      @JvmName("setMediaUrl")
      set(value) {
        _builder.setMediaUrl(value)
      }
    public fun clearMediaUrl() {
      _builder.clearMediaUrl()
    }

     // Wraps the builder's current panels list. Elements change only through the add, addAll, set
     // and clear extensions below, each of which writes to the builder, so read panels again after
     // a change.
     public val panels: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPanelsList()
      )
    /**
     * @param value The panel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addPanels")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.add(value: com.lanvovo.protocol.MiscProto.Promotion.Panel) {
      // Appends to the end and keeps insertion order. For example, adding A then B puts them at
      // indexes 0 and 1.
      _builder.addPanels(value)
    }
    /**
     * @param value The panel to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignPanels")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.plusAssign(value: com.lanvovo.protocol.MiscProto.Promotion.Panel) {
      // Lets a caller write panels += panel { ... } inside the block; it only forwards to add.
      add(value)
    }
    /**
     * @param values The panels to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllPanels")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.MiscProto.Promotion.Panel>) {
      // Appends every element in iteration order. An empty iterable leaves the list unchanged.
      _builder.addAllPanels(values)
    }
    /**
     * @param values The panels to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllPanels")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.MiscProto.Promotion.Panel>) {
      // The collection overload of +=, so panels += listOf(a, b) adds both in that order.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The panel to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setPanels")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.MiscProto.Promotion.Panel) {
      // Replaces an existing element only and never grows the list. The index must be in 0 until
      // the current size; with two panels, only 0 and 1 are valid, and any other index throws
      // IndexOutOfBoundsException from the builder.
      _builder.setPanels(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearPanels")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.MiscProto.Promotion.Panel, PanelsProxy>.clear() {
      // Removes all panels. Because this is an extension on this list type, call it as
      // panels.clear() inside the block.
      _builder.clearPanels()
    }


    // Reading an unset panelButton returns the default instance rather than null. Use
    // hasPanelButton, or panelButtonOrNull on a built message, to tell unset from empty.
    public var panelButton: com.lanvovo.protocol.MiscProto.Promotion.PanelButton
      @JvmName("getPanelButton")
      get() = _builder.getPanelButton()
      @JvmName("setPanelButton")
      set(value) {
        _builder.setPanelButton(value)
      }
    // Returns the field to unset, after which hasPanelButton is false.
    public fun clearPanelButton() {
      _builder.clearPanelButton()
    }
    /**
     * @return Whether the panelButton field is set.
     */
    public fun hasPanelButton(): kotlin.Boolean {
      // Becomes true after any assignment to panelButton, even of an empty PanelButton. The string
      // fields in this class have no such presence check.
      return _builder.hasPanelButton()
    }

    // The dark variants are separate fields. Setting the light colours does not fill these in, and
    // clearing one leaves the other as it was.
    public var backgroundColourDark: kotlin.String
      @JvmName("getBackgroundColourDark")
      get() = _builder.getBackgroundColourDark()
      @JvmName("setBackgroundColourDark")
      set(value) {
        _builder.setBackgroundColourDark(value)
      }
    public fun clearBackgroundColourDark() {
      _builder.clearBackgroundColourDark()
    }

    public var headlineTextColourDark: kotlin.String
      @JvmName("getHeadlineTextColourDark")
      get() = _builder.getHeadlineTextColourDark()
      @JvmName("setHeadlineTextColourDark")
      set(value) {
        _builder.setHeadlineTextColourDark(value)
      }
    public fun clearHeadlineTextColourDark() {
      _builder.clearHeadlineTextColourDark()
    }

    public var bodyTextColourDark: kotlin.String
      @JvmName("getBodyTextColourDark")
      get() = _builder.getBodyTextColourDark()
      @JvmName("setBodyTextColourDark")
      set(value) {
        _builder.setBodyTextColourDark(value)
      }
    public fun clearBodyTextColourDark() {
      _builder.clearBodyTextColourDark()
    }

    // This field is stored apart from panelButton's actionUrl, so setting one does not set the
    // other.
    public var ctaActionUrl: kotlin.String
      @JvmName("getCtaActionUrl")
      get() = _builder.getCtaActionUrl()
      @JvmName("setCtaActionUrl")
      set(value) {
        _builder.setCtaActionUrl(value)
      }
    public fun clearCtaActionUrl() {
      _builder.clearCtaActionUrl()
    }


    // Acts as a type tag only and has a private constructor, so it is never instantiated. It makes
    // the panels extensions above bind to this field's DslList and not to other lists of Panel.
    public class PanelsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  /**
   * Kotlin DSL for building [MiscProto.Promotion.PanelButton] messages.
   */
  public object PanelButtonKt {
    /**
     * Wraps a PanelButton builder. Its two fields, text and actionUrl, are plain strings whose
     * clear functions reset them to the default.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.Promotion.PanelButton.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.Promotion.PanelButton.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      public fun _build(): com.lanvovo.protocol.MiscProto.Promotion.PanelButton = _builder.build()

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

      public var actionUrl: kotlin.String
        @JvmName("getActionUrl")
        get() = _builder.getActionUrl()
        @JvmName("setActionUrl")
        set(value) {
          _builder.setActionUrl(value)
        }
      public fun clearActionUrl() {
        _builder.clearActionUrl()
      }
    }
  }
  /**
   * Kotlin DSL for building [MiscProto.Promotion.Panel] messages.
   */
  public object PanelKt {
    /**
     * Wraps a Panel builder with the same create, block and build order as the outer Dsl. Its
     * fields are independent of the Promotion fields that share their names.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.Promotion.Panel.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.Promotion.Panel.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      public fun _build(): com.lanvovo.protocol.MiscProto.Promotion.Panel = _builder.build()

      public var mediaType: com.lanvovo.protocol.MiscProto.Promotion.MediaType
        @JvmName("getMediaType")
        get() = _builder.getMediaType()
        @JvmName("setMediaType")
        set(value) {
          _builder.setMediaType(value)
        }
      /**
       * Shares storage with mediaType as in the outer Dsl, so numbers the enum does not list
       * survive here.
       */
      public var mediaTypeValue: kotlin.Int
        @JvmName("getMediaTypeValue")
        get() = _builder.getMediaTypeValue()
        @JvmName("setMediaTypeValue")
        set(value) {
          _builder.setMediaTypeValue(value)
        }
      public fun clearMediaType() {
        _builder.clearMediaType()
      }

      public var mediaUrl: kotlin.String
        @JvmName("getMediaUrl")
        get() = _builder.getMediaUrl()
        @JvmName("setMediaUrl")
        set(value) {
          _builder.setMediaUrl(value)
        }
      public fun clearMediaUrl() {
        _builder.clearMediaUrl()
      }

      public var headlineText: kotlin.String
        @JvmName("getHeadlineText")
        get() = _builder.getHeadlineText()
        @JvmName("setHeadlineText")
        set(value) {
          _builder.setHeadlineText(value)
        }
      public fun clearHeadlineText() {
        _builder.clearHeadlineText()
      }

      public var bodyText: kotlin.String
        @JvmName("getBodyText")
        get() = _builder.getBodyText()
        @JvmName("setBodyText")
        set(value) {
          _builder.setBodyText(value)
        }
      public fun clearBodyText() {
        _builder.clearBodyText()
      }
    }
  }
}
