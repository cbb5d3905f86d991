/*
 * Provides a Kotlin builder DSL for the PatientCaseHeader message and its nested CaseKey message.
 * Each Dsl class wraps one protobuf Builder and passes every property read, write and clear
 * straight to it, so the Dsl holds no state of its own. A caller's block runs against a Dsl made
 * by _create, and _build is called once the block returns, turning the builder into an immutable
 * message. Repeated fields appear as read-only DslList views. They are changed only through
 * extension functions declared inside the Dsl, and those functions reach the wrapped builder
 * rather than the list.
 */
package com.lanvovo.protocol

/**
 * The caseKey function below creates a fresh CaseKey builder, lets the block fill it through the
 * nested Dsl and returns the built message. For example, `caseKey { keyId = 1 }` yields a CaseKey
 * whose other fields keep their default values.
 */
public object PatientCaseHeaderKt {
  /**
   * Construct a [com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey].
   */
  @kotlin.jvm.JvmName("-initializecaseKey")
  public inline fun caseKey(block: com.lanvovo.protocol.PatientCaseHeaderKt.CaseKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey =
    com.lanvovo.protocol.PatientCaseHeaderKt.CaseKeyKt.Dsl._create(com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey.newBuilder()).apply { block() }._build()

  /**
   * Scope for the CaseKey DSL, which lets its class share the name Dsl with the header's own Dsl.
   */
  public object CaseKeyKt {
    // The DSL marker stops a nested block from implicitly reaching an outer receiver. Inside
    // `caseKey { }` written within a header block, an unqualified property resolves only against
    // this Dsl. The private constructor makes _create the only way to get an instance.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey.Builder
    ) {
      /**
       * _create is internal but published, so the public inline builder functions, whose bodies
       * are copied into callers, can still call it; JvmSynthetic hides it from Java sources.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey.Builder): Dsl = Dsl(builder)
      }

      /**
       * Produces the message from whatever the builder holds at this moment; the entry points call
       * it only after the caller's block has finished.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey = _builder.build()

      /**
       * Each scalar property reads and writes the same-named builder field; the JvmName
       * annotations fix the accessor names seen from Java.
       */
      public var keyId: kotlin.Int
        @JvmName("getKeyId")
        get() = _builder.getKeyId()
        @JvmName("setKeyId")
        set(value) {
          _builder.setKeyId(value)
        }
      /**
       * Clearing resets the field to its protobuf default, 0 for this Int, which is also what an
       * unset field reads as.
       */
      public fun clearKeyId() {
        _builder.clearKeyId()
      }

      public var senderId: kotlin.Long
        @JvmName("getSenderId")
        get() = _builder.getSenderId()
        @JvmName("setSenderId")
        set(value) {
          _builder.setSenderId(value)
        }
      public fun clearSenderId() {
        _builder.clearSenderId()
      }

      public var recipientId: kotlin.Long
        @JvmName("getRecipientId")
        get() = _builder.getRecipientId()
        @JvmName("setRecipientId")
        set(value) {
          _builder.setRecipientId(value)
        }
      public fun clearRecipientId() {
        _builder.clearRecipientId()
      }

      public var senderKeyVersion: kotlin.Long
        @JvmName("getSenderKeyVersion")
        get() = _builder.getSenderKeyVersion()
        @JvmName("setSenderKeyVersion")
        set(value) {
          _builder.setSenderKeyVersion(value)
        }
      public fun clearSenderKeyVersion() {
        _builder.clearSenderKeyVersion()
      }

      public var recipientKeyVersion: kotlin.Long
        @JvmName("getRecipientKeyVersion")
        get() = _builder.getRecipientKeyVersion()
        @JvmName("setRecipientKeyVersion")
        set(value) {
          _builder.setRecipientKeyVersion(value)
        }
      public fun clearRecipientKeyVersion() {
        _builder.clearRecipientKeyVersion()
      }

      /**
       * ByteString is immutable, so the bytes stored here cannot later be altered through the
       * caller's reference.
       */
      public var nonce: com.google.protobuf.ByteString
        @JvmName("getNonce")
        get() = _builder.getNonce()
        @JvmName("setNonce")
        set(value) {
          _builder.setNonce(value)
        }
      public fun clearNonce() {
        _builder.clearNonce()
      }

      public var encryptedKey: com.google.protobuf.ByteString
        @JvmName("getEncryptedKey")
        get() = _builder.getEncryptedKey()
        @JvmName("setEncryptedKey")
        set(value) {
          _builder.setEncryptedKey(value)
        }
      public fun clearEncryptedKey() {
        _builder.clearEncryptedKey()
      }
    }
  }

  /**
   * Wraps a PatientCaseHeader builder in the same way CaseKeyKt.Dsl wraps a CaseKey builder. It is
   * the receiver of the patientCaseHeader and copy blocks in PatientCaseHeaderKtKt.kt.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader = _builder.build()

    public var caseId: kotlin.String
      @JvmName("getCaseId")
      get() = _builder.getCaseId()
      @JvmName("setCaseId")
      set(value) {
        _builder.setCaseId(value)
      }
    public fun clearCaseId() {
      _builder.clearCaseId()
    }

    /**
     * Author is a message field with presence. Reading it while unset returns the default
     * ContactInformation instead of null, so hasAuthor is the only way to tell an unset author
     * from one set to default content.
     */
    public var author: com.lanvovo.protocol.ContactsProto.ContactInformation
      @JvmName("getAuthor")
      get() = _builder.getAuthor()
      @JvmName("setAuthor")
      set(value) {
        _builder.setAuthor(value)
      }
    public fun clearAuthor() {
      _builder.clearAuthor()
    }
    /**
     * @return Whether the author field is set.
     */
    public fun hasAuthor(): kotlin.Boolean {
      return _builder.hasAuthor()
    }

    /**
     * Both timestamps are plain Long values passed through unchanged; nothing here checks their
     * order or unit.
     */
    public var createTs: kotlin.Long
      @JvmName("getCreateTs")
      get() = _builder.getCreateTs()
      @JvmName("setCreateTs")
      set(value) {
        _builder.setCreateTs(value)
      }
    public fun clearCreateTs() {
      _builder.clearCreateTs()
    }

    public var lastActivityTs: kotlin.Long
      @JvmName("getLastActivityTs")
      get() = _builder.getLastActivityTs()
      @JvmName("setLastActivityTs")
      set(value) {
        _builder.setLastActivityTs(value)
      }
    public fun clearLastActivityTs() {
      _builder.clearLastActivityTs()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class KeyProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * A read-only List view over the builder's key list. The KeyProxy type argument ties it to
     * this field, so the add, set and clear extensions below resolve for key and not for another
     * repeated field.
     */
    public val key: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKeyList()
      )
    /**
     * @param value The key to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
      /**
       * The DslList receiver is not used. The value goes straight onto the wrapped builder, so
       * these extensions work only inside a DSL block, where that builder is in scope.
       */
      _builder.addKey(value)
    }
    /**
     * @param value The key to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignKey")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
      // Lets a block write `key += k`, which expands to add and appends one element.
      add(value)
    }
    /**
     * @param values The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey>) {
      // Appends every element of values in iteration order; an empty Iterable leaves the list as
      // it was.
      _builder.addAllKey(values)
    }
    /**
     * @param values The keys to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllKey")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The key to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setKey")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey) {
      // Replaces the element in place, so `key[0] = k` on a list of two keys keeps the size at
      // two. An index outside 0 until size makes the builder's list throw
      // IndexOutOfBoundsException.
      _builder.setKey(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseHeader.CaseKey, KeyProxy>.clear() {
      // Removes every key from the builder, leaving the repeated field empty.
      _builder.clearKey()
    }


    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

    /**
     * Follows the same pattern as key, with CaseFieldProxy binding this view to the list of
     * PatientCaseFieldValue elements.
     */
    public val caseField: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseFieldList()
      )
    /**
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.add(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      /**
       * Appends one field value to the builder; as with key, the list receiver only selects the
       * overload.
       */
      _builder.addCaseField(value)
    }
    /**
     * @param value The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      add(value)
    }
    /**
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
      _builder.addAllCaseField(values)
    }
    /**
     * @param values The caseField to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The caseField to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCaseField")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue) {
      // The same index rule as setKey applies: 0 <= index < current size.
      _builder.setCaseField(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue, CaseFieldProxy>.clear() {
      _builder.clearCaseField()
    }


    public var chatContactId: kotlin.Long
      @JvmName("getChatContactId")
      get() = _builder.getChatContactId()
      @JvmName("setChatContactId")
      set(value) {
        _builder.setChatContactId(value)
      }
    public fun clearChatContactId() {
      _builder.clearChatContactId()
    }

    /**
     * The Boolean flags from here down are independent fields. Each clear resets one flag to
     * false, the value an unset flag reads as.
     */
    public var editable: kotlin.Boolean
      @JvmName("getEditable")
      get() = _builder.getEditable()
      @JvmName("setEditable")
      set(value) {
        _builder.setEditable(value)
      }
    public fun clearEditable() {
      _builder.clearEditable()
    }

    public var allowAddParticipants: kotlin.Boolean
      @JvmName("getAllowAddParticipants")
      get() = _builder.getAllowAddParticipants()
      @JvmName("setAllowAddParticipants")
      set(value) {
        _builder.setAllowAddParticipants(value)
      }
    public fun clearAllowAddParticipants() {
      _builder.clearAllowAddParticipants()
    }

    public var allowRemoveParticipants: kotlin.Boolean
      @JvmName("getAllowRemoveParticipants")
      get() = _builder.getAllowRemoveParticipants()
      @JvmName("setAllowRemoveParticipants")
      set(value) {
        _builder.setAllowRemoveParticipants(value)
      }
    public fun clearAllowRemoveParticipants() {
      _builder.clearAllowRemoveParticipants()
    }

    public var userRemoved: kotlin.Boolean
      @JvmName("getUserRemoved")
      get() = _builder.getUserRemoved()
      @JvmName("setUserRemoved")
      set(value) {
        _builder.setUserRemoved(value)
      }
    public fun clearUserRemoved() {
      _builder.clearUserRemoved()
    }

    public var allowDeleteMessagesForAll: kotlin.Boolean
      @JvmName("getAllowDeleteMessagesForAll")
      get() = _builder.getAllowDeleteMessagesForAll()
      @JvmName("setAllowDeleteMessagesForAll")
      set(value) {
        _builder.setAllowDeleteMessagesForAll(value)
      }
    public fun clearAllowDeleteMessagesForAll() {
      _builder.clearAllowDeleteMessagesForAll()
    }
  }
}
