package com.lanvovo.protocol;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PatientCasesProto {

  public interface PatientCaseHeaderOrBuilder extends MessageLiteOrBuilder {
    boolean getAllowAddParticipants();

    boolean getAllowDeleteMessagesForAll();

    boolean getAllowRemoveParticipants();

    ContactsProto.ContactInformation getAuthor();

    PatientCaseHeader.PatientCaseFieldValue getCaseField(int index);

    int getCaseFieldCount();

    List<PatientCaseHeader.PatientCaseFieldValue> getCaseFieldList();

    String getCaseId();

    ByteString getCaseIdBytes();

    long getChatContactId();

    long getCreateTs();

    boolean getEditable();

    PatientCaseHeader.CaseKey getKey(int index);

    int getKeyCount();

    List<PatientCaseHeader.CaseKey> getKeyList();

    long getLastActivityTs();

    boolean getUserRemoved();

    boolean hasAuthor();
  }

  public static final class PatientCaseHeader
      extends GeneratedMessageLite<PatientCaseHeader, PatientCaseHeader.Builder>
      implements PatientCaseHeaderOrBuilder {
    private static volatile Parser<PatientCaseHeader> PARSER;
    private static final PatientCaseHeader DEFAULT_INSTANCE = new PatientCaseHeader();

    public static PatientCaseHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeader parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeader parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeader parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeader.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }

    public static PatientCaseHeader.Builder newBuilder(PatientCaseHeader prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE:
          return new PatientCaseHeader();
        case NEW_BUILDER:
          return new PatientCaseHeader.Builder();
        case BUILD_MESSAGE_INFO: {
          Object[] objects = {"bitField0_", "caseId_", "author_", "createTs_", "lastActivityTs_", "key_",
              CaseKey.class, "caseField_", PatientCaseFieldValue.class, "chatContactId_", "editable_",
              "allowAddParticipants_", "allowRemoveParticipants_", "userRemoved_",
              "allowDeleteMessagesForAll_"};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
              "\0\f\0\u0001\u0001\r\f\0\u0002\0\u0001\u0208\u0002\u1009\0\u0003\u0003\u0004\u0003\u0006\u001b\u0007\u001b\b\u0003\t\u0007\n\u0007\u000b\u0007\f\u0007\r\u0007",
              objects);
        }
        case GET_DEFAULT_INSTANCE:
          return DEFAULT_INSTANCE;
        case GET_PARSER: {
          // Lazily create the parser with double-checked locking
          Parser<PatientCaseHeader> parser = PARSER;
          if (parser == null) {
            synchronized (PatientCaseHeader.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED:
          return (byte) 1;
        case SET_MEMOIZED_IS_INITIALIZED:
          return null;
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static PatientCaseHeader getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PatientCaseHeader> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public interface CaseKeyOrBuilder extends MessageLiteOrBuilder {
      ByteString getEncryptedKey();

      int getKeyId();

      ByteString getNonce();

      long getRecipientId();

      long getRecipientKeyVersion();

      long getSenderId();

      long getSenderKeyVersion();
    }

    public static final class CaseKey extends GeneratedMessageLite<CaseKey, CaseKey.Builder>
        implements CaseKeyOrBuilder {
      public static final int ENCRYPTED_KEY_FIELD_NUMBER = 7;
      public static final int KEY_ID_FIELD_NUMBER = 1;
      public static final int NONCE_FIELD_NUMBER = 6;
      private static volatile Parser<CaseKey> PARSER;
      public static final int RECIPIENT_ID_FIELD_NUMBER = 3;
      public static final int RECIPIENT_KEY_VERSION_FIELD_NUMBER = 5;
      public static final int SENDER_ID_FIELD_NUMBER = 2;
      public static final int SENDER_KEY_VERSION_FIELD_NUMBER = 4;
      private static final CaseKey DEFAULT_INSTANCE = new CaseKey();
      private int keyId_;
      private long recipientId_;
      private long recipientKeyVersion_;
      private long senderId_;
      private long senderKeyVersion_;
      private ByteString nonce_ = ByteString.EMPTY;
      private ByteString encryptedKey_ = ByteString.EMPTY;

      static {
        GeneratedMessageLite.registerDefaultInstance(CaseKey.class, DEFAULT_INSTANCE);
      }

      private CaseKey() {}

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

      @Override
      public long getSenderId() {
        return senderId_;
      }

      private void setSenderId(long value) {
        senderId_ = value;
      }

      private void clearSenderId() {
        senderId_ = 0L;
      }

      @Override
      public long getRecipientId() {
        return recipientId_;
      }

      private void setRecipientId(long value) {
        recipientId_ = value;
      }

      private void clearRecipientId() {
        recipientId_ = 0L;
      }

      @Override
      public long getSenderKeyVersion() {
        return senderKeyVersion_;
      }

      private void setSenderKeyVersion(long value) {
        senderKeyVersion_ = value;
      }

      private void clearSenderKeyVersion() {
        senderKeyVersion_ = 0L;
      }

      @Override
      public long getRecipientKeyVersion() {
        return recipientKeyVersion_;
      }

      private void setRecipientKeyVersion(long value) {
        recipientKeyVersion_ = value;
      }

      private void clearRecipientKeyVersion() {
        recipientKeyVersion_ = 0L;
      }

      @Override
      public ByteString getNonce() {
        return nonce_;
      }

      private void setNonce(ByteString value) {
        value.getClass();
        nonce_ = value;
      }

      private void clearNonce() {
        nonce_ = getDefaultInstance().getNonce();
      }

      @Override
      public ByteString getEncryptedKey() {
        return encryptedKey_;
      }

      private void setEncryptedKey(ByteString value) {
        value.getClass();
        encryptedKey_ = value;
      }

      private void clearEncryptedKey() {
        encryptedKey_ = getDefaultInstance().getEncryptedKey();
      }

      public static CaseKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CaseKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CaseKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CaseKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CaseKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static CaseKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static CaseKey parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CaseKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CaseKey parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static CaseKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CaseKey parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static CaseKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static CaseKey.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }

      public static CaseKey.Builder newBuilder(CaseKey prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE:
            return new CaseKey();
          case NEW_BUILDER:
            return new CaseKey.Builder();
          case BUILD_MESSAGE_INFO: {
            Object[] objects = {"keyId_", "senderId_", "recipientId_", "senderKeyVersion_",
                "recipientKeyVersion_", "nonce_", "encryptedKey_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u000b\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003\u0006\n\u0007\n",
                objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            // Lazily create the parser with double-checked locking
            Parser<CaseKey> parser = PARSER;
            if (parser == null) {
              synchronized (CaseKey.class) {
                parser = PARSER;
                if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                  PARSER = parser;
                }
              }
            }
            return parser;
          }
          case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
          case SET_MEMOIZED_IS_INITIALIZED:
            return null;
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static CaseKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<CaseKey> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static final class Builder extends GeneratedMessageLite.Builder<CaseKey, CaseKey.Builder>
          implements CaseKeyOrBuilder {
        private Builder() {
          super(CaseKey.DEFAULT_INSTANCE);
        }

        @Override
        public int getKeyId() {
          return instance.getKeyId();
        }

        public CaseKey.Builder setKeyId(int value) {
          copyOnWrite();
          instance.setKeyId(value);
          return this;
        }

        public CaseKey.Builder clearKeyId() {
          copyOnWrite();
          instance.clearKeyId();
          return this;
        }

        @Override
        public long getSenderId() {
          return instance.getSenderId();
        }

        public CaseKey.Builder setSenderId(long value) {
          copyOnWrite();
          instance.setSenderId(value);
          return this;
        }

        public CaseKey.Builder clearSenderId() {
          copyOnWrite();
          instance.clearSenderId();
          return this;
        }

        @Override
        public long getRecipientId() {
          return instance.getRecipientId();
        }

        public CaseKey.Builder setRecipientId(long value) {
          copyOnWrite();
          instance.setRecipientId(value);
          return this;
        }

        public CaseKey.Builder clearRecipientId() {
          copyOnWrite();
          instance.clearRecipientId();
          return this;
        }

        @Override
        public long getSenderKeyVersion() {
          return instance.getSenderKeyVersion();
        }

        public CaseKey.Builder setSenderKeyVersion(long value) {
          copyOnWrite();
          instance.setSenderKeyVersion(value);
          return this;
        }

        public CaseKey.Builder clearSenderKeyVersion() {
          copyOnWrite();
          instance.clearSenderKeyVersion();
          return this;
        }

        @Override
        public long getRecipientKeyVersion() {
          return instance.getRecipientKeyVersion();
        }

        public CaseKey.Builder setRecipientKeyVersion(long value) {
          copyOnWrite();
          instance.setRecipientKeyVersion(value);
          return this;
        }

        public CaseKey.Builder clearRecipientKeyVersion() {
          copyOnWrite();
          instance.clearRecipientKeyVersion();
          return this;
        }

        @Override
        public ByteString getNonce() {
          return instance.getNonce();
        }

        public CaseKey.Builder setNonce(ByteString value) {
          copyOnWrite();
          instance.setNonce(value);
          return this;
        }

        public CaseKey.Builder clearNonce() {
          copyOnWrite();
          instance.clearNonce();
          return this;
        }

        @Override
        public ByteString getEncryptedKey() {
          return instance.getEncryptedKey();
        }

        public CaseKey.Builder setEncryptedKey(ByteString value) {
          copyOnWrite();
          instance.setEncryptedKey(value);
          return this;
        }

        public CaseKey.Builder clearEncryptedKey() {
          copyOnWrite();
          instance.clearEncryptedKey();
          return this;
        }
      }
    }
  }
}
