package com.lanvovo.protocol;

public  final class PatientCasesProto {
  public interface CreatePatientCaseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  }
  public  static final class CreatePatientCase extends
      com.google.protobuf.GeneratedMessageLite<
          CreatePatientCase, CreatePatientCase.Builder> implements
      CreatePatientCaseOrBuilder {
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


    public  static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.lanvovo.protocol.PatientCasesProto.CreatePatientCase, Builder> implements
        com.lanvovo.protocol.PatientCasesProto.CreatePatientCaseOrBuilder {
      // Construct using com.lanvovo.protocol.PatientCasesProto.CreatePatientCase.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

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


    private static final com.lanvovo.protocol.PatientCasesProto.CreatePatientCase DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new CreatePatientCase();
    }

    public static com.lanvovo.protocol.PatientCasesProto.CreatePatientCase getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreatePatientCase> PARSER;

    public static com.google.protobuf.Parser<CreatePatientCase> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
