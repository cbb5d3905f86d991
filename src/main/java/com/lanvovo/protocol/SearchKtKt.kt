/*
 * Extension helpers that derive edited copies of Search messages and read their optional
 * sub-messages. Each copy turns the message into a builder with toBuilder, wraps it in the
 * matching DSL, runs the block on it and then builds, so the receiver itself is left unchanged.
 * The OrNull properties check the presence flag before reading, so an unset field yields null
 * rather than the default instance.
 */
@file:JvmName("SearchKtKt")

package com.lanvovo.protocol

/**
 * SearchKt.Dsl declares no fields, so this copy can only rebuild the message unchanged.
 */
inline fun ContactsProto.Search.copy(block: SearchKt.Dsl.() -> Unit): ContactsProto.Search =
  SearchKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun ContactsProto.Search.Request.copy(block: SearchKt.RequestKt.Dsl.() -> Unit): ContactsProto.Search.Request =
  SearchKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun ContactsProto.Search.Response.copy(block: SearchKt.ResponseKt.Dsl.() -> Unit): ContactsProto.Search.Response =
  SearchKt.ResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
inline fun ContactsProto.Search.SearchSection.copy(block: SearchKt.SearchSectionKt.Dsl.() -> Unit): ContactsProto.Search.SearchSection =
  SearchKt.SearchSectionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Constructs a new [ContactsProto.Search] using the [SearchKt.Dsl].
 * @return Returns a message constructed through a [SearchKt.Dsl]
 */
@JvmName("-initializesearch")
inline fun Search(block: com.lanvovo.protocol.SearchKt.Dsl.() -> Unit): ContactsProto.Search =
  com.lanvovo.protocol.SearchKt.Dsl._create(ContactsProto.Search.newBuilder()).apply { block() }._build()

/**
 * Works on both a built Response and its builder because it reads through the shared
 * ResponseOrBuilder interface.
 */
val ContactsProto.Search.ResponseOrBuilder.associationOrNull: ContactsProto.User.AssociationView?
    get() = if (hasAssociation()) getAssociation() else null

val ContactsProto.Search.ResponseOrBuilder.verificationBlockModalOrNull: MiscProto.DesignComponents.ModalDefinition?
    get() = if (hasVerificationBlockModal()) getVerificationBlockModal() else null
