@file:JvmName("UnavailabilitySettingKtKt")

package com.lanvovo.protocol

/**
 * ```
 *
 * Contacts cannot be reached within this period, until it is cleared.
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.UnavailabilitySetting`
 */
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeunavailabilitySetting")
inline fun unavailabilitySetting(block: com.lanvovo.protocol.UnavailabilitySettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.UnavailabilitySetting =
  com.lanvovo.protocol.UnavailabilitySettingKt.Dsl._create(com.lanvovo.protocol.ContactsProto.UnavailabilitySetting.newBuilder()).apply { block() }._build()
/**
 * ```
 * *
 * Contacts cannot be reached within this period, until it is cleared.
 * ```
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.ContactsProto.UnavailabilitySetting.copy(block: com.lanvovo.protocol.UnavailabilitySettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.UnavailabilitySetting =
  com.lanvovo.protocol.UnavailabilitySettingKt.Dsl._create(this.toBuilder()).apply { block() }._build()
