package com.lanvovo.protocol

/**
 * Builds a [MiscProto.Promotion] with the Kotlin DSL.
 */
@kotlin.jvm.JvmName("-initializepromotion")
public inline fun promotion(block: com.lanvovo.protocol.PromotionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion =
  com.lanvovo.protocol.PromotionKt.Dsl._create(com.lanvovo.protocol.MiscProto.Promotion.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [MiscProto.Promotion] modified by [block].
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.MiscProto.Promotion.copy(block: com.lanvovo.protocol.PromotionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion =
  com.lanvovo.protocol.PromotionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [MiscProto.Promotion.Panel] modified by [block].
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.MiscProto.Promotion.Panel.copy(block: com.lanvovo.protocol.PromotionKt.PanelKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion.Panel =
  com.lanvovo.protocol.PromotionKt.PanelKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns a copy of this [MiscProto.Promotion.PanelButton] modified by [block].
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.MiscProto.Promotion.PanelButton.copy(block: com.lanvovo.protocol.PromotionKt.PanelButtonKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.MiscProto.Promotion.PanelButton =
  com.lanvovo.protocol.PromotionKt.PanelButtonKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Gives null when no button is set, where getPanelButton would return the default instance.
 */
@get:kotlin.jvm.JvmSynthetic
public val com.lanvovo.protocol.MiscProto.PromotionOrBuilder.panelButtonOrNull: com.lanvovo.protocol.MiscProto.Promotion.PanelButton?
  get() = if (hasPanelButton()) getPanelButton() else null
