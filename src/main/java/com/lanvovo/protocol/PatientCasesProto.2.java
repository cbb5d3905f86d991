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

  public interface UpdatePatientCaseDetailsOrBuilder extends MessageLiteOrBuilder {
  }

  public static final class UpdatePatientCaseDetails extends com.google.protobuf.GeneratedMessageLite<UpdatePatientCaseDetails, UpdatePatientCaseDetails.Builder> implements UpdatePatientCaseDetailsOrBuilder  {
	  private static volatile Parser<UpdatePatientCaseDetails> PARSER;
	  private static final UpdatePatientCaseDetails DEFAULT_INSTANCE = new UpdatePatientCaseDetails();

	  public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<UpdatePatientCaseDetails, Builder> implements UpdatePatientCaseDetailsOrBuilder  {
	      private Builder() {
		      super(DEFAULT_INSTANCE);
		    }
	  }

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

      public static final class Response extends com.google.protobuf.GeneratedMessageLite<Response, Response.Builder> implements ResponseOrBuilder  {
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
  }
}
