/*
 * Defines the top-level entry points for the DSL. contactNetworkResponse builds a message from an
 * empty builder. The copy extensions start from toBuilder, so the receiver is unchanged and only
 * fields changed in block differ. verticalCategoryOrNull maps an unset field to null.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmName("_initializecontactNetworkResponse")
inline fun contactNetworkResponse(block: com.lanvovo.protocol.ContactNetworkResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse =
  com.lanvovo.protocol.ContactNetworkResponseKt.Dsl._create(com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.copy(block: com.lanvovo.protocol.ContactNetworkResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse =
  com.lanvovo.protocol.ContactNetworkResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory.copy(block: com.lanvovo.protocol.ContactNetworkResponseKt.ContactCategoryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory =
  com.lanvovo.protocol.ContactNetworkResponseKt.ContactCategoryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Being defined on the OrBuilder interface, this reads both messages and builders. For example, a
 * response with no vertical category yields null instead of the default instance.
 */
val com.lanvovo.protocol.ContactsProto.ContactNetworkResponseOrBuilder.verticalCategoryOrNull: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory?
  get() = if (hasVerticalCategory()) getVerticalCategory() else null
