package com.lanvovo.protocol;

public final class FeedProto {
    private FeedProto() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface NetworkSettingsOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        NetworkSettings.NetworkNotificationSetting getNotificationSetting(int index);

        int getNotificationSettingCount();

        java.util.List<NetworkSettings.NetworkNotificationSetting> getNotificationSettingList();
    }

    public static final class NetworkSettings extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkSettings, NetworkSettings.Builder> implements
            NetworkSettingsOrBuilder {
        private NetworkSettings() {
            notificationSetting_ = emptyProtobufList();
        }

        public interface NetworkNotificationSettingOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            long getTopicId();

            java.lang.String getName();

            com.google.protobuf.ByteString
            getNameBytes();

            boolean getMuted();
        }

        public static final class NetworkNotificationSetting extends
                com.google.protobuf.GeneratedMessageLite<
                        NetworkNotificationSetting, NetworkNotificationSetting.Builder> implements
                NetworkNotificationSettingOrBuilder {
            private NetworkNotificationSetting() {
                name_ = "";
            }

            public static final int TOPIC_ID_FIELD_NUMBER = 1;
            private long topicId_;

            @Override
            public long getTopicId() {
                return topicId_;
            }

            private void setTopicId(long value) {

                topicId_ = value;
            }

            private void clearTopicId() {

                topicId_ = 0L;
            }

            public static final int NAME_FIELD_NUMBER = 2;
            private java.lang.String name_;

            @Override
            public java.lang.String getName() {
                return name_;
            }

            @Override
            public com.google.protobuf.ByteString
            getNameBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(name_);
            }

            private void setName(
                    java.lang.String value) {
                value.getClass();

                name_ = value;
            }

            private void clearName() {

                name_ = getDefaultInstance().getName();
            }

            private void setNameBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                name_ = value.toStringUtf8();
            }

            public static final int MUTED_FIELD_NUMBER = 3;
            private boolean muted_;

            @Override
            public boolean getMuted() {
                return muted_;
            }

            private void setMuted(boolean value) {

                muted_ = value;
            }

            private void clearMuted() {

                muted_ = false;
            }

            public static NetworkNotificationSetting parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static NetworkNotificationSetting parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static NetworkNotificationSetting parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static NetworkNotificationSetting parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static NetworkNotificationSetting parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static NetworkNotificationSetting parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static NetworkNotificationSetting parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static NetworkNotificationSetting parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static NetworkNotificationSetting parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static NetworkNotificationSetting parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static NetworkNotificationSetting parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static NetworkNotificationSetting parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(NetworkNotificationSetting prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            NetworkNotificationSetting, Builder> implements
                    NetworkNotificationSettingOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public long getTopicId() {
                    return instance.getTopicId();
                }

                public Builder setTopicId(long value) {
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
                public java.lang.String getName() {
                    return instance.getName();
                }

                @Override
                public com.google.protobuf.ByteString
                getNameBytes() {
                    return instance.getNameBytes();
                }

                public Builder setName(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }

                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }

                public Builder setNameBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                @Override
                public boolean getMuted() {
                    return instance.getMuted();
                }

                public Builder setMuted(boolean value) {
                    copyOnWrite();
                    instance.setMuted(value);
                    return this;
                }

                public Builder clearMuted() {
                    copyOnWrite();
                    instance.clearMuted();
                    return this;
                }
            }
            @Override
            @SuppressWarnings("unchecked")
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new NetworkNotificationSetting();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "topicId_",
                                "name_",
                                "muted_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003" +
                                        "\u0002\u0208\u0003\u0007";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<NetworkNotificationSetting> parser = PARSER;
                        if (parser == null) {
                            synchronized (NetworkNotificationSetting.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<NetworkNotificationSetting>(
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


            private static final NetworkNotificationSetting DEFAULT_INSTANCE;
            static {
                NetworkNotificationSetting defaultInstance = new NetworkNotificationSetting();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        NetworkNotificationSetting.class, defaultInstance);
            }

            public static NetworkNotificationSetting getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<NetworkNotificationSetting> PARSER;

            public static com.google.protobuf.Parser<NetworkNotificationSetting> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        public static final int NOTIFICATION_SETTING_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<NetworkNotificationSetting> notificationSetting_;

        @Override
        public java.util.List<NetworkNotificationSetting> getNotificationSettingList() {
            return notificationSetting_;
        }

        public java.util.List<? extends NetworkNotificationSettingOrBuilder>
        getNotificationSettingOrBuilderList() {
            return notificationSetting_;
        }

        @Override
        public int getNotificationSettingCount() {
            return notificationSetting_.size();
        }

        @Override
        public NetworkNotificationSetting getNotificationSetting(int index) {
            return notificationSetting_.get(index);
        }

        public NetworkNotificationSettingOrBuilder getNotificationSettingOrBuilder(
                int index) {
            return notificationSetting_.get(index);
        }
        private void ensureNotificationSettingIsMutable() {
            com.google.protobuf.Internal.ProtobufList<NetworkNotificationSetting> tmp = notificationSetting_;
            if (!tmp.isModifiable()) {
                notificationSetting_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setNotificationSetting(
                int index, NetworkNotificationSetting value) {
            value.getClass();
            ensureNotificationSettingIsMutable();
            notificationSetting_.set(index, value);
        }

        private void addNotificationSetting(NetworkNotificationSetting value) {
            value.getClass();
            ensureNotificationSettingIsMutable();
            notificationSetting_.add(value);
        }

        private void addNotificationSetting(
                int index, NetworkNotificationSetting value) {
            value.getClass();
            ensureNotificationSettingIsMutable();
            notificationSetting_.add(index, value);
        }

        private void addAllNotificationSetting(
                Iterable<? extends NetworkNotificationSetting> values) {
            ensureNotificationSettingIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, notificationSetting_);
        }

        private void clearNotificationSetting() {
            notificationSetting_ = emptyProtobufList();
        }

        private void removeNotificationSetting(int index) {
            ensureNotificationSettingIsMutable();
            notificationSetting_.remove(index);
        }

        public static NetworkSettings parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NetworkSettings parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkSettings parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NetworkSettings parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkSettings parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NetworkSettings parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkSettings parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NetworkSettings parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetworkSettings parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NetworkSettings parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetworkSettings parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NetworkSettings parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NetworkSettings prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkSettings, Builder> implements
                NetworkSettingsOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<NetworkNotificationSetting> getNotificationSettingList() {
                return java.util.Collections.unmodifiableList(
                        instance.getNotificationSettingList());
            }

            @Override
            public int getNotificationSettingCount() {
                return instance.getNotificationSettingCount();
            }

            @Override
            public NetworkNotificationSetting getNotificationSetting(int index) {
                return instance.getNotificationSetting(index);
            }

            public Builder setNotificationSetting(
                    int index, NetworkNotificationSetting value) {
                copyOnWrite();
                instance.setNotificationSetting(index, value);
                return this;
            }

            public Builder setNotificationSetting(
                    int index, NetworkNotificationSetting.Builder builderForValue) {
                copyOnWrite();
                instance.setNotificationSetting(index,
                        builderForValue.build());
                return this;
            }

            public Builder addNotificationSetting(NetworkNotificationSetting value) {
                copyOnWrite();
                instance.addNotificationSetting(value);
                return this;
            }

            public Builder addNotificationSetting(
                    int index, NetworkNotificationSetting value) {
                copyOnWrite();
                instance.addNotificationSetting(index, value);
                return this;
            }

            public Builder addNotificationSetting(
                    NetworkNotificationSetting.Builder builderForValue) {
                copyOnWrite();
                instance.addNotificationSetting(builderForValue.build());
                return this;
            }

            public Builder addNotificationSetting(
                    int index, NetworkNotificationSetting.Builder builderForValue) {
                copyOnWrite();
                instance.addNotificationSetting(index, builderForValue.build());
                return this;
            }

            public Builder addAllNotificationSetting(
                    Iterable<? extends NetworkNotificationSetting> values) {
                copyOnWrite();
                instance.addAllNotificationSetting(values);
                return this;
            }

            public Builder clearNotificationSetting() {
                copyOnWrite();
                instance.clearNotificationSetting();
                return this;
            }

            public Builder removeNotificationSetting(int index) {
                copyOnWrite();
                instance.removeNotificationSetting(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NetworkSettings();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "notificationSetting_",
                            NetworkNotificationSetting.class,
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NetworkSettings> parser = PARSER;
                    if (parser == null) {
                        synchronized (NetworkSettings.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NetworkSettings>(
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


        private static final NetworkSettings DEFAULT_INSTANCE;
        static {
            NetworkSettings defaultInstance = new NetworkSettings();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    NetworkSettings.class, defaultInstance);
        }

        public static NetworkSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NetworkSettings> PARSER;

        public static com.google.protobuf.Parser<NetworkSettings> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface NetworkHeaderResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        SpacesProto.CaseListFilter getCaseSearchFilters(int index);

        int getCaseSearchFiltersCount();

        java.util.List<SpacesProto.CaseListFilter> getCaseSearchFiltersList();

        NetworkHeaderResponse.CategoryDefinition getCategories(int index);

        int getCategoriesCount();

        java.util.List<NetworkHeaderResponse.CategoryDefinition> getCategoriesList();

        CasesProto.CreateCaseTemplate getCreateCaseTemplate();

        MiscProto.DesignComponents.StylingInfo getHeroColour();

        java.lang.String getHeroImageUrl();

        com.google.protobuf.ByteString getHeroImageUrlBytes();

        java.lang.String getLogoUrl();

        com.google.protobuf.ByteString getLogoUrlBytes();

        ContactsProto.ContactInformation getMemberAvatars(int index);

        int getMemberAvatarsCount();

        java.util.List<ContactsProto.ContactInformation> getMemberAvatarsList();

        int getMemberCount();

        ContactsProto.SearchV3.Request getMemberSearchRequest();

        java.lang.String getName();

        com.google.protobuf.ByteString getNameBytes();

        long getNetworkId();

        boolean hasCreateCaseTemplate();

        boolean hasHeroColour();

        boolean hasMemberSearchRequest();
    }

    public static final class NetworkHeaderResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    NetworkHeaderResponse, NetworkHeaderResponse.Builder> implements
            NetworkHeaderResponseOrBuilder {
        private NetworkHeaderResponse() {
            name_ = "";
            logoUrl_ = "";
            heroImageUrl_ = "";
            memberAvatars_ = emptyProtobufList();
            categories_ = emptyProtobufList();
            caseSearchFilters_ = emptyProtobufList();
        }

        public interface CategoryDefinitionOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            long getCategoryId();

            java.lang.String getTitle();

            com.google.protobuf.ByteString
            getTitleBytes();

            boolean hasHighlightColour();

            MiscProto.DesignComponents.StylingInfo getHighlightColour();
        }

        public static final class CategoryDefinition extends
                com.google.protobuf.GeneratedMessageLite<
                        CategoryDefinition, CategoryDefinition.Builder> implements
                CategoryDefinitionOrBuilder {
            private CategoryDefinition() {
                title_ = "";
            }

            private int bitField0_;
            public static final int CATEGORY_ID_FIELD_NUMBER = 1;
            private long categoryId_;

            @Override
            public long getCategoryId() {
                return categoryId_;
            }

            private void setCategoryId(long value) {

                categoryId_ = value;
            }

            private void clearCategoryId() {

                categoryId_ = 0L;
            }

            public static final int TITLE_FIELD_NUMBER = 2;
            private java.lang.String title_;

            @Override
            public java.lang.String getTitle() {
                return title_;
            }

            @Override
            public com.google.protobuf.ByteString
            getTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }

            private void setTitle(
                    java.lang.String value) {
                value.getClass();

                title_ = value;
            }

            private void clearTitle() {

                title_ = getDefaultInstance().getTitle();
            }

            private void setTitleBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                title_ = value.toStringUtf8();
            }

            public static final int HIGHLIGHT_COLOUR_FIELD_NUMBER = 3;
            private MiscProto.DesignComponents.StylingInfo highlightColour_;

            @Override
            public boolean hasHighlightColour() {
                return ((bitField0_ & 0x00000001) != 0);
            }

            @Override
            public MiscProto.DesignComponents.StylingInfo getHighlightColour() {
                return highlightColour_ == null ? MiscProto.DesignComponents.StylingInfo.getDefaultInstance() : highlightColour_;
            }

            private void setHighlightColour(MiscProto.DesignComponents.StylingInfo value) {
                value.getClass();
                highlightColour_ = value;
                bitField0_ |= 0x00000001;
            }

            @SuppressWarnings("ReferenceEquality")
            private void mergeHighlightColour(MiscProto.DesignComponents.StylingInfo value) {
                value.getClass();
                if (highlightColour_ != null &&
                        highlightColour_ != MiscProto.DesignComponents.StylingInfo.getDefaultInstance()) {
                    highlightColour_ =
                            MiscProto.DesignComponents.StylingInfo.newBuilder(highlightColour_).mergeFrom(value).buildPartial();
                } else {
                    highlightColour_ = value;
                }
                bitField0_ |= 0x00000001;
            }

            private void clearHighlightColour() {  highlightColour_ = null;
                bitField0_ = (bitField0_ & ~0x00000001);
            }

            public static CategoryDefinition parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static CategoryDefinition parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CategoryDefinition parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static CategoryDefinition parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CategoryDefinition parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static CategoryDefinition parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static CategoryDefinition parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static CategoryDefinition parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CategoryDefinition parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static CategoryDefinition parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static CategoryDefinition parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static CategoryDefinition parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(CategoryDefinition prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            CategoryDefinition, Builder> implements
                    CategoryDefinitionOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public long getCategoryId() {
                    return instance.getCategoryId();
                }

                public Builder setCategoryId(long value) {
                    copyOnWrite();
                    instance.setCategoryId(value);
                    return this;
                }

                public Builder clearCategoryId() {
                    copyOnWrite();
                    instance.clearCategoryId();
                    return this;
                }

                @Override
                public java.lang.String getTitle() {
                    return instance.getTitle();
                }

                @Override
                public com.google.protobuf.ByteString
                getTitleBytes() {
                    return instance.getTitleBytes();
                }

                public Builder setTitle(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setTitle(value);
                    return this;
                }

                public Builder clearTitle() {
                    copyOnWrite();
                    instance.clearTitle();
                    return this;
                }

                public Builder setTitleBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setTitleBytes(value);
                    return this;
                }

                @Override
                public boolean hasHighlightColour() {
                    return instance.hasHighlightColour();
                }

                @Override
                public MiscProto.DesignComponents.StylingInfo getHighlightColour() {
                    return instance.getHighlightColour();
                }

                public Builder setHighlightColour(MiscProto.DesignComponents.StylingInfo value) {
                    copyOnWrite();
                    instance.setHighlightColour(value);
                    return this;
                }

                public Builder setHighlightColour(
                        MiscProto.DesignComponents.StylingInfo.Builder builderForValue) {
                    copyOnWrite();
                    instance.setHighlightColour(builderForValue.build());
                    return this;
                }

                public Builder mergeHighlightColour(MiscProto.DesignComponents.StylingInfo value) {
                    copyOnWrite();
                    instance.mergeHighlightColour(value);
                    return this;
                }

                public Builder clearHighlightColour() {  copyOnWrite();
                    instance.clearHighlightColour();
                    return this;
                }
            }
            @Override
            @SuppressWarnings("unchecked")
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new CategoryDefinition();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "bitField0_",
                                "categoryId_",
                                "title_",
                                "highlightColour_",
                        };
                        String info =
                                "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003" +
                                        "\u0002\u0208\u0003\u1009\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<CategoryDefinition> parser = PARSER;
                        if (parser == null) {
                            synchronized (CategoryDefinition.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<CategoryDefinition>(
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


            private static final CategoryDefinition DEFAULT_INSTANCE;
            static {
                CategoryDefinition defaultInstance = new CategoryDefinition();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        CategoryDefinition.class, defaultInstance);
            }

            public static CategoryDefinition getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<CategoryDefinition> PARSER;

            public static com.google.protobuf.Parser<CategoryDefinition> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;
        public static final int NETWORK_ID_FIELD_NUMBER = 1;
        private long networkId_;

        @Override
        public long getNetworkId() {
            return networkId_;
        }

        private void setNetworkId(long value) {

            networkId_ = value;
        }

        private void clearNetworkId() {

            networkId_ = 0L;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        private java.lang.String name_;

        @Override
        public java.lang.String getName() {
            return name_;
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(name_);
        }

        private void setName(
                java.lang.String value) {
            value.getClass();

            name_ = value;
        }

        private void clearName() {

            name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        public static final int LOGO_URL_FIELD_NUMBER = 3;
        private java.lang.String logoUrl_;

        @Override
        public java.lang.String getLogoUrl() {
            return logoUrl_;
        }

        @Override
        public com.google.protobuf.ByteString
        getLogoUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(logoUrl_);
        }

        private void setLogoUrl(
                java.lang.String value) {
            value.getClass();

            logoUrl_ = value;
        }

        private void clearLogoUrl() {

            logoUrl_ = getDefaultInstance().getLogoUrl();
        }

        private void setLogoUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            logoUrl_ = value.toStringUtf8();
        }

        public static final int HERO_IMAGE_URL_FIELD_NUMBER = 4;
        private java.lang.String heroImageUrl_;

        @Override
        public java.lang.String getHeroImageUrl() {
            return heroImageUrl_;
        }

        @Override
        public com.google.protobuf.ByteString
        getHeroImageUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(heroImageUrl_);
        }

        private void setHeroImageUrl(
                java.lang.String value) {
            value.getClass();

            heroImageUrl_ = value;
        }

        private void clearHeroImageUrl() {

            heroImageUrl_ = getDefaultInstance().getHeroImageUrl();
        }

        private void setHeroImageUrlBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            heroImageUrl_ = value.toStringUtf8();
        }

        public static final int HERO_COLOUR_FIELD_NUMBER = 5;
        private MiscProto.DesignComponents.StylingInfo heroColour_;

        @Override
        public boolean hasHeroColour() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public MiscProto.DesignComponents.StylingInfo getHeroColour() {
            return heroColour_ == null ? MiscProto.DesignComponents.StylingInfo.getDefaultInstance() : heroColour_;
        }

        private void setHeroColour(MiscProto.DesignComponents.StylingInfo value) {
            value.getClass();
            heroColour_ = value;
            bitField0_ |= 0x00000001;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeHeroColour(MiscProto.DesignComponents.StylingInfo value) {
            value.getClass();
            if (heroColour_ != null &&
                    heroColour_ != MiscProto.DesignComponents.StylingInfo.getDefaultInstance()) {
                heroColour_ =
                        MiscProto.DesignComponents.StylingInfo.newBuilder(heroColour_).mergeFrom(value).buildPartial();
            } else {
                heroColour_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearHeroColour() {  heroColour_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int MEMBER_AVATARS_FIELD_NUMBER = 6;
        private com.google.protobuf.Internal.ProtobufList<ContactsProto.ContactInformation> memberAvatars_;

        @Override
        public java.util.List<ContactsProto.ContactInformation> getMemberAvatarsList() {
            return memberAvatars_;
        }

        public java.util.List<? extends ContactsProto.ContactInformationOrBuilder>
        getMemberAvatarsOrBuilderList() {
            return memberAvatars_;
        }

        @Override
        public int getMemberAvatarsCount() {
            return memberAvatars_.size();
        }

        @Override
        public ContactsProto.ContactInformation getMemberAvatars(int index) {
            return memberAvatars_.get(index);
        }

        public ContactsProto.ContactInformationOrBuilder getMemberAvatarsOrBuilder(
                int index) {
            return memberAvatars_.get(index);
        }
        private void ensureMemberAvatarsIsMutable() {
            com.google.protobuf.Internal.ProtobufList<ContactsProto.ContactInformation> tmp = memberAvatars_;
            if (!tmp.isModifiable()) {
                memberAvatars_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMemberAvatars(
                int index, ContactsProto.ContactInformation value) {
            value.getClass();
            ensureMemberAvatarsIsMutable();
            memberAvatars_.set(index, value);
        }

        private void addMemberAvatars(ContactsProto.ContactInformation value) {
            value.getClass();
            ensureMemberAvatarsIsMutable();
            memberAvatars_.add(value);
        }

        private void addMemberAvatars(
                int index, ContactsProto.ContactInformation value) {
            value.getClass();
            ensureMemberAvatarsIsMutable();
            memberAvatars_.add(index, value);
        }

        private void addAllMemberAvatars(
                Iterable<? extends ContactsProto.ContactInformation> values) {
            ensureMemberAvatarsIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, memberAvatars_);
        }

        private void clearMemberAvatars() {
            memberAvatars_ = emptyProtobufList();
        }

        private void removeMemberAvatars(int index) {
            ensureMemberAvatarsIsMutable();
            memberAvatars_.remove(index);
        }

        public static final int MEMBER_COUNT_FIELD_NUMBER = 7;
        private int memberCount_;

        @Override
        public int getMemberCount() {
            return memberCount_;
        }

        private void setMemberCount(int value) {

            memberCount_ = value;
        }

        private void clearMemberCount() {

            memberCount_ = 0;
        }

        public static final int MEMBER_SEARCH_REQUEST_FIELD_NUMBER = 8;
        private ContactsProto.SearchV3.Request memberSearchRequest_;

        @Override
        public boolean hasMemberSearchRequest() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public ContactsProto.SearchV3.Request getMemberSearchRequest() {
            return memberSearchRequest_ == null ? ContactsProto.SearchV3.Request.getDefaultInstance() : memberSearchRequest_;
        }

        private void setMemberSearchRequest(ContactsProto.SearchV3.Request value) {
            value.getClass();
            memberSearchRequest_ = value;
            bitField0_ |= 0x00000002;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeMemberSearchRequest(ContactsProto.SearchV3.Request value) {
            value.getClass();
            if (memberSearchRequest_ != null &&
                    memberSearchRequest_ != ContactsProto.SearchV3.Request.getDefaultInstance()) {
                memberSearchRequest_ =
                        ContactsProto.SearchV3.Request.newBuilder(memberSearchRequest_).mergeFrom(value).buildPartial();
            } else {
                memberSearchRequest_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        private void clearMemberSearchRequest() {  memberSearchRequest_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int CATEGORIES_FIELD_NUMBER = 9;
        private com.google.protobuf.Internal.ProtobufList<CategoryDefinition> categories_;

        @Override
        public java.util.List<CategoryDefinition> getCategoriesList() {
            return categories_;
        }

        public java.util.List<? extends CategoryDefinitionOrBuilder>
        getCategoriesOrBuilderList() {
            return categories_;
        }

        @Override
        public int getCategoriesCount() {
            return categories_.size();
        }

        @Override
        public CategoryDefinition getCategories(int index) {
            return categories_.get(index);
        }

        public CategoryDefinitionOrBuilder getCategoriesOrBuilder(
                int index) {
            return categories_.get(index);
        }
        private void ensureCategoriesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<CategoryDefinition> tmp = categories_;
            if (!tmp.isModifiable()) {
                categories_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCategories(
                int index, CategoryDefinition value) {
            value.getClass();
            ensureCategoriesIsMutable();
            categories_.set(index, value);
        }

        private void addCategories(CategoryDefinition value) {
            value.getClass();
            ensureCategoriesIsMutable();
            categories_.add(value);
        }

        private void addCategories(
                int index, CategoryDefinition value) {
            value.getClass();
            ensureCategoriesIsMutable();
            categories_.add(index, value);
        }

        private void addAllCategories(
                Iterable<? extends CategoryDefinition> values) {
            ensureCategoriesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, categories_);
        }

        private void clearCategories() {
            categories_ = emptyProtobufList();
        }

        private void removeCategories(int index) {
            ensureCategoriesIsMutable();
            categories_.remove(index);
        }

        public static final int CREATE_CASE_TEMPLATE_FIELD_NUMBER = 10;
        private CasesProto.CreateCaseTemplate createCaseTemplate_;

        @Override
        public boolean hasCreateCaseTemplate() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public CasesProto.CreateCaseTemplate getCreateCaseTemplate() {
            return createCaseTemplate_ == null ? CasesProto.CreateCaseTemplate.getDefaultInstance() : createCaseTemplate_;
        }

        private void setCreateCaseTemplate(CasesProto.CreateCaseTemplate value) {
            value.getClass();
            createCaseTemplate_ = value;
            bitField0_ |= 0x00000004;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeCreateCaseTemplate(CasesProto.CreateCaseTemplate value) {
            value.getClass();
            if (createCaseTemplate_ != null &&
                    createCaseTemplate_ != CasesProto.CreateCaseTemplate.getDefaultInstance()) {
                createCaseTemplate_ =
                        CasesProto.CreateCaseTemplate.newBuilder(createCaseTemplate_).mergeFrom(value).buildPartial();
            } else {
                createCaseTemplate_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        private void clearCreateCaseTemplate() {  createCaseTemplate_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int CASE_SEARCH_FILTERS_FIELD_NUMBER = 11;
        private com.google.protobuf.Internal.ProtobufList<SpacesProto.CaseListFilter> caseSearchFilters_;

        @Override
        public java.util.List<SpacesProto.CaseListFilter> getCaseSearchFiltersList() {
            return caseSearchFilters_;
        }

        public java.util.List<? extends SpacesProto.CaseListFilterOrBuilder>
        getCaseSearchFiltersOrBuilderList() {
            return caseSearchFilters_;
        }

        @Override
        public int getCaseSearchFiltersCount() {
            return caseSearchFilters_.size();
        }

        @Override
        public SpacesProto.CaseListFilter getCaseSearchFilters(int index) {
            return caseSearchFilters_.get(index);
        }

        public SpacesProto.CaseListFilterOrBuilder getCaseSearchFiltersOrBuilder(
                int index) {
            return caseSearchFilters_.get(index);
        }
        private void ensureCaseSearchFiltersIsMutable() {
            com.google.protobuf.Internal.ProtobufList<SpacesProto.CaseListFilter> tmp = caseSearchFilters_;
            if (!tmp.isModifiable()) {
                caseSearchFilters_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCaseSearchFilters(
                int index, SpacesProto.CaseListFilter value) {
            value.getClass();
            ensureCaseSearchFiltersIsMutable();
            caseSearchFilters_.set(index, value);
        }

        private void addCaseSearchFilters(SpacesProto.CaseListFilter value) {
            value.getClass();
            ensureCaseSearchFiltersIsMutable();
            caseSearchFilters_.add(value);
        }

        private void addCaseSearchFilters(
                int index, SpacesProto.CaseListFilter value) {
            value.getClass();
            ensureCaseSearchFiltersIsMutable();
            caseSearchFilters_.add(index, value);
        }

        private void addAllCaseSearchFilters(
                Iterable<? extends SpacesProto.CaseListFilter> values) {
            ensureCaseSearchFiltersIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, caseSearchFilters_);
        }

        private void clearCaseSearchFilters() {
            caseSearchFilters_ = emptyProtobufList();
        }

        private void removeCaseSearchFilters(int index) {
            ensureCaseSearchFiltersIsMutable();
            caseSearchFilters_.remove(index);
        }

        public static NetworkHeaderResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static NetworkHeaderResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkHeaderResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NetworkHeaderResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkHeaderResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static NetworkHeaderResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static NetworkHeaderResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NetworkHeaderResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetworkHeaderResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static NetworkHeaderResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static NetworkHeaderResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static NetworkHeaderResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(NetworkHeaderResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        NetworkHeaderResponse, Builder> implements
                NetworkHeaderResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public long getNetworkId() {
                return instance.getNetworkId();
            }

            public Builder setNetworkId(long value) {
                copyOnWrite();
                instance.setNetworkId(value);
                return this;
            }

            public Builder clearNetworkId() {
                copyOnWrite();
                instance.clearNetworkId();
                return this;
            }

            @Override
            public java.lang.String getName() {
                return instance.getName();
            }

            @Override
            public com.google.protobuf.ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }

            public Builder setName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }

            public Builder setNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public java.lang.String getLogoUrl() {
                return instance.getLogoUrl();
            }

            @Override
            public com.google.protobuf.ByteString
            getLogoUrlBytes() {
                return instance.getLogoUrlBytes();
            }

            public Builder setLogoUrl(
                    java.lang.String value) {
                copyOnWrite();
                instance.setLogoUrl(value);
                return this;
            }

            public Builder clearLogoUrl() {
                copyOnWrite();
                instance.clearLogoUrl();
                return this;
            }

            public Builder setLogoUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setLogoUrlBytes(value);
                return this;
            }

            @Override
            public java.lang.String getHeroImageUrl() {
                return instance.getHeroImageUrl();
            }

            @Override
            public com.google.protobuf.ByteString
            getHeroImageUrlBytes() {
                return instance.getHeroImageUrlBytes();
            }

            public Builder setHeroImageUrl(
                    java.lang.String value) {
                copyOnWrite();
                instance.setHeroImageUrl(value);
                return this;
            }

            public Builder clearHeroImageUrl() {
                copyOnWrite();
                instance.clearHeroImageUrl();
                return this;
            }

            public Builder setHeroImageUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setHeroImageUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasHeroColour() {
                return instance.hasHeroColour();
            }

            @Override
            public MiscProto.DesignComponents.StylingInfo getHeroColour() {
                return instance.getHeroColour();
            }

            public Builder setHeroColour(MiscProto.DesignComponents.StylingInfo value) {
                copyOnWrite();
                instance.setHeroColour(value);
                return this;
            }

            public Builder setHeroColour(
                    MiscProto.DesignComponents.StylingInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setHeroColour(builderForValue.build());
                return this;
            }

            public Builder mergeHeroColour(MiscProto.DesignComponents.StylingInfo value) {
                copyOnWrite();
                instance.mergeHeroColour(value);
                return this;
            }

            public Builder clearHeroColour() {  copyOnWrite();
                instance.clearHeroColour();
                return this;
            }

            @Override
            public java.util.List<ContactsProto.ContactInformation> getMemberAvatarsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getMemberAvatarsList());
            }

            @Override
            public int getMemberAvatarsCount() {
                return instance.getMemberAvatarsCount();
            }

            @Override
            public ContactsProto.ContactInformation getMemberAvatars(int index) {
                return instance.getMemberAvatars(index);
            }

            public Builder setMemberAvatars(
                    int index, ContactsProto.ContactInformation value) {
                copyOnWrite();
                instance.setMemberAvatars(index, value);
                return this;
            }

            public Builder setMemberAvatars(
                    int index, ContactsProto.ContactInformation.Builder builderForValue) {
                copyOnWrite();
                instance.setMemberAvatars(index,
                        builderForValue.build());
                return this;
            }

            public Builder addMemberAvatars(ContactsProto.ContactInformation value) {
                copyOnWrite();
                instance.addMemberAvatars(value);
                return this;
            }

            public Builder addMemberAvatars(
                    int index, ContactsProto.ContactInformation value) {
                copyOnWrite();
                instance.addMemberAvatars(index, value);
                return this;
            }

            public Builder addMemberAvatars(
                    ContactsProto.ContactInformation.Builder builderForValue) {
                copyOnWrite();
                instance.addMemberAvatars(builderForValue.build());
                return this;
            }

            public Builder addMemberAvatars(
                    int index, ContactsProto.ContactInformation.Builder builderForValue) {
                copyOnWrite();
                instance.addMemberAvatars(index, builderForValue.build());
                return this;
            }

            public Builder addAllMemberAvatars(
                    Iterable<? extends ContactsProto.ContactInformation> values) {
                copyOnWrite();
                instance.addAllMemberAvatars(values);
                return this;
            }

            public Builder clearMemberAvatars() {
                copyOnWrite();
                instance.clearMemberAvatars();
                return this;
            }

            public Builder removeMemberAvatars(int index) {
                copyOnWrite();
                instance.removeMemberAvatars(index);
                return this;
            }

            @Override
            public int getMemberCount() {
                return instance.getMemberCount();
            }

            public Builder setMemberCount(int value) {
                copyOnWrite();
                instance.setMemberCount(value);
                return this;
            }

            public Builder clearMemberCount() {
                copyOnWrite();
                instance.clearMemberCount();
                return this;
            }

            @Override
            public boolean hasMemberSearchRequest() {
                return instance.hasMemberSearchRequest();
            }

            @Override
            public ContactsProto.SearchV3.Request getMemberSearchRequest() {
                return instance.getMemberSearchRequest();
            }

            public Builder setMemberSearchRequest(ContactsProto.SearchV3.Request value) {
                copyOnWrite();
                instance.setMemberSearchRequest(value);
                return this;
            }

            public Builder setMemberSearchRequest(
                    ContactsProto.SearchV3.Request.Builder builderForValue) {
                copyOnWrite();
                instance.setMemberSearchRequest(builderForValue.build());
                return this;
            }

            public Builder mergeMemberSearchRequest(ContactsProto.SearchV3.Request value) {
                copyOnWrite();
                instance.mergeMemberSearchRequest(value);
                return this;
            }

            public Builder clearMemberSearchRequest() {  copyOnWrite();
                instance.clearMemberSearchRequest();
                return this;
            }

            @Override
            public java.util.List<CategoryDefinition> getCategoriesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getCategoriesList());
            }

            @Override
            public int getCategoriesCount() {
                return instance.getCategoriesCount();
            }

            @Override
            public CategoryDefinition getCategories(int index) {
                return instance.getCategories(index);
            }

            public Builder setCategories(
                    int index, CategoryDefinition value) {
                copyOnWrite();
                instance.setCategories(index, value);
                return this;
            }

            public Builder setCategories(
                    int index, CategoryDefinition.Builder builderForValue) {
                copyOnWrite();
                instance.setCategories(index,
                        builderForValue.build());
                return this;
            }

            public Builder addCategories(CategoryDefinition value) {
                copyOnWrite();
                instance.addCategories(value);
                return this;
            }

            public Builder addCategories(
                    int index, CategoryDefinition value) {
                copyOnWrite();
                instance.addCategories(index, value);
                return this;
            }

            public Builder addCategories(
                    CategoryDefinition.Builder builderForValue) {
                copyOnWrite();
                instance.addCategories(builderForValue.build());
                return this;
            }

            public Builder addCategories(
                    int index, CategoryDefinition.Builder builderForValue) {
                copyOnWrite();
                instance.addCategories(index, builderForValue.build());
                return this;
            }

            public Builder addAllCategories(
                    Iterable<? extends CategoryDefinition> values) {
                copyOnWrite();
                instance.addAllCategories(values);
                return this;
            }

            public Builder clearCategories() {
                copyOnWrite();
                instance.clearCategories();
                return this;
            }

            public Builder removeCategories(int index) {
                copyOnWrite();
                instance.removeCategories(index);
                return this;
            }

            @Override
            public boolean hasCreateCaseTemplate() {
                return instance.hasCreateCaseTemplate();
            }

            @Override
            public CasesProto.CreateCaseTemplate getCreateCaseTemplate() {
                return instance.getCreateCaseTemplate();
            }

            public Builder setCreateCaseTemplate(CasesProto.CreateCaseTemplate value) {
                copyOnWrite();
                instance.setCreateCaseTemplate(value);
                return this;
            }

            public Builder setCreateCaseTemplate(
                    CasesProto.CreateCaseTemplate.Builder builderForValue) {
                copyOnWrite();
                instance.setCreateCaseTemplate(builderForValue.build());
                return this;
            }

            public Builder mergeCreateCaseTemplate(CasesProto.CreateCaseTemplate value) {
                copyOnWrite();
                instance.mergeCreateCaseTemplate(value);
                return this;
            }

            public Builder clearCreateCaseTemplate() {  copyOnWrite();
                instance.clearCreateCaseTemplate();
                return this;
            }

            @Override
            public java.util.List<SpacesProto.CaseListFilter> getCaseSearchFiltersList() {
                return java.util.Collections.unmodifiableList(
                        instance.getCaseSearchFiltersList());
            }

            @Override
            public int getCaseSearchFiltersCount() {
                return instance.getCaseSearchFiltersCount();
            }

            @Override
            public SpacesProto.CaseListFilter getCaseSearchFilters(int index) {
                return instance.getCaseSearchFilters(index);
            }

            public Builder setCaseSearchFilters(
                    int index, SpacesProto.CaseListFilter value) {
                copyOnWrite();
                instance.setCaseSearchFilters(index, value);
                return this;
            }

            public Builder setCaseSearchFilters(
                    int index, SpacesProto.CaseListFilter.Builder builderForValue) {
                copyOnWrite();
                instance.setCaseSearchFilters(index,
                        builderForValue.build());
                return this;
            }

            public Builder addCaseSearchFilters(SpacesProto.CaseListFilter value) {
                copyOnWrite();
                instance.addCaseSearchFilters(value);
                return this;
            }

            public Builder addCaseSearchFilters(
                    int index, SpacesProto.CaseListFilter value) {
                copyOnWrite();
                instance.addCaseSearchFilters(index, value);
                return this;
            }

            public Builder addCaseSearchFilters(
                    SpacesProto.CaseListFilter.Builder builderForValue) {
                copyOnWrite();
                instance.addCaseSearchFilters(builderForValue.build());
                return this;
            }

            public Builder addCaseSearchFilters(
                    int index, SpacesProto.CaseListFilter.Builder builderForValue) {
                copyOnWrite();
                instance.addCaseSearchFilters(index, builderForValue.build());
                return this;
            }

            public Builder addAllCaseSearchFilters(
                    Iterable<? extends SpacesProto.CaseListFilter> values) {
                copyOnWrite();
                instance.addAllCaseSearchFilters(values);
                return this;
            }

            public Builder clearCaseSearchFilters() {
                copyOnWrite();
                instance.clearCaseSearchFilters();
                return this;
            }

            public Builder removeCaseSearchFilters(int index) {
                copyOnWrite();
                instance.removeCaseSearchFilters(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new NetworkHeaderResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "networkId_",
                            "name_",
                            "logoUrl_",
                            "heroImageUrl_",
                            "heroColour_",
                            "memberAvatars_",
                            ContactsProto.ContactInformation.class,
                            "memberCount_",
                            "memberSearchRequest_",
                            "categories_",
                            CategoryDefinition.class,
                            "createCaseTemplate_",
                            "caseSearchFilters_",
                            SpacesProto.CaseListFilter.class,
                    };
                    String info =
                            "\u0000\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0003\u0000\u0001\u0003" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u1009\u0000\u0006\u001b\u0007\u000b" +
                                    "\u0008\u1009\u0001\u0009\u001b\n\u1009\u0002\u000b\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<NetworkHeaderResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (NetworkHeaderResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<NetworkHeaderResponse>(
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


        private static final NetworkHeaderResponse DEFAULT_INSTANCE;
        static {
            NetworkHeaderResponse defaultInstance = new NetworkHeaderResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    NetworkHeaderResponse.class, defaultInstance);
        }

        public static NetworkHeaderResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<NetworkHeaderResponse> PARSER;

        public static com.google.protobuf.Parser<NetworkHeaderResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FeedSeenRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.lang.String getFeedVersion();

        com.google.protobuf.ByteString getFeedVersionBytes();
    }

    public static final class FeedSeenRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    FeedSeenRequest, FeedSeenRequest.Builder> implements
            FeedSeenRequestOrBuilder {
        private FeedSeenRequest() {
            feedVersion_ = "";
        }

        public static final int FEED_VERSION_FIELD_NUMBER = 1;
        private java.lang.String feedVersion_;

        @Override
        public java.lang.String getFeedVersion() {
            return feedVersion_;
        }

        @Override
        public com.google.protobuf.ByteString
        getFeedVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(feedVersion_);
        }

        private void setFeedVersion(
                java.lang.String value) {
            value.getClass();

            feedVersion_ = value;
        }

        private void clearFeedVersion() {

            feedVersion_ = getDefaultInstance().getFeedVersion();
        }

        private void setFeedVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            feedVersion_ = value.toStringUtf8();
        }

        public static FeedSeenRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FeedSeenRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedSeenRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedSeenRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedSeenRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedSeenRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedSeenRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedSeenRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedSeenRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FeedSeenRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedSeenRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedSeenRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FeedSeenRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FeedSeenRequest, Builder> implements
                FeedSeenRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.lang.String getFeedVersion() {
                return instance.getFeedVersion();
            }

            @Override
            public com.google.protobuf.ByteString
            getFeedVersionBytes() {
                return instance.getFeedVersionBytes();
            }

            public Builder setFeedVersion(
                    java.lang.String value) {
                copyOnWrite();
                instance.setFeedVersion(value);
                return this;
            }

            public Builder clearFeedVersion() {
                copyOnWrite();
                instance.clearFeedVersion();
                return this;
            }

            public Builder setFeedVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setFeedVersionBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FeedSeenRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "feedVersion_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FeedSeenRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (FeedSeenRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FeedSeenRequest>(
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


        private static final FeedSeenRequest DEFAULT_INSTANCE;
        static {
            FeedSeenRequest defaultInstance = new FeedSeenRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    FeedSeenRequest.class, defaultInstance);
        }

        public static FeedSeenRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FeedSeenRequest> PARSER;

        public static com.google.protobuf.Parser<FeedSeenRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FeedResponseOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        CasesProto.CreateCaseTemplate getCreateCaseTemplates(int index);

        int getCreateCaseTemplatesCount();

        java.util.List<CasesProto.CreateCaseTemplate> getCreateCaseTemplatesList();

        SpacesProto.EmptyState getEmptyState();

        FeedListEntry getEntry(int index);

        int getEntryCount();

        java.util.List<FeedListEntry> getEntryList();

        java.lang.String getNextPage();

        com.google.protobuf.ByteString getNextPageBytes();

        boolean getShowBadge();

        java.lang.String getVersion();

        com.google.protobuf.ByteString getVersionBytes();

        boolean hasEmptyState();
    }

    public static final class FeedResponse extends
            com.google.protobuf.GeneratedMessageLite<
                    FeedResponse, FeedResponse.Builder> implements
            FeedResponseOrBuilder {
        private FeedResponse() {
            entry_ = emptyProtobufList();
            nextPage_ = "";
            version_ = "";
            createCaseTemplates_ = emptyProtobufList();
        }

        private int bitField0_;
        public static final int ENTRY_FIELD_NUMBER = 1;
        private com.google.protobuf.Internal.ProtobufList<FeedListEntry> entry_;

        @Override
        public java.util.List<FeedListEntry> getEntryList() {
            return entry_;
        }

        public java.util.List<? extends FeedListEntryOrBuilder>
        getEntryOrBuilderList() {
            return entry_;
        }

        @Override
        public int getEntryCount() {
            return entry_.size();
        }

        @Override
        public FeedListEntry getEntry(int index) {
            return entry_.get(index);
        }

        public FeedListEntryOrBuilder getEntryOrBuilder(
                int index) {
            return entry_.get(index);
        }
        private void ensureEntryIsMutable() {
            com.google.protobuf.Internal.ProtobufList<FeedListEntry> tmp = entry_;
            if (!tmp.isModifiable()) {
                entry_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setEntry(
                int index, FeedListEntry value) {
            value.getClass();
            ensureEntryIsMutable();
            entry_.set(index, value);
        }

        private void addEntry(FeedListEntry value) {
            value.getClass();
            ensureEntryIsMutable();
            entry_.add(value);
        }

        private void addEntry(
                int index, FeedListEntry value) {
            value.getClass();
            ensureEntryIsMutable();
            entry_.add(index, value);
        }

        private void addAllEntry(
                Iterable<? extends FeedListEntry> values) {
            ensureEntryIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, entry_);
        }

        private void clearEntry() {
            entry_ = emptyProtobufList();
        }

        private void removeEntry(int index) {
            ensureEntryIsMutable();
            entry_.remove(index);
        }

        public static final int NEXT_PAGE_FIELD_NUMBER = 2;
        private java.lang.String nextPage_;

        @Override
        public java.lang.String getNextPage() {
            return nextPage_;
        }

        @Override
        public com.google.protobuf.ByteString
        getNextPageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(nextPage_);
        }

        private void setNextPage(
                java.lang.String value) {
            value.getClass();

            nextPage_ = value;
        }

        private void clearNextPage() {

            nextPage_ = getDefaultInstance().getNextPage();
        }

        private void setNextPageBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            nextPage_ = value.toStringUtf8();
        }

        public static final int VERSION_FIELD_NUMBER = 3;
        private java.lang.String version_;

        @Override
        public java.lang.String getVersion() {
            return version_;
        }

        @Override
        public com.google.protobuf.ByteString
        getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }

        private void setVersion(
                java.lang.String value) {
            value.getClass();

            version_ = value;
        }

        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }

        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();
        }

        public static final int SHOW_BADGE_FIELD_NUMBER = 4;
        private boolean showBadge_;

        @Override
        public boolean getShowBadge() {
            return showBadge_;
        }

        private void setShowBadge(boolean value) {

            showBadge_ = value;
        }

        private void clearShowBadge() {

            showBadge_ = false;
        }

        public static final int EMPTY_STATE_FIELD_NUMBER = 5;
        private SpacesProto.EmptyState emptyState_;

        @Override
        public boolean hasEmptyState() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public SpacesProto.EmptyState getEmptyState() {
            return emptyState_ == null ? SpacesProto.EmptyState.getDefaultInstance() : emptyState_;
        }

        private void setEmptyState(SpacesProto.EmptyState value) {
            value.getClass();
            emptyState_ = value;
            bitField0_ |= 0x00000001;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeEmptyState(SpacesProto.EmptyState value) {
            value.getClass();
            if (emptyState_ != null &&
                    emptyState_ != SpacesProto.EmptyState.getDefaultInstance()) {
                emptyState_ =
                        SpacesProto.EmptyState.newBuilder(emptyState_).mergeFrom(value).buildPartial();
            } else {
                emptyState_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearEmptyState() {  emptyState_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int CREATE_CASE_TEMPLATES_FIELD_NUMBER = 6;
        private com.google.protobuf.Internal.ProtobufList<CasesProto.CreateCaseTemplate> createCaseTemplates_;

        @Override
        public java.util.List<CasesProto.CreateCaseTemplate> getCreateCaseTemplatesList() {
            return createCaseTemplates_;
        }

        public java.util.List<? extends CasesProto.CreateCaseTemplateOrBuilder>
        getCreateCaseTemplatesOrBuilderList() {
            return createCaseTemplates_;
        }

        @Override
        public int getCreateCaseTemplatesCount() {
            return createCaseTemplates_.size();
        }

        @Override
        public CasesProto.CreateCaseTemplate getCreateCaseTemplates(int index) {
            return createCaseTemplates_.get(index);
        }

        public CasesProto.CreateCaseTemplateOrBuilder getCreateCaseTemplatesOrBuilder(
                int index) {
            return createCaseTemplates_.get(index);
        }
        private void ensureCreateCaseTemplatesIsMutable() {
            com.google.protobuf.Internal.ProtobufList<CasesProto.CreateCaseTemplate> tmp = createCaseTemplates_;
            if (!tmp.isModifiable()) {
                createCaseTemplates_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCreateCaseTemplates(
                int index, CasesProto.CreateCaseTemplate value) {
            value.getClass();
            ensureCreateCaseTemplatesIsMutable();
            createCaseTemplates_.set(index, value);
        }

        private void addCreateCaseTemplates(CasesProto.CreateCaseTemplate value) {
            value.getClass();
            ensureCreateCaseTemplatesIsMutable();
            createCaseTemplates_.add(value);
        }

        private void addCreateCaseTemplates(
                int index, CasesProto.CreateCaseTemplate value) {
            value.getClass();
            ensureCreateCaseTemplatesIsMutable();
            createCaseTemplates_.add(index, value);
        }

        private void addAllCreateCaseTemplates(
                Iterable<? extends CasesProto.CreateCaseTemplate> values) {
            ensureCreateCaseTemplatesIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, createCaseTemplates_);
        }

        private void clearCreateCaseTemplates() {
            createCaseTemplates_ = emptyProtobufList();
        }

        private void removeCreateCaseTemplates(int index) {
            ensureCreateCaseTemplatesIsMutable();
            createCaseTemplates_.remove(index);
        }

        public static FeedResponse parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FeedResponse parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedResponse parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedResponse parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedResponse parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedResponse parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedResponse parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedResponse parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FeedResponse parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedResponse parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedResponse parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FeedResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FeedResponse, Builder> implements
                FeedResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.util.List<FeedListEntry> getEntryList() {
                return java.util.Collections.unmodifiableList(
                        instance.getEntryList());
            }

            @Override
            public int getEntryCount() {
                return instance.getEntryCount();
            }

            @Override
            public FeedListEntry getEntry(int index) {
                return instance.getEntry(index);
            }

            public Builder setEntry(
                    int index, FeedListEntry value) {
                copyOnWrite();
                instance.setEntry(index, value);
                return this;
            }

            public Builder setEntry(
                    int index, FeedListEntry.Builder builderForValue) {
                copyOnWrite();
                instance.setEntry(index,
                        builderForValue.build());
                return this;
            }

            public Builder addEntry(FeedListEntry value) {
                copyOnWrite();
                instance.addEntry(value);
                return this;
            }

            public Builder addEntry(
                    int index, FeedListEntry value) {
                copyOnWrite();
                instance.addEntry(index, value);
                return this;
            }

            public Builder addEntry(
                    FeedListEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addEntry(builderForValue.build());
                return this;
            }

            public Builder addEntry(
                    int index, FeedListEntry.Builder builderForValue) {
                copyOnWrite();
                instance.addEntry(index, builderForValue.build());
                return this;
            }

            public Builder addAllEntry(
                    Iterable<? extends FeedListEntry> values) {
                copyOnWrite();
                instance.addAllEntry(values);
                return this;
            }

            public Builder clearEntry() {
                copyOnWrite();
                instance.clearEntry();
                return this;
            }

            public Builder removeEntry(int index) {
                copyOnWrite();
                instance.removeEntry(index);
                return this;
            }

            @Override
            public java.lang.String getNextPage() {
                return instance.getNextPage();
            }

            @Override
            public com.google.protobuf.ByteString
            getNextPageBytes() {
                return instance.getNextPageBytes();
            }

            public Builder setNextPage(
                    java.lang.String value) {
                copyOnWrite();
                instance.setNextPage(value);
                return this;
            }

            public Builder clearNextPage() {
                copyOnWrite();
                instance.clearNextPage();
                return this;
            }

            public Builder setNextPageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNextPageBytes(value);
                return this;
            }

            @Override
            public java.lang.String getVersion() {
                return instance.getVersion();
            }

            @Override
            public com.google.protobuf.ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }

            public Builder setVersion(
                    java.lang.String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            public Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            @Override
            public boolean getShowBadge() {
                return instance.getShowBadge();
            }

            public Builder setShowBadge(boolean value) {
                copyOnWrite();
                instance.setShowBadge(value);
                return this;
            }

            public Builder clearShowBadge() {
                copyOnWrite();
                instance.clearShowBadge();
                return this;
            }

            @Override
            public boolean hasEmptyState() {
                return instance.hasEmptyState();
            }

            @Override
            public SpacesProto.EmptyState getEmptyState() {
                return instance.getEmptyState();
            }

            public Builder setEmptyState(SpacesProto.EmptyState value) {
                copyOnWrite();
                instance.setEmptyState(value);
                return this;
            }

            public Builder setEmptyState(
                    SpacesProto.EmptyState.Builder builderForValue) {
                copyOnWrite();
                instance.setEmptyState(builderForValue.build());
                return this;
            }

            public Builder mergeEmptyState(SpacesProto.EmptyState value) {
                copyOnWrite();
                instance.mergeEmptyState(value);
                return this;
            }

            public Builder clearEmptyState() {  copyOnWrite();
                instance.clearEmptyState();
                return this;
            }

            @Override
            public java.util.List<CasesProto.CreateCaseTemplate> getCreateCaseTemplatesList() {
                return java.util.Collections.unmodifiableList(
                        instance.getCreateCaseTemplatesList());
            }

            @Override
            public int getCreateCaseTemplatesCount() {
                return instance.getCreateCaseTemplatesCount();
            }

            @Override
            public CasesProto.CreateCaseTemplate getCreateCaseTemplates(int index) {
                return instance.getCreateCaseTemplates(index);
            }

            public Builder setCreateCaseTemplates(
                    int index, CasesProto.CreateCaseTemplate value) {
                copyOnWrite();
                instance.setCreateCaseTemplates(index, value);
                return this;
            }

            public Builder setCreateCaseTemplates(
                    int index, CasesProto.CreateCaseTemplate.Builder builderForValue) {
                copyOnWrite();
                instance.setCreateCaseTemplates(index,
                        builderForValue.build());
                return this;
            }

            public Builder addCreateCaseTemplates(CasesProto.CreateCaseTemplate value) {
                copyOnWrite();
                instance.addCreateCaseTemplates(value);
                return this;
            }

            public Builder addCreateCaseTemplates(
                    int index, CasesProto.CreateCaseTemplate value) {
                copyOnWrite();
                instance.addCreateCaseTemplates(index, value);
                return this;
            }

            public Builder addCreateCaseTemplates(
                    CasesProto.CreateCaseTemplate.Builder builderForValue) {
                copyOnWrite();
                instance.addCreateCaseTemplates(builderForValue.build());
                return this;
            }

            public Builder addCreateCaseTemplates(
                    int index, CasesProto.CreateCaseTemplate.Builder builderForValue) {
                copyOnWrite();
                instance.addCreateCaseTemplates(index, builderForValue.build());
                return this;
            }

            public Builder addAllCreateCaseTemplates(
                    Iterable<? extends CasesProto.CreateCaseTemplate> values) {
                copyOnWrite();
                instance.addAllCreateCaseTemplates(values);
                return this;
            }

            public Builder clearCreateCaseTemplates() {
                copyOnWrite();
                instance.clearCreateCaseTemplates();
                return this;
            }

            public Builder removeCreateCaseTemplates(int index) {
                copyOnWrite();
                instance.removeCreateCaseTemplates(index);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FeedResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "entry_",
                            FeedListEntry.class,
                            "nextPage_",
                            "version_",
                            "showBadge_",
                            "emptyState_",
                            "createCaseTemplates_",
                            CasesProto.CreateCaseTemplate.class,
                    };
                    String info =
                            "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u001b" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0007\u0005\u1009\u0000\u0006\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FeedResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (FeedResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FeedResponse>(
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


        private static final FeedResponse DEFAULT_INSTANCE;
        static {
            FeedResponse defaultInstance = new FeedResponse();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    FeedResponse.class, defaultInstance);
        }

        public static FeedResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FeedResponse> PARSER;

        public static com.google.protobuf.Parser<FeedResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FeedRequestOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        java.lang.String getPage();

        com.google.protobuf.ByteString getPageBytes();
    }

    public static final class FeedRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    FeedRequest, FeedRequest.Builder> implements
            FeedRequestOrBuilder {
        private FeedRequest() {
            page_ = "";
        }

        public static final int PAGE_FIELD_NUMBER = 1;
        private java.lang.String page_;

        @Override
        public java.lang.String getPage() {
            return page_;
        }

        @Override
        public com.google.protobuf.ByteString
        getPageBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(page_);
        }

        private void setPage(
                java.lang.String value) {
            value.getClass();

            page_ = value;
        }

        private void clearPage() {

            page_ = getDefaultInstance().getPage();
        }

        private void setPageBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            page_ = value.toStringUtf8();
        }

        public static FeedRequest parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FeedRequest parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedRequest parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedRequest parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedRequest parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedRequest parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedRequest parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedRequest parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FeedRequest parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedRequest parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedRequest parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FeedRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FeedRequest, Builder> implements
                FeedRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.lang.String getPage() {
                return instance.getPage();
            }

            @Override
            public com.google.protobuf.ByteString
            getPageBytes() {
                return instance.getPageBytes();
            }

            public Builder setPage(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPage(value);
                return this;
            }

            public Builder clearPage() {
                copyOnWrite();
                instance.clearPage();
                return this;
            }

            public Builder setPageBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPageBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FeedRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "page_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FeedRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (FeedRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FeedRequest>(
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


        private static final FeedRequest DEFAULT_INSTANCE;
        static {
            FeedRequest defaultInstance = new FeedRequest();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    FeedRequest.class, defaultInstance);
        }

        public static FeedRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FeedRequest> PARSER;

        public static com.google.protobuf.Parser<FeedRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface FeedListEntryOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        CasesProto.CaseHeader getCaseHeader();

        SpacesProto.ContactEntries getContactEntries();

        FeedListEntry.FeedEntryHeader getEntryHeader();

        java.lang.String getEntryId();

        com.google.protobuf.ByteString getEntryIdBytes();

        FeedListEntry.FeedEntryType getEntryType();

        int getEntryTypeValue();

        SpacesProto.NetworkEntries getNetworkEntries();

        MiscProto.Promotion getPromotion();

        boolean hasCaseHeader();

        boolean hasContactEntries();

        boolean hasEntryHeader();

        boolean hasNetworkEntries();

        boolean hasPromotion();
    }

    public static final class FeedListEntry extends
            com.google.protobuf.GeneratedMessageLite<
                    FeedListEntry, FeedListEntry.Builder> implements
            FeedListEntryOrBuilder {
        private FeedListEntry() {
            entryId_ = "";
        }

        public enum FeedEntryType
                implements com.google.protobuf.Internal.EnumLite {
            NONE(0),
            CASE_HEADER(1),
            PROMOTION_CARD(2),
            NETWORKS_CAROUSEL(3),
            CONTACTS_CAROUSEL(4),
            NETWORK_CARDS(5),
            UNRECOGNIZED(-1),
            ;

            public static final int NONE_VALUE = 0;
            public static final int CASE_HEADER_VALUE = 1;
            public static final int PROMOTION_CARD_VALUE = 2;
            public static final int NETWORKS_CAROUSEL_VALUE = 3;
            public static final int CONTACTS_CAROUSEL_VALUE = 4;
            public static final int NETWORK_CARDS_VALUE = 5;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new java.lang.IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static FeedEntryType valueOf(int value) {
                return forNumber(value);
            }

            public static FeedEntryType forNumber(int value) {
                switch (value) {
                    case 0: return NONE;
                    case 1: return CASE_HEADER;
                    case 2: return PROMOTION_CARD;
                    case 3: return NETWORKS_CAROUSEL;
                    case 4: return CONTACTS_CAROUSEL;
                    case 5: return NETWORK_CARDS;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<FeedEntryType>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                    FeedEntryType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<FeedEntryType>() {
                        @Override
                        public FeedEntryType findValueByNumber(int number) {
                            return FeedEntryType.forNumber(number);
                        }
                    };

            public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
                return FeedEntryTypeVerifier.INSTANCE;
            }

            public static final class FeedEntryTypeVerifier implements
                    com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier
                        INSTANCE = new FeedEntryTypeVerifier();
                @Override
                public boolean isInRange(int number) {
                    return FeedEntryType.forNumber(number) != null;
                }

                private FeedEntryTypeVerifier() {
                }
            };

            private final int value;

            private FeedEntryType(int value) {
                this.value = value;
            }
        }

        public interface FeedEntryHeaderOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            java.lang.String getTitle();

            com.google.protobuf.ByteString
            getTitleBytes();

            java.lang.String getDeeplink();

            com.google.protobuf.ByteString
            getDeeplinkBytes();
        }

        public static final class FeedEntryHeader extends
                com.google.protobuf.GeneratedMessageLite<
                        FeedEntryHeader, FeedEntryHeader.Builder> implements
                FeedEntryHeaderOrBuilder {
            private FeedEntryHeader() {
                title_ = "";
                deeplink_ = "";
            }

            public static final int TITLE_FIELD_NUMBER = 1;
            private java.lang.String title_;

            @Override
            public java.lang.String getTitle() {
                return title_;
            }

            @Override
            public com.google.protobuf.ByteString
            getTitleBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(title_);
            }

            private void setTitle(
                    java.lang.String value) {
                value.getClass();

                title_ = value;
            }

            private void clearTitle() {

                title_ = getDefaultInstance().getTitle();
            }

            private void setTitleBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                title_ = value.toStringUtf8();
            }

            public static final int DEEPLINK_FIELD_NUMBER = 2;
            private java.lang.String deeplink_;

            @Override
            public java.lang.String getDeeplink() {
                return deeplink_;
            }

            @Override
            public com.google.protobuf.ByteString
            getDeeplinkBytes() {
                return com.google.protobuf.ByteString.copyFromUtf8(deeplink_);
            }

            private void setDeeplink(
                    java.lang.String value) {
                value.getClass();

                deeplink_ = value;
            }

            private void clearDeeplink() {

                deeplink_ = getDefaultInstance().getDeeplink();
            }

            private void setDeeplinkBytes(
                    com.google.protobuf.ByteString value) {
                checkByteStringIsUtf8(value);
                deeplink_ = value.toStringUtf8();
            }

            public static FeedEntryHeader parseFrom(
                    java.nio.ByteBuffer data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }

            public static FeedEntryHeader parseFrom(
                    java.nio.ByteBuffer data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static FeedEntryHeader parseFrom(
                    com.google.protobuf.ByteString data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static FeedEntryHeader parseFrom(
                    com.google.protobuf.ByteString data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static FeedEntryHeader parseFrom(byte[] data)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data);
            }
            public static FeedEntryHeader parseFrom(
                    byte[] data,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws com.google.protobuf.InvalidProtocolBufferException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static FeedEntryHeader parseFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static FeedEntryHeader parseFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static FeedEntryHeader parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static FeedEntryHeader parseDelimitedFrom(
                    java.io.InputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return parseDelimitedFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static FeedEntryHeader parseFrom(
                    com.google.protobuf.CodedInputStream input)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input);
            }
            public static FeedEntryHeader parseFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                return com.google.protobuf.GeneratedMessageLite.parseFrom(
                        DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.createBuilder();
            }
            public static Builder newBuilder(FeedEntryHeader prototype) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static final class Builder extends
                    com.google.protobuf.GeneratedMessageLite.Builder<
                            FeedEntryHeader, Builder> implements
                    FeedEntryHeaderOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }

                @Override
                public java.lang.String getTitle() {
                    return instance.getTitle();
                }

                @Override
                public com.google.protobuf.ByteString
                getTitleBytes() {
                    return instance.getTitleBytes();
                }

                public Builder setTitle(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setTitle(value);
                    return this;
                }

                public Builder clearTitle() {
                    copyOnWrite();
                    instance.clearTitle();
                    return this;
                }

                public Builder setTitleBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setTitleBytes(value);
                    return this;
                }

                @Override
                public java.lang.String getDeeplink() {
                    return instance.getDeeplink();
                }

                @Override
                public com.google.protobuf.ByteString
                getDeeplinkBytes() {
                    return instance.getDeeplinkBytes();
                }

                public Builder setDeeplink(
                        java.lang.String value) {
                    copyOnWrite();
                    instance.setDeeplink(value);
                    return this;
                }

                public Builder clearDeeplink() {
                    copyOnWrite();
                    instance.clearDeeplink();
                    return this;
                }

                public Builder setDeeplinkBytes(
                        com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setDeeplinkBytes(value);
                    return this;
                }
            }
            @Override
            @SuppressWarnings("unchecked")
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new FeedEntryHeader();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                                "title_",
                                "deeplink_",
                        };
                        String info =
                                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                        "\u0002\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<FeedEntryHeader> parser = PARSER;
                        if (parser == null) {
                            synchronized (FeedEntryHeader.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new DefaultInstanceBasedParser<FeedEntryHeader>(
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


            private static final FeedEntryHeader DEFAULT_INSTANCE;
            static {
                FeedEntryHeader defaultInstance = new FeedEntryHeader();
                DEFAULT_INSTANCE = defaultInstance;
                com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                        FeedEntryHeader.class, defaultInstance);
            }

            public static FeedEntryHeader getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile com.google.protobuf.Parser<FeedEntryHeader> PARSER;

            public static com.google.protobuf.Parser<FeedEntryHeader> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;
        public static final int ENTRY_ID_FIELD_NUMBER = 1;
        private java.lang.String entryId_;

        @Override
        public java.lang.String getEntryId() {
            return entryId_;
        }

        @Override
        public com.google.protobuf.ByteString
        getEntryIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(entryId_);
        }

        private void setEntryId(
                java.lang.String value) {
            value.getClass();

            entryId_ = value;
        }

        private void clearEntryId() {

            entryId_ = getDefaultInstance().getEntryId();
        }

        private void setEntryIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            entryId_ = value.toStringUtf8();
        }

        public static final int ENTRY_TYPE_FIELD_NUMBER = 2;
        private int entryType_;

        @Override
        public int getEntryTypeValue() {
            return entryType_;
        }

        @Override
        public FeedEntryType getEntryType() {
            FeedEntryType result = FeedEntryType.forNumber(entryType_);
            return result == null ? FeedEntryType.UNRECOGNIZED : result;
        }

        private void setEntryTypeValue(int value) {
            entryType_ = value;
        }

        private void setEntryType(FeedEntryType value) {
            entryType_ = value.getNumber();

        }

        private void clearEntryType() {

            entryType_ = 0;
        }

        public static final int CASE_HEADER_FIELD_NUMBER = 3;
        private CasesProto.CaseHeader caseHeader_;

        @Override
        public boolean hasCaseHeader() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public CasesProto.CaseHeader getCaseHeader() {
            return caseHeader_ == null ? CasesProto.CaseHeader.getDefaultInstance() : caseHeader_;
        }

        private void setCaseHeader(CasesProto.CaseHeader value) {
            value.getClass();
            caseHeader_ = value;
            bitField0_ |= 0x00000001;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeCaseHeader(CasesProto.CaseHeader value) {
            value.getClass();
            if (caseHeader_ != null &&
                    caseHeader_ != CasesProto.CaseHeader.getDefaultInstance()) {
                caseHeader_ =
                        CasesProto.CaseHeader.newBuilder(caseHeader_).mergeFrom(value).buildPartial();
            } else {
                caseHeader_ = value;
            }
            bitField0_ |= 0x00000001;
        }

        private void clearCaseHeader() {  caseHeader_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int PROMOTION_FIELD_NUMBER = 4;
        private MiscProto.Promotion promotion_;

        @Override
        public boolean hasPromotion() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public MiscProto.Promotion getPromotion() {
            return promotion_ == null ? MiscProto.Promotion.getDefaultInstance() : promotion_;
        }

        private void setPromotion(MiscProto.Promotion value) {
            value.getClass();
            promotion_ = value;
            bitField0_ |= 0x00000002;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergePromotion(MiscProto.Promotion value) {
            value.getClass();
            if (promotion_ != null &&
                    promotion_ != MiscProto.Promotion.getDefaultInstance()) {
                promotion_ =
                        MiscProto.Promotion.newBuilder(promotion_).mergeFrom(value).buildPartial();
            } else {
                promotion_ = value;
            }
            bitField0_ |= 0x00000002;
        }

        private void clearPromotion() {  promotion_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int ENTRY_HEADER_FIELD_NUMBER = 5;
        private FeedEntryHeader entryHeader_;

        @Override
        public boolean hasEntryHeader() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public FeedEntryHeader getEntryHeader() {
            return entryHeader_ == null ? FeedEntryHeader.getDefaultInstance() : entryHeader_;
        }

        private void setEntryHeader(FeedEntryHeader value) {
            value.getClass();
            entryHeader_ = value;
            bitField0_ |= 0x00000004;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeEntryHeader(FeedEntryHeader value) {
            value.getClass();
            if (entryHeader_ != null &&
                    entryHeader_ != FeedEntryHeader.getDefaultInstance()) {
                entryHeader_ =
                        FeedEntryHeader.newBuilder(entryHeader_).mergeFrom(value).buildPartial();
            } else {
                entryHeader_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        private void clearEntryHeader() {  entryHeader_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int NETWORK_ENTRIES_FIELD_NUMBER = 6;
        private SpacesProto.NetworkEntries networkEntries_;

        @Override
        public boolean hasNetworkEntries() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public SpacesProto.NetworkEntries getNetworkEntries() {
            return networkEntries_ == null ? SpacesProto.NetworkEntries.getDefaultInstance() : networkEntries_;
        }

        private void setNetworkEntries(SpacesProto.NetworkEntries value) {
            value.getClass();
            networkEntries_ = value;
            bitField0_ |= 0x00000008;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeNetworkEntries(SpacesProto.NetworkEntries value) {
            value.getClass();
            if (networkEntries_ != null &&
                    networkEntries_ != SpacesProto.NetworkEntries.getDefaultInstance()) {
                networkEntries_ =
                        SpacesProto.NetworkEntries.newBuilder(networkEntries_).mergeFrom(value).buildPartial();
            } else {
                networkEntries_ = value;
            }
            bitField0_ |= 0x00000008;
        }

        private void clearNetworkEntries() {  networkEntries_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int CONTACT_ENTRIES_FIELD_NUMBER = 7;
        private SpacesProto.ContactEntries contactEntries_;

        @Override
        public boolean hasContactEntries() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public SpacesProto.ContactEntries getContactEntries() {
            return contactEntries_ == null ? SpacesProto.ContactEntries.getDefaultInstance() : contactEntries_;
        }

        private void setContactEntries(SpacesProto.ContactEntries value) {
            value.getClass();
            contactEntries_ = value;
            bitField0_ |= 0x00000010;
        }

        @SuppressWarnings("ReferenceEquality")
        private void mergeContactEntries(SpacesProto.ContactEntries value) {
            value.getClass();
            if (contactEntries_ != null &&
                    contactEntries_ != SpacesProto.ContactEntries.getDefaultInstance()) {
                contactEntries_ =
                        SpacesProto.ContactEntries.newBuilder(contactEntries_).mergeFrom(value).buildPartial();
            } else {
                contactEntries_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearContactEntries() {  contactEntries_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static FeedListEntry parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static FeedListEntry parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedListEntry parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedListEntry parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedListEntry parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static FeedListEntry parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FeedListEntry parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedListEntry parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedListEntry parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FeedListEntry parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FeedListEntry parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static FeedListEntry parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(FeedListEntry prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        FeedListEntry, Builder> implements
                FeedListEntryOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public java.lang.String getEntryId() {
                return instance.getEntryId();
            }

            @Override
            public com.google.protobuf.ByteString
            getEntryIdBytes() {
                return instance.getEntryIdBytes();
            }

            public Builder setEntryId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setEntryId(value);
                return this;
            }

            public Builder clearEntryId() {
                copyOnWrite();
                instance.clearEntryId();
                return this;
            }

            public Builder setEntryIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setEntryIdBytes(value);
                return this;
            }

            @Override
            public int getEntryTypeValue() {
                return instance.getEntryTypeValue();
            }

            public Builder setEntryTypeValue(int value) {
                copyOnWrite();
                instance.setEntryTypeValue(value);
                return this;
            }

            @Override
            public FeedEntryType getEntryType() {
                return instance.getEntryType();
            }

            public Builder setEntryType(FeedEntryType value) {
                copyOnWrite();
                instance.setEntryType(value);
                return this;
            }

            public Builder clearEntryType() {
                copyOnWrite();
                instance.clearEntryType();
                return this;
            }

            @Override
            public boolean hasCaseHeader() {
                return instance.hasCaseHeader();
            }

            @Override
            public CasesProto.CaseHeader getCaseHeader() {
                return instance.getCaseHeader();
            }

            public Builder setCaseHeader(CasesProto.CaseHeader value) {
                copyOnWrite();
                instance.setCaseHeader(value);
                return this;
            }

            public Builder setCaseHeader(
                    CasesProto.CaseHeader.Builder builderForValue) {
                copyOnWrite();
                instance.setCaseHeader(builderForValue.build());
                return this;
            }

            public Builder mergeCaseHeader(CasesProto.CaseHeader value) {
                copyOnWrite();
                instance.mergeCaseHeader(value);
                return this;
            }

            public Builder clearCaseHeader() {  copyOnWrite();
                instance.clearCaseHeader();
                return this;
            }

            @Override
            public boolean hasPromotion() {
                return instance.hasPromotion();
            }

            @Override
            public MiscProto.Promotion getPromotion() {
                return instance.getPromotion();
            }

            public Builder setPromotion(MiscProto.Promotion value) {
                copyOnWrite();
                instance.setPromotion(value);
                return this;
            }

            public Builder setPromotion(
                    MiscProto.Promotion.Builder builderForValue) {
                copyOnWrite();
                instance.setPromotion(builderForValue.build());
                return this;
            }

            public Builder mergePromotion(MiscProto.Promotion value) {
                copyOnWrite();
                instance.mergePromotion(value);
                return this;
            }

            public Builder clearPromotion() {  copyOnWrite();
                instance.clearPromotion();
                return this;
            }

            @Override
            public boolean hasEntryHeader() {
                return instance.hasEntryHeader();
            }

            @Override
            public FeedEntryHeader getEntryHeader() {
                return instance.getEntryHeader();
            }

            public Builder setEntryHeader(FeedEntryHeader value) {
                copyOnWrite();
                instance.setEntryHeader(value);
                return this;
            }

            public Builder setEntryHeader(
                    FeedEntryHeader.Builder builderForValue) {
                copyOnWrite();
                instance.setEntryHeader(builderForValue.build());
                return this;
            }

            public Builder mergeEntryHeader(FeedEntryHeader value) {
                copyOnWrite();
                instance.mergeEntryHeader(value);
                return this;
            }

            public Builder clearEntryHeader() {  copyOnWrite();
                instance.clearEntryHeader();
                return this;
            }

            @Override
            public boolean hasNetworkEntries() {
                return instance.hasNetworkEntries();
            }

            @Override
            public SpacesProto.NetworkEntries getNetworkEntries() {
                return instance.getNetworkEntries();
            }

            public Builder setNetworkEntries(SpacesProto.NetworkEntries value) {
                copyOnWrite();
                instance.setNetworkEntries(value);
                return this;
            }

            public Builder setNetworkEntries(
                    SpacesProto.NetworkEntries.Builder builderForValue) {
                copyOnWrite();
                instance.setNetworkEntries(builderForValue.build());
                return this;
            }

            public Builder mergeNetworkEntries(SpacesProto.NetworkEntries value) {
                copyOnWrite();
                instance.mergeNetworkEntries(value);
                return this;
            }

            public Builder clearNetworkEntries() {  copyOnWrite();
                instance.clearNetworkEntries();
                return this;
            }

            @Override
            public boolean hasContactEntries() {
                return instance.hasContactEntries();
            }

            @Override
            public SpacesProto.ContactEntries getContactEntries() {
                return instance.getContactEntries();
            }

            public Builder setContactEntries(SpacesProto.ContactEntries value) {
                copyOnWrite();
                instance.setContactEntries(value);
                return this;
            }

            public Builder setContactEntries(
                    SpacesProto.ContactEntries.Builder builderForValue) {
                copyOnWrite();
                instance.setContactEntries(builderForValue.build());
                return this;
            }

            public Builder mergeContactEntries(SpacesProto.ContactEntries value) {
                copyOnWrite();
                instance.mergeContactEntries(value);
                return this;
            }

            public Builder clearContactEntries() {  copyOnWrite();
                instance.clearContactEntries();
                return this;
            }
        }
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FeedListEntry();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "entryId_",
                            "entryType_",
                            "caseHeader_",
                            "promotion_",
                            "entryHeader_",
                            "networkEntries_",
                            "contactEntries_",
                    };
                    String info =
                            "\u0000\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u000c\u0003\u1009\u0000\u0004\u1009\u0001\u0005\u1009\u0002\u0006\u1009" +
                                    "\u0003\u0007\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<FeedListEntry> parser = PARSER;
                    if (parser == null) {
                        synchronized (FeedListEntry.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<FeedListEntry>(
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


        private static final FeedListEntry DEFAULT_INSTANCE;
        static {
            FeedListEntry defaultInstance = new FeedListEntry();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    FeedListEntry.class, defaultInstance);
        }

        public static FeedListEntry getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<FeedListEntry> PARSER;

        public static com.google.protobuf.Parser<FeedListEntry> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
