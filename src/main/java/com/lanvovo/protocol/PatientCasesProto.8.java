package com.lanvovo.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public final class PatientCasesProto {

  public interface PatientCaseFieldValueOrBuilder extends MessageLiteOrBuilder {

    public long getOwnerId();

    public int getTypeValue();

    public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType getType();

    public int getEncryptionTypeValue();

    public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType getEncryptionType();

    public int getKeyId();

    public com.google.protobuf.ByteString getEncryptedValue();

    public com.google.protobuf.ByteString getNonce();
  }

  public static final class PatientCaseFieldValue extends GeneratedMessageLite<PatientCaseFieldValue, PatientCaseFieldValue.Builder> implements PatientCaseFieldValueOrBuilder {

    public enum PatientCaseFieldType implements Internal.EnumLite {
      /**
       * <code>UNKNOWN = 0;</code>
       */
      UNKNOWN(0),
      /**
       * <code>TITLE = 1;</code>
       */
      TITLE(1),
      /**
       * <code>DESCRIPTION = 2;</code>
       */
      DESCRIPTION(2),
      /**
       * <code>HEADER_ATTACHMENT = 3;</code>
       */
      HEADER_ATTACHMENT(3),
      /**
       * <code>PATIENT_FIRST_NAME = 4;</code>
       */
      PATIENT_FIRST_NAME(4),
      /**
       * <code>PATIENT_LAST_NAME = 5;</code>
       */
      PATIENT_LAST_NAME(5),
      /**
       * <code>PATIENT_GENDER = 6;</code>
       */
      PATIENT_GENDER(6),
      /**
       * <code>PATIENT_BIRTHDATE = 7;</code>
       */
      PATIENT_BIRTHDATE(7),
      /**
       * <code>PATIENT_BIRTHPLACE = 8;</code>
       */
      PATIENT_BIRTHPLACE(8),
      /**
       * <code>PRM_PATIENT_ID = 9;</code>
       */
      PRM_PATIENT_ID(9),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>UNKNOWN = 0;</code>
       */
      public static final int UNKNOWN_VALUE = 0;
      /**
       * <code>TITLE = 1;</code>
       */
      public static final int TITLE_VALUE = 1;
      /**
       * <code>DESCRIPTION = 2;</code>
       */
      public static final int DESCRIPTION_VALUE = 2;
      /**
       * <code>HEADER_ATTACHMENT = 3;</code>
       */
      public static final int HEADER_ATTACHMENT_VALUE = 3;
      /**
       * <code>PATIENT_FIRST_NAME = 4;</code>
       */
      public static final int PATIENT_FIRST_NAME_VALUE = 4;
      /**
       * <code>PATIENT_LAST_NAME = 5;</code>
       */
      public static final int PATIENT_LAST_NAME_VALUE = 5;
      /**
       * <code>PATIENT_GENDER = 6;</code>
       */
      public static final int PATIENT_GENDER_VALUE = 6;
      /**
       * <code>PATIENT_BIRTHDATE = 7;</code>
       */
      public static final int PATIENT_BIRTHDATE_VALUE = 7;
      /**
       * <code>PATIENT_BIRTHPLACE = 8;</code>
       */
      public static final int PATIENT_BIRTHPLACE_VALUE = 8;
      /**
       * <code>PRM_PATIENT_ID = 9;</code>
       */
      public static final int PRM_PATIENT_ID_VALUE = 9;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static PatientCaseFieldType valueOf(int value) {
        return forNumber(value);
      }

      public static PatientCaseFieldType forNumber(int value) {
        switch (value) {
          case 0: return UNKNOWN;
          case 1: return TITLE;
          case 2: return DESCRIPTION;
          case 3: return HEADER_ATTACHMENT;
          case 4: return PATIENT_FIRST_NAME;
          case 5: return PATIENT_LAST_NAME;
          case 6: return PATIENT_GENDER;
          case 7: return PATIENT_BIRTHDATE;
          case 8: return PATIENT_BIRTHPLACE;
          case 9: return PRM_PATIENT_ID;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<PatientCaseFieldType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          PatientCaseFieldType> internalValueMap =
            new Internal.EnumLiteMap<PatientCaseFieldType>() {
              @Override
              public PatientCaseFieldType findValueByNumber(int number) {
                return PatientCaseFieldType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return PatientCaseFieldTypeVerifier.INSTANCE;
      }

      public static final class PatientCaseFieldTypeVerifier implements 
           Internal.EnumVerifier { 
          static final Internal.EnumVerifier
              INSTANCE = new PatientCaseFieldTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            return PatientCaseFieldType.forNumber(number) != null;
          }

          private PatientCaseFieldTypeVerifier() {}
      };


      private final int value;

      private PatientCaseFieldType(int value) {
        this.value = value;
      }
    }

    public enum EncryptionType implements Internal.EnumLite {
      /**
       * <code>NONE = 0;</code>
       */
      NONE(0),
      /**
       * <code>SYMMETRIC = 1;</code>
       */
      SYMMETRIC(1),
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>NONE = 0;</code>
       */
      public static final int NONE_VALUE = 0;
      /**
       * <code>SYMMETRIC = 1;</code>
       */
      public static final int SYMMETRIC_VALUE = 1;


      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static EncryptionType valueOf(int value) {
        return forNumber(value);
      }

      public static EncryptionType forNumber(int value) {
        switch (value) {
          case 0: return NONE;
          case 1: return SYMMETRIC;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<EncryptionType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final Internal.EnumLiteMap<
          EncryptionType> internalValueMap =
            new Internal.EnumLiteMap<EncryptionType>() {
              @Override
              public EncryptionType findValueByNumber(int number) {
                return EncryptionType.forNumber(number);
              }
            };

      public static Internal.EnumVerifier 
          internalGetVerifier() {
        return EncryptionTypeVerifier.INSTANCE;
      }

      public static final class EncryptionTypeVerifier implements 
           Internal.EnumVerifier { 
          static final Internal.EnumVerifier
              INSTANCE = new EncryptionTypeVerifier();
          @Override
          public boolean isInRange(int number) {
            return EncryptionType.forNumber(number) != null;
          }

          private EncryptionTypeVerifier() {}
      };


      private final int value;

      private EncryptionType(int value) {
        this.value = value;
      }
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          PatientCaseFieldValue, Builder>
        implements
        PatientCaseFieldValueOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @Override
      public int getTypeValue() {
        return instance.getTypeValue();
      }

      public Builder setTypeValue(int value) {
        copyOnWrite();
        instance.setTypeValue(value);
        return this;
      }

      @Override
      public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType getType() {
        return instance.getType();
      }

      public Builder setType(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType value) {
        copyOnWrite();
        instance.setType(value);
        return this;
      }

      public Builder clearType() {
        copyOnWrite();
        instance.clearType();
        return this;
      }

      @Override
      public int getEncryptionTypeValue() {
        return instance.getEncryptionTypeValue();
      }

      public Builder setEncryptionTypeValue(int value) {
        copyOnWrite();
        instance.setEncryptionTypeValue(value);
        return this;
      }

      @Override
      public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType getEncryptionType() {
        return instance.getEncryptionType();
      }

      public Builder setEncryptionType(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType value) {
        copyOnWrite();
        instance.setEncryptionType(value);
        return this;
      }

      public Builder clearEncryptionType() {
        copyOnWrite();
        instance.clearEncryptionType();
        return this;
      }

      @Override
      public int getKeyId() {
        return instance.getKeyId();
      }

      public Builder setKeyId(int value) {
        copyOnWrite();
        instance.setKeyId(value);
        return this;
      }

      public Builder clearKeyId() {
        copyOnWrite();
        instance.clearKeyId();
        return this;
      }

      @Override
      public com.google.protobuf.ByteString getEncryptedValue() {
        return instance.getEncryptedValue();
      }

      public Builder setEncryptedValue(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncryptedValue(value);
        return this;
      }

      public Builder clearEncryptedValue() {
        copyOnWrite();
        instance.clearEncryptedValue();
        return this;
      }

      @Override
      public com.google.protobuf.ByteString getNonce() {
        return instance.getNonce();
      }

      public Builder setNonce(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNonce(value);
        return this;
      }

      public Builder clearNonce() {
        copyOnWrite();
        instance.clearNonce();
        return this;
      }

      @Override
      public long getOwnerId() {
        return instance.getOwnerId();
      }

      public Builder setOwnerId(long value) {
        copyOnWrite();
        instance.setOwnerId(value);
        return this;
      }

      public Builder clearOwnerId() {
        copyOnWrite();
        instance.clearOwnerId();
        return this;
      }
    }

    private PatientCaseFieldValue() {}

    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    @Override
    public int getTypeValue() {
      return type_;
    }
    @Override
    public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType getType() {
      com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType result = com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.forNumber(type_);
      return result == null ? com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType.UNRECOGNIZED : result;
    }

    private void setTypeValue(int value) {
      type_ = value;
    }

    private void setType(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType value) {
      if (value == null) {
  throw new NullPointerException();
}

      type_ = value.getNumber();
    }

    private void clearType() {
      type_ = 0;
    }

    public static final int ENCRYPTION_TYPE_FIELD_NUMBER = 2;
    private int encryptionType_;

    @Override
    public int getEncryptionTypeValue() {
      return encryptionType_;
    }
    @Override
    public com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType getEncryptionType() {
      com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType result = com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType.forNumber(encryptionType_);
      return result == null ? com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType.UNRECOGNIZED : result;
    }

    private void setEncryptionTypeValue(int value) {
      encryptionType_ = value;
    }

    private void setEncryptionType(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue.EncryptionType value) {
      if (value == null) {
  throw new NullPointerException();
}

      encryptionType_ = value.getNumber();
    }

    private void clearEncryptionType() {
      encryptionType_ = 0;
    }

    public static final int KEY_ID_FIELD_NUMBER = 3;
    private int keyId_;

    @Override
    public int getKeyId() {
      return keyId_;
    }

    private void setKeyId(int value) {

      keyId_ = value;
    }

    private void clearKeyId() {

      keyId_ = 0;
    }

    public static final int ENCRYPTED_VALUE_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString encryptedValue_ = com.google.protobuf.ByteString.EMPTY;

    @Override
    public com.google.protobuf.ByteString getEncryptedValue() {
      return encryptedValue_;
    }

    private void setEncryptedValue(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      encryptedValue_ = value;
    }

    private void clearEncryptedValue() {

      encryptedValue_ = getDefaultInstance().getEncryptedValue();
    }

    public static final int NONCE_FIELD_NUMBER = 5;
    private com.google.protobuf.ByteString nonce_ = com.google.protobuf.ByteString.EMPTY;

    @Override
    public com.google.protobuf.ByteString getNonce() {
      return nonce_;
    }

    private void setNonce(com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      nonce_ = value;
    }

    private void clearNonce() {

      nonce_ = getDefaultInstance().getNonce();
    }

    public static final int OWNER_ID_FIELD_NUMBER = 6;
    private long ownerId_;

    @Override
    public long getOwnerId() {
      return ownerId_;
    }

    private void setOwnerId(long value) {

      ownerId_ = value;
    }

    private void clearOwnerId() {

      ownerId_ = 0L;
    }

    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.lanvovo.protocol.PatientCasesProto.PatientCaseFieldValue prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PatientCaseFieldValue();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "type_",
              "encryptionType_",
              "keyId_",
              "encryptedValue_",
              "nonce_",
              "ownerId_",
            };
            // field layout read by the lite runtime, matching the names above
            String info =
                "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002" +
"\f\u0003\u000b\u0004\n\u0005\n\u0006\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PatientCaseFieldValue> parser = PARSER;
          if (parser == null) {
            synchronized (PatientCaseFieldValue.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PatientCaseFieldValue>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final PatientCaseFieldValue DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PatientCaseFieldValue();
      GeneratedMessageLite.registerDefaultInstance(PatientCaseFieldValue.class, DEFAULT_INSTANCE);
    }

    public static PatientCaseFieldValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PatientCaseFieldValue> PARSER;

    public static com.google.protobuf.Parser<PatientCaseFieldValue> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PatientCaseAccessOrBuilder extends MessageLiteOrBuilder {

    public com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry getAccessEntries(int index);

    public int getAccessEntriesCount();

    public List<com.lanvovo.protocol.PatientCasesProto.PatientCaseAccess.AccessEntry> getAccessEntriesList();
  }
}
