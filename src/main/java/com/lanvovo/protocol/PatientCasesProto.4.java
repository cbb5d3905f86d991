package com.lanvovo.protocol;

import com.google.protobuf.ByteString;

public final class PatientCasesProto {

  public interface PatientCaseViewResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    PatientCaseAccess getAccessOverview();

    PatientCaseFieldValue getCaseField(int index);

    int getCaseFieldCount();

    java.util.List<PatientCaseFieldValue> getCaseFieldList();

    PatientCaseHeader getCaseHeader();

    boolean hasAccessOverview();

    boolean hasCaseHeader();
  }

  public interface PatientCaseFieldValueOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    ByteString getEncryptedValue();

    PatientCaseFieldValue.EncryptionType getEncryptionType();

    int getEncryptionTypeValue();

    int getKeyId();

    ByteString getNonce();

    long getOwnerId();

    PatientCaseFieldValue.PatientCaseFieldType getType();

    int getTypeValue();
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
}
