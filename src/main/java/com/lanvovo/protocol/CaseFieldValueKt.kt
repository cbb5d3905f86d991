/*
 * Lets Kotlin code fill in a CasesProto.CaseFieldValue with property syntax, forwarding every read
 * and write straight to one wrapped builder, so the Dsl keeps no state of its own. An instance
 * comes only from _create, is changed by the caller's block and is finished by _build, which
 * returns the immutable message. Each enum field appears twice, once as the enum and once as its
 * raw number, and both views are backed by the same builder field.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object CaseFieldValueKt {
    /**
     * The private constructor forces callers through _create, and the DSL marker stops a nested
     * block from silently reaching this receiver's members.
     */
    @ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.CasesProto.CaseFieldValue.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.CasesProto.CaseFieldValue.Builder): Dsl = Dsl(builder)
        }

        /**
         * Calls the builder's build, so the message it returns does not change if the same Dsl is
         * written to afterwards.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.CasesProto.CaseFieldValue = _builder.build()

        var type: com.lanvovo.protocol.CasesProto.CaseFieldValue.CaseFieldType
          @JvmName("getType")
          get() = _builder.getType()
          @JvmName("setType")
          set(value) {
            _builder.setType(value)
          }
        fun clearType() {
          _builder.clearType()
        }

        /**
         * This is the raw number of the same field as type, and clearType resets both, so this
         * view has no clear of its own.
         */
        var typeValue: kotlin.Int
          @JvmName("getTypeValue")
          get() = _builder.getTypeValue()
          @JvmName("setTypeValue")
          set(value) {
            _builder.setTypeValue(value)
          }

        var value: kotlin.String
          @JvmName("getValue")
          get() = _builder.getValue()
          @JvmName("setValue")
          set(value) {
            _builder.setValue(value)
          }
        fun clearValue() {
          _builder.clearValue()
        }

        /**
         * Reading this when unset yields the default Attachment instance, not null; hasAttachment
         * tells an unset field from an empty one.
         */
        var attachment: com.lanvovo.protocol.AttachmentsProto.Attachment
          @JvmName("getAttachment")
          get() = _builder.getAttachment()
          @JvmName("setAttachment")
          set(value) {
            _builder.setAttachment(value)
          }
        fun clearAttachment() {
          _builder.clearAttachment()
        }
        fun hasAttachment(): kotlin.Boolean {
          return _builder.hasAttachment()
        }

        /**
         * Uses the EncryptionType enum declared on CaseHeader and, like type, has a raw-number
         * twin in encryptionTypeValue.
         */
        var encryptionType: com.lanvovo.protocol.CasesProto.CaseHeader.EncryptionType
          @JvmName("getEncryptionType")
          get() = _builder.getEncryptionType()
          @JvmName("setEncryptionType")
          set(value) {
            _builder.setEncryptionType(value)
          }
        fun clearEncryptionType() {
          _builder.clearEncryptionType()
        }

        var encryptionTypeValue: kotlin.Int
          @JvmName("getEncryptionTypeValue")
          get() = _builder.getEncryptionTypeValue()
          @JvmName("setEncryptionTypeValue")
          set(value) {
            _builder.setEncryptionTypeValue(value)
          }

        var keyId: kotlin.Int
          @JvmName("getKeyId")
          get() = _builder.getKeyId()
          @JvmName("setKeyId")
          set(value) {
            _builder.setKeyId(value)
          }
        fun clearKeyId() {
          _builder.clearKeyId()
        }

        var encryptedValue: com.google.protobuf.ByteString
          @JvmName("getEncryptedValue")
          get() = _builder.getEncryptedValue()
          @JvmName("setEncryptedValue")
          set(value) {
            _builder.setEncryptedValue(value)
          }
        fun clearEncryptedValue() {
          _builder.clearEncryptedValue()
        }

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
    }
}
