/*
 * Offers the entry points for the NetworkSettings DSL. networkSettings starts from an empty
 * builder, while both copy functions start from toBuilder() of an existing message, so fields the
 * block leaves alone keep their old values and the receiver is not changed.
 */
@file:kotlin.jvm.JvmName("NetworkSettingsKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializenetworkSettings")
public inline fun networkSettings(block: com.lanvovo.protocol.NetworkSettingsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkSettings =
  com.lanvovo.protocol.NetworkSettingsKt.Dsl._create(com.lanvovo.protocol.FeedProto.NetworkSettings.newBuilder()).apply { block() }._build()

/**
 * For example, existing.copy { notificationSetting.clear() } keeps the other fields and drops all
 * entries.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.FeedProto.NetworkSettings.copy(block: com.lanvovo.protocol.NetworkSettingsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkSettings =
  com.lanvovo.protocol.NetworkSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting.copy(block: com.lanvovo.protocol.NetworkSettingsKt.NetworkNotificationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting =
  com.lanvovo.protocol.NetworkSettingsKt.NetworkNotificationSettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
