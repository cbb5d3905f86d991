/*
 * Provides the entry points for NetworkTerms: networkTerms starts from empty fields, and copy
 * starts from the receiver's values, so only the fields set in the block differ.
 */
@file:kotlin.jvm.JvmName("NetworkTermsKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializenetworkTerms")
public inline fun networkTerms(block: com.lanvovo.protocol.NetworkTermsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.NetworkTerms =
  com.lanvovo.protocol.NetworkTermsKt.Dsl._create(com.lanvovo.protocol.SpacesProto.NetworkTerms.newBuilder()).apply { block() }._build()

/**
 * Returns a new message and leaves the receiver unchanged.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.SpacesProto.NetworkTerms.copy(block: com.lanvovo.protocol.NetworkTermsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.SpacesProto.NetworkTerms =
  com.lanvovo.protocol.NetworkTermsKt.Dsl._create(this.toBuilder()).apply { block() }._build()
