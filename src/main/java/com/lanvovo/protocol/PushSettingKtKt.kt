/*
 * Top-level entry points that build a PushSetting, or copy a PushSetting or Request with changes;
 * Java sees them in the class named here.
 */
@file:kotlin.jvm.JvmName("PushSettingKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializepushSetting")
inline fun pushSetting(block: PushSettingKt.Dsl.() -> kotlin.Unit): Protos.PushSetting =
  PushSettingKt.Dsl._create(Protos.PushSetting.newBuilder()).apply { block() }._build()
/**
 * toBuilder starts from the receiver's fields, so the block overrides only what it sets and the
 * receiver itself is left unchanged.
 */
public inline fun Protos.PushSetting.copy(block: PushSettingKt.Dsl.() -> kotlin.Unit): Protos.PushSetting =
  PushSettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun Protos.PushSetting.Request.copy(block: PushSettingKt.RequestKt.Dsl.() -> kotlin.Unit): Protos.PushSetting.Request =
  PushSettingKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
