/*
 * Provides a Kotlin builder DSL for the protobuf CaseHeader message and its nested CaseKey and
 * NetworkInfo messages. Each Dsl class wraps one protobuf Java builder. Every property getter,
 * setter and clear call reads or writes that builder at once, so nothing is buffered in the Dsl.
 * Repeated fields appear as read-only DslList views, and they are changed only through extension
 * functions that forward to the builder's add, addAll, set and clear methods. The entry functions
 * follow one order: create a fresh builder, wrap it with _create, run the caller's block against
 * the wrapper, and finish with _build.
 */
package com.lanvovo.protocol

/**
 * Holds the entry functions for the two nested message types and the Dsl classes for the header
 * and for both nested types. Code that uses the DSL calls caseKey { } or networkInfo { } and
 * places the result into a header field.
 */
public object CaseHeaderKt {
  /**
   * Because the JVM name starts with a dash, which no Java identifier can contain, this function
   * can only be called from Kotlin. Since it is inline, the lambda is inlined too. Each call
   * starts from newBuilder(), so no state carries over from one call to the next, and any field
   * the block leaves alone keeps the builder's default. For example, caseKey { keyId = 3 } gives a
   * CaseKey with keyId 3, both ids 0 and an empty nonce.
   */
  @kotlin.jvm.JvmName("-initializecaseKey")
  public inline fun caseKey(block: com.lanvovo.protocol.CaseHeaderKt.CaseKeyKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey =
    com.lanvovo.protocol.CaseHeaderKt.CaseKeyKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey.newBuilder()).apply {
      block()
    }._build()
  /**
   * Follows the same steps as caseKey but for NetworkInfo. A typical use inside a header block is
   * networkInfo = networkInfo { name = "x"; networkId = 7 }, which sets the header's message field
   * to the built value.
   */
  @kotlin.jvm.JvmName("-initializenetworkInfo")
  public inline fun networkInfo(block: com.lanvovo.protocol.CaseHeaderKt.NetworkInfoKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo =
    com.lanvovo.protocol.CaseHeaderKt.NetworkInfoKt.Dsl._create(com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo.newBuilder()).apply {
      block()
    }._build()

  /**
   * Serves only as a namespace that keeps the CaseKey Dsl apart from the header's own Dsl class,
   * which has the same simple name.
   */
  public object CaseKeyKt {
    // Wraps a CaseKey builder. Both this class and the header Dsl carry ProtoDslMarker, so inside
    // a caseKey { } block nested in a header block, the header's members cannot be reached
    // implicitly. Setting caseId there needs an explicit labelled this.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey.Builder
    ) {
      /**
       * The constructor is private, so _create is the only way to get an instance. It is internal
       * but PublishedApi because the public inline caseKey function is expanded at call sites
       * outside this module, and it must be allowed to reach the factory.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey.Builder): Dsl = Dsl(builder)
      }

      /**
       * Produces the immutable message from the wrapped builder. It is called once, after the
       * block has run. The Dsl still holds the builder after this call.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey = _builder.build()

      /**
       * The setter writes through to the builder right away, so reading keyId later in the same
       * block returns the new value. After clearKeyId the getter returns 0.
       */
      public var keyId: kotlin.Int
        @JvmName("getKeyId")
        get() = _builder.getKeyId()
        @JvmName("setKeyId")
        set(value) {
          _builder.setKeyId(value)
        }
      public fun clearKeyId() {
        _builder.clearKeyId()
      }

      /**
       * The sender and recipient ids are stored independently. Nothing here relates them to each
       * other or to the key versions below.
       */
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

      /**
       * The two key versions are plain Long values that are passed straight through. Clearing
       * either one makes the getter return 0.
       */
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
       * A ByteString is immutable, so later changes to the caller's own byte source cannot change
       * the stored nonce. A cleared or never-set nonce reads back as an empty ByteString.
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

      /**
       * Stores the bytes exactly as given. This class does no encryption or decryption.
       */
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
   * Wraps a CaseHeader builder. Scalar and message fields are shown as var properties. The five
   * repeated fields are shown as DslList values whose second type parameter is one of the proxy
   * classes declared at the end of this class.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.CaseHeader.Builder
  ) {
    /**
     * Works like the CaseKey factory: a private constructor plus a PublishedApi factory, so inline
     * code elsewhere can create the wrapper around an existing builder.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseHeader.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the header from everything written so far, including any CaseKey or NetworkInfo
     * values already built by the nested entry functions and stored in the builder.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.CaseHeader = _builder.build()

    /**
     * Strings are written unchanged. After clearCaseId the getter returns an empty string, so an
     * empty caseId cannot be told apart from a cleared one.
     */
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

    public var caseAlias: kotlin.String
      @JvmName("getCaseAlias")
      get() = _builder.getCaseAlias()
      @JvmName("setCaseAlias")
      set(value) {
        _builder.setCaseAlias(value)
      }
    public fun clearCaseAlias() {
      _builder.clearCaseAlias()
    }

    /**
     * For a message-typed field, the getter returns the type's default instance when nothing has
     * been set. hasAuthor is the only way to tell "unset" apart from "set to an empty
     * ContactInformation".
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
     * Reading or writing this property still goes to the builder. The Deprecated annotation only
     * produces warnings where it is used.
     */
    @kotlin.Deprecated(message = "Field title is deprecated")
    public var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    public fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * Like title, this is deprecated but still fully readable and writable through the builder.
     */
    @kotlin.Deprecated(message = "Field description is deprecated")
    public var description: kotlin.String
      @JvmName("getDescription")
      get() = _builder.getDescription()
      @JvmName("setDescription")
      set(value) {
        _builder.setDescription(value)
      }
    public fun clearDescription() {
      _builder.clearDescription()
    }

    /**
     * A proxy for the state of the `attachment` field in the protobuf,
     * which uses a custom DSL to present the repeated field as if it were a
     * mutable `MutableList`.  See the documentation on the [DslList]
     * class for more information.
     */
    @kotlin.Deprecated(message = "Field attachment is deprecated")
    public val attachment: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>
      /**
       * Each read wraps the builder's current attachment list in a new DslList. A reference held
       * across later add or clear calls should not be trusted to reflect them; read the property
       * again instead.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAttachmentList()
      )
    /**
     * Adds a value to the `attachment` field.
     */
    @JvmName("addAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.add(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      // Declared as an extension on this exact DslList type, so it can only be called as
      // attachment.add(x) inside this Dsl. The call goes straight to the builder's addAttachment.
      _builder.addAttachment(value)
    }
    /**
     * Adds a value to the `attachment` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAttachment")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.plusAssign(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      // Makes attachment += x work. It is inline and only calls add, so the builder is updated in
      // the same way.
      add(value)
    }
    /**
     * Adds values to the `attachment` field.
     */
    @JvmName("addAllAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
      // Appends every element of the iterable in order. An empty iterable leaves the list as it
      // was.
      _builder.addAllAttachment(values)
    }
    /**
     * Adds values to the `attachment` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllAttachment")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
      addAll(values)
    }
    /**
     * Sets the value of the `attachment` field at the given index.
     */
    @JvmName("setAttachment")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
      // Replaces one existing element. The index must already lie within the list's current size;
      // this call cannot grow the list.
      _builder.setAttachment(index, value)
    }/**
     * Clears the value of the `attachment` field.
     */
    @JvmName("clearAttachment")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentProxy>.clear() {
      // Removes every attachment at once. The next read of attachment returns an empty view.
      _builder.clearAttachment()
    }

    /**
     * Timestamps are Long values with no ordering check. Nothing here makes lastActivityTs later
     * than createTs, and clearing either one gives 0.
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
     * A proxy for the state of the `topic` field in the protobuf,
     * which uses a custom DSL to present the repeated field as if it were a
     * mutable `MutableList`.  See the documentation on the [DslList]
     * class for more information.
     */
    public val topic: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>
      /**
       * Creates a new view of the builder's topic list on each read, in the same way as
       * attachment.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopicList()
      )
    /**
     * Adds a value to the `topic` field.
     */
    @JvmName("addTopic")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.add(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      // Appends one TopicInformation. With two adds followed by topic[0] = t, the list holds t and
      // then the second value.
      _builder.addTopic(value)
    }
    /**
     * Adds a value to the `topic` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignTopic")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      add(value)
    }
    /**
     * Adds values to the `topic` field.
     */
    @JvmName("addAllTopic")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      _builder.addAllTopic(values)
    }
    /**
     * Adds values to the `topic` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllTopic")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.TopicInformation>) {
      addAll(values)
    }
    /**
     * Sets the value of the `topic` field at the given index.
     */
    @JvmName("setTopic")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.TopicInformation) {
      // Overwrites the element at the index. The index must be below the current topic count.
      _builder.setTopic(index, value)
    }/**
     * Clears the value of the `topic` field.
     */
    @JvmName("clearTopic")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.TopicInformation, TopicProxy>.clear() {
      _builder.clearTopic()
    }

    /**
     * The unread flag is stored on its own. Nothing here ties it to unreadReplies or seen.
     */
    public var unread: kotlin.Boolean
      @JvmName("getUnread")
      get() = _builder.getUnread()
      @JvmName("setUnread")
      set(value) {
        _builder.setUnread(value)
      }
    public fun clearUnread() {
      _builder.clearUnread()
    }

    /**
     * This count and totalReplies are kept separately. The Dsl does not require unreadReplies to
     * be at most totalReplies.
     */
    public var unreadReplies: kotlin.Int
      @JvmName("getUnreadReplies")
      get() = _builder.getUnreadReplies()
      @JvmName("setUnreadReplies")
      set(value) {
        _builder.setUnreadReplies(value)
      }
    public fun clearUnreadReplies() {
      _builder.clearUnreadReplies()
    }

    public var totalReplies: kotlin.Int
      @JvmName("getTotalReplies")
      get() = _builder.getTotalReplies()
      @JvmName("setTotalReplies")
      set(value) {
        _builder.setTotalReplies(value)
      }
    public fun clearTotalReplies() {
      _builder.clearTotalReplies()
    }

    /**
     * The seen flag reads false after clearSeen.
     */
    public var seen: kotlin.Boolean
      @JvmName("getSeen")
      get() = _builder.getSeen()
      @JvmName("setSeen")
      set(value) {
        _builder.setSeen(value)
      }
    public fun clearSeen() {
      _builder.clearSeen()
    }

    /**
     * The editable flag is a plain boolean that is passed straight through.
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

    /**
     * canBeBookmarked and bookmarked are independent. Setting bookmarked to true does not check
     * canBeBookmarked.
     */
    public var canBeBookmarked: kotlin.Boolean
      @JvmName("getCanBeBookmarked")
      get() = _builder.getCanBeBookmarked()
      @JvmName("setCanBeBookmarked")
      set(value) {
        _builder.setCanBeBookmarked(value)
      }
    public fun clearCanBeBookmarked() {
      _builder.clearCanBeBookmarked()
    }

    public var bookmarked: kotlin.Boolean
      @JvmName("getBookmarked")
      get() = _builder.getBookmarked()
      @JvmName("setBookmarked")
      set(value) {
        _builder.setBookmarked(value)
      }
    public fun clearBookmarked() {
      _builder.clearBookmarked()
    }

    /**
     * This and encryptionTypeValue are two views of one stored field. Setting either one changes
     * what the other returns.
     */
    public var encryptionType: com.lanvovo.protocol.CasesProto.CaseHeader.EncryptionType
      @JvmName("getEncryptionType")
      get() = _builder.getEncryptionType()
      @JvmName("setEncryptionType")
      set(value) {
        _builder.setEncryptionType(value)
      }
    /**
     * Gives the raw number of the enum field, so a number that no EncryptionType constant names
     * can still be read or written here.
     */
    public var encryptionTypeValue: kotlin.Int
      @JvmName("getEncryptionTypeValue")
      get() = _builder.getEncryptionTypeValue()
      @JvmName("setEncryptionTypeValue")
      set(value) {
        _builder.setEncryptionTypeValue(value)
      }
    /**
     * Resets the single field that backs both encryptionType and encryptionTypeValue. Clearing
     * either view is therefore enough.
     */
    public fun clearEncryptionType() {
      _builder.clearEncryptionType()
    }

    /**
     * A proxy for the state of the `key` field in the protobuf,
     * which uses a custom DSL to present the repeated field as if it were a
     * mutable `MutableList`.  See the documentation on the [DslList]
     * class for more information.
     */
    public val key: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>
      /**
       * Holds CaseKey messages. A typical use inside a header block is key += caseKey { keyId = 1
       * } followed by key += caseKey { keyId = 2 }, which gives key.size 2 with keyId 1 first.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKeyList()
      )
    /**
     * Adds a value to the `key` field.
     */
    @JvmName("addKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey) {
      // Appends a fully built CaseKey. Later changes to another builder do not affect the message
      // passed here, because messages are immutable.
      _builder.addKey(value)
    }
    /**
     * Adds a value to the `key` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignKey")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey) {
      add(value)
    }
    /**
     * Adds values to the `key` field.
     */
    @JvmName("addAllKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey>) {
      _builder.addAllKey(values)
    }
    /**
     * Adds values to the `key` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllKey")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey>) {
      addAll(values)
    }
    /**
     * Sets the value of the `key` field at the given index.
     */
    @JvmName("setKey")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey) {
      // Replaces the CaseKey at the index. For example, key[1] = caseKey { keyId = 9 } changes
      // only the second entry, and it needs at least two keys to be present.
      _builder.setKey(index, value)
    }/**
     * Clears the value of the `key` field.
     */
    @JvmName("clearKey")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader.CaseKey, KeyProxy>.clear() {
      _builder.clearKey()
    }

    /**
     * Wraps the builder's caseField list in a new view on each read. CaseFieldProxy ties the
     * extensions below to this field only.
     */
    public val caseField: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseFieldList()
      )
    /**
     * Appends one CaseFieldValue to the builder.
     */
    @JvmName("addCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      _builder.addCaseField(value)
    }
    /**
     * The suppression silences the warning for an inline function that has no lambda parameter.
     * The body only calls add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      add(value)
    }
    @JvmName("addAllCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseFieldValue>) {
      _builder.addAllCaseField(values)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllCaseField")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseFieldValue>) {
      addAll(values)
    }
    /**
     * The index must refer to an existing entry. The call writes through setCaseField.
     */
    @JvmName("setCaseField")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseFieldValue) {
      _builder.setCaseField(index, value)
    }
    /**
     * Empties the caseField list in the builder.
     */
    @JvmName("clearCaseField")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseFieldValue, CaseFieldProxy>.clear() {
      _builder.clearCaseField()
    }

    /**
     * The draft flag is stored as given and is not tied to the deletion flags.
     */
    public var draft: kotlin.Boolean
      @JvmName("getDraft")
      get() = _builder.getDraft()
      @JvmName("setDraft")
      set(value) {
        _builder.setDraft(value)
      }
    public fun clearDraft() {
      _builder.clearDraft()
    }

    /**
     * <pre>
     *Whether the case is deleted
     * </pre>
     */
    public var deleted: kotlin.Boolean
      /**
       * This flag and the deletable and permanentlyDeletable flags below are separate booleans.
       * None of their setters checks the other two.
       */
      @JvmName("getDeleted")
      get() = _builder.getDeleted()
      @JvmName("setDeleted")
      set(value) {
        _builder.setDeleted(value)
      }
    /**
     * <pre>
     *Whether the case is deleted
     * </pre>
     */
    public fun clearDeleted() {
      _builder.clearDeleted()
    }

    /**
     * <pre>
     *Whether the case can be deleted
     * </pre>
     */
    public var deletable: kotlin.Boolean
      @JvmName("getDeletable")
      get() = _builder.getDeletable()
      @JvmName("setDeletable")
      set(value) {
        _builder.setDeletable(value)
      }
    /**
     * <pre>
     *Whether the case can be deleted
     * </pre>
     */
    public fun clearDeletable() {
      _builder.clearDeletable()
    }

    /**
     * <pre>
     *Whether the case can be permanently deleted
     * </pre>
     */
    public var permanentlyDeletable: kotlin.Boolean
      @JvmName("getPermanentlyDeletable")
      get() = _builder.getPermanentlyDeletable()
      @JvmName("setPermanentlyDeletable")
      set(value) {
        _builder.setPermanentlyDeletable(value)
      }
    /**
     * <pre>
     *Whether the case can be permanently deleted
     * </pre>
     */
    public fun clearPermanentlyDeletable() {
      _builder.clearPermanentlyDeletable()
    }

    /**
     * A proxy for the state of the `avatars` field in the protobuf,
     * which uses a custom DSL to present the repeated field as if it were a
     * mutable `MutableList`.  See the documentation on the [DslList]
     * class for more information.
     */
    public val avatars: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>
      /**
       * Holds a repeated list of ContactInformation, the same element type as author. AvatarsProxy
       * makes sure avatars.add(x) can only reach addAvatars.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAvatarsList()
      )
    /**
     * Adds a value to the `avatars` field.
     */
    @JvmName("addAvatars")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.add(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      // Appends to avatars only. The author field is never touched.
      _builder.addAvatars(value)
    }
    /**
     * Adds a value to the `avatars` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAvatars")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      add(value)
    }
    /**
     * Adds values to the `avatars` field.
     */
    @JvmName("addAllAvatars")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
      _builder.addAllAvatars(values)
    }
    /**
     * Adds values to the `avatars` field.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllAvatars")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
      addAll(values)
    }
    /**
     * Sets the value of the `avatars` field at the given index.
     */
    @JvmName("setAvatars")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      // Replaces the avatar at an index that already exists.
      _builder.setAvatars(index, value)
    }/**
     * Clears the value of the `avatars` field.
     */
    @JvmName("clearAvatars")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, AvatarsProxy>.clear() {
      _builder.clearAvatars()
    }

    /**
     * This is a message field like author. The getter returns the default ReactionInfo when the
     * field is unset, so use hasReactions to check whether it is present.
     */
    public var reactions: com.lanvovo.protocol.CasesProto.ReactionInfo
      @JvmName("getReactions")
      get() = _builder.getReactions()
      @JvmName("setReactions")
      set(value) {
        _builder.setReactions(value)
      }
    public fun clearReactions() {
      _builder.clearReactions()
    }
    /**
     * @return Whether the reactions field is set.
     */
    public fun hasReactions(): kotlin.Boolean {
      return _builder.hasReactions()
    }

    /**
     * Usually filled with the result of the networkInfo { } entry function. The getter returns an
     * empty NetworkInfo when the field is unset, so check with hasNetworkInfo first.
     */
    public var networkInfo: com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo
      @JvmName("getNetworkInfo")
      get() = _builder.getNetworkInfo()
      @JvmName("setNetworkInfo")
      set(value) {
        _builder.setNetworkInfo(value)
      }
    public fun clearNetworkInfo() {
      _builder.clearNetworkInfo()
    }
    /**
     * @return Whether the networkInfo field is set.
     */
    public fun hasNetworkInfo(): kotlin.Boolean {
      return _builder.hasNetworkInfo()
    }
    /**
     * These five classes have private constructors and are never created. They exist only as type
     * arguments, so that each repeated field's add, set and clear extensions resolve to the
     * correct builder method even though every list uses the same DslList class.
     */
    public class AttachmentProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class TopicProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class KeyProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class CaseFieldProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    public class AvatarsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  /**
   * Serves as the namespace for the NetworkInfo Dsl, which the networkInfo entry function uses.
   */
  public object NetworkInfoKt {
    /**
     * Wraps a NetworkInfo builder, and carries the same DSL marker so that a nested networkInfo {
     * } block cannot implicitly reach the outer header's members.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.CasesProto.CaseHeader.NetworkInfo = _builder.build()

      /**
       * The name is written unchanged, and clearing it gives an empty string.
       */
      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }

      /**
       * <pre>
       * URL of network logo image
       * </pre>
       */
      public var logoUrl: kotlin.String
        /**
         * The value is stored as a plain string with no format check in this class.
         */
        @JvmName("getLogoUrl")
        get() = _builder.getLogoUrl()
        @JvmName("setLogoUrl")
        set(value) {
          _builder.setLogoUrl(value)
        }
      /**
       * <pre>
       * URL of network logo image
       * </pre>
       */
      public fun clearLogoUrl() {
        _builder.clearLogoUrl()
      }

      /**
       * The network id reads 0 when it has not been set or after clearNetworkId.
       */
      public var networkId: kotlin.Long
        @JvmName("getNetworkId")
        get() = _builder.getNetworkId()
        @JvmName("setNetworkId")
        set(value) {
          _builder.setNetworkId(value)
        }
      public fun clearNetworkId() {
        _builder.clearNetworkId()
      }
    }
  }
}
