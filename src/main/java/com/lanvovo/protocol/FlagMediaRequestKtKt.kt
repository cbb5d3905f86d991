/*
 * Adds the two entry points for FlagMediaRequest: copy edits a builder seeded from an existing
 * message and leaves that message unchanged, while flagMediaRequest starts from a builder with
 * every field at its default.
 */
package com.lanvovo.protocol

@kotlin.jvm.JvmSynthetic
inline fun HistoryProtos.FlagMediaRequest.copy(block: com.lanvovo.protocol.FlagMediaRequestKt.Dsl.() -> kotlin.Unit): HistoryProtos.FlagMediaRequest =
  com.lanvovo.protocol.FlagMediaRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
@kotlin.jvm.JvmName("_initializeflagMediaRequest")
inline fun flagMediaRequest(block: com.lanvovo.protocol.FlagMediaRequestKt.Dsl.() -> kotlin.Unit): HistoryProtos.FlagMediaRequest =
  com.lanvovo.protocol.FlagMediaRequestKt.Dsl._create(HistoryProtos.FlagMediaRequest.newBuilder()).apply { block() }._build()
