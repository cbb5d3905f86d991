package com.lanvovo.protocol

/**
 * Kotlin builder DSL over CasesProto.CaseMessage; each accessor forwards to the wrapped Java
 * builder.
 */
public object CaseMessageKt {
  /**
   * OptIn allows use of the protobuf Kotlin helpers marked for generated code; ProtoDslMarker
   * stops an outer DSL's members from being called implicitly inside a nested block.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CaseMessage.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseMessage.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CaseMessage = _builder.build()

    /**
     * <code>string msg_id = 1;</code>
     */
    public var msgId: kotlin.String
      @JvmName("getMsgId")
      get() = _builder.getMsgId()
      @JvmName("setMsgId")
      set(value) {
        _builder.setMsgId(value)
      }
    /**
     * <code>string msg_id = 1;</code>
     */
    public fun clearMsgId() {
      _builder.clearMsgId()
    }

    /**
     * <code>string case_id = 2;</code>
     */
    public var caseId: kotlin.String
      @JvmName("getCaseId")
      get() = _builder.getCaseId()
      @JvmName("setCaseId")
      set(value) {
        _builder.setCaseId(value)
      }
    /**
     * <code>string case_id = 2;</code>
     */
    public fun clearCaseId() {
      _builder.clearCaseId()
    }

    /**
     * <code>.lanvovo.ContactInformation sender = 3;</code>
     */
    public var sender: com.lanvovo.protocol.ContactsProto.ContactInformation
      /**
       * For an unset sender this returns the default instance, not null; check hasSender or use
       * senderOrNull to tell them apart.
       */
      @JvmName("getSender")
      get() = _builder.getSender()
      @JvmName("setSender")
      set(value) {
        _builder.setSender(value)
      }
    /**
     * <code>.lanvovo.ContactInformation sender = 3;</code>
     */
    public fun clearSender() {
      // After clearing, hasSender returns false and the getter falls back to the default instance.
      _builder.clearSender()
    }
    /**
     * <code>.lanvovo.ContactInformation sender = 3;</code>
     * @return Whether the sender field is set.
     */
    public fun hasSender(): kotlin.Boolean {
      return _builder.hasSender()
    }

    /**
     * <code>.lanvovo.CaseMessage.CaseMessageType type = 4;</code>
     */
    public var type: com.lanvovo.protocol.CasesProto.CaseMessage.CaseMessageType
      /**
       * Unknown enum numbers read back as UNRECOGNIZED; typeValue keeps the raw number.
       */
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <code>.lanvovo.CaseMessage.CaseMessageType type = 4;</code>
     */
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    /**
     * <code>.lanvovo.CaseMessage.CaseMessageType type = 4;</code>
     */
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * <code>uint64 ts = 5;</code>
     */
    public var ts: kotlin.Long
      /**
       * uint64 carried in a signed Long; values at or above 2^63 read back as negative.
       */
      @JvmName("getTs")
      get() = _builder.getTs()
      @JvmName("setTs")
      set(value) {
        _builder.setTs(value)
      }
    /**
     * <code>uint64 ts = 5;</code>
     */
    public fun clearTs() {
      _builder.clearTs()
    }

    /**
     * <code>string text = 6;</code>
     */
    public var text: kotlin.String
      @JvmName("getText")
      get() = _builder.getText()
      @JvmName("setText")
      set(value) {
        _builder.setText(value)
      }
    /**
     * <code>string text = 6;</code>
     */
    public fun clearText() {
      _builder.clearText()
    }

    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     */
    public val attachment: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>
      /**
       * Each read wraps the builder's current list; changes go through the add, set and clear
       * extensions below, not through the list object.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAttachmentList()
      )
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     * @param value The attachment to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.add(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      // Appends to the end of the list, so insertion order is the wire order; duplicates are kept.
      _builder.addAttachment(value)
    }
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     * @param value The attachment to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAttachment")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.plusAssign(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      add(value)
    }
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     * @param values The attachment to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
      // Appends every element in iteration order; an empty iterable leaves the list unchanged.
      _builder.addAllAttachment(values)
    }
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     * @param values The attachment to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAttachment")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
      addAll(values)
    }
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     * @param index The index to set the value at.
     * @param value The attachment to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAttachment")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      // The index must already exist; an index outside 0 until size throws
      // IndexOutOfBoundsException.
      _builder.setAttachment(index, value)
    }
    /**
     * <code>repeated .lanvovo.Attachment attachment = 7;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.clear() {
      // Empties the repeated field completely; the other fields stay as they are.
      _builder.clearAttachment()
    }

    /**
     * <code>repeated uint64 mentions = 8;</code>
     */
    public val mentions: com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>
      /**
       * Elements are uint64 values held in Long, so large ids can appear negative.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMentionsList()
      )
    /**
     * <code>repeated uint64 mentions = 8;</code>
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.add(value: kotlin.Long) {
      // Duplicates are kept; nothing here checks for repeats.
      _builder.addMentions(value)
    }
    /**
     * <code>repeated uint64 mentions = 8;</code>
     * @param value The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMentions")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }
    /**
     * <code>repeated uint64 mentions = 8;</code>
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.Long>) {
      _builder.addAllMentions(values)
    }
    /**
     * <code>repeated uint64 mentions = 8;</code>
     * @param values The mentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMentions")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.Long>) {
      addAll(values)
    }
    /**
     * <code>repeated uint64 mentions = 8;</code>
     * @param index The index to set the value at.
     * @param value The mentions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMentions")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      _builder.setMentions(index, value)
    }
    /**
     * <code>repeated uint64 mentions = 8;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMentions")
    public fun com.google.protobuf.kotlin.DslList<kotlin.Long, MentionsProxy>.clear() {
      _builder.clearMentions()
    }

    /**
     * <code>.lanvovo.CaseHeader.EncryptionType encryption_type = 9;</code>
     */
    public var encryptionType: com.lanvovo.protocol.CasesProto.CaseHeader.EncryptionType
      /**
       * The enum type comes from CaseHeader but is stored on this message; unknown numbers read as
       * UNRECOGNIZED.
       */
      @JvmName("getEncryptionType")
      get() = _builder.getEncryptionType()
      @JvmName("setEncryptionType")
      set(value) {
        _builder.setEncryptionType(value)
      }
    /**
     * <code>.lanvovo.CaseHeader.EncryptionType encryption_type = 9;</code>
     */
    public var encryptionTypeValue: kotlin.Int
      @JvmName("getEncryptionTypeValue")
      get() = _builder.getEncryptionTypeValue()
      @JvmName("setEncryptionTypeValue")
      set(value) {
        _builder.setEncryptionTypeValue(value)
      }
    /**
     * <code>.lanvovo.CaseHeader.EncryptionType encryption_type = 9;</code>
     */
    public fun clearEncryptionType() {
      _builder.clearEncryptionType()
    }

    /**
     * <code>int32 key_id = 10;</code>
     */
    public var keyId: kotlin.Int
      /**
       * int32 fits Kotlin Int directly, so no sign-conversion issue here, unlike the uint64
       * fields.
       */
      @JvmName("getKeyId")
      get() = _builder.getKeyId()
      @JvmName("setKeyId")
      set(value) {
        _builder.setKeyId(value)
      }
    /**
     * <code>int32 key_id = 10;</code>
     */
    public fun clearKeyId() {
      _builder.clearKeyId()
    }

    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     */
    public val encryptedValue: com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>
      /**
       * Repeated bytes: each element is a separate ByteString, and the list keeps element order
       * and count.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEncryptedValueList()
      )
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     * @param value The encryptedValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addEncryptedValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.add(value: com.google.protobuf.ByteString) {
      // ByteString is immutable, so the added value cannot be changed afterwards through the
      // caller's reference.
      _builder.addEncryptedValue(value)
    }
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     * @param value The encryptedValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignEncryptedValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.plusAssign(value: com.google.protobuf.ByteString) {
      add(value)
    }
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     * @param values The encryptedValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllEncryptedValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.addAll(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      _builder.addAllEncryptedValue(values)
    }
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     * @param values The encryptedValue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllEncryptedValue")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.plusAssign(values: kotlin.collections.Iterable<com.google.protobuf.ByteString>) {
      addAll(values)
    }
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     * @param index The index to set the value at.
     * @param value The encryptedValue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setEncryptedValue")
    public operator fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.set(index: kotlin.Int, value: com.google.protobuf.ByteString) {
      // Replaces one element in place; the index must already exist.
      _builder.setEncryptedValue(index, value)
    }
    /**
     * <code>repeated bytes encrypted_value = 11;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearEncryptedValue")
    public fun com.google.protobuf.kotlin.DslList<com.google.protobuf.ByteString, EncryptedValueProxy>.clear() {
      _builder.clearEncryptedValue()
    }

    /**
     * <code>bytes nonce = 12;</code>
     */
    public var nonce: com.google.protobuf.ByteString
      /**
       * An unset nonce reads as the empty ByteString, the proto3 default, which is not written on
       * the wire.
       */
      @JvmName("getNonce")
      get() = _builder.getNonce()
      @JvmName("setNonce")
      set(value) {
        _builder.setNonce(value)
      }
    /**
     * <code>bytes nonce = 12;</code>
     */
    public fun clearNonce() {
      _builder.clearNonce()
    }

    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     */
    public val linkedCase: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>
      /**
       * Wraps the builder's current linked_case list; entries are whole CaseHeader messages kept
       * in insertion order.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getLinkedCaseList()
      )
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     * @param value The linkedCase to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addLinkedCase")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseHeader) {
      _builder.addLinkedCase(value)
    }
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     * @param value The linkedCase to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignLinkedCase")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseHeader) {
      add(value)
    }
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     * @param values The linkedCase to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllLinkedCase")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader>) {
      _builder.addAllLinkedCase(values)
    }
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     * @param values The linkedCase to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllLinkedCase")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader>) {
      addAll(values)
    }
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     * @param index The index to set the value at.
     * @param value The linkedCase to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setLinkedCase")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseHeader) {
      _builder.setLinkedCase(index, value)
    }
    /**
     * <code>repeated .lanvovo.CaseHeader linked_case = 13;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearLinkedCase")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, LinkedCaseProxy>.clear() {
      _builder.clearLinkedCase()
    }

    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     */
    public val specialismMentions: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>
      /**
       * Wraps the builder's current list of CaseAccessSection entries.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getSpecialismMentionsList()
      )
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     * @param value The specialismMentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addSpecialismMentions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection) {
      _builder.addSpecialismMentions(value)
    }
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     * @param value The specialismMentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignSpecialismMentions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection) {
      add(value)
    }
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     * @param values The specialismMentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllSpecialismMentions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection>) {
      _builder.addAllSpecialismMentions(values)
    }
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     * @param values The specialismMentions to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllSpecialismMentions")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection>) {
      addAll(values)
    }
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     * @param index The index to set the value at.
     * @param value The specialismMentions to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setSpecialismMentions")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection) {
      _builder.setSpecialismMentions(index, value)
    }
    /**
     * <code>repeated .lanvovo.CaseAccessOverview.CaseAccessSection specialism_mentions = 14;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearSpecialismMentions")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseAccessOverview.CaseAccessSection, SpecialismMentionsProxy>.clear() {
      _builder.clearSpecialismMentions()
    }

    /**
     * <code>bool editable = 15;</code>
     */
    public var editable: kotlin.Boolean
      /**
       * False is the proto3 default and is not written on the wire, so an unset field and an
       * explicit false cannot be told apart.
       */
      @JvmName("getEditable")
      get() = _builder.getEditable()
      @JvmName("setEditable")
      set(value) {
        _builder.setEditable(value)
      }
    /**
     * <code>bool editable = 15;</code>
     */
    public fun clearEditable() {
      _builder.clearEditable()
    }

    /**
     * <code>bool permanently_deletable = 16;</code>
     */
    public var permanentlyDeletable: kotlin.Boolean
      @JvmName("getPermanentlyDeletable")
      get() = _builder.getPermanentlyDeletable()
      @JvmName("setPermanentlyDeletable")
      set(value) {
        _builder.setPermanentlyDeletable(value)
      }
    /**
     * <code>bool permanently_deletable = 16;</code>
     */
    public fun clearPermanentlyDeletable() {
      _builder.clearPermanentlyDeletable()
    }

    /**
     * <code>optional .lanvovo.ReactionInfo reactions = 17;</code>
     */
    public var reactions: com.lanvovo.protocol.CasesProto.ReactionInfo
      /**
       * Declared optional, so presence is tracked; the getter returns the default instance when
       * the field is unset.
       */
      @JvmName("getReactions")
      get() = _builder.getReactions()
      @JvmName("setReactions")
      set(value) {
        _builder.setReactions(value)
      }
    /**
     * <code>optional .lanvovo.ReactionInfo reactions = 17;</code>
     */
    public fun clearReactions() {
      _builder.clearReactions()
    }
    /**
     * <code>optional .lanvovo.ReactionInfo reactions = 17;</code>
     * @return Whether the reactions field is set.
     */
    public fun hasReactions(): kotlin.Boolean {
      // Reports presence separately from content: an empty ReactionInfo that was set still returns
      // true.
      return _builder.hasReactions()
    }

    /**
     * Marker types give each DslList a distinct second type parameter. That way the add and set
     * extensions for one repeated field cannot apply to another field with the same element type.
     */
    public class AttachmentProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class MentionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class EncryptedValueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class LinkedCaseProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class SpecialismMentionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
