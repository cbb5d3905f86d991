/*
 * Lets a Kotlin block fill the PatientCaseFieldValue message through a Dsl that wraps its builder:
 * _create takes the builder in, each property writes straight into it, and _build returns the
 * message. Every property maps to one field and has its own clear function. The Dsl checks no
 * relation between fields, so the message carries whatever combination the block set.
 */
package com.lanvovo.protocol

@kotlin.Suppress("UNUSED_PARAMETER")
public object PatientCaseFieldValueKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue = _builder.build()

    /**
     * type and typeValue are two views of one enum field. typeValue reads or writes the raw
     * number, while type maps a number the enum does not know to UNRECOGNIZED; clearType resets
     * both.
     */
    public var type: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    public var typeValue: kotlin.Int
      @JvmName("getTypeValue")
      get() = _builder.getTypeValue()
      @JvmName("setTypeValue")
      set(value) {
        _builder.setTypeValue(value)
      }
    public fun clearType() {
      _builder.clearType()
    }

    /**
     * Works the same way as type: encryptionTypeValue is the raw number behind encryptionType, and
     * clearEncryptionType resets both.
     */
    public var encryptionType: com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType
      @JvmName("getEncryptionType")
      get() = _builder.getEncryptionType()
      @JvmName("setEncryptionType")
      set(value) {
        _builder.setEncryptionType(value)
      }
    public var encryptionTypeValue: kotlin.Int
      @JvmName("getEncryptionTypeValue")
      get() = _builder.getEncryptionTypeValue()
      @JvmName("setEncryptionTypeValue")
      set(value) {
        _builder.setEncryptionTypeValue(value)
      }
    public fun clearEncryptionType() {
      _builder.clearEncryptionType()
    }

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
     * ByteString is immutable, so the code that passed a value in cannot change it here
     * afterwards.
     */
    public var encryptedValue: com.google.protobuf.ByteString
      @JvmName("getEncryptedValue")
      get() = _builder.getEncryptedValue()
      @JvmName("setEncryptedValue")
      set(value) {
        _builder.setEncryptedValue(value)
      }
    public fun clearEncryptedValue() {
      _builder.clearEncryptedValue()
    }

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

    public var ownerId: kotlin.Long
      @JvmName("getOwnerId")
      get() = _builder.getOwnerId()
      @JvmName("setOwnerId")
      set(value) {
        _builder.setOwnerId(value)
      }
    public fun clearOwnerId() {
      _builder.clearOwnerId()
    }
  }
}
