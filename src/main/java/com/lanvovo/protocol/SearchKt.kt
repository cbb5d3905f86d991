package com.lanvovo.protocol

object SearchKt {

    /**
     * Entry point for building a Request. It starts from a fresh builder, so any field the block
     * leaves alone keeps its proto3 default: an empty string, zero, false or the first enum value.
     */
    @JvmName("-initializerequest")
    fun request(block: SearchKt.RequestKt.Dsl.() -> Unit): ContactsProto.Search.Request {
        val builder = ContactsProto.Search.Request.newBuilder()
        // The DSL wraps this builder directly rather than a copy. Every setter in the block writes
        // straight into the builder that is built afterwards.
        val dsl = RequestKt.Dsl._create(builder)
        block(dsl)
        // The message is built only after the block returns. If the block throws, nothing is
        // returned and the builder is dropped.
        return dsl._build()
    }

    /**
     * Same pattern as request, but for Response. Repeated fields start empty and message fields
     * start unset.
     */
    @JvmName("-initializeresponse")
    fun response(block: SearchKt.ResponseKt.Dsl.() -> Unit): ContactsProto.Search.Response {
        val builder = ContactsProto.Search.Response.newBuilder()
        val dsl = ResponseKt.Dsl._create(builder)
        block(dsl)
        return dsl._build()
    }

    /**
     * Same pattern as request, but for SearchSection. A section built with an empty block has an
     * empty title and no hits.
     */
    @JvmName("-initializesearchSection")
    fun searchSection(block: SearchKt.SearchSectionKt.Dsl.() -> Unit): ContactsProto.Search.SearchSection {
        val builder = ContactsProto.Search.SearchSection.newBuilder()
        val dsl = SearchSectionKt.Dsl._create(builder)
        block(dsl)
        return dsl._build()
    }

    /**
     * This wrapper around the Search builder exposes no fields of its own. Calling _build on it
     * yields a Search holding only what the builder already had.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: ContactsProto.Search.Builder
    ) {

        companion object {
            /**
             * JvmSynthetic hides this factory from Java callers. It is meant to be reached only
             * through the inline builder functions and the copy functions.
             */
            @JvmSynthetic
            fun _create(builder: ContactsProto.Search.Builder): Dsl = Dsl(builder)
        }

        @JvmSynthetic
        fun _build(): ContactsProto.Search = _builder.build()
    }

    object RequestKt {


        /**
         * DSL scope for Request. The marker annotation stops an outer DSL receiver's members from
         * being called implicitly inside nested blocks.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: ContactsProto.Search.Request.Builder
        ) {

            companion object {
                @JvmSynthetic
                fun _create(builder: ContactsProto.Search.Request.Builder): Dsl = Dsl(builder)
            }

            @JvmSynthetic
            fun _build(): ContactsProto.Search.Request = _builder.build()

            /**
             * <pre>
             * the search query string
             * </pre>
             */
            var query: kotlin.String
                /**
                 * The JvmName annotations keep the JVM accessor names equal to the Java builder's
                 * names. Renaming them would break Java callers that rely on those signatures.
                 */
                @JvmName("getQuery")
                get() = _builder.getQuery()
                @JvmName("setQuery")
                set(value) {
                    _builder.setQuery(value)
                }

            @JvmName("clearQuery")
            fun clearQuery() {
                _builder.clearQuery()
            }

            /**
             * <pre>
             * association of the requester
             * </pre>
             */
            var associationId: kotlin.Int
                @JvmName("getAssociationId")
                get() = _builder.getAssociationId()
                @JvmName("setAssociationId")
                set(value) {
                    _builder.setAssociationId(value)
                }

            @JvmName("clearAssociationId")
            fun clearAssociationId() {
                _builder.clearAssociationId()
            }


            /**
             * <pre>
             * The page number of the result to return.
             * </pre>
             */
            var page: kotlin.Int
                @JvmName("getPage")
                get() = _builder.getPage()
                @JvmName("setPage")
                set(value) {
                    _builder.setPage(value)
                }

            @JvmName("clearPage")
            fun clearPage() {
                _builder.clearPage()
            }

            /**
             * <pre>
             * the scope of the search
             * </pre>
             */

            var scope: ContactsProto.Search.Request.SearchScope
                /**
                 * Reading this property returns the enum mapped from the stored number. A stored
                 * number the enum does not know cannot be read back faithfully here, so scopeValue
                 * exists for that case.
                 */
                @JvmName("getScope")
                get() = _builder.getScope()
                @JvmName("setScope")
                set(value) {
                    _builder.setScope(value)
                }

            /**
             * <pre>
             * the scope of the search
             * </pre>
             */
            var scopeValue: kotlin.Int
                /**
                 * This is the raw number behind scope. It lets a caller pass or read a value that
                 * is not a named constant in the enum. Writing either scope or scopeValue
                 * overwrites the other.
                 */
                @JvmName("getScopeValue")
                get() = _builder.getScopeValue()
                @JvmName("setScopeValue")
                set(value) {
                    _builder.setScopeValue(value)
                }

            /**
             * A single clear covers both scope and scopeValue, because they share one stored
             * field.
             */
            @JvmName("clearScope")
            fun clearScope() {
                _builder.clearScope()
            }

            /**
             * This is a plain Boolean with no presence tracking. Leaving it unset and setting it
             * to false are indistinguishable on the wire.
             */
            var supportVerificationBlock: kotlin.Boolean
                @JvmName("getSupportVerificationBlock")
                get() = _builder.getSupportVerificationBlock()
                @JvmName("setSupportVerificationBlock")
                set(value) {
                    _builder.setSupportVerificationBlock(value)
                }

            @JvmName("clearSupportVerificationBlock")
            fun clearSupportVerificationBlock() {
                _builder.clearSupportVerificationBlock()
            }

            var supportRequestBlock: kotlin.Boolean
                @JvmName("getSupportRequestBlock")
                get() = _builder.getSupportRequestBlock()
                @JvmName("setSupportRequestBlock")
                set(value) {
                    _builder.setSupportRequestBlock(value)
                }

            @JvmName("clearSupportRequestBlock")
            fun clearSupportRequestBlock() {
                _builder.clearSupportRequestBlock()
            }
        }
    }

    object ResponseKt {


        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: ContactsProto.Search.Response.Builder
        ) {

            companion object {
                @JvmSynthetic
                fun _create(builder: ContactsProto.Search.Response.Builder): Dsl = Dsl(builder)
            }

            @JvmSynthetic
            fun _build(): ContactsProto.Search.Response = _builder.build()

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             */
            val sections: com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>
                /**
                 * Each read wraps the builder's current list in a new view. The proxy type
                 * parameter lets the add, set and clear extensions below target this field only.
                 */
                @kotlin.jvm.JvmSynthetic
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getSectionsList()
                )

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addSections")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.add(value: ContactsProto.Search.SearchSection) {
                // Appends to the end of the list, so the order of the sections follows the order
                // in which they are added.
                _builder.addSections(value)
            }

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignSections")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.plusAssign(
                value: ContactsProto.Search.SearchSection
            ) {
                // "sections += x" calls add, so both forms have the same effect on the builder.
                add(value)
            }

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllSections")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.addAll(values: Iterable<ContactsProto.Search.SearchSection>) {
                // Appends every element in iteration order. An empty iterable leaves the list
                // unchanged.
                _builder.addAllSections(values)
            }

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllSections")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.plusAssign(
                values: Iterable<ContactsProto.Search.SearchSection>
            ) {
                addAll(values)
            }

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The value to set.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("setSections")
            operator fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.set(index: kotlin.Int, value: ContactsProto.Search.SearchSection) {
                // Replaces the element at an existing index and never grows the list. An index
                // outside the current size is rejected by the builder.
                _builder.setSections(index, value)
            }

            /**
             * <pre>
             * the returned sections found by the search
             * </pre>
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("clearSections")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.Search.SearchSection, SectionsProxy>.clear() {
                // Removes every section. Later adds then start again from index 0.
                _builder.clearSections()
            }


            /**
             * <pre>
             * the page number of the result
             * </pre>
             */
            var page: kotlin.Int
                @JvmName("getPage")
                get() = _builder.getPage()
                @JvmName("setPage")
                set(value) {
                    _builder.setPage(value)
                }

            @JvmName("clearPage")
            fun clearPage() {
                _builder.clearPage()
            }


            /**
             * <pre>
             * whether there are more pages for this search or not
             * </pre>
             */
            var hasMore: kotlin.Boolean
                @JvmName("getHasMore")
                get() = _builder.getHasMore()
                @JvmName("setHasMore")
                set(value) {
                    _builder.setHasMore(value)
                }

            @JvmName("clearHasMore")
            fun clearHasMore() {
                _builder.clearHasMore()
            }


            /**
             * <pre>
             * A view of the association of the result.
             * </pre>
             */
            var association: ContactsProto.User.AssociationView
                /**
                 * Reading this field when it is unset returns the default instance, never null.
                 * Use hasAssociation or associationOrNull to tell an absent value from an empty
                 * one.
                 */
                @JvmName("getAssociation")
                get() = _builder.getAssociation()
                @JvmName("setAssociation")
                set(value) {
                    _builder.setAssociation(value)
                }

            /**
             * <pre>
             * A view of the association of the result.
             * </pre>
             */
            fun clearAssociation() {
                _builder.clearAssociation()
            }
            /**
             * <pre>
             * A view of the association of the result.
             * </pre>
             *
             * @return Whether the association field is set.
             */
            fun hasAssociation(): kotlin.Boolean {
                // This reports whether the field was set, not whether its contents differ from the
                // default.
                return _builder.hasAssociation()
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             */
            val preview: com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>
                /**
                 * This view wraps getPreviewList. PreviewProxy keeps its extensions apart from
                 * those for hits, even though both lists hold the same element type.
                 */
                @kotlin.jvm.JvmSynthetic
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getPreviewList()
                )

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addPreview")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.add(value: ContactsProto.ContactList.Contact) {
                _builder.addPreview(value)
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignPreview")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.plusAssign(
                value: ContactsProto.ContactList.Contact
            ) {
                add(value)
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllPreview")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.addAll(values: Iterable<ContactsProto.ContactList.Contact>) {
                _builder.addAllPreview(values)
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllPreview")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.plusAssign(
                values: Iterable<ContactsProto.ContactList.Contact>
            ) {
                addAll(values)
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The value to set.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("setPreview")
            operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.set(index: kotlin.Int, value: ContactsProto.ContactList.Contact) {
                // Overwrites the preview at an existing index. The index must already be within
                // the current size of the list.
                _builder.setPreview(index, value)
            }

            /**
             * <pre>
             * contact previews of the result
             * </pre>
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("clearPreview")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, PreviewProxy>.clear() {
                _builder.clearPreview()
            }


            var verificationBlockModal: MiscProto.DesignComponents.ModalDefinition
                /**
                 * As with association, reading this while unset yields the default modal rather
                 * than null.
                 */
                @JvmName("getVerificationBlockModal")
                get() = _builder.getVerificationBlockModal()
                @JvmName("setVerificationBlockModal")
                set(value) {
                    _builder.setVerificationBlockModal(value)
                }

            fun clearVerificationBlockModal() {
                _builder.clearVerificationBlockModal()
            }
            /**
             * @return Whether the verificationBlockModal field is set.
             */
            fun hasVerificationBlockModal(): kotlin.Boolean {
                return _builder.hasVerificationBlockModal()
            }
            /**
             * These proxy classes are never instantiated, since their constructor is private. They
             * serve only as type tags that pick which field's extensions apply.
             */
            class SectionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
            class PreviewProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        }
    }

    object SearchSectionKt {


        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: ContactsProto.Search.SearchSection.Builder
        ) {

            companion object {
                @JvmSynthetic
                fun _create(builder: ContactsProto.Search.SearchSection.Builder): Dsl = Dsl(builder)
            }

            @JvmSynthetic
            fun _build(): ContactsProto.Search.SearchSection = _builder.build()

            /**
             * <pre>
             * title of the section
             * </pre>
             */
            var title: kotlin.String
                @JvmName("getTitle")
                get() = _builder.getTitle()
                @JvmName("setTitle")
                set(value) {
                    _builder.setTitle(value)
                }

            @JvmName("clearTitle")
            fun clearTitle() {
                _builder.clearTitle()
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             */
            val hits: com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>
                /**
                 * The HitsProxy tag routes hits.add to addHits, so it can never be confused with
                 * preview.add in another scope.
                 */
                @kotlin.jvm.JvmSynthetic
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getHitsList()
                )

            /**
             * <pre>
             * hits of the section
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addHits")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.add(value: ContactsProto.ContactList.Contact) {
                _builder.addHits(value)
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             *
             * @param value The added value.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignHits")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.plusAssign(
                value: ContactsProto.ContactList.Contact
            ) {
                add(value)
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllHits")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.addAll(values: Iterable<ContactsProto.ContactList.Contact>) {
                _builder.addAllHits(values)
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             *
             * @param values The values to add.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllHits")
            @Suppress("NOTHING_TO_INLINE")
            inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.plusAssign(
                values: Iterable<ContactsProto.ContactList.Contact>
            ) {
                addAll(values)
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The value to set.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("setHits")
            operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.set(index: kotlin.Int, value: ContactsProto.ContactList.Contact) {
                // Replaces an existing hit in place. It cannot append, so use add for new entries.
                _builder.setHits(index, value)
            }

            /**
             * <pre>
             * hits of the section
             * </pre>
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("clearHits")
            fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactList.Contact, HitsProxy>.clear() {
                _builder.clearHits()
            }
            class HitsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        }
    }
}
