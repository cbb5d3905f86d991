/*
 * Gives the entry points for NotificationSetting: notificationSetting starts from empty fields,
 * while copy starts from toBuilder() of the receiver, so fields the block does not touch keep
 * their old values.
 */
@file:kotlin.jvm.JvmName("NotificationSettingKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializenotificationSetting")
public inline fun notificationSetting(block: com.lanvovo.protocol.NotificationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.NotificationSetting =
  com.lanvovo.protocol.NotificationSettingKt.Dsl._create(com.lanvovo.protocol.Protos.NotificationSetting.newBuilder()).apply { block() }._build()

/**
 * For example, setting.copy { conversationId = 42 } changes only conversationId.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.Protos.NotificationSetting.copy(block: com.lanvovo.protocol.NotificationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.NotificationSetting =
  com.lanvovo.protocol.NotificationSettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
