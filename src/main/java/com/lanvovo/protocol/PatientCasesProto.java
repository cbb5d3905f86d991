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
  }

}
