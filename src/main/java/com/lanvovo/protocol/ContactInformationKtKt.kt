@file:JvmName("ContactInformationKtKt")

package com.lanvovo.protocol

/**
 * Builds a [ContactsProto.ContactInformation] by applying [block] to a new builder.
 */
@kotlin.jvm.JvmName("_initializecontactInformation")
public inline fun contactInformation(block: com.lanvovo.protocol.ContactInformationKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactInformation =
  com.lanvovo.protocol.ContactInformationKt.Dsl._create(ContactsProto.ContactInformation.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to its builder.
 */
public inline fun ContactsProto.ContactInformation.copy(block: com.lanvovo.protocol.ContactInformationKt.Dsl.() -> kotlin.Unit): ContactsProto.ContactInformation =
  com.lanvovo.protocol.ContactInformationKt.Dsl._create(this.toBuilder()).apply { block() }._build()
