/*
 * Wraps a ShareCaseInvitation builder in a Kotlin Dsl whose properties read and write the
 * builder's fields directly. A Dsl is made only through _create, the caller's block mutates it,
 * and _build produces the message.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

public object ShareCaseInvitationKt {
  @ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.ShareCaseInvitation.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.ShareCaseInvitation.Builder): Dsl = Dsl(builder)
    }

    /**
     * PublishedApi lets the public inline factories call this internal function, because their
     * bodies are inlined into caller code.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.ShareCaseInvitation = _builder.build()

    public var contactId: kotlin.Long
      @JvmName("getContactId")
      get() = _builder.getContactId()
      @JvmName("setContactId")
      set(value) {
        _builder.setContactId(value)
      }
    public fun clearContactId() {
      _builder.clearContactId()
    }

    /**
     * An unset caseKey reads as the default instance, so use hasCaseKey to tell unset apart from
     * empty.
     */
    public var caseKey: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey
      @JvmName("getCaseKey")
      get() = _builder.getCaseKey()
      @JvmName("setCaseKey")
      set(value) {
        _builder.setCaseKey(value)
      }
    public fun clearCaseKey() {
      _builder.clearCaseKey()
    }
    /**
     * @return Whether the caseKey field is set.
     */
    public fun hasCaseKey(): kotlin.Boolean {
      return _builder.hasCaseKey()
    }
  }
}
