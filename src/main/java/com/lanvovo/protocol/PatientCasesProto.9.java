package com.lanvovo.protocol;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PatientCasesProto {

  public interface PatientCaseAccessOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    java.util.List<PatientCaseAccess.AccessEntry> 
        getAccessEntriesList();
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    PatientCaseAccess.AccessEntry getAccessEntries(int index);
    /**
     * repeated .PatientCaseAccess.AccessEntry access_entries = 1;
     */
    int getAccessEntriesCount();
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
  }
}
