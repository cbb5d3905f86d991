/*
 * Builds and edits PersistentSettingsResponse messages through a Kotlin builder block, and reads
 * its two message fields as nullable values. persistentSettingsResponse starts from an empty
 * builder, while copy starts from the receiver's current fields. Both wrap the builder in a Dsl,
 * run the block against it and build the result.
 */
@file:kotlin.jvm.JvmName("PersistentSettingsResponseKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializepersistentSettingsResponse")
inline fun persistentSettingsResponse(block: com.lanvovo.protocol.PersistentSettingsResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsResponse =
  com.lanvovo.protocol.PersistentSettingsResponseKt.Dsl._create(com.lanvovo.protocol.Protos.PersistentSettingsResponse.newBuilder()).apply { block() }._build()
/**
 * Fields the block does not touch keep the receiver's values, and the receiver itself is left as
 * it was.
 */
inline fun com.lanvovo.protocol.Protos.PersistentSettingsResponse.copy(block: com.lanvovo.protocol.PersistentSettingsResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsResponse =
  com.lanvovo.protocol.PersistentSettingsResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same pattern for the nested WebSettings message, using its own Dsl type.
 */
inline fun com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings.copy(block: com.lanvovo.protocol.PersistentSettingsResponseKt.WebSettingsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings =
  com.lanvovo.protocol.PersistentSettingsResponseKt.WebSettingsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * The webSettings field if it is set, otherwise null.
 */
val com.lanvovo.protocol.Protos.PersistentSettingsResponseOrBuilder.webSettingsOrNull: com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings?
  get() = if (hasWebSettings()) getWebSettings() else null
/**
 * The unavailability field if it is set, otherwise null.
 */
val com.lanvovo.protocol.Protos.PersistentSettingsResponseOrBuilder.unavailabilityOrNull: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting?
  get() = if (hasUnavailability()) getUnavailability() else null
