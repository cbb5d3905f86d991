/*
 * Kotlin builder DSL for the KeyProtos.EncryptedKeyBundle message, which holds five Long fields
 * for ids and key versions and two ByteString fields for a nonce and an encrypted bundle. The
 * private constructor means the Dsl can only come from _create, which wraps a caller-supplied
 * builder. Property writes go straight into that builder, and _build turns its state into an
 * immutable message.
 */
package com.lanvovo.broker

/**
 * The object namespaces the Dsl so its name does not clash with the other message DSLs in the same
 * package.
 */
object EncryptedKeyBundleKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.broker.KeyProtos.EncryptedKeyBundle.Builder): Dsl = Dsl(builder)
    }

    /**
     * Can be called more than once, and each call returns a message reflecting the builder's state
     * at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.broker.KeyProtos.EncryptedKeyBundle = _builder.build()

    /**
     * Each Long property maps one-to-one onto the builder's getter and setter, and the Kotlin Long
     * type rules out null values.
     */
    var subjectId: kotlin.Long
      @JvmName("getSubjectId")
      get() = _builder.getSubjectId()
      @JvmName("setSubjectId")
      set(value) {
        _builder.setSubjectId(value)
      }
    fun clearSubjectId() {
      _builder.clearSubjectId()
    }

    var senderId: kotlin.Long
      @JvmName("getSenderId")
      get() = _builder.getSenderId()
      @JvmName("setSenderId")
      set(value) {
        _builder.setSenderId(value)
      }
    fun clearSenderId() {
      _builder.clearSenderId()
    }

    /**
     * Sender and recipient each carry their own key version, stored independently of the matching
     * id field.
     */
    var senderKeyVersion: kotlin.Long
      @JvmName("getSenderKeyVersion")
      get() = _builder.getSenderKeyVersion()
      @JvmName("setSenderKeyVersion")
      set(value) {
        _builder.setSenderKeyVersion(value)
      }
    fun clearSenderKeyVersion() {
      _builder.clearSenderKeyVersion()
    }

    var recipientId: kotlin.Long
      @JvmName("getRecipientId")
      get() = _builder.getRecipientId()
      @JvmName("setRecipientId")
      set(value) {
        _builder.setRecipientId(value)
      }
    fun clearRecipientId() {
      _builder.clearRecipientId()
    }

    var recipientKeyVersion: kotlin.Long
      @JvmName("getRecipientKeyVersion")
      get() = _builder.getRecipientKeyVersion()
      @JvmName("setRecipientKeyVersion")
      set(value) {
        _builder.setRecipientKeyVersion(value)
      }
    fun clearRecipientKeyVersion() {
      _builder.clearRecipientKeyVersion()
    }

    /**
     * The nonce is passed through as given; its length and content are not checked here.
     */
    var nonce: com.google.protobuf.ByteString
      @JvmName("getNonce")
      get() = _builder.getNonce()
      @JvmName("setNonce")
      set(value) {
        _builder.setNonce(value)
      }
    fun clearNonce() {
      _builder.clearNonce()
    }

    var encryptedBundle: com.google.protobuf.ByteString
      @JvmName("getEncryptedBundle")
      get() = _builder.getEncryptedBundle()
      @JvmName("setEncryptedBundle")
      set(value) {
        _builder.setEncryptedBundle(value)
      }
    /**
     * Clearing returns the field to the protobuf default for bytes, which is an empty ByteString.
     */
    fun clearEncryptedBundle() {
      _builder.clearEncryptedBundle()
    }

  }
}
