/*
 * Kotlin helpers for building and copying SpacesResponse messages, their nested SpacesSection
 * messages and those sections' Entries messages. Each builder or copy function wraps a message
 * builder in the matching Dsl, runs the caller's block on it, then calls _build() to get the
 * result. The OrNull properties turn each has/get pair of an optional field into one nullable
 * value.
 */
package com.lanvovo.protocol

/**
 * The Dsl starts from a fresh builder, so any field the block never sets stays at the builder's
 * default.
 */
@kotlin.jvm.JvmName("-initializespacesResponse")
inline fun spacesResponse(block: com.lanvovo.protocol.SpacesResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.SpacesResponse =
  com.lanvovo.protocol.SpacesResponseKt.Dsl._create(com.lanvovo.protocol.SpacesProto.SpacesResponse.newBuilder()).apply { block() }._build()
/**
 * toBuilder() starts from this message's current values, so the block only sets what should differ
 * in the returned message.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.SpacesProto.SpacesResponse.copy(block: com.lanvovo.protocol.SpacesResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.SpacesResponse =
  com.lanvovo.protocol.SpacesResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same copy pattern one level down, using the SpacesSection Dsl; the next function repeats it for
 * Entries.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.copy(block: com.lanvovo.protocol.SpacesResponseKt.SpacesSectionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection =
  com.lanvovo.protocol.SpacesResponseKt.SpacesSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Entries.copy(block: com.lanvovo.protocol.SpacesResponseKt.SpacesSectionKt.EntriesKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Entries =
  com.lanvovo.protocol.SpacesResponseKt.SpacesSectionKt.EntriesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * hasPromotion() is checked first so an unset field reads as null; the getters below follow the
 * same rule.
 */
public val com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSectionOrBuilder.promotionOrNull: com.lanvovo.protocol.MiscProto.Promotion?
  get() = if (hasPromotion()) getPromotion() else null
public val com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSectionOrBuilder.headerButtonOrNull: com.lanvovo.protocol.SpacesProto.TileInfo?
  get() = if (hasHeaderButton()) getHeaderButton() else null
public val com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSectionOrBuilder.entriesOrNull: com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Entries?
  get() = if (hasEntries()) getEntries() else null
public val com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSectionOrBuilder.contactEntriesOrNull: com.lanvovo.protocol.SpacesProto.ContactEntries?
  get() = if (hasContactEntries()) getContactEntries() else null
public val com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSectionOrBuilder.networkEntriesOrNull: com.lanvovo.protocol.SpacesProto.NetworkEntries?
  get() = if (hasNetworkEntries()) getNetworkEntries() else null
/**
 * Declared on SpacesResponseOrBuilder, so it reads the top-level response or its builder, not a
 * section.
 */
public val com.lanvovo.protocol.SpacesProto.SpacesResponseOrBuilder.casesEmptyStateOrNull: com.lanvovo.protocol.SpacesProto.EmptyState?
  get() = if (hasCasesEmptyState()) getCasesEmptyState() else null
