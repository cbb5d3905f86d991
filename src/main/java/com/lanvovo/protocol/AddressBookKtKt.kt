/*
 * Top-level DSL entry points for AddressBook and its Request. _initializeaddressBook starts from
 * an empty builder, while both copy overloads start from toBuilder() of an existing message, so
 * the original stays unchanged. The AddressBook DSL exposes no fields, so its copy block can set
 * nothing and returns an equal message.
 */
@file:JvmName("AddressBookKtKt")

package com.lanvovo.protocol

inline fun _initializeaddressBook(block: com.lanvovo.protocol.AddressBookKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AddressBook =
    com.lanvovo.protocol.AddressBookKt.Dsl._create(com.lanvovo.protocol.Protos.AddressBook.newBuilder()).apply { block() }._build()

inline fun com.lanvovo.protocol.Protos.AddressBook.copy(block: com.lanvovo.protocol.AddressBookKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AddressBook =
    com.lanvovo.protocol.AddressBookKt.Dsl._create(this.toBuilder()).apply { block() }._build()

inline fun com.lanvovo.protocol.Protos.AddressBook.Request.copy(block: com.lanvovo.protocol.AddressBookKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.AddressBook.Request =
    com.lanvovo.protocol.AddressBookKt.RequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
