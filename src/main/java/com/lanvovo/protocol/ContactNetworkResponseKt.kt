/*
 * Provides a Kotlin builder-style DSL for the ContactNetworkResponse message and its nested
 * ContactCategory message. Each Dsl wraps a protobuf builder: a lambda block changes it through
 * the Dsl's members, and _build then produces the immutable message. Singular fields are var
 * properties whose getters and setters go straight to the builder. Repeated fields are DslList
 * views with extension functions (add, +=, addAll, set, clear) that write through the builder
 * rather than the list. Calls run in the order _create, block, _build, as contactCategory shows.
 */
package com.lanvovo.protocol

object ContactNetworkResponseKt {

    /**
     * The private constructor means a Dsl is only obtained through _create, always around a
     * supplied builder. The DSL marker stops a nested block from calling an outer Dsl's members
     * implicitly.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns the message built from the builder's current state; the builder functions call
         * this once, after the user block has run.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse = _builder.build()

        /**
         * Each read creates a new DslList around the list the builder returns. The list itself is
         * only read; every change goes through the extension functions below, which call the
         * builder.
         */
        val horizontalCategories: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getHorizontalCategoriesList()
            )

        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addHorizontalCategories")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.add(value: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory) {
            _builder.addHorizontalCategories(value)
        }
        /**
         * A single-element += forwards to add, so both forms end in addHorizontalCategories.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignHorizontalCategories")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory) {
            add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllHorizontalCategories")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory>) {
            _builder.addAllHorizontalCategories(values)
        }
        /**
         * The Iterable overload lets horizontalCategories += listOf(a, b) append a and then b
         * through addAll, keeping their order.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllHorizontalCategories")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory>) {
            addAll(values)
        }

        /**
         * Replaces the element at an existing index in place. For example, after two categories
         * have been added, only indices 0 and 1 are valid.
         */
        @kotlin.jvm.JvmName("setHorizontalCategories")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory) {
            _builder.setHorizontalCategories(index, value)
        }

        /**
         * Empties the repeated field on the builder; the receiver list is not consulted.
         */
        @kotlin.jvm.JvmName("clearHorizontalCategories")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory, HorizontalCategoriesProxy>.clear() {
            _builder.clearHorizontalCategories()
        }

        /**
         * When the field was never set, the protobuf getter returns the default ContactCategory
         * instance rather than null. Use hasVerticalCategory to tell an unset field from one set
         * to default values.
         */
        var verticalCategory: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory
            @JvmName("getVerticalCategory")
            get() = _builder.getVerticalCategory()
            @JvmName("setVerticalCategory")
            set(value) {
                _builder.setVerticalCategory(value)
            }

        /**
         * After clearing, hasVerticalCategory reports false until a value is set again.
         */
        @kotlin.jvm.JvmName("clearVerticalCategory")
        fun `clearVerticalCategory`() {
            _builder.clearVerticalCategory()
        }
        @kotlin.jvm.JvmName("hasVerticalCategory")
        fun `hasVerticalCategory`(): kotlin.Boolean {
            return _builder.hasVerticalCategory()
        }

        /**
         * Same pattern as horizontalCategories, but for User.AssociationView elements tagged with
         * AssociationsProxy, so these extensions cannot be applied to the category list.
         */
        val associations: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>
            @kotlin.jvm.JvmSynthetic
            get() = com.google.protobuf.kotlin.DslList(
                _builder.getAssociationsList()
            )

        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAssociations")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.add(value: com.lanvovo.protocol.ContactsProto.User.AssociationView) {
            _builder.addAssociations(value)
        }
        /**
         * A single-element += forwards to add and ends in addAssociations.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAssociations")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.User.AssociationView) {
            add(value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAssociations")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.User.AssociationView>) {
            _builder.addAllAssociations(values)
        }
        /**
         * The collection form of += appends every element of values in iteration order.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAssociations")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.User.AssociationView>) {
            addAll(values)
        }

        /**
         * Overwrites the association at index, which must already exist in the list.
         */
        @kotlin.jvm.JvmName("setAssociations")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.User.AssociationView) {
            _builder.setAssociations(index, value)
        }

        /**
         * Removes every association from the builder.
         */
        @kotlin.jvm.JvmName("clearAssociations")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.User.AssociationView, AssociationsProxy>.clear() {
            _builder.clearAssociations()
        }

        /**
         * These classes are never instantiated; they serve only as the second type argument of
         * DslList, distinguishing one repeated field's list from another's.
         */
        class HorizontalCategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

        class AssociationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }

    /**
     * Starts from an empty ContactCategory builder, runs block with the nested Dsl as receiver,
     * then builds. Because the function is inline, the block's body is placed at the call site.
     */
    @kotlin.jvm.JvmName("_initializecontactCategory")
    inline fun contactCategory(block: com.lanvovo.protocol.ContactNetworkResponseKt.ContactCategoryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory =
        com.lanvovo.protocol.ContactNetworkResponseKt.ContactCategoryKt.Dsl._create(com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory.newBuilder()).apply { block() }._build()

    /**
     * Groups the DSL for the nested ContactCategory message, mirroring the outer Dsl's structure.
     */
    object ContactCategoryKt {
        @com.google.protobuf.kotlin.ProtoDslMarker
        class Dsl private constructor(
            private val _builder: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory.Builder
        ) {
            companion object {
                @kotlin.jvm.JvmSynthetic
                @kotlin.PublishedApi
                internal fun _create(builder: com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory.Builder): Dsl = Dsl(builder)
            }

            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _build(): com.lanvovo.protocol.ContactsProto.ContactNetworkResponse.ContactCategory = _builder.build()

            /**
             * The setter writes straight to the builder, and clearName returns the field to its
             * protobuf default.
             */
            var name: kotlin.String
                @JvmName("getName")
                get() = _builder.getName()
                @JvmName("setName")
                set(value) {
                    _builder.setName(value)
                }

            @kotlin.jvm.JvmName("clearName")
            fun `clearName`() {
                _builder.clearName()
            }

            /**
             * With hasMore, an unset value and an explicit false read the same, because the getter
             * returns the field default.
             */
            var hasMore: kotlin.Boolean
                @JvmName("getHasMore")
                get() = _builder.getHasMore()
                @JvmName("setHasMore")
                set(value) {
                    _builder.setHasMore(value)
                }

            @kotlin.jvm.JvmName("clearHasMore")
            fun `clearHasMore`() {
                _builder.clearHasMore()
            }

            /**
             * Repeated ContactList.Contact entries for this category, read through a fresh DslList
             * on each access.
             */
            val contacts: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>
                @kotlin.jvm.JvmSynthetic
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getContactsList()
                )

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addContacts")
            fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.add(value: com.lanvovo.protocol.ContactsProto.ContactList.Contact) {
                _builder.addContacts(value)
            }
            /**
             * A single-element += delegates to add, so it appends through addContacts.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignContacts")
            inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.ContactList.Contact) {
                add(value)
            }
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllContacts")
            fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactList.Contact>) {
                _builder.addAllContacts(values)
            }
            /**
             * Appends all given contacts in iteration order through addAllContacts.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllContacts")
            inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactList.Contact>) {
                addAll(values)
            }

            /**
             * Overwrites the contact at an existing index in place; it does not append.
             */
            @kotlin.jvm.JvmName("setContacts")
            operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.ContactList.Contact) {
                _builder.setContacts(index, value)
            }

            /**
             * Removes every contact from this category's builder.
             */
            @kotlin.jvm.JvmName("clearContacts")
            fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactList.Contact, ContactsProxy>.clear() {
                _builder.clearContacts()
            }

            class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
        }
    }
}
