@file:JvmName("TileInfoKtKt")

package com.lanvovo.protocol

/**
 * ```
 *
 * Tells the app where it should display a particular tile.
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.TileInfo`
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializetileInfo")
inline fun tileInfo(block: com.lanvovo.protocol.TileInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileInfo =
  com.lanvovo.protocol.TileInfoKt.Dsl._create(com.lanvovo.protocol.SpacesProto.TileInfo.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Tells the app where it should display a particular tile.
 * ```
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.SpacesProto.TileInfo.copy(block: com.lanvovo.protocol.TileInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.TileInfo =
  com.lanvovo.protocol.TileInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Works on both a message and a builder. It returns null when the field is unset, unlike the
 * getter, which returns an empty default instance.
 */
val com.lanvovo.protocol.SpacesProto.TileInfoOrBuilder.createCaseTemplateOrNull: com.lanvovo.protocol.CasesProto.CreateCaseTemplate?
  get() = if (hasCreateCaseTemplate()) getCreateCaseTemplate() else null
