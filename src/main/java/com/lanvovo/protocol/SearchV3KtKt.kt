/*
 * Kotlin entry points for the SearchV3 message and its nested Request, Response, SearchSection and
 * SearchHit messages. Each one wraps a new or copied protobuf builder in a Dsl, runs the caller's
 * block on it, then builds the message. The OrNull properties turn unset submessage fields into
 * null.
 */
@file:JvmName("SearchV3KtKt")

package com.lanvovo.protocol

/**
 * A hyphen is not legal in a Java identifier, so this JVM name keeps the function out of reach of
 * Java source.
 */
@kotlin.jvm.JvmName("-initializesearchV3")
public inline fun searchV3(block: SearchV3Kt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3 =
  SearchV3Kt.Dsl._create(com.lanvovo.protocol.ContactsProto.SearchV3.newBuilder()).apply { block() }._build()

/**
 * toBuilder copies the receiver's fields, so the receiver stays unchanged and the result differs
 * only where the block assigns.
 */
public inline fun com.lanvovo.protocol.ContactsProto.SearchV3.copy(block: SearchV3Kt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3 =
  SearchV3Kt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.ContactsProto.SearchV3.Request.copy(block: SearchV3Kt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3.Request =
  SearchV3Kt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.ContactsProto.SearchV3.Response.copy(block: SearchV3Kt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3.Response =
  SearchV3Kt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.ContactsProto.SearchV3.SearchSection.copy(block: SearchV3Kt.SearchSectionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3.SearchSection =
  SearchV3Kt.SearchSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun com.lanvovo.protocol.ContactsProto.SearchV3.SearchHit.copy(block: SearchV3Kt.SearchHitKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.SearchV3.SearchHit =
  SearchV3Kt.SearchHitKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when no contact is set, instead of the empty default instance that getContact would
 * give.
 */
public val com.lanvovo.protocol.ContactsProto.SearchV3.SearchHitOrBuilder.contactOrNull: com.lanvovo.protocol.ContactsProto.ContactInformation?
  get() = if (hasContact()) getContact() else null

public val com.lanvovo.protocol.ContactsProto.SearchV3.SearchHitOrBuilder.tagOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.Label?
  get() = if (hasTag()) getTag() else null
