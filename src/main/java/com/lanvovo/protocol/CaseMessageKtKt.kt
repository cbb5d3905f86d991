/*
 * Builds CaseMessage values through the DSL, and copies them the same way. It also adds nullable
 * views of the sender and reactions fields.
 */
@file:kotlin.jvm.JvmName("CaseMessageKtKt")

package com.lanvovo.protocol

@kotlin.jvm.JvmName("-initializecaseMessage")
public inline fun caseMessage(block: com.lanvovo.protocol.CaseMessageKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseMessage =
  com.lanvovo.protocol.CaseMessageKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseMessage.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
public inline fun com.lanvovo.protocol.CasesProto.CaseMessage.copy(block: com.lanvovo.protocol.CaseMessageKt.Dsl.() -> kotlin.Unit):
    com.lanvovo.protocol.CasesProto.CaseMessage =
  com.lanvovo.protocol.CaseMessageKt.Dsl._create(this.toBuilder()).apply { block() }._build()

public val com.lanvovo.protocol.CasesProto.CaseMessageOrBuilder.senderOrNull: com.lanvovo.protocol.ContactsProto.ContactInformation?
  get() {
    // getSender alone returns a default instance when the field is unset. Checking hasSender first
    // turns an absent sender into null instead.
    return if (hasSender()) getSender() else null
  }

public val com.lanvovo.protocol.CasesProto.CaseMessageOrBuilder.reactionsOrNull: com.lanvovo.protocol.CasesProto.ReactionInfo?
  get() {
    // Applies the same presence check to reactions, so an unset value reads as null rather than
    // the default instance.
    return if (hasReactions()) getReactions() else null
  }
