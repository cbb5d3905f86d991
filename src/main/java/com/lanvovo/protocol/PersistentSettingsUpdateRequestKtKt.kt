/*
 * Top-level entry points for building and editing PersistentSettingsUpdateRequest messages and
 * their nested types with the Dsl classes, plus nullable readers for the request's two message
 * fields. Each function wraps either a fresh builder or the receiver's toBuilder() in the matching
 * Dsl, runs the block on it and returns the built message.
 */
@file:kotlin.jvm.JvmName("PersistentSettingsUpdateRequestKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializepersistentSettingsUpdateRequest")
inline fun persistentSettingsUpdateRequest(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest =
  com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.Dsl._create(com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.newBuilder()).apply { block() }._build()
/**
 * Unlike persistentSettingsUpdateRequest, this starts from the receiver's fields, so repeated
 * entries already present stay and += appends after them. For example, copying a request with one
 * keep-setting entry and adding another gives two.
 */
inline fun com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.copy(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest =
  com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same copy pattern for the nested GeneralSetting, using its own Dsl type.
 */
inline fun com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting.copy(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.GeneralSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting =
  com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.GeneralSettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same copy pattern for one conversation-setting entry.
 */
inline fun com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting.copy(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.UpdateConversationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting =
  com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.UpdateConversationSettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The notificationSetting field if it is set, otherwise null.
 */
val com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequestOrBuilder.notificationSettingOrNull: com.lanvovo.protocol.Protos.NotificationSetting?
  get() = if (hasNotificationSetting()) getNotificationSetting() else null
/**
 * The generalSetting field if it is set, otherwise null.
 */
val com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequestOrBuilder.generalSettingOrNull: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting?
  get() = if (hasGeneralSetting()) getGeneralSetting() else null
