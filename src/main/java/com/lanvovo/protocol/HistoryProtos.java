package com.lanvovo.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class HistoryProtos {

    private HistoryProtos() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface ConversationListOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{
        List<ConversationList.Conversation> getConversationsList();

        ConversationList.Conversation getConversations(int i);

        int getConversationsCount();

        boolean hasPageInfo();

        ConversationList.PageInfo getPageInfo();
    }

    public static final class ConversationList extends com.google.protobuf.GeneratedMessageLite<ConversationList, ConversationList.Builder>
            implements ConversationListOrBuilder {
        public interface PageInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{
            int getTotalPages();

            int getPage();

            long getTotalConversations();
        }

        public static final class PageInfo extends com.google.protobuf.GeneratedMessageLite<PageInfo, PageInfo.Builder>
                implements PageInfoOrBuilder {

            private PageInfo() {
            }

            public static final int TOTAL_PAGES_FIELD_NUMBER = 1;
            private int totalPages_;

            private void setTotalPages(int value) {

                this.totalPages_ = value;
            }

            private void clearTotalPages() {

                this.totalPages_ = 0;
            }

            public static final int PAGE_FIELD_NUMBER = 2;
            private int page_;

            private void setPage(int value) {

                this.page_ = value;
            }

            private void clearPage() {

                this.page_ = 0;
            }

            public static final int TOTAL_CONVERSATIONS_FIELD_NUMBER = 3;
            private long totalConversations_;

            private void setTotalConversations(long value) {

                this.totalConversations_ = value;
            }

            private void clearTotalConversations() {

                this.totalConversations_ = 0L;
            }

            public static PageInfo parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static PageInfo parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PageInfo parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static PageInfo parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PageInfo parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static PageInfo parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }

            public static PageInfo parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static PageInfo parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PageInfo parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static PageInfo parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PageInfo parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }

            public static PageInfo parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static PageInfo.Builder newBuilder() {
                return (PageInfo.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Builder newBuilder(PageInfo prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @Override
            public final Object dynamicMethod(
                    com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new PageInfo();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "totalPages_",
                                "page_",
                                "totalConversations_"};
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000"
                                        + "\u0001\u000b\u0002\u000b\u0003\u0003";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<PageInfo> parser = PARSER;
                        if (parser == null) {
                            synchronized (PageInfo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                    new DefaultInstanceBasedParser<PageInfo>(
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

            private static final PageInfo DEFAULT_INSTANCE;

            static {
                PageInfo defaultInstance = new PageInfo();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        PageInfo.class, defaultInstance);
            }

            public static PageInfo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<PageInfo> PARSER;

            public static com.google.protobuf.Parser<PageInfo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public int getTotalPages() {
                return totalPages_;
            }

            @Override
            public int getPage() {
                return page_;
            }

            @Override
            public long getTotalConversations() {
                return totalConversations_;
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            PageInfo, Builder>
                    implements
                    PageInfoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public int getTotalPages() {
                    return instance.getTotalPages();
                }

                public Builder setTotalPages(int value) {
                    copyOnWrite();
                    instance.setTotalPages(value);
                    return this;
                }

                public Builder clearTotalPages() {
                    copyOnWrite();
                    instance.clearTotalPages();
                    return this;
                }

                @Override
                public int getPage() {
                    return instance.getPage();
                }

                public Builder setPage(int value) {
                    copyOnWrite();
                    instance.setPage(value);
                    return this;
                }

                public Builder clearPage() {
                    copyOnWrite();
                    instance.clearPage();
                    return this;
                }

                @Override
                public long getTotalConversations() {
                    return instance.getTotalConversations();
                }

                public Builder setTotalConversations(long value) {
                    copyOnWrite();
                    instance.setTotalConversations(value);
                    return this;
                }

                public Builder clearTotalConversations() {
                    copyOnWrite();
                    instance.clearTotalConversations();
                    return this;
                }
            }
        }

        public interface ConversationOrBuilder extends com.google.protobuf.MessageLiteOrBuilder{
            long getConversationId();

            boolean hasLastMessage();

            HistoryMessage getLastMessage();

            int getUnreadCount();

            int getTopicsCount();

            boolean containsTopics(int key);

            @Deprecated
            Map<Integer, HistoryMessage> getTopics();

            Map<Integer, HistoryMessage> getTopicsMap();

            HistoryMessage getTopicsOrDefault(int key,
                                              HistoryMessage defaultValue);

            HistoryMessage getTopicsOrThrow(int key);

            String getPatientCaseId();

            com.google.protobuf.ByteString
            getPatientCaseIdBytes();
        }

        public static final class Conversation extends com.google.protobuf.GeneratedMessageLite<Conversation, Conversation.Builder>
                implements ConversationOrBuilder {
            public static final class TopicsDefaultEntryHolder {
                static final com.google.protobuf.MapEntryLite<Integer, HistoryMessage> defaultEntry = com.google.protobuf.MapEntryLite.newDefaultInstance(com.google.protobuf.WireFormat.FieldType.SINT32, 0, com.google.protobuf.WireFormat.FieldType.MESSAGE, HistoryMessage.getDefaultInstance());

                private TopicsDefaultEntryHolder() {
                }
            }

            private Conversation() {
            }

            private int bitField0_;
            public static final int CONVERSATION_ID_FIELD_NUMBER = 1;
            private long conversationId_;

            private void setConversationId(long value) {
                this.conversationId_ = value;
            }

            private void clearConversationId() {
                this.conversationId_ = 0L;
            }

            @Override
            public long getConversationId() {
                return this.conversationId_;
            }
            public static final int LAST_MESSAGE_FIELD_NUMBER = 2;
            private HistoryMessage lastMessage_;
            @Override
            public boolean hasLastMessage() {
                return ((this.bitField0_ & 1) == 1);
            }
            @Override
            public HistoryMessage getLastMessage() {
                return lastMessage_ == null ? HistoryMessage.getDefaultInstance() : lastMessage_;
            }
            private void setLastMessage(HistoryMessage value) {
                value.getClass();
                lastMessage_ = value;
                bitField0_ = bitField0_ | 1;
            }
            private void mergeLastMessage(HistoryMessage value) {
                value.getClass();
                if (lastMessage_ != null &&
                        lastMessage_ != HistoryMessage.getDefaultInstance()) {
                    lastMessage_ =
                            HistoryMessage.newBuilder(lastMessage_).mergeFrom(value).buildPartial();
                } else {
                    lastMessage_ = value;
                }
                bitField0_ = bitField0_ | 1;
            }
            private void clearLastMessage() {
                lastMessage_ = null;
                bitField0_ = (bitField0_ & ~1);
            }

            public static final int UNREAD_COUNT_FIELD_NUMBER = 3;
            private int unreadCount_;
            @Override
            public int getUnreadCount() {
                return this.unreadCount_;
            }
            private void setUnreadCount(int value) {

                this.unreadCount_ = value;
            }
            private void clearUnreadCount() {

                this.unreadCount_ = 0;
            }

            public static final int TOPICS_FIELD_NUMBER = 4;
            private com.google.protobuf.MapFieldLite<Integer, HistoryMessage> topics_ =
                    com.google.protobuf.MapFieldLite.emptyMapField();
            private com.google.protobuf.MapFieldLite<Integer, HistoryMessage> internalGetTopics() {
                return topics_;
            }

            private com.google.protobuf.MapFieldLite<Integer, HistoryMessage> internalGetMutableTopics() {
                if (!topics_.isMutable()) {
                    topics_ = topics_.mutableCopy();
                }
                return topics_;
            }
            @Override
            public int getTopicsCount() {
                return internalGetTopics().size();
            }
            @Override
            public boolean containsTopics(
                    int key) {

                return internalGetTopics().containsKey(key);
            }

            @Override
            @Deprecated
            public Map<Integer, HistoryMessage> getTopics() {
                return getTopicsMap();
            }

            @Override
            public Map<Integer, HistoryMessage> getTopicsMap() {
                return Collections.unmodifiableMap(
                        internalGetTopics());
            }

            @Override
            public HistoryMessage getTopicsOrDefault(
                    int key,
                    HistoryMessage defaultValue) {

                Map<Integer, HistoryMessage> map =
                        internalGetTopics();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            @Override
            public HistoryMessage getTopicsOrThrow(
                    int key) {

                Map<Integer, HistoryMessage> map =
                        internalGetTopics();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            private Map<Integer, HistoryMessage> getMutableTopicsMap() {
                return internalGetMutableTopics();
            }

            public static final int PATIENT_CASE_ID_FIELD_NUMBER = 5;
            private String patientCaseId_ = "";
            @Override
            public String getPatientCaseId() {
                return patientCaseId_;
            }
            @Override
            public com.google.protobuf.ByteString getPatientCaseIdBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(patientCaseId_);
            }
            private void setPatientCaseId(String value) {
                value.getClass();
                this.patientCaseId_ = value;
            }
            private void clearPatientCaseId() {
                this.patientCaseId_ = getDefaultInstance().getPatientCaseId();
            }
            private void setPatientCaseIdBytes(com.google.protobuf.ByteString value) {
                com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
                this.patientCaseId_ = value.toStringUtf8();
            }

            public static Conversation parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Conversation parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Conversation parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Conversation parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Conversation parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Conversation parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Conversation parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Conversation parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Conversation parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Conversation parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Conversation parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Conversation parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Conversation.Builder newBuilder() {
                return (Conversation.Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Conversation.Builder newBuilder(Conversation prototype) {
                return (Conversation.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @Override
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Conversation();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "bitField0_",
                                "conversationId_",
                                "lastMessage_",
                                "unreadCount_",
                                "topics_",
                                TopicsDefaultEntryHolder.defaultEntry,
                                "patientCaseId_"};
                        String info =
                                "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0001\u0000\u0000"
                                        + "\u0001\u0003\u0002\u1009\u0000\u0003\u000b\u00042\u0005"
                                        + "\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<Conversation> parser = PARSER;
                        if (parser == null) {
                            synchronized (Conversation.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                    new DefaultInstanceBasedParser<Conversation>(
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

            private static final Conversation DEFAULT_INSTANCE;
            static {
                Conversation defaultInstance = new Conversation();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        Conversation.class, defaultInstance);
            }

            public static Conversation getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Conversation> PARSER;

            public static com.google.protobuf.Parser<Conversation> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Conversation, Builder>
                    implements
                    ConversationOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public long getConversationId() {
                    return instance.getConversationId();
                }

                public Builder setConversationId(long value) {
                    copyOnWrite();
                    instance.setConversationId(value);
                    return this;
                }

                public Builder clearConversationId() {
                    copyOnWrite();
                    instance.clearConversationId();
                    return this;
                }

                @Override
                public boolean hasLastMessage() {
                    return instance.hasLastMessage();
                }

                @Override
                public HistoryMessage getLastMessage() {
                    return instance.getLastMessage();
                }

                public Builder setLastMessage(HistoryMessage value) {
                    copyOnWrite();
                    instance.setLastMessage(value);
                    return this;
                }
                public Builder setLastMessage(
                        HistoryMessage.Builder builderForValue) {
                    copyOnWrite();
                    instance.setLastMessage(builderForValue.build());
                    return this;
                }
                public Builder mergeLastMessage(HistoryMessage value) {
                    copyOnWrite();
                    instance.mergeLastMessage(value);
                    return this;

                }
                public Builder clearLastMessage() {
                    copyOnWrite();
                    instance.clearLastMessage();
                    return this;
                }

                @Override
                public int getUnreadCount() {
                    return instance.getUnreadCount();
                }
                public Builder setUnreadCount(int value) {
                    copyOnWrite();
                    instance.setUnreadCount(value);
                    return this;
                }
                public Builder clearUnreadCount() {
                    copyOnWrite();
                    instance.clearUnreadCount();
                    return this;
                }

                @Override
                public int getTopicsCount() {
                    return instance.getTopicsMap().size();
                }
                @Override
                public boolean containsTopics(
                        int key) {

                    return instance.getTopicsMap().containsKey(key);
                }

                public Builder clearTopics() {
                    copyOnWrite();
                    instance.getMutableTopicsMap().clear();
                    return this;
                }
                public Builder removeTopics(
                        int key) {

                    copyOnWrite();
                    instance.getMutableTopicsMap().remove(key);
                    return this;
                }

                @Override
                @Deprecated
                public Map<Integer, HistoryMessage> getTopics() {
                    return getTopicsMap();
                }

                @Override
                public Map<Integer, HistoryMessage> getTopicsMap() {
                    return Collections.unmodifiableMap(
                            instance.getTopicsMap());
                }
                @Override
                public HistoryMessage getTopicsOrDefault(
                        int key,
                        HistoryMessage defaultValue) {

                    Map<Integer, HistoryMessage> map =
                            instance.getTopicsMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                @Override
                public HistoryMessage getTopicsOrThrow(
                        int key) {

                    Map<Integer, HistoryMessage> map =
                            instance.getTopicsMap();
                    if (!map.containsKey(key)) {
                        throw new IllegalArgumentException();
                    }
                    return map.get(key);
                }

                public Builder putTopics(
                        int key,
                        HistoryMessage value) {

                    value.getClass();

                    copyOnWrite();
                    instance.getMutableTopicsMap().put(key, value);
                    return this;
                }

                public Builder putAllTopics(Map<Integer, HistoryMessage> values) {
                    copyOnWrite();
                    instance.getMutableTopicsMap().putAll(values);
                    return this;
                }

                @Override
                public String getPatientCaseId() {
                    return instance.getPatientCaseId();
                }
                @Override
                public com.google.protobuf.ByteString getPatientCaseIdBytes() {
                    return instance.getPatientCaseIdBytes();
                }
                public Builder setPatientCaseId(String value) {
                    copyOnWrite();
                    instance.setPatientCaseId(value);
                    return this;
                }

                public Builder clearPatientCaseId() {
                    copyOnWrite();
                    instance.clearPatientCaseId();
                    return this;
                }

                public Builder setPatientCaseIdBytes(com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setPatientCaseIdBytes(value);
                    return this;
                }
            }
        }

        private ConversationList() {
        }

        private int bitField0_;

        public static final int CONVERSATIONS_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<ConversationList.Conversation> conversations_ = emptyProtobufList();
        @Override
        public List<Conversation> getConversationsList() {
            return this.conversations_;
        }
        public List<? extends ConversationOrBuilder> getConversationsOrBuilderList() {
            return this.conversations_;
        }
        @Override
        public int getConversationsCount() {
            return this.conversations_.size();
        }
        @Override
        public Conversation getConversations(int index) {
            return this.conversations_.get(index);
        }
        public ConversationOrBuilder getConversationsOrBuilder(
                int index) {
            return this.conversations_.get(index);
        }
        private void ensureConversationsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<Conversation> tmp = this.conversations_;
            if (!tmp.isModifiable()) {
                this.conversations_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setConversations(
                int index, Conversation value) {
            value.getClass();
            ensureConversationsIsMutable();
            this.conversations_.set(index, value);
        }
        private void addConversations(Conversation value) {
            value.getClass();
            ensureConversationsIsMutable();
            this.conversations_.add(value);
        }
        private void addConversations(
                int index, Conversation value) {
            value.getClass();
            ensureConversationsIsMutable();
            this.conversations_.add(index, value);
        }
        private void addAllConversations(
                Iterable<? extends Conversation> values) {
            ensureConversationsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, this.conversations_);
        }
        private void clearConversations() {
            this.conversations_ = emptyProtobufList();
        }
        private void removeConversations(int index) {
            ensureConversationsIsMutable();
            this.conversations_.remove(index);
        }

        public static final int PAGE_INFO_FIELD_NUMBER = 2;
        private PageInfo pageInfo_;
        @Override
        public boolean hasPageInfo() {
            return ((this.bitField0_ & 1) == 1);
        }
        @Override
        public PageInfo getPageInfo() {
            return this.pageInfo_ == null ? PageInfo.getDefaultInstance() : this.pageInfo_;
        }
        private void setPageInfo(PageInfo value) {
            value.getClass();
            this.pageInfo_ = value;
            bitField0_ |= 1;
        }
        private void mergePageInfo(PageInfo value) {
            value.getClass();
            if (pageInfo_ != null &&
                    pageInfo_ != PageInfo.getDefaultInstance()) {
                this.pageInfo_ =
                        PageInfo.newBuilder(this.pageInfo_)
                                .mergeFrom(value).buildPartial();
            } else {
                this.pageInfo_ = value;
            }
            this.bitField0_ |= 1;
        }

        private void clearPageInfo() {
            this.pageInfo_ = null;
            this.bitField0_ = (bitField0_ & ~1);
        }


        public static ConversationList parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConversationList parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConversationList parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConversationList parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConversationList parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConversationList parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConversationList parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConversationList parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConversationList parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConversationList parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConversationList parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConversationList parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConversationList.Builder newBuilder() {
            return (ConversationList.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static ConversationList.Builder newBuilder(ConversationList prototype) {
            return (ConversationList.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConversationList();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "conversations_",
                            Conversation.class,
                            "pageInfo_"};
                    String info =
                            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000"
                                    + "\u0001\u001b\u0002\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConversationList> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConversationList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                new DefaultInstanceBasedParser<ConversationList>(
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

        private static final ConversationList DEFAULT_INSTANCE;
        static {
            ConversationList defaultInstance = new ConversationList();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConversationList.class, defaultInstance);
        }
        public static ConversationList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConversationList> PARSER;

        public static com.google.protobuf.Parser<ConversationList> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConversationList, Builder>
                implements
                ConversationListOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public List<Conversation> getConversationsList() {
                return Collections.unmodifiableList(
                        instance.getConversationsList());
            }
            @Override
            public int getConversationsCount() {
                return instance.getConversationsCount();
            }
            @Override
            public Conversation getConversations(int index) {
                return instance.getConversations(index);
            }
            public Builder setConversations(
                    int index, Conversation value) {
                copyOnWrite();
                instance.setConversations(index, value);
                return this;
            }
            public Builder setConversations(
                    int index, ConversationList.Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.setConversations(index,
                        builderForValue.build());
                return this;
            }
            public Builder addConversations(Conversation value) {
                copyOnWrite();
                instance.addConversations(value);
                return this;
            }
            public Builder addConversations(
                    int index, Conversation value) {
                copyOnWrite();
                instance.addConversations(index, value);
                return this;
            }
            public Builder addConversations(
                    ConversationList.Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.addConversations(builderForValue.build());
                return this;
            }
            public Builder addConversations(
                    int index, ConversationList.Conversation.Builder builderForValue) {
                copyOnWrite();
                instance.addConversations(index, builderForValue.build());
                return this;
            }
            public Builder addAllConversations(
                    Iterable<? extends Conversation> values) {
                copyOnWrite();
                instance.addAllConversations(values);
                return this;
            }
            public Builder clearConversations() {
                copyOnWrite();
                instance.clearConversations();
                return this;
            }
            public Builder removeConversations(int index) {
                copyOnWrite();
                instance.removeConversations(index);
                return this;
            }

            @Override
            public boolean hasPageInfo() {
                return instance.hasPageInfo();
            }
            @Override
            public PageInfo getPageInfo() {
                return instance.getPageInfo();
            }
            public Builder setPageInfo(PageInfo value) {
                copyOnWrite();
                instance.setPageInfo(value);
                return this;
            }
            public Builder setPageInfo(
                    PageInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setPageInfo(builderForValue.build());
                return this;
            }
            public Builder mergePageInfo(PageInfo value) {
                copyOnWrite();
                instance.mergePageInfo(value);
                return this;
            }
            public Builder clearPageInfo() {  copyOnWrite();
                instance.clearPageInfo();
                return this;
            }
        }
    }

    public interface HistoryUploadRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder{
        List<HistoryMessage>
        getMessagesList();
        HistoryMessage getMessages(int index);
        int getMessagesCount();
    }
    public static final class HistoryUploadRequest
            extends com.google.protobuf.GeneratedMessageLite<
            HistoryUploadRequest, HistoryUploadRequest.Builder>
            implements HistoryUploadRequestOrBuilder {

        private HistoryUploadRequest() {
        }

        public static final int MESSAGES_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<HistoryMessage> messages_ =
                emptyProtobufList();
        @Override
        public
        List<HistoryMessage> getMessagesList() {
            return this.messages_;
        }
        public List<? extends HistoryMessageOrBuilder>
        getMessagesOrBuilderList() {
            return this.messages_;
        }
        @Override
        public int getMessagesCount() {
            return this.messages_.size();
        }
        @Override
        public HistoryMessage getMessages(int index) {
            return this.messages_.get(index);
        }
        public HistoryMessageOrBuilder getMessagesOrBuilder(
                int index) {
            return this.messages_.get(index);
        }
        private void ensureMessagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<HistoryMessage> tmp = this.messages_;
            if (!tmp.isModifiable()) {
                this.messages_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMessages(
                int index, HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.set(index, value);
        }
        private void addMessages(HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(value);
        }
        private void addMessages(
                int index, HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(index, value);
        }
        private void addAllMessages(
                Iterable<? extends HistoryMessage> values) {
            ensureMessagesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, this.messages_);
        }
        private void clearMessages() {
            this.messages_ = emptyProtobufList();
        }
        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            this.messages_.remove(index);
        }

        public static HistoryUploadRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryUploadRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryUploadRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryUploadRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryUploadRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryUploadRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryUploadRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryUploadRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryUploadRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryUploadRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryUploadRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryUploadRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryUploadRequest.Builder newBuilder() {
            return (HistoryUploadRequest.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static HistoryUploadRequest.Builder newBuilder(HistoryUploadRequest prototype) {
            return (HistoryUploadRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryUploadRequest();
                }
                case NEW_BUILDER: {
                    return new HistoryUploadRequest.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "messages_",
                            HistoryMessage.class};
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000"
                                    + "\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryUploadRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryUploadRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                new DefaultInstanceBasedParser<HistoryUploadRequest>(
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

        private static final HistoryUploadRequest DEFAULT_INSTANCE;
        static {
            HistoryUploadRequest defaultInstance = new HistoryUploadRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HistoryUploadRequest.class, defaultInstance);
        }

        public static HistoryUploadRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryUploadRequest> PARSER;

        public static com.google.protobuf.Parser<HistoryUploadRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HistoryUploadRequest, HistoryUploadRequest.Builder>
                implements
                HistoryUploadRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public List<HistoryMessage> getMessagesList() {
                return Collections.unmodifiableList(
                        instance.getMessagesList());
            }
            @Override
            public int getMessagesCount() {
                return instance.getMessagesCount();
            }
            @Override
            public HistoryMessage getMessages(int index) {
                return instance.getMessages(index);
            }
            public Builder setMessages(
                    int index, HistoryMessage value) {
                copyOnWrite();
                instance.setMessages(index, value);
                return this;
            }
            public Builder setMessages(
                    int index, HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setMessages(index,
                        builderForValue.build());
                return this;
            }
            public Builder addMessages(HistoryMessage value) {
                copyOnWrite();
                instance.addMessages(value);
                return this;
            }
            public Builder addMessages(
                    int index, HistoryMessage value) {
                copyOnWrite();
                instance.addMessages(index, value);
                return this;
            }
            public Builder addMessages(
                    HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(builderForValue.build());
                return this;
            }
            public Builder addMessages(
                    int index, HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(index, builderForValue.build());
                return this;
            }
            public Builder addAllMessages(
                    Iterable<? extends HistoryMessage> values) {
                copyOnWrite();
                instance.addAllMessages(values);
                return this;
            }
            public Builder clearMessages() {
                copyOnWrite();
                instance.clearMessages();
                return this;
            }
            public Builder removeMessages(int index) {
                copyOnWrite();
                instance.removeMessages(index);
                return this;
            }

        }
    }

    public interface FlagMediaRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder{
        List<Integer> getHasMediaMsgIdList();
        int getHasMediaMsgIdCount();
        int getHasMediaMsgId(int index);
        List<Integer> getNoMediaMsgIdList();
        int getNoMediaMsgIdCount();
        int getNoMediaMsgId(int index);
    }

    public static final class FlagMediaRequest
            extends com.google.protobuf.GeneratedMessageLite<
            FlagMediaRequest, FlagMediaRequest.Builder>
            implements FlagMediaRequestOrBuilder {

        private FlagMediaRequest() {
        }

        public static final int HAS_MEDIA_MSG_ID_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.IntList hasMediaMsgId_ = emptyIntList();
        private int hasMediaMsgIdMemoizedSerializedSize = -1;
        @Override
        public List<Integer>
        getHasMediaMsgIdList() {
            return this.hasMediaMsgId_;
        }

        @Override
        public int getHasMediaMsgIdCount() {
            return this.hasMediaMsgId_.size();
        }
        @Override
        public int getHasMediaMsgId(int index) {
            return this.hasMediaMsgId_.getInt(index);
        }
        private void ensureHasMediaMsgIdIsMutable() {
            com.google.protobuf.Internal.IntList tmp = this.hasMediaMsgId_;
            if (!tmp.isModifiable()) {
                this.hasMediaMsgId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setHasMediaMsgId(
                int index, int value) {
            ensureHasMediaMsgIdIsMutable();
            this.hasMediaMsgId_.setInt(index, value);
        }
        private void addHasMediaMsgId(int value) {
            ensureHasMediaMsgIdIsMutable();
            this.hasMediaMsgId_.addInt(value);
        }
        private void addAllHasMediaMsgId(
                Iterable<? extends Integer> values) {
            ensureHasMediaMsgIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, this.hasMediaMsgId_);
        }
        private void clearHasMediaMsgId() {
            this.hasMediaMsgId_ = emptyIntList();
        }

        public static final int NO_MEDIA_MSG_ID_FIELD_NUMBER = 2;
        private com.google.protobuf.Internal.IntList noMediaMsgId_ = emptyIntList();
        private int noMediaMsgIdMemoizedSerializedSize = -1;
        @Override
        public List<Integer>
        getNoMediaMsgIdList() {
            return this.noMediaMsgId_;
        }

        @Override
        public int getNoMediaMsgIdCount() {
            return this.noMediaMsgId_.size();
        }
        @Override
        public int getNoMediaMsgId(int index) {
            return this.noMediaMsgId_.getInt(index);
        }
        private void ensureNoMediaMsgIdIsMutable() {
            com.google.protobuf.Internal.IntList tmp = this.noMediaMsgId_;
            if (!tmp.isModifiable()) {
                this.noMediaMsgId_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setNoMediaMsgId(
                int index, int value) {
            ensureNoMediaMsgIdIsMutable();
            this.noMediaMsgId_.setInt(index, value);
        }
        private void addNoMediaMsgId(int value) {
            ensureNoMediaMsgIdIsMutable();
            this.noMediaMsgId_.addInt(value);
        }
        private void addAllNoMediaMsgId(
                Iterable<? extends Integer> values) {
            ensureNoMediaMsgIdIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, this.noMediaMsgId_);
        }
        private void clearNoMediaMsgId() {
            this.noMediaMsgId_ = emptyIntList();
        }

        public static FlagMediaRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FlagMediaRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FlagMediaRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FlagMediaRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FlagMediaRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FlagMediaRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FlagMediaRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FlagMediaRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FlagMediaRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static FlagMediaRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FlagMediaRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FlagMediaRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static FlagMediaRequest.Builder newBuilder() {
            return (FlagMediaRequest.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static FlagMediaRequest.Builder newBuilder(FlagMediaRequest prototype) {
            return (FlagMediaRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FlagMediaRequest();
                }
                case NEW_BUILDER: {
                    return new FlagMediaRequest.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "hasMediaMsgId_",
                            "noMediaMsgId_"};
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000"
                                    + "\u0001/\u0002/";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FlagMediaRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (FlagMediaRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                new DefaultInstanceBasedParser<FlagMediaRequest>(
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

        private static final FlagMediaRequest DEFAULT_INSTANCE;
        static {
            FlagMediaRequest defaultInstance = new FlagMediaRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    FlagMediaRequest.class, defaultInstance);
        }

        public static FlagMediaRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FlagMediaRequest> PARSER;

        public static com.google.protobuf.Parser<FlagMediaRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FlagMediaRequest, FlagMediaRequest.Builder>
                implements
                FlagMediaRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);

            }

            @Override
            public List<Integer> getHasMediaMsgIdList() {
                return Collections.unmodifiableList(
                        instance.getHasMediaMsgIdList());
            }

            @Override
            public int getHasMediaMsgIdCount() {
                return instance.getHasMediaMsgIdCount();
            }

            @Override
            public int getHasMediaMsgId(int index) {
                return instance.getHasMediaMsgId(index);
            }

            public Builder setHasMediaMsgId(
                    int index, int value) {
                copyOnWrite();
                instance.setHasMediaMsgId(index, value);
                return this;
            }

            public FlagMediaRequest.Builder addHasMediaMsgId(int value) {
                copyOnWrite();
                instance.addHasMediaMsgId(value);
                return this;
            }

            public FlagMediaRequest.Builder addAllHasMediaMsgId(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllHasMediaMsgId(values);
                return this;
            }

            public FlagMediaRequest.Builder clearHasMediaMsgId() {
                copyOnWrite();
                instance.clearHasMediaMsgId();
                return this;
            }

            @Override
            public List<Integer>
            getNoMediaMsgIdList() {
                return Collections.unmodifiableList(
                        instance.getNoMediaMsgIdList());
            }

            @Override
            public int getNoMediaMsgIdCount() {
                return instance.getNoMediaMsgIdCount();
            }
            @Override
            public int getNoMediaMsgId(int index) {
                return instance.getNoMediaMsgId(index);
            }
            public FlagMediaRequest.Builder setNoMediaMsgId(
                    int index, int value) {
                copyOnWrite();
                instance.setNoMediaMsgId(index, value);
                return this;
            }
            public FlagMediaRequest.Builder addNoMediaMsgId(int value) {
                copyOnWrite();
                instance.addNoMediaMsgId(value);
                return this;
            }
            public FlagMediaRequest.Builder addAllNoMediaMsgId(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllNoMediaMsgId(values);
                return this;
            }
            public FlagMediaRequest.Builder clearNoMediaMsgId() {
                copyOnWrite();
                instance.clearNoMediaMsgId();
                return this;
            }

        }
    }

    public interface HistoryMessageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder{
        long getConversationId();

        boolean hasEnvelope();
        Protos.Envelope getEnvelope();

        boolean getRead();

        int getTopicId();

        List<Integer> getUnreadMessageIdsList();

        int getUnreadMessageIdsCount();
        int getUnreadMessageIds(int index);

        int getMediaFlagValue();
        HistoryMessage.MediaFlag getMediaFlag();

        @Deprecated long getLastMessageTs();

        int getCurrentImportanceValue();
        Protos.Envelope.Notification.Importance getCurrentImportance();

        String getTopicTitle();
        com.google.protobuf.ByteString
        getTopicTitleBytes();

        int getTotalReplies();

        List<HistoryMessage.Reaction>
        getReactionsList();
        HistoryMessage.Reaction getReactions(int index);
        int getReactionsCount();
    }
    public static final class HistoryMessage
            extends com.google.protobuf.GeneratedMessageLite<
            HistoryMessage, HistoryMessage.Builder>
            implements HistoryMessageOrBuilder {

        public interface ReactionOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder{

            String getValue();
            com.google.protobuf.ByteString
            getValueBytes();


            long getLastReactionTs();

            List<Long> getContactIdsList();
            int getContactIdsCount();
            long getContactIds(int index);
        }

        public static final class Reaction extends
                com.google.protobuf.GeneratedMessageLite<
                        Reaction, Reaction.Builder> implements
                ReactionOrBuilder {
            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            Reaction, Builder> implements
                    ReactionOrBuilder {

                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public String getValue(){ return
                        instance.getValue();}
                @Override
                public com.google.protobuf.ByteString
                getValueBytes() {
                    return instance.getValueBytes();
                }
                public Builder setValue(
                        String value) {
                    copyOnWrite();
                    instance.setValue(value);
                    return this;
                }

                public Builder clearValue() {
                    copyOnWrite();
                    instance.clearValue();
                    return this;
                }

                public Builder setValueBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setValueBytes(value);
                    return this;
                }

                @Override
                public long getLastReactionTs() {
                    return instance.getLastReactionTs();
                }
                public Builder setLastReactionTs(long value) {
                    copyOnWrite();
                    instance.setLastReactionTs(value);
                    return this;
                }
                public Builder clearLastReactionTs() {
                    copyOnWrite();
                    instance.clearLastReactionTs();
                    return this;
                }

                @Override
                public List<Long> getContactIdsList() {
                    return Collections.unmodifiableList(
                            instance.getContactIdsList());
                }

                @Override
                public int getContactIdsCount() {
                    return instance.getContactIdsCount();
                }
                @Override
                public long getContactIds(int index) {
                    return instance.getContactIds(index);
                }
                public Builder setContactIds(
                        int index, long value) {
                    copyOnWrite();
                    instance.setContactIds(index, value);
                    return this;
                }
                public Builder addContactIds(long value) {
                    copyOnWrite();
                    instance.addContactIds(value);
                    return this;
                }
                public Builder addAllContactIds(
                        Iterable<? extends Long> values) {
                    copyOnWrite();
                    instance.addAllContactIds(values);
                    return this;
                }
                public Builder clearContactIds() {
                    copyOnWrite();
                    instance.clearContactIds();
                    return this;
                }

            }

            private Reaction(){}

            @Override
            public String getValue() {
                return value_;
            }
            @Override
            public com.google.protobuf.ByteString getValueBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(value_);
            }

            private void setValue(String value) {
                value.getClass();
                this.value_ = value;
            }
            private void clearValue() {
                this.value_ = getDefaultInstance().getValue();
            }
            private void setValueBytes(com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                this.value_ = value.toStringUtf8();
            }
            private String value_ = "";
            public static final int VALUE_FIELD_NUMBER = 1;

            private long lastReactionTs_;
            @Override
            public long getLastReactionTs() {
                return lastReactionTs_;
            }

            public static final int LAST_REACTION_TS_FIELD_NUMBER = 2;

            private void setLastReactionTs(long value) {
                lastReactionTs_ = value;
            }
            private void clearLastReactionTs() {
                lastReactionTs_ = 0L;
            }

            private Internal.LongList contactIds_ = emptyLongList();
            @Override
            public List<Long> getContactIdsList() {
                return contactIds_;
            }
            @Override
            public int getContactIdsCount() {
                return this.contactIds_.size();
            }
            @Override
            public long getContactIds(int index) {
                return this.contactIds_.getLong(index);
            }
            private void ensureContactIdsIsMutable() {
                Internal.LongList tmp = this.contactIds_;
                if (!tmp.isModifiable()) {
                    this.contactIds_ =
                            GeneratedMessageLite.mutableCopy(tmp);
                }
            }

            private void setContactIds(
                    int index, long value) {
                ensureContactIdsIsMutable();
                this.contactIds_.setLong(index, value);
            }
            private void addContactIds(long value) {
                ensureContactIdsIsMutable();
                this.contactIds_.addLong(value);
            }
            private void addAllContactIds(
                    Iterable<? extends Long> values) {
                ensureContactIdsIsMutable();
                AbstractMessageLite.addAll(
                        values, this.contactIds_);
            }
            private void clearContactIds() {
                this.contactIds_ = emptyLongList();
            }
            public static final int CONTACT_IDS_FIELD_NUMBER = 3;

            private int contactIdsMemoizedSerializedSize = -1;

            public static Reaction parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Reaction parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Reaction parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Reaction parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Reaction parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static Reaction parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Reaction parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Reaction parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Reaction parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Reaction parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Reaction parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static Reaction parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Reaction.Builder newBuilder() {
                return (Reaction.Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Reaction.Builder newBuilder(Reaction prototype) {
                return (Reaction.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            @Override
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Reaction();
                    }
                    case NEW_BUILDER: {
                        return new Reaction.Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "value_",
                                "lastReactionTs_",
                                "contactIds_"};
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000"
                                        + "\u0001\u0208\u0002\u0003\u0003&";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<Reaction> parser = PARSER;
                        if (parser == null) {
                            synchronized (Reaction.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new
                                            DefaultInstanceBasedParser<Reaction>
                                            (DEFAULT_INSTANCE);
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

            private static final Reaction DEFAULT_INSTANCE;
            static {
                Reaction defaultInstance = new Reaction();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        Reaction.class, defaultInstance);
            }

            public static Reaction getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<Reaction> PARSER;

            public static com.google.protobuf.Parser<Reaction> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public enum MediaFlag
                implements com.google.protobuf.Internal.EnumLite {
            UNKNOWN(0),
            NO_MEDIA(1),
            HAS_MEDIA(2),
            UNRECOGNIZED(-1);

            public static final int UNKNOWN_VALUE = 0;

            public static final int NO_MEDIA_VALUE = 1;

            public static final int HAS_MEDIA_VALUE = 2;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            @Deprecated
            public static MediaFlag valueOf(int value) {
                return forNumber(value);
            }

            public static MediaFlag forNumber(int value) {
                switch (value) {
                    case 0: return UNKNOWN;
                    case 1: return NO_MEDIA;
                    case 2: return HAS_MEDIA;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<MediaFlag>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    MediaFlag> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<MediaFlag>() {
                        @Override
                        public MediaFlag findValueByNumber(int number) {
                            return MediaFlag.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return MediaFlagVerifier.INSTANCE;
            }

            public static final class MediaFlagVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new MediaFlagVerifier();
                @Override
                public boolean isInRange(int number) {
                    return MediaFlag.forNumber(number) != null;
                }

                private MediaFlagVerifier() {
                }
            }

            private final int value;

            private MediaFlag(int value) {
                this.value = value;
            }
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HistoryMessage, HistoryMessage.Builder>
                implements
                HistoryMessageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public long getConversationId() { return instance.getConversationId(); }
            @Override
            public boolean hasEnvelope() { return instance.hasEnvelope(); }
            @Override
            public Protos.Envelope getEnvelope() { return instance.getEnvelope(); }

            public Builder setConversationId(long value) {
                copyOnWrite();
                instance.setConversationId(value);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                instance.clearConversationId();
                return this;
            }

            public Builder setEnvelope(
                    Protos.Envelope value) {
                copyOnWrite();
                instance.setEnvelope(value);
                return this;
            }
            public Builder setEnvelope(
                    Protos.Envelope.Builder builderForValue) {
                copyOnWrite();
                instance.setEnvelope(builderForValue.build());
                return this;
            }
            public Builder mergeEnvelope(Protos.Envelope value) {
                copyOnWrite();
                instance.mergeEnvelope(value);
                return this;
            }
            public Builder clearEnvelope() {  copyOnWrite();
                instance.clearEnvelope();
                return this;
            }

            @Override
            public boolean getRead() { return instance.getRead(); }

            public Builder setRead(boolean value) {
                copyOnWrite();
                instance.setRead(value);
                return this;
            }

            public Builder clearRead() {
                copyOnWrite();
                instance.clearRead();
                return this;
            }

            @Override
            public int getTopicId() { return instance.getTopicId();}

            public Builder setTopicId(int value) {
                copyOnWrite();
                instance.setTopicId(value);
                return this;
            }
            public Builder clearTopicId() {
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }

            @Override
            public List<Integer> getUnreadMessageIdsList() {
                return Collections.unmodifiableList(
                        instance.getUnreadMessageIdsList());
            }

            @Override
            public int getUnreadMessageIdsCount() {
                return instance.getUnreadMessageIdsCount();
            }

            @Override
            public int getUnreadMessageIds(int index) {
                return instance.getUnreadMessageIds(index);
            }

            public Builder setUnreadMessageIds(
                    int index, int value) {
                copyOnWrite();
                instance.setUnreadMessageIds(index, value);
                return this;
            }
            public Builder addUnreadMessageIds(int value) {
                copyOnWrite();
                instance.addUnreadMessageIds(value);
                return this;
            }
            public Builder addAllUnreadMessageIds(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllUnreadMessageIds(values);
                return this;
            }
            public Builder clearUnreadMessageIds() {
                copyOnWrite();
                instance.clearUnreadMessageIds();
                return this;
            }

            @Override
            public int getMediaFlagValue() {
                return instance.getMediaFlagValue();
            }

            public Builder setMediaFlagValue(int value) {
                copyOnWrite();
                instance.setMediaFlagValue(value);
                return this;
            }
            @Override
            public MediaFlag getMediaFlag() {
                return instance.getMediaFlag();
            }
            public Builder setMediaFlag(MediaFlag value) {
                copyOnWrite();
                instance.setMediaFlag(value);
                return this;
            }
            public Builder clearMediaFlag() {
                copyOnWrite();
                instance.clearMediaFlag();
                return this;
            }

            @Override
            @Deprecated
            public long getLastMessageTs() { return instance.getLastMessageTs(); }
            @Deprecated
            public Builder setLastMessageTs(long value) {
                copyOnWrite();
                instance.setLastMessageTs(value);
                return this;
            }
            @Deprecated
            public Builder clearLastMessageTs() {
                copyOnWrite();
                instance.clearLastMessageTs();
                return this;
            }

            @Override
            public int getCurrentImportanceValue() {
                return instance.getCurrentImportanceValue();
            }
            public Builder setCurrentImportanceValue(
                    int value) {
                copyOnWrite();
                instance.setCurrentImportanceValue(value);
                return this;
            }
            @Override
            public Protos.Envelope.Notification.Importance getCurrentImportance() {
                return instance.getCurrentImportance();
            }
            public Builder setCurrentImportance(Protos.Envelope.Notification.Importance value) {
                copyOnWrite();
                instance.setCurrentImportance(value);
                return this;
            }
            public Builder clearCurrentImportance() {
                copyOnWrite();
                instance.clearCurrentImportance();
                return this;
            }

            @Override
            public String getTopicTitle() {
                return instance.getTopicTitle();
            }

            @Override
            public com.google.protobuf.ByteString
            getTopicTitleBytes() {
                return instance.getTopicTitleBytes();
            }

            public Builder setTopicTitle(
                    String value) {
                copyOnWrite();
                instance.setTopicTitle(value);
                return this;
            }

            public Builder clearTopicTitle() {
                copyOnWrite();
                instance.clearTopicTitle();
                return this;
            }

            public Builder setTopicTitleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTopicTitleBytes(value);
                return this;
            }

            @Override
            public int getTotalReplies() { return instance.getTotalReplies(); }
            public Builder setTotalReplies(int value) {
                copyOnWrite();
                instance.setTotalReplies(value);
                return this;
            }
            public Builder clearTotalReplies() {
                copyOnWrite();
                instance.clearTotalReplies();
                return this;
            }

            @Override
            public List<HistoryMessage.Reaction> getReactionsList() {
                return Collections.unmodifiableList(
                        instance.getReactionsList());
            }

            @Override
            public int getReactionsCount() {
                return instance.getReactionsCount();
            }
            @Override
            public HistoryMessage.Reaction getReactions(int index) {
                return instance.getReactions(index);
            }
            public Builder setReactions(
                    int index, HistoryMessage.Reaction value) {
                copyOnWrite();
                instance.setReactions(index, value);
                return this;
            }
            public Builder setReactions(
                    int index, HistoryMessage.Reaction.Builder builderForValue) {
                copyOnWrite();
                instance.setReactions(index,
                        builderForValue.build());
                return this;
            }
            public Builder addReactions(HistoryMessage.Reaction value) {
                copyOnWrite();
                instance.addReactions(value);
                return this;
            }
            public Builder addReactions(
                    int index, HistoryMessage.Reaction value) {
                copyOnWrite();
                instance.addReactions(index, value);
                return this;
            }
            public Builder addReactions(
                    HistoryMessage.Reaction.Builder builderForValue) {
                copyOnWrite();
                instance.addReactions(builderForValue.build());
                return this;
            }
            public Builder addReactions(
                    int index, HistoryMessage.Reaction.Builder builderForValue) {
                copyOnWrite();
                instance.addReactions(index, builderForValue.build());
                return this;
            }
            public Builder addAllReactions(
                    Iterable<? extends HistoryMessage.Reaction> values) {
                copyOnWrite();
                instance.addAllReactions(values);
                return this;
            }
            public Builder clearReactions() {
                copyOnWrite();
                instance.clearReactions();
                return this;
            }
            public Builder removeReactions(int index) {
                copyOnWrite();
                instance.removeReactions(index);
                return this;
            }
        }

        private HistoryMessage() {
        }

        private int bitField0_;

        public static final int CONVERSATION_ID_FIELD_NUMBER = 1;
        private long conversationId_;

        @Override
        public long getConversationId() {
            return this.conversationId_;
        }

        private void setConversationId(long value) {

            this.conversationId_ = value;
        }

        private void clearConversationId() {

            this.conversationId_ = 0L;
        }

        public static final int ENVELOPE_FIELD_NUMBER = 2;
        private Protos.Envelope envelope_;

        @Override
        public boolean hasEnvelope() {
            return ((this.bitField0_ & 1) == 1);
        }

        @Override
        public Protos.Envelope getEnvelope() {
            return this.envelope_ == null ? Protos.Envelope.getDefaultInstance() : this.envelope_;
        }

        private void setEnvelope(Protos.Envelope value) {
            value.getClass();
            this.envelope_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeEnvelope(Protos.Envelope value) {
            value.getClass();
            if (envelope_ != null &&
                    envelope_ != Protos.Envelope.getDefaultInstance()) {
                this.envelope_ =
                        Protos.Envelope.newBuilder(this.envelope_)
                                .mergeFrom(value).buildPartial();
            } else {
                this.envelope_ = value;
            }
            this.bitField0_ |= 1;
        }

        private void clearEnvelope() {
            this.envelope_ = null;
            this.bitField0_ = (bitField0_ & ~1);
        }

        public static final int READ_FIELD_NUMBER = 3;
        private boolean read_;

        @Override
        public boolean getRead() {
            return this.read_;
        }

        private void setRead(boolean value) {

            this.read_ = value;
        }

        private void clearRead() {

            this.read_ = false;
        }

        public static final int TOPIC_ID_FIELD_NUMBER = 4;
        private int topicId_;

        @Override
        public int getTopicId() {
            return this.topicId_;
        }

        private void setTopicId(int value) {
            this.topicId_ = value;
        }

        private void clearTopicId() {

            this.topicId_ = 0;
        }

        public static final int UNREAD_MESSAGE_IDS_FIELD_NUMBER = 6;
        private com.google.protobuf.Internal.IntList unreadMessageIds_ = emptyIntList();
        private int unreadMessageIdsMemoizedSerializedSize = -1;
        private void ensureUnreadMessageIdsIsMutable() {
            com.google.protobuf.Internal.IntList tmp = this.unreadMessageIds_;
            if (!tmp.isModifiable()) {
                this.unreadMessageIds_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setUnreadMessageIds(
                int index, int value) {
            ensureUnreadMessageIdsIsMutable();
            this.unreadMessageIds_.setInt(index, value);
        }
        private void addUnreadMessageIds(int value) {
            ensureUnreadMessageIdsIsMutable();
            this.unreadMessageIds_.addInt(value);
        }
        private void addAllUnreadMessageIds(
                Iterable<? extends Integer> values) {
            ensureUnreadMessageIdsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, this.unreadMessageIds_);
        }
        private void clearUnreadMessageIds() {
            this.unreadMessageIds_ = emptyIntList();
        }
        @Override
        public List<Integer>
        getUnreadMessageIdsList() {
            return this.unreadMessageIds_;
        }
        @Override
        public int getUnreadMessageIdsCount() {
            return this.unreadMessageIds_.size();
        }
        @Override
        public int getUnreadMessageIds(int index) {
            return this.unreadMessageIds_.getInt(index);
        }

        public static final int MEDIA_FLAG_FIELD_NUMBER = 7;
        private int mediaFlag_ = 0;

        @Override
        public int getMediaFlagValue() {
            return this.mediaFlag_;
        }

        private void setMediaFlagValue(int value) {
            this.mediaFlag_ = value;
        }
        @Override
        public MediaFlag getMediaFlag() {
            MediaFlag result = MediaFlag.forNumber(this.mediaFlag_);
            return result == null ? MediaFlag.UNRECOGNIZED : result;

        }

        private void setMediaFlag(
                MediaFlag value) {
            this.mediaFlag_ = value.getNumber();

        }
        private void clearMediaFlag() {

            this.mediaFlag_ = 0;
        }
        public static final int LAST_MESSAGE_TS_FIELD_NUMBER = 8;
        private long lastMessageTs_;

        @Override
        @Deprecated
        public long getLastMessageTs() {
            return this.lastMessageTs_;
        }

        private void setLastMessageTs(long value) {

            this.lastMessageTs_ = value;
        }

        private void clearLastMessageTs() {

            this.lastMessageTs_ = 0L;
        }

        public static final int CURRENTIMPORTANCE_FIELD_NUMBER = 9;
        private int currentImportance_ = 0;
        @Override
        public int getCurrentImportanceValue() {
            return this.currentImportance_;
        }
        @Override
        public Protos.Envelope.Notification.Importance getCurrentImportance() {
            Protos.Envelope.Notification.Importance result = Protos.Envelope.Notification.Importance.forNumber(this.currentImportance_);
            return result == null ? Protos.Envelope.Notification.Importance.UNRECOGNIZED : result;
        }
        private void setCurrentImportanceValue(int value) {
            this.currentImportance_ = value;
        }
        private void setCurrentImportance(Protos.Envelope.Notification.Importance value) {
            this.currentImportance_ = value.getNumber();
        }
        private void clearCurrentImportance() {

            this.currentImportance_ = 0;
        }

        public static final int TOPIC_TITLE_FIELD_NUMBER = 10;
        private String topicTitle_ = "";

        @Override
        public String getTopicTitle() {
            return topicTitle_;
        }
        @Override
        public com.google.protobuf.ByteString
        getTopicTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(topicTitle_);
        }

        private void setTopicTitle(
                String value) {
            value.getClass();
            this.topicTitle_ = value;
        }

        private void clearTopicTitle() {

            this.topicTitle_ = getDefaultInstance().getTopicTitle();
        }

        private void setTopicTitleBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);

            this.topicTitle_ = value.toStringUtf8();
        }
        public static final int TOTAL_REPLIES_FIELD_NUMBER = 11;
        private int totalReplies_;

        @Override
        public int getTotalReplies() {
            return this.totalReplies_;
        }
        private void setTotalReplies(int value) {
            this.totalReplies_ = value;
        }

        private void clearTotalReplies() {
            this.totalReplies_ = 0;
        }

        public static final int REACTIONS_FIELD_NUMBER = 12;
        private com.google.protobuf.Internal.ProtobufList<HistoryMessage.Reaction> reactions_ = emptyProtobufList();
        @Override
        public List<HistoryMessage.Reaction> getReactionsList() {
            return this.reactions_;
        }
        public List<? extends HistoryMessage.ReactionOrBuilder>
        getReactionsOrBuilderList() {
            return this.reactions_;
        }
        @Override
        public int getReactionsCount() {
            return this.reactions_.size();
        }
        @Override
        public HistoryMessage.Reaction getReactions(int index) {
            return this.reactions_.get(index);
        }
        public HistoryMessage.ReactionOrBuilder getReactionsOrBuilder(
                int index) {
            return this.reactions_.get(index);
        }
        private void ensureReactionsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<HistoryMessage.Reaction> tmp = this.reactions_;
            if (!tmp.isModifiable()) {
                this.reactions_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setReactions(
                int index, HistoryMessage.Reaction value) {
            value.getClass();
            ensureReactionsIsMutable();
            this.reactions_.set(index, value);
        }
        private void addReactions(HistoryMessage.Reaction value) {
            value.getClass();
            ensureReactionsIsMutable();
            this.reactions_.add(value);
        }
        private void addReactions(
                int index, HistoryMessage.Reaction value) {
            value.getClass();
            ensureReactionsIsMutable();
            this.reactions_.add(index, value);
        }
        private void addAllReactions(
                Iterable<? extends HistoryMessage.Reaction> values) {
            ensureReactionsIsMutable();
            AbstractMessageLite.addAll(
                    values, this.reactions_);
        }
        private void clearReactions() {
            this.reactions_ = emptyProtobufList();
        }
        private void removeReactions(int index) {
            ensureReactionsIsMutable();
            this.reactions_.remove(index);
        }

        public static HistoryMessage parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static HistoryMessage parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessage parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryMessage parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessage parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static HistoryMessage parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static HistoryMessage parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryMessage parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryMessage parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static HistoryMessage parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static HistoryMessage parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static HistoryMessage parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryMessage.Builder newBuilder() {
            return (HistoryMessage.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static HistoryMessage.Builder newBuilder(HistoryMessage prototype) {
            return (HistoryMessage.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryMessage();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "conversationId_",
                            "envelope_",
                            "read_",
                            "topicId_",
                            "unreadMessageIds_",
                            "mediaFlag_",
                            "lastMessageTs_",
                            "currentImportance_",
                            "topicTitle_",
                            "totalReplies_",
                            "reactions_",
                            HistoryMessage.Reaction.class};
                    String info =
                            "\u0000\u000b\u0000\u0001\u0001\f\u000b\u0000\u0002\u0000\u0001"
                                    + "\u0003\u0002\u1009\u0000\u0003\u0007\u0004\u000f\u0006/\u0007"
                                    + "\f\b\u0003\t\f\n\u0208\u000b\u000b\f\u001B";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryMessage> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                new DefaultInstanceBasedParser<HistoryMessage>(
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

        private static final HistoryMessage DEFAULT_INSTANCE;
        static {
            HistoryMessage defaultInstance = new HistoryMessage();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HistoryMessage.class, defaultInstance);
        }

        public static HistoryMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<HistoryMessage> PARSER;

        public static com.google.protobuf.Parser<HistoryMessage> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    public interface HistoryMessagesOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder{
        long getConversationId();

        int getTopicId();

        List<HistoryMessage>getMessagesList();
        HistoryMessage getMessages(int index);
        int getMessagesCount();

        boolean hasTopicHeader();
        HistoryMessage getTopicHeader();

        boolean getLastPage();

        List<Long> getAllConversationIdList();
        int getAllConversationIdCount();
        long getAllConversationId(int index);

        int getScopeValue();
        HistoryMessages.MessagesScope getScope();
    }

    public static final class HistoryMessages extends
            com.google.protobuf.GeneratedMessageLite<
                    HistoryMessages, HistoryMessages.Builder>
            implements HistoryMessagesOrBuilder {

        private HistoryMessages() {
        }

        private int bitField0_;
        public static final int CONVERSATION_ID_FIELD_NUMBER = 1;
        private long conversationId_;

        private void setConversationId(long value) {

            this.conversationId_ = value;
        }

        private void clearConversationId() {

            this.conversationId_ = 0L;
        }

        @Override
        public long getConversationId() {
            return this.conversationId_;
        }

        public static final int TOPIC_ID_FIELD_NUMBER = 2;
        private int topicId_;
        private void setTopicId(int value) {

            this.topicId_ = value;
        }

        private void clearTopicId() {

            this.topicId_ = 0;
        }
        @Override
        public int getTopicId() {
            return this.topicId_;
        }

        public static final int MESSAGES_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<HistoryMessage> messages_ = emptyProtobufList();
        @Override
        public List<HistoryMessage> getMessagesList() {
            return this.messages_;
        }
        public List<? extends HistoryMessageOrBuilder>
        getMessagesOrBuilderList() {
            return this.messages_;
        }
        @Override
        public int getMessagesCount() {
            return this.messages_.size();
        }
        @Override
        public HistoryMessage getMessages(int index) {
            return this.messages_.get(index);
        }
        public HistoryMessageOrBuilder getMessagesOrBuilder(
                int index) {
            return this.messages_.get(index);
        }
        private void ensureMessagesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<HistoryMessage> tmp = this.messages_;
            if (!tmp.isModifiable()) {
                this.messages_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMessages(
                int index, HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.set(index, value);
        }
        private void addMessages(HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(value);
        }
        private void addMessages(
                int index, HistoryMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            this.messages_.add(index, value);
        }
        private void addAllMessages(
                Iterable<? extends HistoryMessage> values) {
            ensureMessagesIsMutable();
            AbstractMessageLite.addAll(
                    values, this.messages_);
        }
        private void clearMessages() {
            this.messages_ = emptyProtobufList();
        }
        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            this.messages_.remove(index);
        }

        public static final int TOPIC_HEADER_FIELD_NUMBER = 4;
        private HistoryMessage topicHeader_;
        @Override
        public boolean hasTopicHeader() {
            return ((this.bitField0_ & 1) == 1);
        }
        @Override
        public HistoryMessage getTopicHeader() {
            return this.topicHeader_ == null ? HistoryMessage.getDefaultInstance() : this.topicHeader_;
        }
        private void setTopicHeader(HistoryMessage value) {
            value.getClass();
            this.topicHeader_ = value;
            this.bitField0_ |= 1;
        }
        private void mergeTopicHeader(HistoryMessage value) {
            value.getClass();
            if (topicHeader_ != null &&
                    topicHeader_ != HistoryMessage.getDefaultInstance()) {
                this.topicHeader_ =
                        HistoryMessage.newBuilder(this.topicHeader_)
                                .mergeFrom(value).buildPartial();
            } else {
                this.topicHeader_ = value;
            }
            this.bitField0_ |= 1;
        }

        private void clearTopicHeader() {
            this.topicHeader_ = null;
            this.bitField0_ = (bitField0_ & ~1);
        }

        public static final int LAST_PAGE_FIELD_NUMBER = 5;
        private boolean lastPage_;

        private void setLastPage(boolean value) {

            this.lastPage_ = value;
        }

        private void clearLastPage() {

            this.lastPage_ = false;
        }

        @Override
        public boolean getLastPage() {
            return this.lastPage_;
        }

        public static final int ALL_CONVERSATION_ID_FIELD_NUMBER = 6;
        private com.google.protobuf.Internal.LongList allConversationId_ = emptyLongList();
        @Override
        public List<Long> getAllConversationIdList() {
            return this.allConversationId_;
        }
        @Override
        public int getAllConversationIdCount() {
            return this.allConversationId_.size();
        }
        @Override
        public long getAllConversationId(int index) {
            return this.allConversationId_.getLong(index);
        }
        private void ensureAllConversationIdIsMutable() {
            Internal.LongList tmp = this.allConversationId_;
            if (!tmp.isModifiable()) {
                this.allConversationId_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }

        }

        private void setAllConversationId(
                int index, long value) {
            ensureAllConversationIdIsMutable();
            this.allConversationId_.setLong(index, value);
        }
        private void addAllConversationId(long value) {
            ensureAllConversationIdIsMutable();
            this.allConversationId_.addLong(value);
        }
        private void addAllAllConversationId(
                Iterable<? extends Long> values) {
            ensureAllConversationIdIsMutable();
            AbstractMessageLite.addAll(
                    values, this.allConversationId_);
        }
        private void clearAllConversationId() {
            this.allConversationId_ = emptyLongList();
        }
        private int allConversationIdMemoizedSerializedSize = -1;

        public static final int SCOPE_FIELD_NUMBER = 7;
        private int scope_;
        @Override
        public int getScopeValue() {
            return this.scope_;
        }
        private void setScopeValue(int value) {
            this.scope_ = value;
        }
        @Override
        public MessagesScope getScope() {
            MessagesScope result = MessagesScope.forNumber(this.scope_);
            return result == null ? MessagesScope.UNRECOGNIZED : result;
        }
        private void setScope(
                MessagesScope value) {
            this.scope_ = value.getNumber();
        }
        private void clearScope() {
            this.scope_ = 0;
        }

        public static HistoryMessages parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static HistoryMessages parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryMessages parseFrom(com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static HistoryMessages parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryMessages parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static HistoryMessages parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static HistoryMessages parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static HistoryMessages parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryMessages parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static HistoryMessages parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryMessages parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static HistoryMessages parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static HistoryMessages.Builder newBuilder() {
            return (HistoryMessages.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static HistoryMessages.Builder newBuilder(HistoryMessages prototype) {
            return (HistoryMessages.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        HistoryMessages, HistoryMessages.Builder>implements HistoryMessagesOrBuilder{
            private Builder() {super(DEFAULT_INSTANCE);}
            @Override
            public long getConversationId() {
                return instance.getConversationId();
            }

            public HistoryMessages.Builder setConversationId(long value) {
                copyOnWrite();
                instance.setConversationId(value);
                return this;
            }

            public HistoryMessages.Builder clearConversationId() {
                copyOnWrite();
                instance.clearConversationId();
                return this;
            }

            @Override
            public int getTopicId() { return instance.getTopicId();}

            public HistoryMessages.Builder setTopicId(int value) {
                copyOnWrite();
                instance.setTopicId(value);
                return this;
            }
            public HistoryMessages.Builder clearTopicId() {
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }

            @Override
            public List<HistoryMessage> getMessagesList() {
                return Collections.unmodifiableList(
                        instance.getMessagesList());
            }
            @Override
            public int getMessagesCount() {
                return instance.getMessagesCount();
            }
            @Override
            public HistoryMessage getMessages(int index) {
                return instance.getMessages(index);
            }
            public HistoryMessages.Builder setMessages(
                    int index, HistoryMessage value) {
                copyOnWrite();
                instance.setMessages(index, value);
                return this;
            }
            public HistoryMessages.Builder setMessages(
                    int index,
                    HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setMessages(index,
                        builderForValue.build());
                return this;
            }
            public HistoryMessages.Builder addMessages(HistoryMessage value) {
                copyOnWrite();
                instance.addMessages(value);
                return this;
            }
            public HistoryMessages.Builder addMessages(
                    int index, HistoryMessage value) {
                copyOnWrite();
                instance.addMessages(index, value);
                return this;
            }
            public HistoryMessages.Builder addMessages(
                    HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(builderForValue.build());
                return this;
            }
            public HistoryMessages.Builder addMessages(
                    int index,
                    HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.addMessages(index, builderForValue.build());
                return this;
            }
            public HistoryMessages.Builder addAllMessages(
                    Iterable<? extends HistoryMessage> values) {
                copyOnWrite();
                instance.addAllMessages(values);
                return this;
            }
            public HistoryMessages.Builder clearMessages() {
                copyOnWrite();
                instance.clearMessages();
                return this;
            }
            public HistoryMessages.Builder removeMessages(int index) {
                copyOnWrite();
                instance.removeMessages(index);
                return this;
            }


            @Override
            public boolean hasTopicHeader() {
                return instance.hasTopicHeader();
            }
            @Override
            public HistoryMessage getTopicHeader() {
                return instance.getTopicHeader();
            }
            public HistoryMessages.Builder setTopicHeader(
                    HistoryMessage value) {
                copyOnWrite();
                instance.setTopicHeader(value);
                return this;
            }
            public HistoryMessages.Builder setTopicHeader(
                    HistoryMessage.Builder builderForValue) {
                copyOnWrite();
                instance.setTopicHeader(builderForValue.build());
                return this;
            }
            public HistoryMessages.Builder mergeTopicHeader(HistoryMessage value) {
                copyOnWrite();
                instance.mergeTopicHeader(value);
                return this;
            }
            public HistoryMessages.Builder clearTopicHeader() {  copyOnWrite();
                instance.clearTopicHeader();
                return this;
            }

            @Override
            public boolean getLastPage() { return instance.getLastPage();}
            public HistoryMessages.Builder setLastPage(boolean value) {
                copyOnWrite();
                instance.setLastPage(value);
                return this;
            }
            public HistoryMessages.Builder clearLastPage() {
                copyOnWrite();
                instance.clearLastPage();
                return this;
            }
            @Override
            public List<Long> getAllConversationIdList() {
                return Collections.unmodifiableList(
                        instance.getAllConversationIdList());
            }
            @Override
            public int getAllConversationIdCount() {
                return instance.getAllConversationIdCount();
            }
            @Override
            public long getAllConversationId(int index) {
                return instance.getAllConversationId(index);
            }
            public HistoryMessages.Builder setAllConversationId(
                    int index, long value) {
                copyOnWrite();
                instance.setAllConversationId(index, value);
                return this;
            }
            public HistoryMessages.Builder addAllConversationId(long value) {
                copyOnWrite();
                instance.addAllConversationId(value);
                return this;
            }
            public HistoryMessages.Builder addAllAllConversationId(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllAllConversationId(values);
                return this;
            }
            public HistoryMessages.Builder clearAllConversationId() {
                copyOnWrite();
                instance.clearAllConversationId();
                return this;
            }
            @Override
            public int getScopeValue() {
                return instance.getScopeValue();
            }
            public HistoryMessages.Builder setScopeValue(int value) {
                copyOnWrite();
                instance.setScopeValue(value);
                return this;
            }
            @Override
            public MessagesScope getScope() {
                return instance.getScope();
            }
            public HistoryMessages.Builder setScope(MessagesScope value) {
                copyOnWrite();
                instance.setScope(value);
                return this;
            }
            public HistoryMessages.Builder clearScope() {
                copyOnWrite();
                instance.clearScope();
                return this;
            }
        }
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new HistoryMessages();
                }
                case NEW_BUILDER: {
                    return new HistoryMessages.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "conversationId_",
                            "topicId_",
                            "messages_",
                            HistoryMessage.class,
                            "topicHeader_",
                            "lastPage_",
                            "allConversationId_",
                            "scope_"};
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0000"
                                    + "\u0001\u0003\u0002\u000f\u0003\u001B\u0004\u1009\u0000\u0005"
                                    + "\u0007\u0006&\u0007\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<HistoryMessages> parser = PARSER;
                    if (parser == null) {
                        synchronized (HistoryMessages.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                new DefaultInstanceBasedParser<HistoryMessages>(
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

        private static final HistoryMessages DEFAULT_INSTANCE;
        static {
            HistoryMessages defaultInstance = new HistoryMessages();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    HistoryMessages.class, defaultInstance);
        }

        public static HistoryMessages getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private static volatile com.google.protobuf.Parser<HistoryMessages> PARSER;

        public static com.google.protobuf.Parser<HistoryMessages> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public enum MessagesScope
                implements com.google.protobuf.Internal.EnumLite {
            CONVERSATION(0),
            ALL_CASES(1),
            MY_CASES(2),
            UNRECOGNIZED(-1),
            ;

            public static final int CONVERSATION_VALUE = 0;
            public static final int ALL_CASES_VALUE = 1;
            public static final int MY_CASES_VALUE = 2;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }
            @Deprecated
            public static MessagesScope valueOf(int value) {
                return forNumber(value);
            }

            public static MessagesScope forNumber(int value) {
                switch (value) {
                    case 0: return CONVERSATION;
                    case 1: return ALL_CASES;
                    case 2: return MY_CASES;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<MessagesScope>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    MessagesScope> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<MessagesScope>() {
                        @Override
                        public MessagesScope findValueByNumber(int number) {
                            return MessagesScope.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return MessagesScopeVerifier.INSTANCE;
            }

            public static final class MessagesScopeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new MessagesScopeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return MessagesScope.forNumber(number) != null;
                }

                private MessagesScopeVerifier() {
                }
            }

            private final int value;

            private MessagesScope(int value) {
                this.value = value;
            }
        }
    }

    public interface WallSearchRequestOrBuilder extends MessageLiteOrBuilder {
        String getQuery();
        com.google.protobuf.ByteString getQueryBytes();
        long getWallGroupId();
        java.util.List<Long> getConversationIdList();
        int getConversationIdCount();
        long getConversationId(int index);
        int getTopicId();
        int getScopeValue();
        HistoryMessages.MessagesScope getScope();
    }

    public static final class WallSearchRequest extends GeneratedMessageLite<WallSearchRequest, WallSearchRequest.Builder> implements WallSearchRequestOrBuilder {
        public static final int QUERY_FIELD_NUMBER = 1;
        public static final int WALL_GROUP_ID_FIELD_NUMBER = 2;
        public static final int CONVERSATION_ID_FIELD_NUMBER = 3;
        public static final int TOPIC_ID_FIELD_NUMBER = 4;
        public static final int SCOPE_FIELD_NUMBER = 5;

        private String query_ = "";
        private long wallGroupId_;
        private Internal.LongList conversationId_ = emptyLongList();
        private int topicId_;
        private int scope_;

        private WallSearchRequest() {
        }

        @Override
        public String getQuery() {
            return query_;
        }

        @Override
        public com.google.protobuf.ByteString getQueryBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(query_);
        }

        private void setQuery(String value) {
            value.getClass();
            query_ = value;
        }

        private void clearQuery() {
            query_ = getDefaultInstance().getQuery();
        }

        private void setQueryBytes(com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            query_ = value.toStringUtf8();
        }

        @Override
        public long getWallGroupId() {
            return wallGroupId_;
        }

        private void setWallGroupId(long value) {
            wallGroupId_ = value;
        }

        private void clearWallGroupId() {
            wallGroupId_ = 0L;
        }

        @Override
        public java.util.List<Long> getConversationIdList() {
            return conversationId_;
        }

        @Override
        public int getConversationIdCount() {
            return conversationId_.size();
        }

        @Override
        public long getConversationId(int index) {
            return conversationId_.getLong(index);
        }

        private void ensureConversationIdIsMutable() {
            Internal.LongList tmp = conversationId_;
            if (!tmp.isModifiable()) {
                conversationId_ = mutableCopy(tmp);
            }
        }

        private void setConversationId(int index, long value) {
            ensureConversationIdIsMutable();
            this.conversationId_.setLong(index, value);
        }

        private void addConversationId(long value) {
            ensureConversationIdIsMutable();
            this.conversationId_.addLong(value);
        }

        private void addAllConversationId(Iterable<? extends Long> values) {
            ensureConversationIdIsMutable();
            addAll(values, this.conversationId_);
        }

        private void clearConversationId() {
            conversationId_ = emptyLongList();
        }

        private int conversationIdMemoizedSerializedSize = -1;

        @Override
        public int getTopicId() {
            return topicId_;
        }

        private void setTopicId(int value) {
            this.topicId_ = value;
        }

        private void clearTopicId() {
            topicId_ = 0;
        }

        @Override
        public int getScopeValue() {
            return scope_;
        }

        @Override
        public HistoryMessages.MessagesScope getScope() {
            HistoryMessages.MessagesScope result = HistoryMessages.MessagesScope.forNumber(scope_);
            return result == null ? HistoryMessages.MessagesScope.UNRECOGNIZED : result;
        }

        private void setScopeValue(int value) {
            scope_ = value;
        }

        private void setScope(HistoryMessages.MessagesScope value) {
            scope_ = value.getNumber();
        }

        private void clearScope() {
            scope_ = 0;
        }

        public static WallSearchRequest parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WallSearchRequest parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WallSearchRequest parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WallSearchRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WallSearchRequest parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static WallSearchRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static WallSearchRequest parseFrom(java.io.InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WallSearchRequest parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WallSearchRequest parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static WallSearchRequest parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static WallSearchRequest parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static WallSearchRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(WallSearchRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<WallSearchRequest, Builder> implements WallSearchRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getQuery() {
                return instance.getQuery();
            }

            @Override
            public com.google.protobuf.ByteString getQueryBytes() {
                return instance.getQueryBytes();
            }

            public Builder setQuery(String value) {
                copyOnWrite();
                instance.setQuery(value);
                return this;
            }

            public Builder clearQuery() {
                copyOnWrite();
                instance.clearQuery();
                return this;
            }

            public Builder setQueryBytes(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setQueryBytes(value);
                return this;
            }

            @Override
            public long getWallGroupId() {
                return instance.getWallGroupId();
            }

            public Builder setWallGroupId(long value) {
                copyOnWrite();
                instance.setWallGroupId(value);
                return this;
            }

            public Builder clearWallGroupId() {
                copyOnWrite();
                instance.clearWallGroupId();
                return this;
            }

            @Override
            public java.util.List<Long> getConversationIdList() {
                return java.util.Collections.unmodifiableList(instance.getConversationIdList());
            }

            @Override
            public int getConversationIdCount() {
                return instance.getConversationIdCount();
            }

            @Override
            public long getConversationId(int index) {
                return instance.getConversationId(index);
            }

            public Builder setConversationId(int index, long value) {
                copyOnWrite();
                instance.setConversationId(index, value);
                return this;
            }

            public Builder addConversationId(long value) {
                copyOnWrite();
                instance.addConversationId(value);
                return this;
            }

            public Builder addAllConversationId(Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllConversationId(values);
                return this;
            }

            public Builder clearConversationId() {
                copyOnWrite();
                instance.clearConversationId();
                return this;
            }

            @Override
            public int getTopicId() {
                return instance.getTopicId();
            }

            public Builder setTopicId(int value) {
                copyOnWrite();
                instance.setTopicId(value);
                return this;
            }

            public Builder clearTopicId() {
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }

            @Override
            public int getScopeValue() {
                return instance.getScopeValue();
            }

            public Builder setScopeValue(int value) {
                copyOnWrite();
                instance.setScopeValue(value);
                return this;
            }

            @Override
            public HistoryMessages.MessagesScope getScope() {
                return instance.getScope();
            }

            public Builder setScope(HistoryMessages.MessagesScope value) {
                copyOnWrite();
                instance.setScope(value);
                return this;
            }

            public Builder clearScope() {
                copyOnWrite();
                instance.clearScope();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new WallSearchRequest();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"query_", "wallGroupId_", "conversationId_", "topicId_", "scope_"};
                    String info = "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002\u0003\u0003&\u0004\u000F\u0005\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<WallSearchRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (WallSearchRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<WallSearchRequest>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final WallSearchRequest DEFAULT_INSTANCE;

        static {
            WallSearchRequest defaultInstance = new WallSearchRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(WallSearchRequest.class, defaultInstance);
        }

        public static WallSearchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<WallSearchRequest> PARSER;

        public static com.google.protobuf.Parser<WallSearchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface LastActivityResponseOrBuilder extends MessageLiteOrBuilder {
        long getLastActivityTs();
    }

    public static final class LastActivityResponse extends GeneratedMessageLite<LastActivityResponse, LastActivityResponse.Builder> implements LastActivityResponseOrBuilder {
        public static final int LAST_ACTIVITY_TS_FIELD_NUMBER = 1;

        private long lastActivityTs_;

        private LastActivityResponse() {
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

        public static LastActivityResponse parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LastActivityResponse parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LastActivityResponse parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LastActivityResponse parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LastActivityResponse parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static LastActivityResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static LastActivityResponse parseFrom(java.io.InputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LastActivityResponse parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LastActivityResponse parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static LastActivityResponse parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static LastActivityResponse parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static LastActivityResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(LastActivityResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<LastActivityResponse, Builder> implements LastActivityResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getLastActivityTs() {
                return instance.getLastActivityTs();
            }

            public Builder setLastActivityTs(long value) {
                copyOnWrite();
                instance.setLastActivityTs(value);
                return this;
            }

            public Builder clearLastActivityTs() {
                copyOnWrite();
                instance.clearLastActivityTs();
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new LastActivityResponse();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"lastActivityTs_"};
                    String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    com.google.protobuf.Parser<LastActivityResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (LastActivityResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<LastActivityResponse>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        private static final LastActivityResponse DEFAULT_INSTANCE;

        static {
            LastActivityResponse defaultInstance = new LastActivityResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(LastActivityResponse.class, defaultInstance);
        }

        public static LastActivityResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<LastActivityResponse> PARSER;

        public static com.google.protobuf.Parser<LastActivityResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
