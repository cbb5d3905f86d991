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

  public interface PatientCaseFieldValueOrBuilder extends
      MessageLiteOrBuilder {

    int getTypeValue();
    PatientCaseFieldValue.PatientCaseFieldType getType();

    int getEncryptionTypeValue();
    PatientCaseFieldValue.EncryptionType getEncryptionType();

    long getOwnerId();

    ByteString getEncryptedValue();

    int getKeyId();

    ByteString getNonce();
  }

  public interface CreatePatientCaseOrBuilder extends
      MessageLiteOrBuilder {
  }

  public static final class CreatePatientCase extends
      GeneratedMessageLite<
          CreatePatientCase, CreatePatientCase.Builder> implements
      CreatePatientCaseOrBuilder {
    public interface ResponseOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * @return Whether the caseHeader field is set.
       */
      boolean hasCaseHeader();
      /**
       * @return The caseHeader.
       */
      PatientCaseHeader getCaseHeader();
    }

    public static final class Response extends
        GeneratedMessageLite<
            Response, Response.Builder> implements
        ResponseOrBuilder {
      private Response() {
      }
      private int bitField0_;
      public static final int CASE_HEADER_FIELD_NUMBER = 1;
      private PatientCaseHeader caseHeader_;
      @Override
      public boolean hasCaseHeader() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      @Override
      public PatientCaseHeader getCaseHeader() {
        return caseHeader_ == null ? PatientCaseHeader.getDefaultInstance() : caseHeader_;
      }
      private void setCaseHeader(PatientCaseHeader value) {
        value.getClass();
        caseHeader_ = value;
        bitField0_ |= 0x00000001;
        }
      private void mergeCaseHeader(PatientCaseHeader value) {
        value.getClass();
        if (caseHeader_ != null &&
            caseHeader_ != PatientCaseHeader.getDefaultInstance()) {
          caseHeader_ =
            PatientCaseHeader.newBuilder(caseHeader_).mergeFrom(value).buildPartial();
        } else {
          caseHeader_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      private void clearCaseHeader() {  caseHeader_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static Response parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Response parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Response parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Response parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Response parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Response parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Response parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Response parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Response parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Response parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Response parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Response parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Response prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Response, Builder> implements
          ResponseOrBuilder {
        // Construct using com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Response.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * @return Whether the caseHeader field is set.
         */
        @Override
        public boolean hasCaseHeader() {
          return instance.hasCaseHeader();
        }
        /**
         * @return The caseHeader.
         */
        @Override
        public PatientCaseHeader getCaseHeader() {
          return instance.getCaseHeader();
        }
        public Builder setCaseHeader(PatientCaseHeader value) {
          copyOnWrite();
          instance.setCaseHeader(value);
          return this;
          }
        public Builder setCaseHeader(
            PatientCaseHeader.Builder builderForValue) {
          copyOnWrite();
          instance.setCaseHeader(builderForValue.build());
          return this;
        }
        public Builder mergeCaseHeader(PatientCaseHeader value) {
          copyOnWrite();
          instance.mergeCaseHeader(value);
          return this;
        }
        public Builder clearCaseHeader() {  copyOnWrite();
          instance.clearCaseHeader();
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Response();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "caseHeader_",
              };
              String info =
                  "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u1009\u0000";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Response> parser = PARSER;
            if (parser == null) {
              synchronized (Response.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Response>(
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


      private static final Response DEFAULT_INSTANCE;
      static {
        Response defaultInstance = new Response();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Response.class, defaultInstance);
      }

      public static Response getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Response> PARSER;

      public static Parser<Response> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface RequestOrBuilder extends
        MessageLiteOrBuilder {

      List<PatientCaseFieldValue>
          getCaseFieldList();
      PatientCaseFieldValue getCaseField(int index);
      int getCaseFieldCount();

      List<ShareCaseInvitation>
          getShareWithList();
      ShareCaseInvitation getShareWith(int index);
      int getShareWithCount();
    }

    public static final class Request extends
        GeneratedMessageLite<
            Request, Request.Builder> implements
        RequestOrBuilder {
      private Request() {
        caseField_ = emptyProtobufList();
        shareWith_ = emptyProtobufList();
      }
      public static final int CASE_FIELD_FIELD_NUMBER = 1;
      private Internal.ProtobufList<PatientCaseFieldValue> caseField_;
      @Override
      public List<PatientCaseFieldValue> getCaseFieldList() {
        return caseField_;
      }
      public List<? extends PatientCaseFieldValueOrBuilder>
          getCaseFieldOrBuilderList() {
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
      public PatientCaseFieldValueOrBuilder getCaseFieldOrBuilder(
          int index) {
        return caseField_.get(index);
      }
      private void ensureCaseFieldIsMutable() {
        Internal.ProtobufList<PatientCaseFieldValue> tmp = caseField_;
        if (!tmp.isModifiable()) {
          caseField_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setCaseField(
          int index, PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.set(index, value);
      }
      private void addCaseField(PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.add(value);
      }
      private void addCaseField(
          int index, PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.add(index, value);
      }
      private void addAllCaseField(
          Iterable<? extends PatientCaseFieldValue> values) {
        ensureCaseFieldIsMutable();
        AbstractMessageLite.addAll(
            values, caseField_);
      }
      private void clearCaseField() {
        caseField_ = emptyProtobufList();
      }
      private void removeCaseField(int index) {
        ensureCaseFieldIsMutable();
        caseField_.remove(index);
      }

      public static final int SHARE_WITH_FIELD_NUMBER = 2;
      private Internal.ProtobufList<ShareCaseInvitation> shareWith_;
      @Override
      public List<ShareCaseInvitation> getShareWithList() {
        return shareWith_;
      }
      public List<? extends ShareCaseInvitationOrBuilder>
          getShareWithOrBuilderList() {
        return shareWith_;
      }
      @Override
      public int getShareWithCount() {
        return shareWith_.size();
      }
      @Override
      public ShareCaseInvitation getShareWith(int index) {
        return shareWith_.get(index);
      }
      public ShareCaseInvitationOrBuilder getShareWithOrBuilder(
          int index) {
        return shareWith_.get(index);
      }
      private void ensureShareWithIsMutable() {
        Internal.ProtobufList<ShareCaseInvitation> tmp = shareWith_;
        if (!tmp.isModifiable()) {
          shareWith_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      private void setShareWith(
          int index, ShareCaseInvitation value) {
        value.getClass();
  ensureShareWithIsMutable();
        shareWith_.set(index, value);
      }
      private void addShareWith(ShareCaseInvitation value) {
        value.getClass();
  ensureShareWithIsMutable();
        shareWith_.add(value);
      }
      private void addShareWith(
          int index, ShareCaseInvitation value) {
        value.getClass();
  ensureShareWithIsMutable();
        shareWith_.add(index, value);
      }
      private void addAllShareWith(
          Iterable<? extends ShareCaseInvitation> values) {
        ensureShareWithIsMutable();
        AbstractMessageLite.addAll(
            values, shareWith_);
      }
      private void clearShareWith() {
        shareWith_ = emptyProtobufList();
      }
      private void removeShareWith(int index) {
        ensureShareWithIsMutable();
        shareWith_.remove(index);
      }

      public static Request parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Request parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Request parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Request parseFrom(InputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Request parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Request parseDelimitedFrom(InputStream input)
          throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Request parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Request parseFrom(
          CodedInputStream input)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Request parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Request prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Request, Builder> implements
          RequestOrBuilder {
        // Construct using com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.Request.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public List<PatientCaseFieldValue> getCaseFieldList() {
          return Collections.unmodifiableList(
              instance.getCaseFieldList());
        }
        @Override
        public int getCaseFieldCount() {
          return instance.getCaseFieldCount();
        }
        @Override
        public PatientCaseFieldValue getCaseField(int index) {
          return instance.getCaseField(index);
        }
        public Builder setCaseField(
            int index, PatientCaseFieldValue value) {
          copyOnWrite();
          instance.setCaseField(index, value);
          return this;
        }
        public Builder setCaseField(
            int index, PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.setCaseField(index, builderForValue.build());
          return this;
        }
        public Builder addCaseField(PatientCaseFieldValue value) {
          copyOnWrite();
          instance.addCaseField(value);
          return this;
        }
        public Builder addCaseField(
            int index, PatientCaseFieldValue value) {
          copyOnWrite();
          instance.addCaseField(index, value);
          return this;
        }
        public Builder addCaseField(
            PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.addCaseField(builderForValue.build());
          return this;
        }
        public Builder addCaseField(
            int index, PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.addCaseField(index, builderForValue.build());
          return this;
        }
        public Builder addAllCaseField(
            Iterable<? extends PatientCaseFieldValue> values) {
          copyOnWrite();
          instance.addAllCaseField(values);
          return this;
        }
        public Builder clearCaseField() {
          copyOnWrite();
          instance.clearCaseField();
          return this;
        }
        public Builder removeCaseField(int index) {
          copyOnWrite();
          instance.removeCaseField(index);
          return this;
        }

        @Override
        public List<ShareCaseInvitation> getShareWithList() {
          return Collections.unmodifiableList(
              instance.getShareWithList());
        }
        @Override
        public int getShareWithCount() {
          return instance.getShareWithCount();
        }
        @Override
        public ShareCaseInvitation getShareWith(int index) {
          return instance.getShareWith(index);
        }
        public Builder setShareWith(
            int index, ShareCaseInvitation value) {
          copyOnWrite();
          instance.setShareWith(index, value);
          return this;
        }
        public Builder setShareWith(
            int index, ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.setShareWith(index, builderForValue.build());
          return this;
        }
        public Builder addShareWith(ShareCaseInvitation value) {
          copyOnWrite();
          instance.addShareWith(value);
          return this;
        }
        public Builder addShareWith(
            int index, ShareCaseInvitation value) {
          copyOnWrite();
          instance.addShareWith(index, value);
          return this;
        }
        public Builder addShareWith(
            ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.addShareWith(builderForValue.build());
          return this;
        }
        public Builder addShareWith(
            int index, ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.addShareWith(index, builderForValue.build());
          return this;
        }
        public Builder addAllShareWith(
            Iterable<? extends ShareCaseInvitation> values) {
          copyOnWrite();
          instance.addAllShareWith(values);
          return this;
        }
        public Builder clearShareWith() {
          copyOnWrite();
          instance.clearShareWith();
          return this;
        }
        public Builder removeShareWith(int index) {
          copyOnWrite();
          instance.removeShareWith(index);
          return this;
        }
      }
      @Override
      @SuppressWarnings({"unchecked", "fallthrough"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Request();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "caseField_",
                PatientCaseFieldValue.class,
                "shareWith_",
                ShareCaseInvitation.class,
              };
              String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b\u0002" +
                  "\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Request> parser = PARSER;
            if (parser == null) {
              synchronized (Request.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<Request>(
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


      private static final Request DEFAULT_INSTANCE;
      static {
        Request defaultInstance = new Request();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Request.class, defaultInstance);
      }

      public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Request> PARSER;

      public static Parser<Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface ShareCaseInvitationOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * @return The contactId.
       */
      long getContactId();

      /**
       * @return Whether the caseKey field is set.
       */
      boolean hasCaseKey();
      /**
       * @return The caseKey.
       */
      PatientCaseHeader.CaseKey getCaseKey();

      List<PatientCaseHeader.CaseKey>
          getOldCaseKeysList();
      PatientCaseHeader.CaseKey getOldCaseKeys(int index);
      int getOldCaseKeysCount();
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CreatePatientCase, Builder> implements
        CreatePatientCaseOrBuilder {
      // Construct using com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    private static final CreatePatientCase DEFAULT_INSTANCE = new CreatePatientCase();

    private static volatile Parser<CreatePatientCase> PARSER;
  }
}
