/*
 * Builds MiscProto.HTMLView messages through an HTMLViewKt.Dsl block: hTMLView starts from an
 * empty builder, and copy starts from a builder that already holds this message's fields.
 */
@file:kotlin.jvm.JvmName("HTMLViewKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializehTMLView")
@Suppress("NOTHING_TO_INLINE")
inline fun hTMLView(block: HTMLViewKt.Dsl.() -> Unit): MiscProto.HTMLView = HTMLViewKt.Dsl._create(MiscProto.HTMLView.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun MiscProto.HTMLView.copy(block: HTMLViewKt.Dsl.() -> kotlin.Unit): MiscProto.HTMLView =
  HTMLViewKt.Dsl._create(this.toBuilder()).apply { block() }._build()
