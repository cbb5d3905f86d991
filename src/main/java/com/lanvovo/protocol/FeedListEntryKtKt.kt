/*
 * Provides the top-level entry points into the FeedListEntry DSL. feedListEntry starts from an
 * empty builder, while each copy starts from an existing message's toBuilder. Both run the
 * caller's block on a Dsl before building, and the source message is left unchanged.
 */
@file:JvmName("FeedListEntryKtKt")

package com.lanvovo.protocol

/**
 * Protobuf type `FeedListEntry`
 */
@kotlin.jvm.JvmName("-initializefeedListEntry")
public inline fun feedListEntry(block: com.lanvovo.protocol.FeedListEntryKt.Dsl.() -> kotlin.Unit): FeedProto.FeedListEntry =
  com.lanvovo.protocol.FeedListEntryKt.Dsl._create(FeedProto.FeedListEntry.newBuilder()).apply { block() }._build()
/**
 * Protobuf type `FeedListEntry`
 */
public inline fun FeedProto.FeedListEntry.copy(block: com.lanvovo.protocol.FeedListEntryKt.Dsl.() -> kotlin.Unit): FeedProto.FeedListEntry =
  com.lanvovo.protocol.FeedListEntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Uses the same copy pattern for the nested header. For example, header.copy { title = "x" }
 * returns a new header that keeps the original deeplink.
 */
public inline fun FeedProto.FeedListEntry.FeedEntryHeader.copy(block: com.lanvovo.protocol.FeedListEntryKt.FeedEntryHeaderKt.Dsl.() -> kotlin.Unit): FeedProto.FeedListEntry.FeedEntryHeader =
  com.lanvovo.protocol.FeedListEntryKt.FeedEntryHeaderKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * <pre>
 *case feed object
 * </pre>
 */
val FeedProto.FeedListEntryOrBuilder.caseHeaderOrNull: CasesProto.CaseHeader?
  get() = if (hasCaseHeader()) getCaseHeader() else null

/**
 * <pre>
 *Promotions object
 * </pre>
 */
val FeedProto.FeedListEntryOrBuilder.promotionOrNull: MiscProto.Promotion?
  get() = if (hasPromotion()) getPromotion() else null

/**
 * <pre>
 *Generic feed header
 * </pre>
 */
val FeedProto.FeedListEntryOrBuilder.entryHeaderOrNull: FeedProto.FeedListEntry.FeedEntryHeader?
  get() = if (hasEntryHeader()) getEntryHeader() else null

/**
 * <pre>
 *generic feed object for network entries
 * </pre>
 */
val FeedProto.FeedListEntryOrBuilder.networkEntriesOrNull: SpacesProto.NetworkEntries?
  get() = if (hasNetworkEntries()) getNetworkEntries() else null

/**
 * getContactEntries yields a default instance when the field is unset, but this returns null, so
 * callers can branch on presence with ?. or ?:.
 */
val FeedProto.FeedListEntryOrBuilder.contactEntriesOrNull: SpacesProto.ContactEntries?
  get() = if (hasContactEntries()) getContactEntries() else null
