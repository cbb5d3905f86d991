/*
 * Gives Kotlin block syntax for making a LastActivityResponse: the factory starts from an empty
 * builder and copy starts from toBuilder() of an existing message, so the receiver itself is left
 * unchanged.
 */
@file:kotlin.jvm.JvmName("LastActivityResponseKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializelastActivityResponse")
public inline fun lastActivityResponse(block: LastActivityResponseKt.Dsl.() -> Unit):
    HistoryProtos.LastActivityResponse =
  LastActivityResponseKt.Dsl._create(HistoryProtos.LastActivityResponse.newBuilder()).apply {
    block()
  }._build()
public inline fun HistoryProtos.LastActivityResponse.copy(block:
    LastActivityResponseKt.Dsl.() -> Unit): HistoryProtos.LastActivityResponse =
  LastActivityResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
