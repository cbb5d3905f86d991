/*
 * Provides Kotlin builder scopes for the DesignComponents message and its nested StylingInfo,
 * Style, Label and ModalDefinition messages. Each Dsl class wraps one protobuf builder in a
 * private field, and every property, clear function and has function passes straight through to
 * that builder. An entry function such as label creates a fresh builder and wraps it with _create.
 * It then runs the caller's block with the Dsl as receiver and returns the message produced by
 * _build. A nested message is built with its own entry function and assigned as a whole value,
 * e.g. styling = stylingInfo { light = style { textColour = c } }.
 */
package com.lanvovo.protocol

public object DesignComponentsKt {
  /**
   * The DslMarker annotation stops a block nested inside this scope from implicitly reaching an
   * outer Dsl's properties, so unqualified names resolve against the innermost builder.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.MiscProto.DesignComponents.Builder,
  ) {
    /**
     * Construction goes only through _create, because the constructor is private.
     */
    public companion object {
      /**
       * This is internal but marked PublishedApi so that the public inline entry functions can
       * call it from inlined caller code. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.MiscProto.DesignComponents.Builder): Dsl = Dsl(builder)
    }

    /**
     * Calls build() on the wrapped builder once the block has run. This Dsl exposes no properties,
     * so a block can change nothing and the result equals whatever the builder started with.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.MiscProto.DesignComponents = _builder.build()
  }

  /**
   * Builds a standalone StylingInfo from an empty builder. JvmName gives the JVM method an
   * underscored name, while Kotlin callers write stylingInfo.
   */
  @kotlin.jvm.JvmName("_initializestylingInfo")
  public inline fun stylingInfo(block: com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo =
    com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl._create(com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.newBuilder()).apply { block() }._build()

  public object StylingInfoKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Builder,
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo = _builder.build()

      /**
       * The getter returns whatever Style the builder holds, and an unset message field reads as
       * its default instance. Check hasLight to tell an unset Style from one set with all
       * defaults.
       */
      public var light: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style
        @JvmName("getLight")
        get() = _builder.getLight()
        @JvmName("setLight")
        set(value) {
          _builder.setLight(value)
        }
       /**
        * After this call, hasLight returns false and light reads as the default instance.
        */
       public fun clearLight() {
        _builder.clearLight()
      }
      public fun hasLight(): kotlin.Boolean {
        return _builder.hasLight()
      }

      /**
       * Follows the same presence rules as light: assign a Style built with style { } and use
       * hasDark before relying on the getter.
       */
      public var dark: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style
        @JvmName("getDark")
        get() = _builder.getDark()
        @JvmName("setDark")
        set(value) {
          _builder.setDark(value)
        }
       public fun clearDark() {
        _builder.clearDark()
      }
      public fun hasDark(): kotlin.Boolean {
        return _builder.hasDark()
      }
    }

    // Builds a Style from an empty builder, ready to be assigned to light or dark.
    @kotlin.jvm.JvmName("_initializestyle")
    public inline fun style(block: com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.StyleKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style =
      com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.StyleKt.Dsl._create(com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style.newBuilder()).apply { block() }._build()

    public object StyleKt {
      @com.google.protobuf.kotlin.ProtoDslMarker
      public class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style.Builder,
      ) {
        public companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style = _builder.build()

        /**
         * The colour strings have no has function, so a colour that was never set cannot be told
         * apart from one set to the field's default. Clearing a colour resets it to that default.
         */
        public var textColour: kotlin.String
          @JvmName("getTextColour")
          get() = _builder.getTextColour()
          @JvmName("setTextColour")
          set(value) {
            _builder.setTextColour(value)
          }
         public fun clearTextColour() {
          _builder.clearTextColour()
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

        /**
         * Same rules as the other colours. The three colour fields are independent, so setting one
         * leaves the others at their current values.
         */
        public var borderColour: kotlin.String
          @JvmName("getBorderColour")
          get() = _builder.getBorderColour()
          @JvmName("setBorderColour")
          set(value) {
            _builder.setBorderColour(value)
          }
         public fun clearBorderColour() {
          _builder.clearBorderColour()
        }

      }
    }
  }

  /**
   * Builds a Label from an empty builder, leaving text and styling unset unless the block assigns
   * them.
   */
  @kotlin.jvm.JvmName("_initializelabel")
  public inline fun label(block: com.lanvovo.protocol.DesignComponentsKt.LabelKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.Label =
    com.lanvovo.protocol.DesignComponentsKt.LabelKt.Dsl._create(com.lanvovo.protocol.MiscProto.DesignComponents.Label.newBuilder()).apply { block() }._build()

  public object LabelKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.DesignComponents.Label.Builder,
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.DesignComponents.Label.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.MiscProto.DesignComponents.Label = _builder.build()

      /**
       * This is a plain string with no presence check; clearText returns it to its default.
       */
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
       * A nested message: messages are immutable, so to change one colour, build a replacement
       * with stylingInfo { } or copy and assign it here.
       */
      public var styling: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo
        @JvmName("getStyling")
        get() = _builder.getStyling()
        @JvmName("setStyling")
        set(value) {
          _builder.setStyling(value)
        }
       public fun clearStyling() {
        _builder.clearStyling()
      }
      public fun hasStyling(): kotlin.Boolean {
        return _builder.hasStyling()
      }
    }
  }

  /**
   * Builds a ModalDefinition from an empty builder. Fields the block does not assign keep their
   * defaults.
   */
  @kotlin.jvm.JvmName("_initializemodalDefinition")
  public inline fun modalDefinition(block: com.lanvovo.protocol.DesignComponentsKt.ModalDefinitionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition =
    com.lanvovo.protocol.DesignComponentsKt.ModalDefinitionKt.Dsl._create(com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.newBuilder()).apply { block() }._build()

  public object ModalDefinitionKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.Builder,
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition = _builder.build()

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

      public var buttonText: kotlin.String
        @JvmName("getButtonText")
        get() = _builder.getButtonText()
        @JvmName("setButtonText")
        set(value) {
          _builder.setButtonText(value)
        }
       public fun clearButtonText() {
        _builder.clearButtonText()
      }

      /**
       * Enum view of the action. The Value property below reads and writes the raw number instead,
       * which can hold numbers that have no constant in this enum. Both views share one stored
       * field, so clearButtonAction resets both.
       */
      public var buttonAction: com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.ModalAction
        @JvmName("getButtonAction")
        get() = _builder.getButtonAction()
        @JvmName("setButtonAction")
        set(value) {
          _builder.setButtonAction(value)
        }
      /**
       * Setting 2 here is the same as assigning whichever ModalAction constant has number 2, if
       * one exists.
       */
      public var buttonActionValue: kotlin.Int
        @JvmName("getButtonActionValue")
        get() = _builder.getButtonActionValue()
        @JvmName("setButtonActionValue")
        set(value) {
          _builder.setButtonActionValue(value)
        }
       public fun clearButtonAction() {
        _builder.clearButtonAction()
      }

      /**
       * Like the other text fields, this has no has function, so an unset value reads as the
       * default.
       */
      public var actionData: kotlin.String
        @JvmName("getActionData")
        get() = _builder.getActionData()
        @JvmName("setActionData")
        set(value) {
          _builder.setActionData(value)
        }
       public fun clearActionData() {
        _builder.clearActionData()
      }

    }
  }
}
