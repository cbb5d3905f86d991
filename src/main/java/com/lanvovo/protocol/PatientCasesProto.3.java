package com.lanvovo.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;

public final class PatientCasesProto {

  public interface UpdatePatientCaseDetailsOrBuilder extends
      MessageLiteOrBuilder {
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

  public  static final class UpdatePatientCaseDetails extends
      GeneratedMessageLite<
          UpdatePatientCaseDetails, UpdatePatientCaseDetails.Builder> implements
      UpdatePatientCaseDetailsOrBuilder {
    private static volatile com.google.protobuf.Parser<UpdatePatientCaseDetails> PARSER;

    private static final UpdatePatientCaseDetails DEFAULT_INSTANCE = new UpdatePatientCaseDetails();

    public interface RequestOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      java.util.List<PatientCaseFieldValue.PatientCaseFieldType> getMutatedFieldList();
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      int getMutatedFieldCount();
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      PatientCaseFieldValue.PatientCaseFieldType getMutatedField(int index);
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      java.util.List<Integer>
      getMutatedFieldValueList();
      /**
       * <pre>
       * Lets us know which field has been updated in the PatientCaseFieldValue array
       * </pre>
       */
      int getMutatedFieldValue(int index);

      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      java.util.List<PatientCaseFieldValue>
          getCaseFieldList();
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
      PatientCaseFieldValue getCaseField(int index);
      /**
       * <pre>
       * All the case fields
       * </pre>
       */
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

    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UpdatePatientCaseDetails, Builder> implements
        UpdatePatientCaseDetailsOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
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
}
