/*
 * Provides the top-level entry points that turn the DesignComponentsKt scopes into messages.
 * designComponents starts from an empty builder. Each copy extension starts from this.toBuilder(),
 * so fields the block does not touch keep the receiver's values, and the receiver itself stays
 * unchanged. The OrNull properties check presence first and return null for an unset nested
 * message instead of its default instance. file:JvmName sets the class name under which Java sees
 * these functions.
 */
@file:JvmName("DesignComponentsKtKt")

package com.lanvovo.protocol

/**
 * designComponents { } returns a message equal to the default instance, because the Dsl offers
 * nothing to set.
 */
@kotlin.jvm.JvmName("_initializedesignComponents")
public inline fun designComponents(block: com.lanvovo.protocol.DesignComponentsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents =
  com.lanvovo.protocol.DesignComponentsKt.Dsl._create(com.lanvovo.protocol.MiscProto.DesignComponents.newBuilder()).apply { block() }._build()
/**
 * Rebuilds the receiver unchanged, because the DesignComponents Dsl has no settable fields.
 */
public inline fun com.lanvovo.protocol.MiscProto.DesignComponents.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.DesignComponentsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents =
  com.lanvovo.protocol.DesignComponentsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Example: info.copy { clearDark() } gives a StylingInfo with the same light Style and no dark
 * one, so hasDark() returns false.
 */
public inline fun com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo =
  com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Example: style.copy { borderColour = c } replaces only the border colour and carries over the
 * text and background colours.
 */
public inline fun com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.StyleKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style =
  com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.StyleKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * `if (hasLight())` accessor for [com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl.light]
 */
public val com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfoOrBuilder.lightOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style?
  get() = if (hasLight()) getLight() else null

/**
 * `if (hasDark())` accessor for [com.lanvovo.protocol.DesignComponentsKt.StylingInfoKt.Dsl.dark]
 */
public val com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfoOrBuilder.darkOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo.Style?
  get() = if (hasDark()) getDark() else null

/**
 * Example: label.copy { text = t } returns a new Label with the text replaced and styling carried
 * over from label, including whether styling was set at all.
 */
public inline fun com.lanvovo.protocol.MiscProto.DesignComponents.Label.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.DesignComponentsKt.LabelKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.Label =
  com.lanvovo.protocol.DesignComponentsKt.LabelKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * `if (hasStyling())` accessor for [com.lanvovo.protocol.DesignComponentsKt.LabelKt.Dsl.styling]
 */
public val com.lanvovo.protocol.MiscProto.DesignComponents.LabelOrBuilder.stylingOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo?
  get() = if (hasStyling()) getStyling() else null

/**
 * Example: m.copy { buttonActionValue = 1 } keeps m's title, text, buttonText and actionData and
 * changes only the action number.
 */
public inline fun com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition.copy(block: @kotlin.ExtensionFunctionType com.lanvovo.protocol.DesignComponentsKt.ModalDefinitionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.DesignComponents.ModalDefinition =
  com.lanvovo.protocol.DesignComponentsKt.ModalDefinitionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
