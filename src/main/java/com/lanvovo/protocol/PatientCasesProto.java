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
  private PatientCasesProto() {}

  @SuppressWarnings({"UnusedParameters"})
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public interface UpdatePatientCaseParticipantsOrBuilder extends
      MessageLiteOrBuilder {
  }

  public  static final class UpdatePatientCaseParticipants extends
      GeneratedMessageLite<
          UpdatePatientCaseParticipants, UpdatePatientCaseParticipants.Builder> implements
      UpdatePatientCaseParticipantsOrBuilder {
    private UpdatePatientCaseParticipants() {
    }

    public static UpdatePatientCaseParticipants parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseParticipants parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseParticipants parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseParticipants parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseParticipants parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseParticipants parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseParticipants parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePatientCaseParticipants.Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static UpdatePatientCaseParticipants.Builder newBuilder(UpdatePatientCaseParticipants prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UpdatePatientCaseParticipants, UpdatePatientCaseParticipants.Builder> implements
        UpdatePatientCaseParticipantsOrBuilder {
      // Construct using com.lanvovo.protocol.PatientCasesProto.UpdatePatientCaseParticipants.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new UpdatePatientCaseParticipants();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          if (PARSER == null) {
            synchronized (UpdatePatientCaseParticipants.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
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

    public interface RequestOrBuilder extends
        MessageLiteOrBuilder {

      List<CreatePatientCase.ShareCaseInvitation>
          getShareWithList();
      CreatePatientCase.ShareCaseInvitation getShareWith(int index);
      int getShareWithCount();

      List<Long> getRemovedUserIdsList();
      int getRemovedUserIdsCount();
      long getRemovedUserIds(int index);
    }

    public  static final class Request extends
        GeneratedMessageLite<
            Request, Request.Builder> implements
        RequestOrBuilder {
      private Request() {
        shareWith_ = emptyProtobufList();
        removedUserIds_ = emptyLongList();
      }
      public static final int SHARE_WITH_FIELD_NUMBER = 1;
      private Internal.ProtobufList<CreatePatientCase.ShareCaseInvitation> shareWith_;
      @Override
      public List<CreatePatientCase.ShareCaseInvitation> getShareWithList() {
        return shareWith_;
      }
      public List<? extends CreatePatientCase.ShareCaseInvitationOrBuilder>
          getShareWithOrBuilderList() {
        return shareWith_;
      }
      @Override
      public int getShareWithCount() {
        return shareWith_.size();
      }
      @Override
      public CreatePatientCase.ShareCaseInvitation getShareWith(int index) {
        return shareWith_.get(index);
      }
      public CreatePatientCase.ShareCaseInvitationOrBuilder getShareWithOrBuilder(
          int index) {
        return shareWith_.get(index);
      }
      private void ensureShareWithIsMutable() {
        Internal.ProtobufList<CreatePatientCase.ShareCaseInvitation> tmp = shareWith_;
        if (!tmp.isModifiable()) {
          shareWith_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setShareWith(
          int index, CreatePatientCase.ShareCaseInvitation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShareWithIsMutable();
        shareWith_.set(index, value);
      }
      private void addShareWith(CreatePatientCase.ShareCaseInvitation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShareWithIsMutable();
        shareWith_.add(value);
      }
      private void addShareWith(
          int index, CreatePatientCase.ShareCaseInvitation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureShareWithIsMutable();
        shareWith_.add(index, value);
      }
      private void addAllShareWith(
          Iterable<? extends CreatePatientCase.ShareCaseInvitation> values) {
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

      public static final int REMOVED_USER_IDS_FIELD_NUMBER = 2;
      private Internal.LongList removedUserIds_;
      @Override
      public List<Long>
          getRemovedUserIdsList() {
        return removedUserIds_;
      }
      @Override
      public int getRemovedUserIdsCount() {
        return removedUserIds_.size();
      }
      @Override
      public long getRemovedUserIds(int index) {
        return removedUserIds_.getLong(index);
      }
      private int removedUserIdsMemoizedSerializedSize = -1;
      private void ensureRemovedUserIdsIsMutable() {
        Internal.LongList tmp = removedUserIds_;
        if (!tmp.isModifiable()) {
          removedUserIds_ =
              GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      private void setRemovedUserIds(
          int index, long value) {
        ensureRemovedUserIdsIsMutable();
        removedUserIds_.setLong(index, value);
      }
      private void addRemovedUserIds(long value) {
        ensureRemovedUserIdsIsMutable();
        removedUserIds_.addLong(value);
      }
      private void addAllRemovedUserIds(
          Iterable<? extends Long> values) {
        ensureRemovedUserIdsIsMutable();
        AbstractMessageLite.addAll(
            values, removedUserIds_);
      }
      private void clearRemovedUserIds() {
        removedUserIds_ = emptyLongList();
      }

      public static Request parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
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
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
      public static Request parseFrom(ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Request parseFrom(ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static Request.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
      }
      public static Request.Builder newBuilder(Request prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
            Request, Request.Builder> implements
          RequestOrBuilder {
        // Construct using com.lanvovo.protocol.PatientCasesProto.UpdatePatientCaseParticipants.Request.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        @Override
        public List<CreatePatientCase.ShareCaseInvitation> getShareWithList() {
          return Collections.unmodifiableList(
              instance.getShareWithList());
        }
        @Override
        public int getShareWithCount() {
          return instance.getShareWithCount();
        }
        @Override
        public CreatePatientCase.ShareCaseInvitation getShareWith(int index) {
          return instance.getShareWith(index);
        }
        public Builder setShareWith(
            int index, CreatePatientCase.ShareCaseInvitation value) {
          copyOnWrite();
          instance.setShareWith(index, value);
          return this;
        }
        public Builder setShareWith(
            int index, CreatePatientCase.ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.setShareWith(index,
              builderForValue.build());
          return this;
        }
        public Builder addShareWith(CreatePatientCase.ShareCaseInvitation value) {
          copyOnWrite();
          instance.addShareWith(value);
          return this;
        }
        public Builder addShareWith(
            int index, CreatePatientCase.ShareCaseInvitation value) {
          copyOnWrite();
          instance.addShareWith(index, value);
          return this;
        }
        public Builder addShareWith(
            CreatePatientCase.ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.addShareWith(builderForValue.build());
          return this;
        }
        public Builder addShareWith(
            int index, CreatePatientCase.ShareCaseInvitation.Builder builderForValue) {
          copyOnWrite();
          instance.addShareWith(index, builderForValue.build());
          return this;
        }
        public Builder addAllShareWith(
            Iterable<? extends CreatePatientCase.ShareCaseInvitation> values) {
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

        @Override
        public List<Long>
            getRemovedUserIdsList() {
          return Collections.unmodifiableList(
              instance.getRemovedUserIdsList());
        }
        @Override
        public int getRemovedUserIdsCount() {
          return instance.getRemovedUserIdsCount();
        }
        @Override
        public long getRemovedUserIds(int index) {
          return instance.getRemovedUserIds(index);
        }
        public Builder setRemovedUserIds(
            int index, long value) {
          copyOnWrite();
          instance.setRemovedUserIds(index, value);
          return this;
        }
        public Builder addRemovedUserIds(long value) {
          copyOnWrite();
          instance.addRemovedUserIds(value);
          return this;
        }
        public Builder addAllRemovedUserIds(
            Iterable<? extends Long> values) {
          copyOnWrite();
          instance.addAllRemovedUserIds(values);
          return this;
        }
        public Builder clearRemovedUserIds() {
          copyOnWrite();
          instance.clearRemovedUserIds();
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
            Object[] objects = {"shareWith_", CreatePatientCase.ShareCaseInvitation.class, "removedUserIds_"};
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                "\0\u0002\0\0\u0001\u0002\u0002\0\u0002\0\u0001\u001b\u0002&", objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            if (PARSER == null) {
              synchronized (Request.class) {
                if (PARSER == null) {
                  PARSER = new DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
                }
              }
            }
            return PARSER;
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
          Request.class, DEFAULT_INSTANCE);
      }

      public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile Parser<Request> PARSER;

      public static Parser<Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    private static final UpdatePatientCaseParticipants DEFAULT_INSTANCE;
    static {
      UpdatePatientCaseParticipants defaultInstance = new UpdatePatientCaseParticipants();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UpdatePatientCaseParticipants.class, DEFAULT_INSTANCE);
    }

    public static UpdatePatientCaseParticipants getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<UpdatePatientCaseParticipants> PARSER;

    public static Parser<UpdatePatientCaseParticipants> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface UpdatePatientCaseDetailsOrBuilder extends
      MessageLiteOrBuilder {
  }

  public  static final class UpdatePatientCaseDetails extends
      GeneratedMessageLite<
          UpdatePatientCaseDetails, UpdatePatientCaseDetails.Builder> implements
      UpdatePatientCaseDetailsOrBuilder {
    private UpdatePatientCaseDetails() {
    }

    public static UpdatePatientCaseDetails parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseDetails parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePatientCaseDetails parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseDetails parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseDetails parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseDetails parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseDetails parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static UpdatePatientCaseDetails parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UpdatePatientCaseDetails parseFrom(ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseDetails parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UpdatePatientCaseDetails parseFrom(ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UpdatePatientCaseDetails parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          UpdatePatientCaseDetails, UpdatePatientCaseDetails.Builder> implements
        UpdatePatientCaseDetailsOrBuilder {
      // Construct using com.lanvovo.protocol.PatientCasesProto.UpdatePatientCaseDetails.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }


    private static final UpdatePatientCaseDetails DEFAULT_INSTANCE;
    static {
      UpdatePatientCaseDetails defaultInstance = new UpdatePatientCaseDetails();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        UpdatePatientCaseDetails.class, DEFAULT_INSTANCE);
    }

    private static volatile Parser<UpdatePatientCaseDetails> PARSER;

      public static UpdatePatientCaseDetails.Builder newBuilder() {
        return (UpdatePatientCaseDetails.Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static UpdatePatientCaseDetails.Builder newBuilder(UpdatePatientCaseDetails details) {
        return (UpdatePatientCaseDetails.Builder) DEFAULT_INSTANCE.createBuilder(details);
      }

      @Override
      @SuppressWarnings({"unchecked"})
      public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new UpdatePatientCaseDetails();
          }
          case NEW_BUILDER: {
            return new UpdatePatientCaseDetails.Builder();
          }
          case BUILD_MESSAGE_INFO: {
            return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<UpdatePatientCaseDetails> parser = PARSER;
            if (parser == null) {
              synchronized (UpdatePatientCaseDetails.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<UpdatePatientCaseDetails>(DEFAULT_INSTANCE);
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

      public static UpdatePatientCaseDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<UpdatePatientCaseDetails> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

    public interface ResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        boolean hasCaseHeader();
        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        PatientCaseHeader getCaseHeader();
    }

    public static final class Response extends com.google.protobuf.GeneratedMessageLite<Response, Response.Builder> implements ResponseOrBuilder {
        private Response() {
        }
        private int bitField0_;
        public static final int CASE_HEADER_FIELD_NUMBER = 1;
        private PatientCasesProto.PatientCaseHeader caseHeader_;
        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        @Override
        public boolean hasCaseHeader() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        @Override
        public PatientCasesProto.PatientCaseHeader getCaseHeader() {
          return caseHeader_ == null ? PatientCasesProto.PatientCaseHeader.getDefaultInstance() : caseHeader_;
        }
        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        private void setCaseHeader(PatientCasesProto.PatientCaseHeader value) {
          if (value == null) {
            throw new NullPointerException();
          }
          caseHeader_ = value;
          bitField0_ |= 0x00000001;
        }

        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        private void mergeCaseHeader(PatientCasesProto.PatientCaseHeader value) {
          if (value == null) {
            throw new NullPointerException();
          }
          if (caseHeader_ != null &&
              caseHeader_ != PatientCasesProto.PatientCaseHeader.getDefaultInstance()) {
            caseHeader_ =
              PatientCasesProto.PatientCaseHeader.newBuilder(caseHeader_).mergeFrom(value).buildPartial();
          } else {
            caseHeader_ = value;
          }
          bitField0_ |= 0x00000001;
        }
        /**
         * <code>optional .PatientCaseHeader case_header = 1;</code>
         */
        private void clearCaseHeader() {
          caseHeader_ = null;
          bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(InputStream input)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseDelimitedFrom(InputStream input)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            CodedInputStream input)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PatientCasesProto.UpdatePatientCaseDetails.Response parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
          return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Response.Builder newBuilder() {
          return (Response.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Response.Builder newBuilder(PatientCasesProto.UpdatePatientCaseDetails.Response prototype) {
          return (Response.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

      public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
              PatientCasesProto.UpdatePatientCaseDetails.Response, Response.Builder> implements
        	PatientCasesProto.UpdatePatientCaseDetails.ResponseOrBuilder {
          private Builder() {
            super(DEFAULT_INSTANCE);
          }

          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          @Override
          public boolean hasCaseHeader() {
            return instance.hasCaseHeader();
          }
          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          @Override
          public PatientCasesProto.PatientCaseHeader getCaseHeader() {
            return instance.getCaseHeader();
          }
          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          public Builder setCaseHeader(PatientCasesProto.PatientCaseHeader value) {
            copyOnWrite();
            instance.setCaseHeader(value);
            return this;
          }
          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          public Builder setCaseHeader(
              PatientCasesProto.PatientCaseHeader.Builder builderForValue) {
            copyOnWrite();
            instance.setCaseHeader(builderForValue.build());
            return this;
          }
          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          public Builder mergeCaseHeader(PatientCasesProto.PatientCaseHeader value) {
            copyOnWrite();
            instance.mergeCaseHeader(value);
            return this;
          }
          /**
           * <code>optional .PatientCaseHeader case_header = 1;</code>
           */
          public Builder clearCaseHeader() {
            copyOnWrite();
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
              return new PatientCasesProto.UpdatePatientCaseDetails.Response();
            }
            case NEW_BUILDER: {
              return new PatientCasesProto.UpdatePatientCaseDetails.Response.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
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
              com.google.protobuf.Parser<PatientCasesProto.UpdatePatientCaseDetails.Response> parser = PARSER;
              if (parser == null) {
                synchronized (PatientCasesProto.UpdatePatientCaseDetails.Response.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<PatientCasesProto.UpdatePatientCaseDetails.Response>(DEFAULT_INSTANCE);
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
        public static PatientCasesProto.UpdatePatientCaseDetails.Response getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        private static final PatientCasesProto.UpdatePatientCaseDetails.Response DEFAULT_INSTANCE;
        private static volatile com.google.protobuf.Parser<PatientCasesProto.UpdatePatientCaseDetails.Response> PARSER;

        public static com.google.protobuf.Parser<PatientCasesProto.UpdatePatientCaseDetails.Response> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }

        static {
          DEFAULT_INSTANCE = new PatientCasesProto.UpdatePatientCaseDetails.Response();
          GeneratedMessageLite.registerDefaultInstance(Response.class, DEFAULT_INSTANCE);
        }
    }

    public interface RequestOrBuilder extends MessageLiteOrBuilder {

        List<PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType> getMutatedFieldList();

        int getMutatedFieldCount();

        PatientCasesProto.PatientCaseFieldValue.PatientCaseFieldType getMutatedField(int index);

        List<Integer> getMutatedFieldValueList();

        int getMutatedFieldValue(int index);

        List<PatientCasesProto.PatientCaseFieldValue> getCaseFieldList();

        PatientCasesProto.PatientCaseFieldValue getCaseField(int index);

        int getCaseFieldCount();
    }

    public  static final class Request extends
        GeneratedMessageLite<
            Request, Request.Builder> implements
        RequestOrBuilder {
      private Request() {
      }
      public static final int MUTATED_FIELD_FIELD_NUMBER = 1;
      private Internal.IntList mutatedField_ =
          emptyIntList();
      // Maps raw enum numbers to field types, unknown numbers become UNRECOGNIZED
      private static final Internal.ListAdapter.Converter<
          Integer, PatientCaseFieldValue.PatientCaseFieldType> mutatedField_converter_ =
              new Internal.ListAdapter.Converter<
                  Integer, PatientCaseFieldValue.PatientCaseFieldType>() {
                @Override
                public PatientCaseFieldValue.PatientCaseFieldType convert(Integer from) {
                  PatientCaseFieldValue.PatientCaseFieldType result = PatientCaseFieldValue.PatientCaseFieldType.forNumber(from);
                  return result == null ? PatientCaseFieldValue.PatientCaseFieldType.UNRECOGNIZED : result;
                }
              };
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      public java.util.List<PatientCaseFieldValue.PatientCaseFieldType> getMutatedFieldList() {
        return new Internal.ListAdapter<Integer, PatientCaseFieldValue.PatientCaseFieldType>(mutatedField_, mutatedField_converter_);
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      public int getMutatedFieldCount() {
        return mutatedField_.size();
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      public PatientCaseFieldValue.PatientCaseFieldType getMutatedField(int index) {
        return mutatedField_converter_.convert(mutatedField_.getInt(index));
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      public java.util.List<Integer>
      getMutatedFieldValueList() {
        return mutatedField_;
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      public int getMutatedFieldValue(int index) {
        return mutatedField_.getInt(index);
      }
      private int mutatedFieldMemoizedSerializedSize;
      private void ensureMutatedFieldIsMutable() {
        if (!mutatedField_.isModifiable()) {
          mutatedField_ =
              mutableCopy(mutatedField_);
        }
      }

      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void setMutatedField(
          int index, PatientCaseFieldValue.PatientCaseFieldType value) {
        value.getClass();
  ensureMutatedFieldIsMutable();
        mutatedField_.setInt(index, value.getNumber());
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void addMutatedField(PatientCaseFieldValue.PatientCaseFieldType value) {
        value.getClass();
  ensureMutatedFieldIsMutable();
        mutatedField_.addInt(value.getNumber());
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void addAllMutatedField(
          Iterable<? extends PatientCaseFieldValue.PatientCaseFieldType> values) {
        ensureMutatedFieldIsMutable();
        for (PatientCaseFieldValue.PatientCaseFieldType value : values) {
          mutatedField_.addInt(value.getNumber());
        }
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void clearMutatedField() {
        mutatedField_ = emptyIntList();
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void setMutatedFieldValue(
          int index, int value) {
        ensureMutatedFieldIsMutable();
        mutatedField_.setInt(index, value);
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void addMutatedFieldValue(int value) {
        ensureMutatedFieldIsMutable();
        mutatedField_.addInt(value);
      }
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      private void addAllMutatedFieldValue(
          Iterable<Integer> values) {
        ensureMutatedFieldIsMutable();
        for (int value : values) {
          mutatedField_.addInt(value);
        }
      }

      public static final int CASE_FIELD_FIELD_NUMBER = 2;
      private Internal.ProtobufList<PatientCaseFieldValue> caseField_ =
          emptyProtobufList();
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
        return caseField_;
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      public java.util.List<? extends PatientCaseFieldValueOrBuilder>
          getCaseFieldOrBuilderList() {
        return caseField_;
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      public int getCaseFieldCount() {
        return caseField_.size();
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      public PatientCaseFieldValue getCaseField(int index) {
        return caseField_.get(index);
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      public PatientCaseFieldValueOrBuilder getCaseFieldOrBuilder(
          int index) {
        return caseField_.get(index);
      }
      private void ensureCaseFieldIsMutable() {
        if (!caseField_.isModifiable()) {
          caseField_ =
              mutableCopy(caseField_);
        }
      }

      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void setCaseField(
          int index, PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.set(index, value);
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void addCaseField(PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.add(value);
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void addCaseField(
          int index, PatientCaseFieldValue value) {
        value.getClass();
  ensureCaseFieldIsMutable();
        caseField_.add(index, value);
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void addAllCaseField(
          Iterable<? extends PatientCaseFieldValue> values) {
        ensureCaseFieldIsMutable();
        AbstractMessageLite.addAll(
            values, caseField_);
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void clearCaseField() {
        caseField_ = emptyProtobufList();
      }
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      private void removeCaseField(int index) {
        ensureCaseFieldIsMutable();
        caseField_.remove(index);
      }

      public static Request parseFrom(
          java.nio.ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Request parseFrom(
          java.nio.ByteBuffer data,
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
      public static Request parseFrom(InputStream input) throws IOException {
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
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
        return DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Request prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Request, Builder> implements
          RequestOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public java.util.List<PatientCaseFieldValue.PatientCaseFieldType> getMutatedFieldList() {
          return instance.getMutatedFieldList();
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public int getMutatedFieldCount() {
          return instance.getMutatedFieldCount();
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public PatientCaseFieldValue.PatientCaseFieldType getMutatedField(int index) {
          return instance.getMutatedField(index);
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Request.Builder setMutatedField(
            int index, PatientCaseFieldValue.PatientCaseFieldType value) {
          copyOnWrite();
          instance.setMutatedField(index, value);
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Request.Builder addMutatedField(PatientCaseFieldValue.PatientCaseFieldType value) {
          copyOnWrite();
          instance.addMutatedField(value);
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Request.Builder addAllMutatedField(
            Iterable<? extends PatientCaseFieldValue.PatientCaseFieldType> values) {
          copyOnWrite();
          instance.addAllMutatedField(values);
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Request.Builder clearMutatedField() {
          copyOnWrite();
          instance.clearMutatedField();
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public java.util.List<Integer>
        getMutatedFieldValueList() {
          return java.util.Collections.unmodifiableList(
              instance.getMutatedFieldValueList());
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public int getMutatedFieldValue(int index) {
          return instance.getMutatedFieldValue(index);
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Builder setMutatedFieldValue(
            int index, int value) {
          copyOnWrite();
          instance.setMutatedFieldValue(index, value);
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Builder addMutatedFieldValue(int value) {
          copyOnWrite();
          instance.addMutatedFieldValue(value);
          return this;
        }
        /**
         * <pre>
         * Lets us know which field has been updated in the PatientCaseFieldValue array
         * </pre>
         */
        public Builder addAllMutatedFieldValue(
            Iterable<Integer> values) {
          copyOnWrite();
          instance.addAllMutatedFieldValue(values);
          return this;
        }


        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
          return java.util.Collections.unmodifiableList(
              instance.getCaseFieldList());
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public int getCaseFieldCount() {
          return instance.getCaseFieldCount();
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public PatientCaseFieldValue getCaseField(int index) {
          return instance.getCaseField(index);
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder setCaseField(
            int index, PatientCaseFieldValue value) {
          copyOnWrite();
          instance.setCaseField(index, value);
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder setCaseField(
            int index, PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.setCaseField(index, builderForValue.build());
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder addCaseField(PatientCaseFieldValue value) {
          copyOnWrite();
          instance.addCaseField(value);
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder addCaseField(
            int index, PatientCaseFieldValue value) {
          copyOnWrite();
          instance.addCaseField(index, value);
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder addCaseField(
            PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.addCaseField(builderForValue.build());
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder addCaseField(
            int index, PatientCaseFieldValue.Builder builderForValue) {
          copyOnWrite();
          instance.addCaseField(index, builderForValue.build());
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder addAllCaseField(
            Iterable<? extends PatientCaseFieldValue> values) {
          copyOnWrite();
          instance.addAllCaseField(values);
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder clearCaseField() {
          copyOnWrite();
          instance.clearCaseField();
          return this;
        }
        /**
         * <pre>
         * All the case fields
         * </pre>
         */
        public Builder removeCaseField(int index) {
          copyOnWrite();
          instance.removeCaseField(index);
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
            "mutatedField_",
            "caseField_",
            PatientCaseFieldValue.class,
          };
              String info =
                  "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001,\u0002\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<Request> parser = PARSER;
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
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Request.class, defaultInstance);
      }

      public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<Request> PARSER;

      public static com.google.protobuf.Parser<Request> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }
  }

  public interface PatientCaseFieldValueOrBuilder extends
      MessageLiteOrBuilder {

    ByteString getEncryptedValue();

    PatientCaseFieldValue.EncryptionType getEncryptionType();

    int getEncryptionTypeValue();

    int getKeyId();

    ByteString getNonce();

    long getOwnerId();

    PatientCaseFieldValue.PatientCaseFieldType getType();

    int getTypeValue();
  }

  public interface PatientCaseViewResponseOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasCaseHeader();

    PatientCaseHeader getCaseHeader();

    boolean hasAccessOverview();

    PatientCaseAccess getAccessOverview();

    java.util.List<PatientCaseFieldValue>
        getCaseFieldList();

    PatientCaseFieldValue getCaseField(int index);

    int getCaseFieldCount();
  }

  /**
   * Protobuf type {@code PatientCaseViewResponse}
   */
  public static final class PatientCaseViewResponse extends
      com.google.protobuf.GeneratedMessageLite<
          PatientCaseViewResponse, PatientCaseViewResponse.Builder> implements
      PatientCaseViewResponseOrBuilder {
    private PatientCaseViewResponse() {
      caseField_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int CASE_HEADER_FIELD_NUMBER = 1;
    private PatientCaseHeader caseHeader_;
    /**
     * <code>optional .PatientCaseHeader case_header = 1;</code>
     */
    @java.lang.Override
    public boolean hasCaseHeader() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .PatientCaseHeader case_header = 1;</code>
     */
    @java.lang.Override
    public PatientCaseHeader getCaseHeader() {
      return caseHeader_ == null ? PatientCaseHeader.getDefaultInstance() : caseHeader_;
    }
    /**
     * <code>optional .PatientCaseHeader case_header = 1;</code>
     */
    private void setCaseHeader(PatientCaseHeader value) {
      value.getClass();
  caseHeader_ = value;
      bitField0_ |= 0x00000001;
      }
    /**
     * <code>optional .PatientCaseHeader case_header = 1;</code>
     */
    @SuppressWarnings("ReferenceEquality")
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
    /**
     * <code>optional .PatientCaseHeader case_header = 1;</code>
     */
    private void clearCaseHeader() {  caseHeader_ = null;
      bitField0_ = (bitField0_ & ~0x00000001);
    }

    public static final int CASE_FIELD_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<PatientCaseFieldValue> caseField_;
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    @java.lang.Override
    public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
      return caseField_;
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    public java.util.List<? extends PatientCaseFieldValueOrBuilder> 
        getCaseFieldOrBuilderList() {
      return caseField_;
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    @java.lang.Override
    public int getCaseFieldCount() {
      return caseField_.size();
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    @java.lang.Override
    public PatientCaseFieldValue getCaseField(int index) {
      return caseField_.get(index);
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    public PatientCaseFieldValueOrBuilder getCaseFieldOrBuilder(
        int index) {
      return caseField_.get(index);
    }
    private void ensureCaseFieldIsMutable() {
      com.google.protobuf.Internal.ProtobufList<PatientCaseFieldValue> tmp = caseField_;
      if (!tmp.isModifiable()) {
        caseField_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void setCaseField(
        int index, PatientCaseFieldValue value) {
      value.getClass();
  ensureCaseFieldIsMutable();
      caseField_.set(index, value);
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void addCaseField(PatientCaseFieldValue value) {
      value.getClass();
  ensureCaseFieldIsMutable();
      caseField_.add(value);
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void addCaseField(
        int index, PatientCaseFieldValue value) {
      value.getClass();
  ensureCaseFieldIsMutable();
      caseField_.add(index, value);
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void addAllCaseField(
        Iterable<? extends PatientCaseFieldValue> values) {
      ensureCaseFieldIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, caseField_);
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void clearCaseField() {
      caseField_ = emptyProtobufList();
    }
    /**
     * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
     */
    private void removeCaseField(int index) {
      ensureCaseFieldIsMutable();
      caseField_.remove(index);
    }

    public static final int ACCESS_OVERVIEW_FIELD_NUMBER = 3;
    private PatientCaseAccess accessOverview_;
    /**
     * <code>optional .PatientCaseAccess access_overview = 3;</code>
     */
    @java.lang.Override
    public boolean hasAccessOverview() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .PatientCaseAccess access_overview = 3;</code>
     */
    @java.lang.Override
    public PatientCaseAccess getAccessOverview() {
      return accessOverview_ == null ? PatientCaseAccess.getDefaultInstance() : accessOverview_;
    }
    /**
     * <code>optional .PatientCaseAccess access_overview = 3;</code>
     */
    private void setAccessOverview(PatientCaseAccess value) {
      value.getClass();
  accessOverview_ = value;
      bitField0_ |= 0x00000002;
      }
    /**
     * <code>optional .PatientCaseAccess access_overview = 3;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAccessOverview(PatientCaseAccess value) {
      value.getClass();
    if (accessOverview_ != null &&
        accessOverview_ != PatientCaseAccess.getDefaultInstance()) {
      accessOverview_ =
        PatientCaseAccess.newBuilder(accessOverview_).mergeFrom(value).buildPartial();
    } else {
      accessOverview_ = value;
    }
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .PatientCaseAccess access_overview = 3;</code>
     */
    private void clearAccessOverview() {  accessOverview_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static PatientCaseViewResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PatientCaseViewResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseViewResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PatientCaseViewResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseViewResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PatientCaseViewResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseViewResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PatientCaseViewResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PatientCaseViewResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PatientCaseViewResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PatientCaseViewResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PatientCaseViewResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PatientCaseViewResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PatientCaseViewResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PatientCaseViewResponse, Builder> implements
        PatientCaseViewResponseOrBuilder {
      // Construct using PatientCaseViewResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      @java.lang.Override
      public boolean hasCaseHeader() {
        return instance.hasCaseHeader();
      }
      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      @java.lang.Override
      public PatientCaseHeader getCaseHeader() {
        return instance.getCaseHeader();
      }
      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      public Builder setCaseHeader(PatientCaseHeader value) {
        copyOnWrite();
        instance.setCaseHeader(value);
        return this;
        }
      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      public Builder setCaseHeader(
          PatientCaseHeader.Builder builderForValue) {
        copyOnWrite();
        instance.setCaseHeader(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      public Builder mergeCaseHeader(PatientCaseHeader value) {
        copyOnWrite();
        instance.mergeCaseHeader(value);
        return this;
      }
      /**
       * <code>optional .PatientCaseHeader case_header = 1;</code>
       */
      public Builder clearCaseHeader() { copyOnWrite();
        instance.clearCaseHeader();
        return this;
      }

      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      @java.lang.Override
      public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
        return java.util.Collections.unmodifiableList(
            instance.getCaseFieldList());
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      @java.lang.Override
      public int getCaseFieldCount() {
        return instance.getCaseFieldCount();
      }/**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      @java.lang.Override
      public PatientCaseFieldValue getCaseField(int index) {
        return instance.getCaseField(index);
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder setCaseField(
          int index, PatientCaseFieldValue value) {
        copyOnWrite();
        instance.setCaseField(index, value);
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder setCaseField(
          int index, PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.setCaseField(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder addCaseField(PatientCaseFieldValue value) {
        copyOnWrite();
        instance.addCaseField(value);
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder addCaseField(
          int index, PatientCaseFieldValue value) {
        copyOnWrite();
        instance.addCaseField(index, value);
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder addCaseField(
          PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.addCaseField(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder addCaseField(
          int index, PatientCaseFieldValue.Builder builderForValue) {
        copyOnWrite();
        instance.addCaseField(index, builderForValue.build());
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder addAllCaseField(
          Iterable<? extends PatientCaseFieldValue> values) {
        copyOnWrite();
        instance.addAllCaseField(values);
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder clearCaseField() {
        copyOnWrite();
        instance.clearCaseField();
        return this;
      }
      /**
       * <code>repeated .PatientCaseFieldValue case_field = 2;</code>
       */
      public Builder removeCaseField(int index) {
        copyOnWrite();
        instance.removeCaseField(index);
        return this;
      }

      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      @java.lang.Override
      public boolean hasAccessOverview() {
        return instance.hasAccessOverview();
      }
      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      @java.lang.Override
      public PatientCaseAccess getAccessOverview() {
        return instance.getAccessOverview();
      }
      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      public Builder setAccessOverview(PatientCaseAccess value) {
        copyOnWrite();
        instance.setAccessOverview(value);
        return this;
        }
      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      public Builder setAccessOverview(
          PatientCaseAccess.Builder builderForValue) {
        copyOnWrite();
        instance.setAccessOverview(builderForValue.build());
        return this;
      }
      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      public Builder mergeAccessOverview(PatientCaseAccess value) {
        copyOnWrite();
        instance.mergeAccessOverview(value);
        return this;
      }
      /**
       * <code>optional .PatientCaseAccess access_overview = 3;</code>
       */
      public Builder clearAccessOverview() { copyOnWrite();
        instance.clearAccessOverview();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PatientCaseViewResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "caseHeader_",
              "caseField_",
              PatientCaseFieldValue.class,
              "accessOverview_",
            };
            String info =
                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u1009\u0000" +
                "\u0002\u001b\u0003\u1009\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PatientCaseViewResponse> parser = PARSER;
          if (parser == null) {
            synchronized (PatientCaseViewResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PatientCaseViewResponse>(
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


    private static final PatientCaseViewResponse DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      PatientCaseViewResponse defaultInstance = new PatientCaseViewResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        PatientCaseViewResponse.class, defaultInstance);
    }

    public static PatientCaseViewResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

private static volatile com.google.protobuf.Parser<PatientCaseViewResponse> PARSER;

    public static com.google.protobuf.Parser<PatientCaseViewResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface PatientCaseHeaderOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    String getCaseId();
    ByteString
        getCaseIdBytes();

    long getChatContactId();

    boolean hasAuthor();
    ContactsProto.ContactInformation getAuthor();

    long getCreateTs();

    java.util.List<PatientCaseHeader.CaseKey> 
        getKeyList();
    PatientCaseHeader.CaseKey getKey(int index);
    int getKeyCount();

    long getLastActivityTs();

    boolean getEditable();

    java.util.List<PatientCaseFieldValue> 
        getCaseFieldList();
    PatientCaseFieldValue getCaseField(int index);
    int getCaseFieldCount();

    boolean getUserRemoved();

    boolean getAllowAddParticipants();

    boolean getAllowRemoveParticipants();

    boolean getAllowDeleteMessagesForAll();
  }

  public interface PatientCaseHeaderListOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    PatientCaseHeader getHeaders(int index);

    int getHeadersCount();

    java.util.List<PatientCaseHeader> getHeadersList();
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

    /**
     * Each setter returns this so calls can be chained; every getter reads straight from the
     * instance being built.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
            PatientCaseHeader, Builder> implements
        PatientCaseHeaderOrBuilder {
      private Builder() {
        // The builder starts out pointing at the shared default. The first setter call copies it,
        // so DEFAULT_INSTANCE itself keeps its empty values.
        super(DEFAULT_INSTANCE);
      }

      @Override
      public String getCaseId() {
        return instance.getCaseId();
      }
      /**
       * @return The bytes for caseId.
       */
      @Override
      public com.google.protobuf.ByteString
          getCaseIdBytes() {
        return instance.getCaseIdBytes();
      }
      /**
       * @param value The caseId to set.
       * @return This builder for chaining.
       */
      public Builder setCaseId(
          String value) {
        // copyOnWrite must run before any mutation. Without it, a change after build() would also
        // alter the message already handed out, or alter the shared default.
        copyOnWrite();
        instance.setCaseId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCaseId() {
        copyOnWrite();
        instance.clearCaseId();
        return this;
      }
      /**
       * @param value The bytes for caseId to set.
       * @return This builder for chaining.
       */
      public Builder setCaseIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCaseIdBytes(value);
        return this;
      }

      /**
       * @return Whether the author field is set.
       */
      @Override
      public boolean hasAuthor() {
        return instance.hasAuthor();
      }
      /**
       * @return The author.
       */
      @Override
      public ContactsProto.ContactInformation getAuthor() {
        return instance.getAuthor();
      }
      public Builder setAuthor(ContactsProto.ContactInformation value) {
        copyOnWrite();
        instance.setAuthor(value);
        return this;
        }
      public Builder setAuthor(
          ContactsProto.ContactInformation.Builder builderForValue) {
        copyOnWrite();
        // The nested builder is built at this moment. Later changes to builderForValue are not
        // seen by this header unless setAuthor is called again.
        instance.setAuthor(builderForValue.build());
        return this;
      }
      /**
       * Unlike setAuthor, this combines value with any author already present instead of replacing
       * it, following the usual protobuf merge rules.
       */
      public Builder mergeAuthor(ContactsProto.ContactInformation value) {
        copyOnWrite();
        instance.mergeAuthor(value);
        return this;
      }
      /**
       * After this, hasAuthor returns false. It is the only field here whose presence can be
       * checked.
       */
      public Builder clearAuthor() {
        copyOnWrite();
        instance.clearAuthor();
        return this;
      }

      /**
       * @return The createTs.
       */
      @Override
      public long getCreateTs() {
        return instance.getCreateTs();
      }
      /**
       * @param value The createTs to set.
       * @return This builder for chaining.
       */
      public Builder setCreateTs(long value) {
        copyOnWrite();
        instance.setCreateTs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCreateTs() {
        // Clearing resets the value to 0, and a cleared timestamp reads the same as one that was
        // never set. The same holds for the other scalar and boolean clear methods, which reset to
        // 0 or false.
        copyOnWrite();
        instance.clearCreateTs();
        return this;
      }

      /**
       * @return The lastActivityTs.
       */
      @Override
      public long getLastActivityTs() {
        return instance.getLastActivityTs();
      }
      /**
       * @param value The lastActivityTs to set.
       * @return This builder for chaining.
       */
      public Builder setLastActivityTs(long value) {
        copyOnWrite();
        instance.setLastActivityTs(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearLastActivityTs() {
        copyOnWrite();
        instance.clearLastActivityTs();
        return this;
      }

      @Override
      public java.util.List<CaseKey> getKeyList() {
        // The list is wrapped so callers cannot change the keys directly and skip copyOnWrite; use
        // the add, set and remove methods instead.
        return java.util.Collections.unmodifiableList(
            instance.getKeyList());
      }
      @Override
      public int getKeyCount() {
        return instance.getKeyCount();
      }
      @Override
      public CaseKey getKey(int index) {
        return instance.getKey(index);
      }
      /**
       * Replaces the existing element at index, so index must already be within 0 to getKeyCount()
       * - 1.
       */
      public Builder setKey(
          int index, CaseKey value) {
        copyOnWrite();
        instance.setKey(index, value);
        return this;
      }
      public Builder setKey(
          int index, CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.setKey(index, builderForValue.build());
        return this;
      }
      public Builder addKey(CaseKey value) {
        copyOnWrite();
        instance.addKey(value);
        return this;
      }
      /**
       * Inserts at index and moves the element already there, and every later one, up by one
       * position.
       */
      public Builder addKey(
          int index, CaseKey value) {
        copyOnWrite();
        instance.addKey(index, value);
        return this;
      }
      public Builder addKey(
          CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKey(builderForValue.build());
        return this;
      }
      public Builder addKey(
          int index, CaseKey.Builder builderForValue) {
        copyOnWrite();
        instance.addKey(index, builderForValue.build());
        return this;
      }
      public Builder addAllKey(
          Iterable<? extends CaseKey> values) {
        copyOnWrite();
        // Appends in iteration order after any keys already present; it does not replace them.
        instance.addAllKey(values);
        return this;
      }
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * Later keys shift down by one, so index positions held from before the call refer to
       * different entries afterwards.
       */
      public Builder removeKey(int index) {
        copyOnWrite();
        instance.removeKey(index);
        return this;
      }

      @Override
      public java.util.List<PatientCaseFieldValue> getCaseFieldList() {
        // Wrapped for the same reason as getKeyList: changes must go through the builder methods
        // so copyOnWrite runs.
        return java.util.Collections.unmodifiableList(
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

      /**
       * @return The chatContactId.
       */
      @Override
      public long getChatContactId() {
        return instance.getChatContactId();
      }
      /**
       * @param value The chatContactId to set.
       * @return This builder for chaining.
       */
      public Builder setChatContactId(long value) {
        copyOnWrite();
        instance.setChatContactId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearChatContactId() {
        copyOnWrite();
        instance.clearChatContactId();
        return this;
      }

      /**
       * @return The editable.
       */
      @Override
      public boolean getEditable() {
        return instance.getEditable();
      }
      /**
       * @param value The editable to set.
       * @return This builder for chaining.
       */
      public Builder setEditable(boolean value) {
        copyOnWrite();
        instance.setEditable(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearEditable() {
        copyOnWrite();
        instance.clearEditable();
        return this;
      }

      /**
       * @return The allowAddParticipants.
       */
      @Override
      public boolean getAllowAddParticipants() {
        return instance.getAllowAddParticipants();
      }
      /**
       * @param value The allowAddParticipants to set.
       * @return This builder for chaining.
       */
      public Builder setAllowAddParticipants(boolean value) {
        copyOnWrite();
        instance.setAllowAddParticipants(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowAddParticipants() {
        copyOnWrite();
        instance.clearAllowAddParticipants();
        return this;
      }

      /**
       * @return The allowRemoveParticipants.
       */
      @Override
      public boolean getAllowRemoveParticipants() {
        return instance.getAllowRemoveParticipants();
      }
      /**
       * @param value The allowRemoveParticipants to set.
       * @return This builder for chaining.
       */
      public Builder setAllowRemoveParticipants(boolean value) {
        copyOnWrite();
        instance.setAllowRemoveParticipants(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowRemoveParticipants() {
        copyOnWrite();
        instance.clearAllowRemoveParticipants();
        return this;
      }

      /**
       * @return The userRemoved.
       */
      @Override
      public boolean getUserRemoved() {
        return instance.getUserRemoved();
      }
      /**
       * @param value The userRemoved to set.
       * @return This builder for chaining.
       */
      public Builder setUserRemoved(boolean value) {
        copyOnWrite();
        instance.setUserRemoved(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUserRemoved() {
        copyOnWrite();
        instance.clearUserRemoved();
        return this;
      }

      /**
       * @return The allowDeleteMessagesForAll.
       */
      @Override
      public boolean getAllowDeleteMessagesForAll() {
        return instance.getAllowDeleteMessagesForAll();
      }
      /**
       * @param value The allowDeleteMessagesForAll to set.
       * @return This builder for chaining.
       */
      public Builder setAllowDeleteMessagesForAll(boolean value) {
        copyOnWrite();
        instance.setAllowDeleteMessagesForAll(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAllowDeleteMessagesForAll() {
        copyOnWrite();
        instance.clearAllowDeleteMessagesForAll();
        return this;
      }
    }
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

  /**
   * Protobuf type {@code PatientCaseAccess}
   */
  public static final class PatientCaseAccess extends
      GeneratedMessageLite<
          PatientCaseAccess, PatientCaseAccess.Builder> implements
      PatientCaseAccessOrBuilder {
    private PatientCaseAccess() {
    }

    public interface AccessEntryOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * .ContactInformation contact = 1;
       */
      boolean hasContact();
      /**
       * .ContactInformation contact = 1;
       */
      ContactsProto.ContactInformation getContact();

      /**
       * bool owner = 2;
       */
      boolean getOwner();

      /**
       * bool outdated_client = 3;
       */
      boolean getOutdatedClient();
    }

    /**
     * Protobuf type {@code PatientCaseAccess.AccessEntry}
     */
    public static final class AccessEntry extends
        GeneratedMessageLite<
            AccessEntry, AccessEntry.Builder> implements
        AccessEntryOrBuilder {
      private AccessEntry() {
      }
      private int bitField0_;
      public static final int CONTACT_FIELD_NUMBER = 1;
      private ContactsProto.ContactInformation contact_;
      /**
       * .ContactInformation contact = 1;
       */
      @Override
      public boolean hasContact() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * .ContactInformation contact = 1;
       */
      @Override
      public ContactsProto.ContactInformation getContact() {
        return contact_ == null ? ContactsProto.ContactInformation.getDefaultInstance() : contact_;
      }
      /**
       * .ContactInformation contact = 1;
       */
      private void setContact(ContactsProto.ContactInformation value) {
        value.getClass();
  contact_ = value;
        bitField0_ |= 0x00000001;
        }
      /**
       * .ContactInformation contact = 1;
       */
      @SuppressWarnings("ReferenceEquality")
      private void mergeContact(ContactsProto.ContactInformation value) {
        value.getClass();
  if (contact_ != null &&
            contact_ != ContactsProto.ContactInformation.getDefaultInstance()) {
          contact_ =
            ContactsProto.ContactInformation.newBuilder(contact_).mergeFrom(value).buildPartial();
        } else {
          contact_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      /**
       * .ContactInformation contact = 1;
       */
      private void clearContact() {  contact_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static final int OWNER_FIELD_NUMBER = 2;
      private boolean owner_;
      /**
       * bool owner = 2;
       */
      @Override
      public boolean getOwner() {
        return owner_;
      }
      /**
       * bool owner = 2;
       */
      private void setOwner(boolean value) {
        owner_ = value;
      }
      /**
       * bool owner = 2;
       */
      private void clearOwner() {
        
        owner_ = false;
      }

      public static final int OUTDATED_CLIENT_FIELD_NUMBER = 3;
      private boolean outdatedClient_;
      /**
       * bool outdated_client = 3;
       */
      @Override
      public boolean getOutdatedClient() {
        return outdatedClient_;
      }
      /**
       * bool outdated_client = 3;
       */
      private void setOutdatedClient(boolean value) {
        outdatedClient_ = value;
      }
      /**
       * bool outdated_client = 3;
       */
      private void clearOutdatedClient() {
        
        outdatedClient_ = false;
      }

      public static AccessEntry parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static AccessEntry parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static AccessEntry parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static AccessEntry parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static AccessEntry parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
      }
      public static AccessEntry parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static AccessEntry parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static AccessEntry parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static AccessEntry parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static AccessEntry parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static AccessEntry parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
      }
      public static AccessEntry parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(AccessEntry prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code PatientCaseAccess.AccessEntry}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            AccessEntry, Builder> implements
          AccessEntryOrBuilder {
        // Construct using PatientCasesProto.PatientCaseAccess.AccessEntry.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }


        /**
         * .ContactInformation contact = 1;
         */
        @Override
        public boolean hasContact() {
          return instance.hasContact();
        }
        /**
         * .ContactInformation contact = 1;
         */
        @Override
        public ContactsProto.ContactInformation getContact() {
          return instance.getContact();
        }
        /**
         * .ContactInformation contact = 1;
         */
        public Builder setContact(ContactsProto.ContactInformation value) {
          copyOnWrite();
          instance.setContact(value);
          return this;
          }
        /**
         * .ContactInformation contact = 1;
         */
        public Builder setContact(
            ContactsProto.ContactInformation.Builder builderForValue) {
          copyOnWrite();
          instance.setContact(builderForValue.build());
          return this;
        }
        /**
         * .ContactInformation contact = 1;
         */
        public Builder mergeContact(ContactsProto.ContactInformation value) {
          copyOnWrite();
          instance.mergeContact(value);
          return this;
        }
        /**
         * .ContactInformation contact = 1;
         */
        public Builder clearContact() {  copyOnWrite();
          instance.clearContact();
          return this;
        }

        /**
         * bool owner = 2;
         */
        @Override
        public boolean getOwner() {
          return instance.getOwner();
        }
        /**
         * bool owner = 2;
         */
        public Builder setOwner(boolean value) {
          copyOnWrite();
          instance.setOwner(value);
          return this;
        }
        /**
         * bool owner = 2;
         */
        public Builder clearOwner() {
          copyOnWrite();
          instance.clearOwner();
          return this;
        }

        /**
         * bool outdated_client = 3;
         */
        @Override
        public boolean getOutdatedClient() {
          return instance.getOutdatedClient();
        }
        /**
         * bool outdated_client = 3;
         */
        public Builder setOutdatedClient(boolean value) {
          copyOnWrite();
          instance.setOutdatedClient(value);
          return this;
        }
        /**
         * bool outdated_client = 3;
         */
        public Builder clearOutdatedClient() {
          copyOnWrite();
          instance.clearOutdatedClient();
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
            return new AccessEntry();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "contact_",
                "owner_",
                "outdatedClient_",
              };
              String info =
                  "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000" +
                  "\u0002\u0007\u0003\u0007";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<AccessEntry> parser = PARSER;
            if (parser == null) {
              synchronized (AccessEntry.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<AccessEntry>(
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


      private static final AccessEntry DEFAULT_INSTANCE;
      static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new AccessEntry();
        GeneratedMessageLite.registerDefaultInstance(
          AccessEntry.class, DEFAULT_INSTANCE);
      }

      public static AccessEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<AccessEntry> PARSER;

      public static com.google.protobuf.Parser<AccessEntry> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public static final int ACCESS_ENTRIES_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<AccessEntry> accessEntries_ = emptyProtobufList();
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    @Override
    public java.util.List<AccessEntry> getAccessEntriesList() {
      return accessEntries_;
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    public java.util.List<? extends AccessEntryOrBuilder> 
        getAccessEntriesOrBuilderList() {
      return accessEntries_;
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    @Override
    public int getAccessEntriesCount() {
      return accessEntries_.size();
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    @Override
    public AccessEntry getAccessEntries(int index) {
      return accessEntries_.get(index);
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    public AccessEntryOrBuilder getAccessEntriesOrBuilder(
        int index) {
      return accessEntries_.get(index);
    }
    private void ensureAccessEntriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<AccessEntry> tmp = accessEntries_;
      if (!tmp.isModifiable()) {
        accessEntries_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void setAccessEntries(
        int index, AccessEntry value) {
      value.getClass();
  ensureAccessEntriesIsMutable();
      accessEntries_.set(index, value);
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void addAccessEntries(AccessEntry value) {
      value.getClass();
  ensureAccessEntriesIsMutable();
      accessEntries_.add(value);
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void addAccessEntries(
        int index, AccessEntry value) {
      value.getClass();
  ensureAccessEntriesIsMutable();
      accessEntries_.add(index, value);
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void addAllAccessEntries(
        Iterable<? extends AccessEntry> values) {
      ensureAccessEntriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, accessEntries_);
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void clearAccessEntries() {
      accessEntries_ = emptyProtobufList();
    }
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    private void removeAccessEntries(int index) {
      ensureAccessEntriesIsMutable();
      accessEntries_.remove(index);
    }

    public static PatientCaseAccess parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PatientCaseAccess parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseAccess parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PatientCaseAccess parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseAccess parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static PatientCaseAccess parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PatientCaseAccess parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PatientCaseAccess parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PatientCaseAccess parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PatientCaseAccess parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PatientCaseAccess parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static PatientCaseAccess parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(PatientCaseAccess prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code PatientCaseAccess}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          PatientCaseAccess, Builder> implements
          PatientCaseAccessOrBuilder {
      // Construct using PatientCasesProto.PatientCaseAccess.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      @Override
      public java.util.List<AccessEntry> getAccessEntriesList() {
        return java.util.Collections.unmodifiableList(
            instance.getAccessEntriesList());
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      @Override
      public int getAccessEntriesCount() {
        return instance.getAccessEntriesCount();
      }/**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      @Override
      public AccessEntry getAccessEntries(int index) {
        return instance.getAccessEntries(index);
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder setAccessEntries(
          int index, AccessEntry value) {
        copyOnWrite();
        instance.setAccessEntries(index, value);
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder setAccessEntries(
          int index, AccessEntry.Builder builderForValue) {
        copyOnWrite();
        instance.setAccessEntries(index, builderForValue.build());
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder addAccessEntries(AccessEntry value) {
        copyOnWrite();
        instance.addAccessEntries(value);
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder addAccessEntries(
          int index, AccessEntry value) {
        copyOnWrite();
        instance.addAccessEntries(index, value);
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder addAccessEntries(
          AccessEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addAccessEntries(builderForValue.build());
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder addAccessEntries(
          int index, AccessEntry.Builder builderForValue) {
        copyOnWrite();
        instance.addAccessEntries(index, builderForValue.build());
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder addAllAccessEntries(
          Iterable<? extends AccessEntry> values) {
        copyOnWrite();
        instance.addAllAccessEntries(values);
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder clearAccessEntries() {
        copyOnWrite();
        instance.clearAccessEntries();
        return this;
      }
      /**
       * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
       */
      public Builder removeAccessEntries(int index) {
        copyOnWrite();
        instance.removeAccessEntries(index);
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
          return new PatientCaseAccess();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "accessEntries_",
              AccessEntry.class,
            };
            String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<PatientCaseAccess> parser = PARSER;
          if (parser == null) {
            synchronized (PatientCaseAccess.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<PatientCaseAccess>(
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


    private static final PatientCaseAccess DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new PatientCaseAccess();
      GeneratedMessageLite.registerDefaultInstance(
        PatientCaseAccess.class, DEFAULT_INSTANCE);
    }

    public static PatientCaseAccess getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PatientCaseAccess> PARSER;

    public static com.google.protobuf.Parser<PatientCaseAccess> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface CreatePatientCaseOrBuilder extends
      MessageLiteOrBuilder {
  }

  /**
   * Protobuf type {@code CreatePatientCase}
   */
  public static final class CreatePatientCase extends
      GeneratedMessageLite<
          CreatePatientCase, CreatePatientCase.Builder> implements
      CreatePatientCaseOrBuilder {
    private CreatePatientCase() {
    }

    public static CreatePatientCase parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreatePatientCase parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreatePatientCase parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreatePatientCase parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreatePatientCase parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static CreatePatientCase parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static CreatePatientCase parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static CreatePatientCase parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static CreatePatientCase parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    /**
     * Protobuf type {@code CreatePatientCase}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CreatePatientCase, Builder> implements
          CreatePatientCaseOrBuilder {
      // Construct using PatientCasesProto.CreatePatientCase.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }

    private static final CreatePatientCase DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new CreatePatientCase();
      GeneratedMessageLite.registerDefaultInstance(
        CreatePatientCase.class, DEFAULT_INSTANCE);
    }

    private static volatile com.google.protobuf.Parser<CreatePatientCase> PARSER;

    public interface ResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      boolean hasCaseHeader();
      PatientCaseHeader getCaseHeader();
    }

    public interface ShareCaseInvitationOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      long getContactId();

      boolean hasCaseKey();
      PatientCaseHeader.CaseKey getCaseKey();

      java.util.List<PatientCaseHeader.CaseKey> 
          getOldCaseKeysList();
      PatientCaseHeader.CaseKey getOldCaseKeys(int index);
      int getOldCaseKeysCount();
    }

    public  static final class ShareCaseInvitation extends
        com.google.protobuf.GeneratedMessageLite<
            ShareCaseInvitation, ShareCaseInvitation.Builder> implements
        ShareCaseInvitationOrBuilder {
      private ShareCaseInvitation() {
        oldCaseKeys_ = emptyProtobufList();
      }

      public  static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            ShareCaseInvitation, Builder> implements
          ShareCaseInvitationOrBuilder {
        // Construct using com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @Override
        public long getContactId() {
          return instance.getContactId();
        }
        public Builder setContactId(long value) {
          copyOnWrite();
          instance.setContactId(value);
          return this;
        }
        public Builder clearContactId() {
          copyOnWrite();
          instance.clearContactId();
          return this;
        }

        @Override
        public boolean hasCaseKey() {
          return instance.hasCaseKey();
        }
        @Override
        public PatientCaseHeader.CaseKey getCaseKey() {
          return instance.getCaseKey();
        }
        public Builder setCaseKey(PatientCaseHeader.CaseKey value) {
          copyOnWrite();
          instance.setCaseKey(value);
          return this;
          }
        public Builder setCaseKey(
            PatientCaseHeader.CaseKey.Builder builderForValue) {
          copyOnWrite();
          instance.setCaseKey(builderForValue.build());
          return this;
        }
        public Builder mergeCaseKey(PatientCaseHeader.CaseKey value) {
          copyOnWrite();
          instance.mergeCaseKey(value);
          return this;
        }
        public Builder clearCaseKey() {
          copyOnWrite();
          instance.clearCaseKey();
          return this;
        }

        @Override
        public java.util.List<PatientCaseHeader.CaseKey> getOldCaseKeysList() {
          return java.util.Collections.unmodifiableList(
              instance.getOldCaseKeysList());
        }
        @Override
        public int getOldCaseKeysCount() {
          return instance.getOldCaseKeysCount();
        }
        @Override
        public PatientCaseHeader.CaseKey getOldCaseKeys(int index) {
          return instance.getOldCaseKeys(index);
        }
        public Builder setOldCaseKeys(
            int index, PatientCaseHeader.CaseKey value) {
          copyOnWrite();
          instance.setOldCaseKeys(index, value);
          return this;
        }
        public Builder setOldCaseKeys(
            int index, PatientCaseHeader.CaseKey.Builder builderForValue) {
          copyOnWrite();
          instance.setOldCaseKeys(index, builderForValue.build());
          return this;
        }
        public Builder addOldCaseKeys(PatientCaseHeader.CaseKey value) {
          copyOnWrite();
          instance.addOldCaseKeys(value);
          return this;
        }
        public Builder addOldCaseKeys(
            int index, PatientCaseHeader.CaseKey value) {
          copyOnWrite();
          instance.addOldCaseKeys(index, value);
          return this;
        }
        public Builder addOldCaseKeys(
            PatientCaseHeader.CaseKey.Builder builderForValue) {
          copyOnWrite();
          instance.addOldCaseKeys(builderForValue.build());
          return this;
        }
        public Builder addOldCaseKeys(
            int index, PatientCaseHeader.CaseKey.Builder builderForValue) {
          copyOnWrite();
          instance.addOldCaseKeys(index, builderForValue.build());
          return this;
        }
        public Builder addAllOldCaseKeys(
            Iterable<? extends PatientCaseHeader.CaseKey> values) {
          copyOnWrite();
          instance.addAllOldCaseKeys(values);
          return this;
        }
        public Builder clearOldCaseKeys() {
          copyOnWrite();
          instance.clearOldCaseKeys();
          return this;
        }
        public Builder removeOldCaseKeys(int index) {
          copyOnWrite();
          instance.removeOldCaseKeys(index);
          return this;
        }
      }
      @Override
      @SuppressWarnings("unchecked")
      public final Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ShareCaseInvitation();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
              Object[] objects = new Object[] {
                "bitField0_",
                "contactId_",
                "caseKey_",
                "oldCaseKeys_",
                PatientCaseHeader.CaseKey.class,
              };
              String info =
                  "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003\u0002" +
                  "\u1009\u0000\u0003\u001b";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<ShareCaseInvitation> parser = PARSER;
            if (parser == null) {
              synchronized (ShareCaseInvitation.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                    new DefaultInstanceBasedParser<ShareCaseInvitation>(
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


      private int bitField0_;
      public static final int CONTACT_ID_FIELD_NUMBER = 1;
      private long contactId_;
      public long getContactId() {
        return contactId_;
      }
      private void setContactId(long value) {
        
        contactId_ = value;
      }
      private void clearContactId() {
        
        contactId_ = 0L;
      }

      public static final int CASE_KEY_FIELD_NUMBER = 2;
      private PatientCaseHeader.CaseKey caseKey_;
      public boolean hasCaseKey() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      public PatientCaseHeader.CaseKey getCaseKey() {
        return caseKey_ == null ? PatientCaseHeader.CaseKey.getDefaultInstance() : caseKey_;
      }
      private void setCaseKey(PatientCaseHeader.CaseKey value) {
        value.getClass();
  caseKey_ = value;
        bitField0_ |= 0x00000001;
        }
      @SuppressWarnings("ReferenceEquality")
      private void mergeCaseKey(PatientCaseHeader.CaseKey value) {
        value.getClass();
  if (caseKey_ != null &&
            caseKey_ != PatientCaseHeader.CaseKey.getDefaultInstance()) {
          caseKey_ =
            PatientCaseHeader.CaseKey.newBuilder(caseKey_).mergeFrom(value).buildPartial();
        } else {
          caseKey_ = value;
        }
        bitField0_ |= 0x00000001;
      }
      private void clearCaseKey() {  caseKey_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
      }

      public static final int OLD_CASE_KEYS_FIELD_NUMBER = 3;
      private com.google.protobuf.Internal.ProtobufList<PatientCaseHeader.CaseKey> oldCaseKeys_;
      public java.util.List<PatientCaseHeader.CaseKey> getOldCaseKeysList() {
        return oldCaseKeys_;
      }
      public java.util.List<? extends PatientCaseHeader.CaseKeyOrBuilder> 
          getOldCaseKeysOrBuilderList() {
        return oldCaseKeys_;
      }
      public int getOldCaseKeysCount() {
        return oldCaseKeys_.size();
      }
      public PatientCaseHeader.CaseKey getOldCaseKeys(int index) {
        return oldCaseKeys_.get(index);
      }
      public PatientCaseHeader.CaseKeyOrBuilder getOldCaseKeysOrBuilder(
          int index) {
        return oldCaseKeys_.get(index);
      }
      private void ensureOldCaseKeysIsMutable() {
        com.google.protobuf.Internal.ProtobufList<PatientCaseHeader.CaseKey> tmp = oldCaseKeys_;
        if (!tmp.isModifiable()) {
          oldCaseKeys_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }
      private void setOldCaseKeys(
          int index, PatientCaseHeader.CaseKey value) {
        value.getClass();
  ensureOldCaseKeysIsMutable();
        oldCaseKeys_.set(index, value);
      }
      private void addOldCaseKeys(PatientCaseHeader.CaseKey value) {
        value.getClass();
  ensureOldCaseKeysIsMutable();
        oldCaseKeys_.add(value);
      }
      private void addOldCaseKeys(
          int index, PatientCaseHeader.CaseKey value) {
        value.getClass();
  ensureOldCaseKeysIsMutable();
        oldCaseKeys_.add(index, value);
      }
      private void addAllOldCaseKeys(
          Iterable<? extends PatientCaseHeader.CaseKey> values) {
        ensureOldCaseKeysIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, oldCaseKeys_);
      }
      private void clearOldCaseKeys() {
        oldCaseKeys_ = emptyProtobufList();
      }
      private void removeOldCaseKeys(int index) {
        ensureOldCaseKeysIsMutable();
        oldCaseKeys_.remove(index);
      }


      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }


      private static final com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation DEFAULT_INSTANCE;
      static {
        DEFAULT_INSTANCE = new ShareCaseInvitation();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
            ShareCaseInvitation.class, DEFAULT_INSTANCE);
      }

      public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.ShareCaseInvitation getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<ShareCaseInvitation> PARSER;

      public static com.google.protobuf.Parser<ShareCaseInvitation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }


    public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.lanvovo.protocol.PatientCasesProto.CreatePatientCase prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
    @java.lang.Override
    @SuppressWarnings("unchecked")
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.lanvovo.protocol.PatientCasesProto.CreatePatientCase();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            String info =
                "\u0000\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase> parser = PARSER;
          if (parser == null) {
            synchronized (com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.lanvovo.protocol.PatientCasesProto.CreatePatientCase>(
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

    public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<CreatePatientCase> parser() {
      return DEFAULT_INSTANCE.getParserForType();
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
  }
}
