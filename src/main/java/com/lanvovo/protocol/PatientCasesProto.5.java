package com.lanvovo.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PatientCasesProto {

  public interface PatientCaseHeaderOrBuilder extends MessageLiteOrBuilder {
    boolean getAllowAddParticipants();

    boolean getAllowDeleteMessagesForAll();

    boolean getAllowRemoveParticipants();

    ContactsProto.ContactInformation getAuthor();

    PatientCaseFieldValue getCaseField(int index);

    int getCaseFieldCount();

    List<PatientCaseFieldValue> getCaseFieldList();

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

  public interface PatientCaseFieldValueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    com.google.protobuf.ByteString getEncryptedValue();

    PatientCaseFieldValue.EncryptionType getEncryptionType();

    int getEncryptionTypeValue();

    int getKeyId();

    com.google.protobuf.ByteString getNonce();

    long getOwnerId();

    PatientCaseFieldValue.PatientCaseFieldType getType();

    int getTypeValue();
  }

  public static final class PatientCaseHeader extends
      com.google.protobuf.GeneratedMessageLite<
          PatientCaseHeader, PatientCaseHeader.Builder> implements
      PatientCaseHeaderOrBuilder {
    private PatientCaseHeader() {
      caseId_ = "";
      key_ = emptyProtobufList();
      caseField_ = emptyProtobufList();
    }

    public interface CaseKeyOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      long getSenderId();

      long getRecipientId();

      long getSenderKeyVersion();

      long getRecipientKeyVersion();

      int getKeyId();

      com.google.protobuf.ByteString getEncryptedKey();

      com.google.protobuf.ByteString getNonce();
    }

    public static final int CASE_ID_FIELD_NUMBER = 1;
    public static final int AUTHOR_FIELD_NUMBER = 2;
    public static final int CREATE_TS_FIELD_NUMBER = 3;
    public static final int LAST_ACTIVITY_TS_FIELD_NUMBER = 4;
    public static final int KEY_FIELD_NUMBER = 6;
    public static final int CASE_FIELD_FIELD_NUMBER = 7;
    public static final int CHAT_CONTACT_ID_FIELD_NUMBER = 8;
    public static final int EDITABLE_FIELD_NUMBER = 9;
    public static final int ALLOW_ADD_PARTICIPANTS_FIELD_NUMBER = 10;
    public static final int ALLOW_REMOVE_PARTICIPANTS_FIELD_NUMBER = 11;
    public static final int USER_REMOVED_FIELD_NUMBER = 12;
    public static final int ALLOW_DELETE_MESSAGES_FOR_ALL_FIELD_NUMBER = 13;
    private static volatile Parser<PatientCaseHeader> PARSER;
    private static final PatientCaseHeader DEFAULT_INSTANCE = new PatientCaseHeader();
    private int bitField0_;
    private com.lanvovo.protocol.ContactsProto.ContactInformation author_;
    private long createTs_;
    private long lastActivityTs_;
    private long chatContactId_;
    private boolean editable_;
    private boolean allowAddParticipants_;
    private boolean allowRemoveParticipants_;
    private boolean userRemoved_;
    private boolean allowDeleteMessagesForAll_;
    private String caseId_;
    private Internal.ProtobufList<CaseKey> key_;
    private Internal.ProtobufList<PatientCaseFieldValue> caseField_;

    static {
      GeneratedMessageLite.registerDefaultInstance(PatientCaseHeader.class, DEFAULT_INSTANCE);
    }

    @Override
    public String getCaseId() {
      return caseId_;
    }

    @Override
    public ByteString getCaseIdBytes() {
      return ByteString.copyFromUtf8(caseId_);
    }

    private void setCaseId(String value) {
      value.getClass();
      caseId_ = value;
    }

    private void clearCaseId() {
      caseId_ = getDefaultInstance().getCaseId();
    }

    private void setCaseIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      caseId_ = value.toStringUtf8();
    }

    @Override
    public boolean hasAuthor() {
      return (bitField0_ & 1) != 0;
    }

    @Override
    public ContactsProto.ContactInformation getAuthor() {
      ContactsProto.ContactInformation current = author_;
      return current == null ? ContactsProto.ContactInformation.getDefaultInstance() : current;
    }

    private void setAuthor(ContactsProto.ContactInformation value) {
      value.getClass();
      author_ = value;
      bitField0_ |= 1;
    }

    private void mergeAuthor(ContactsProto.ContactInformation value) {
      value.getClass();
      ContactsProto.ContactInformation current = author_;
      if (current != null && current != ContactsProto.ContactInformation.getDefaultInstance()) {
        author_ = ContactsProto.ContactInformation.newBuilder(author_).mergeFrom(value)
            .buildPartial();
      } else {
        author_ = value;
      }
      bitField0_ |= 1;
    }

    private void clearAuthor() {
      author_ = null;
      bitField0_ &= ~1;
    }

    @Override
    public long getCreateTs() {
      return createTs_;
    }

    private void setCreateTs(long value) {
      createTs_ = value;
    }

    private void clearCreateTs() {
      createTs_ = 0L;
    }

    @Override
    public long getLastActivityTs() {
      return lastActivityTs_;
    }

    private void setLastActivityTs(long value) {
      lastActivityTs_ = value;
    }

    private void clearLastActivityTs() {
      lastActivityTs_ = 0L;
    }

    @Override
    public List<CaseKey> getKeyList() {
      return key_;
    }

    public List<? extends CaseKeyOrBuilder> getKeyOrBuilderList() {
      return key_;
    }

    @Override
    public int getKeyCount() {
      return key_.size();
    }

    @Override
    public CaseKey getKey(int index) {
      return key_.get(index);
    }

    public CaseKeyOrBuilder getKeyOrBuilder(int index) {
      return key_.get(index);
    }

    private void ensureKeyIsMutable() {
      Internal.ProtobufList<CaseKey> tmp = key_;
      if (!tmp.isModifiable()) {
        key_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setKey(int index, CaseKey value) {
      value.getClass();
      ensureKeyIsMutable();
      key_.set(index, value);
    }

    private void addKey(CaseKey value) {
      value.getClass();
      ensureKeyIsMutable();
      key_.add(value);
    }

    private void addKey(int index, CaseKey value) {
      value.getClass();
      ensureKeyIsMutable();
      key_.add(index, value);
    }

    private void addAllKey(Iterable<? extends CaseKey> values) {
      ensureKeyIsMutable();
      AbstractMessageLite.addAll(values, key_);
    }

    private void clearKey() {
      key_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeKey(int index) {
      ensureKeyIsMutable();
      key_.remove(index);
    }

    @Override
    public List<PatientCaseFieldValue> getCaseFieldList() {
      return caseField_;
    }

    public List<? extends PatientCaseFieldValueOrBuilder> getCaseFieldOrBuilderList() {
      return caseField_;
    }

    @Override
    public int getCaseFieldCount() {
      return caseField_.size();
    }

    @Override
    public PatientCaseFieldValue getCaseField(int index) {
      return caseField_.get(index);
    }

    public PatientCaseFieldValueOrBuilder getCaseFieldOrBuilder(int index) {
      return caseField_.get(index);
    }

    private void ensureCaseFieldIsMutable() {
      Internal.ProtobufList<PatientCaseFieldValue> tmp = caseField_;
      if (!tmp.isModifiable()) {
        caseField_ = GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    private void setCaseField(int index, PatientCaseFieldValue value) {
      value.getClass();
      ensureCaseFieldIsMutable();
      caseField_.set(index, value);
    }

    private void addCaseField(PatientCaseFieldValue value) {
      value.getClass();
      ensureCaseFieldIsMutable();
      caseField_.add(value);
    }

    private void addCaseField(int index, PatientCaseFieldValue value) {
      value.getClass();
      ensureCaseFieldIsMutable();
      caseField_.add(index, value);
    }

    private void addAllCaseField(Iterable<? extends PatientCaseFieldValue> values) {
      ensureCaseFieldIsMutable();
      AbstractMessageLite.addAll(values, caseField_);
    }

    private void clearCaseField() {
      caseField_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeCaseField(int index) {
      ensureCaseFieldIsMutable();
      caseField_.remove(index);
    }

    @Override
    public long getChatContactId() {
      return chatContactId_;
    }

    private void setChatContactId(long value) {
      chatContactId_ = value;
    }

    private void clearChatContactId() {
      chatContactId_ = 0L;
    }

    @Override
    public boolean getEditable() {
      return editable_;
    }

    private void setEditable(boolean value) {
      editable_ = value;
    }

    private void clearEditable() {
      editable_ = false;
    }

    @Override
    public boolean getAllowAddParticipants() {
      return allowAddParticipants_;
    }

    private void setAllowAddParticipants(boolean value) {
      allowAddParticipants_ = value;
    }

    private void clearAllowAddParticipants() {
      allowAddParticipants_ = false;
    }

    @Override
    public boolean getAllowRemoveParticipants() {
      return allowRemoveParticipants_;
    }

    private void setAllowRemoveParticipants(boolean value) {
      allowRemoveParticipants_ = value;
    }

    private void clearAllowRemoveParticipants() {
      allowRemoveParticipants_ = false;
    }

    @Override
    public boolean getUserRemoved() {
      return userRemoved_;
    }

    private void setUserRemoved(boolean value) {
      userRemoved_ = value;
    }

    private void clearUserRemoved() {
      userRemoved_ = false;
    }

    @Override
    public boolean getAllowDeleteMessagesForAll() {
      return allowDeleteMessagesForAll_;
    }

    private void setAllowDeleteMessagesForAll(boolean value) {
      allowDeleteMessagesForAll_ = value;
    }

    private void clearAllowDeleteMessagesForAll() {
      allowDeleteMessagesForAll_ = false;
    }

    public static PatientCaseHeader parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PatientCaseHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PatientCaseHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
  }

  public interface PatientCaseHeaderListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    java.util.List<PatientCaseHeader> 
        getHeadersList();

    PatientCaseHeader getHeaders(int index);

    int getHeadersCount();
  }

  public static final class PatientCaseHeaderList extends
      com.google.protobuf.GeneratedMessageLite<
          PatientCaseHeaderList, PatientCaseHeaderList.Builder> implements
      PatientCaseHeaderListOrBuilder {
    public static final int HEADERS_FIELD_NUMBER = 1;
    private static volatile Parser<PatientCaseHeaderList> PARSER;
    private static final PatientCaseHeaderList DEFAULT_INSTANCE = new PatientCaseHeaderList();

    static {
      GeneratedMessageLite.registerDefaultInstance(PatientCaseHeaderList.class, DEFAULT_INSTANCE);
    }

    private PatientCaseHeaderList() {
      headers_ = emptyProtobufList();
    }

    @java.lang.Override
    public java.util.List<PatientCaseHeader> getHeadersList() {
      return headers_;
    }

    public java.util.List<? extends PatientCaseHeaderOrBuilder> 
        getHeadersOrBuilderList() {
      return headers_;
    }

    @java.lang.Override
    public int getHeadersCount() {
      return headers_.size();
    }

    @java.lang.Override
    public PatientCaseHeader getHeaders(int index) {
      return headers_.get(index);
    }

    public PatientCaseHeaderOrBuilder getHeadersOrBuilder(
        int index) {
      return headers_.get(index);
    }
    private void ensureHeadersIsMutable() {
      com.google.protobuf.Internal.ProtobufList<PatientCaseHeader> tmp = headers_;
      if (!tmp.isModifiable()) {
        headers_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setHeaders(
        int index, PatientCaseHeader value) {
      value.getClass();
  ensureHeadersIsMutable();
      headers_.set(index, value);
    }

    private void addHeaders(PatientCaseHeader value) {
      value.getClass();
  ensureHeadersIsMutable();
      headers_.add(value);
    }

    private void addHeaders(
        int index, PatientCaseHeader value) {
      value.getClass();
  ensureHeadersIsMutable();
      headers_.add(index, value);
    }

    private void addAllHeaders(
        java.lang.Iterable<? extends PatientCaseHeader> values) {
      ensureHeadersIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, headers_);
    }

    private void clearHeaders() {
      headers_ = emptyProtobufList();
    }

    private void removeHeaders(int index) {
      ensureHeadersIsMutable();
      headers_.remove(index);
    }

    public static PatientCaseHeaderList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PatientCaseHeaderList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeaderList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PatientCaseHeaderList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeaderList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PatientCaseHeaderList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PatientCaseHeaderList parseFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeaderList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeaderList parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeaderList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeaderList parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PatientCaseHeaderList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PatientCaseHeaderList.Builder newBuilder() {
      return (PatientCaseHeaderList.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PatientCaseHeaderList.Builder newBuilder(PatientCaseHeaderList prototype) {
      return (PatientCaseHeaderList.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PatientCaseHeaderList();
        }
        case NEW_BUILDER: {
          return new PatientCaseHeaderList.Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {"headers_", PatientCaseHeader.class};
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
              "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PatientCaseHeaderList> parser = PARSER;
          if (parser == null) {
            synchronized (PatientCaseHeaderList.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PatientCaseHeaderList>(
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
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static PatientCaseHeaderList getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PatientCaseHeaderList> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    private com.google.protobuf.Internal.ProtobufList<PatientCaseHeader> headers_;

    public static final class Builder extends
        GeneratedMessageLite.Builder<PatientCaseHeaderList, PatientCaseHeaderList.Builder>
        implements PatientCaseHeaderListOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public List<PatientCaseHeader> getHeadersList() {
        return Collections.unmodifiableList(instance.getHeadersList());
      }

      @java.lang.Override
      public int getHeadersCount() {
        return instance.getHeadersCount();
      }

      @java.lang.Override
      public PatientCaseHeader getHeaders(int index) {
        return instance.getHeaders(index);
      }

      public PatientCaseHeaderList.Builder setHeaders(int index, PatientCaseHeader value) {
        copyOnWrite();
        instance.setHeaders(index, value);
        return this;
      }

      public PatientCaseHeaderList.Builder setHeaders(int index, PatientCaseHeader.Builder builderForValue) {
        copyOnWrite();
        instance.setHeaders(index, builderForValue.build());
        return this;
      }

      public PatientCaseHeaderList.Builder addHeaders(PatientCaseHeader value) {
        copyOnWrite();
        instance.addHeaders(value);
        return this;
      }

      public PatientCaseHeaderList.Builder addHeaders(int index, PatientCaseHeader value) {
        copyOnWrite();
        instance.addHeaders(index, value);
        return this;
      }

      public PatientCaseHeaderList.Builder addHeaders(PatientCaseHeader.Builder builderForValue) {
        copyOnWrite();
        instance.addHeaders(builderForValue.build());
        return this;
      }

      public PatientCaseHeaderList.Builder addHeaders(int index, PatientCaseHeader.Builder builderForValue) {
        copyOnWrite();
        instance.addHeaders(index, builderForValue.build());
        return this;
      }

      public PatientCaseHeaderList.Builder addAllHeaders(Iterable<? extends PatientCaseHeader> values) {
        copyOnWrite();
        instance.addAllHeaders(values);
        return this;
      }

      public PatientCaseHeaderList.Builder clearHeaders() {
        copyOnWrite();
        instance.clearHeaders();
        return this;
      }

      public PatientCaseHeaderList.Builder removeHeaders(int index) {
        copyOnWrite();
        instance.removeHeaders(index);
        return this;
      }
    }
  }

}
