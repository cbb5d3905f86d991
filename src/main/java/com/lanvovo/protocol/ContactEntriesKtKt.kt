@file:JvmName("ContactEntriesKtKt")

package com.lanvovo.protocol

/**
 * Builds a [SpacesProto.ContactEntries] by applying [block] to a new builder.
 */
@kotlin.jvm.JvmName("_initializecontactEntries")
public inline fun contactEntries(block: com.lanvovo.protocol.ContactEntriesKt.Dsl.() -> kotlin.Unit): SpacesProto.ContactEntries =
  com.lanvovo.protocol.ContactEntriesKt.Dsl._create(SpacesProto.ContactEntries.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun SpacesProto.ContactEntries.copy(block: com.lanvovo.protocol.ContactEntriesKt.Dsl.() -> kotlin.Unit): SpacesProto.ContactEntries =
  com.lanvovo.protocol.ContactEntriesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when searchRequest is unset. The plain getter would return the default instance
 * instead.
 */
public val SpacesProto.ContactEntriesOrBuilder.searchRequestOrNull: ContactsProto.SearchV3.Request?
  get() = if (hasSearchRequest()) getSearchRequest() else null
