/*
 * Provides a Kotlin builder DSL for the SpacesResponse message and its nested SpacesSection and
 * Entries messages. Each Dsl class wraps one protobuf builder and holds no state of its own:
 * property writes, list edits, clear calls and has checks all go straight to that builder. The
 * inline factories spacesSection and entries create a fresh builder, wrap it with _create, run the
 * caller's block on the wrapper and then call _build, so a message is filled first and frozen only
 * at the end. Repeated fields are read through a DslList view, and extension functions tagged by a
 * proxy type send add, set and clear back to the builder.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.DslList
import com.google.protobuf.kotlin.DslProxy
import com.google.protobuf.kotlin.ProtoDslMarker

/**
 * Groups the DSL wrapper for SpacesResponse with the factory and DSL for its nested SpacesSection
 * message.
 */
public object SpacesResponseKt {

    /**
     * The constructor is private, so a wrapper comes only from _create. The DSL marker stops code
     * in a nested block from implicitly reaching this outer wrapper's members; for example,
     * generationTs cannot be set by accident from inside a nested spacesSection block.
     */
    @ProtoDslMarker
    public class Dsl private constructor(
        private val _builder: SpacesProto.SpacesResponse.Builder
    ) {

        /**
         * _create is internal but marked PublishedApi so that public inline factories can call it
         * from code inlined into other modules. The fixed JVM name keeps that entry point stable.
         */
        public companion object {
            @kotlin.jvm.JvmName("_create")
            @kotlin.PublishedApi
            internal fun _create(builder: SpacesProto.SpacesResponse.Builder): Dsl = Dsl(builder)
        }

        /**
         * Returns the message built from the wrapped builder. The message is immutable, so later
         * writes to the same builder do not change a message that was already returned.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): SpacesProto.SpacesResponse = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        public class SectionProxy private constructor() : DslProxy()

        /**
         * <pre>
         * sections list
         * </pre>
         */
        public val section: DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>
            /**
             * Each read wraps the builder's current section list in a new DslList. The list is
             * only a read view, and its proxy type argument picks the section-specific extensions
             * below. Writes must go through those extensions, not through the list itself.
             */
            @kotlin.jvm.JvmSynthetic
            get() = DslList(
                _builder.getSectionList()
            )

        /**
         * @param value The section to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addSection")
        public fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.add(value: SpacesProto.SpacesResponse.SpacesSection) {
            // The receiver list is used only to choose this overload. The element is appended to
            // the builder, so section.add(x) works even though the DslList is read-only. The
            // explicit JVM name is needed because extensions on DslList that differ only in type
            // arguments would otherwise share one erased JVM signature.
            _builder.addSection(value)
        }

        /**
         * @param value The section to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignSection")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.plusAssign(value: SpacesProto.SpacesResponse.SpacesSection) {
            // Lets section += x compile to add(x). The function is inline even with no lambda
            // parameter, which is why the inlining warning is suppressed.
            add(value)
        }

        /**
         * @param values The sections to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllSection")
        public fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.addAll(values: kotlin.collections.Iterable<SpacesProto.SpacesResponse.SpacesSection>) {
            // Appends every element in iteration order, and an empty iterable leaves the list
            // unchanged. For example, a list [a] followed by addAll(listOf(b, c)) becomes [a, b,
            // c].
            _builder.addAllSection(values)
        }

        /**
         * @param values The sections to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllSection")
        @Suppress("NOTHING_TO_INLINE")
        public inline operator fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.plusAssign(values: kotlin.collections.Iterable<SpacesProto.SpacesResponse.SpacesSection>) {
            // section += listOf(a, b) resolves to this overload, not the single-element one,
            // because the argument is an Iterable.
            addAll(values)
        }

        /**
         * @param index The index to set the value at.
         * @param value The section to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setSection")
        public operator fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.set(index: kotlin.Int, value: SpacesProto.SpacesResponse.SpacesSection) {
            // Replaces the element at an existing position and never grows the list. With two
            // sections, set(1, x) replaces the second one, while index 2 is outside the list and
            // the builder rejects it.
            _builder.setSection(index, value)
        }

        /**
         * DslList exposes no mutating clear of its own, so section.clear() inside the block
         * resolves to this extension and empties the builder's section list.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearSection")
        public fun DslList<SpacesProto.SpacesResponse.SpacesSection, SectionProxy>.clear() {
            _builder.clearSection()
        }

        /**
         * A plain Long with no has method here, so a read of 0 cannot tell whether the value was
         * never set or was set to 0.
         */
        public var generationTs: kotlin.Long
            @JvmName("getGenerationTs")
            get() = _builder.getGenerationTs()
            @JvmName("setGenerationTs")
            set(value) {
                _builder.setGenerationTs(value)
            }

        /**
         * Resets the field to 0.
         */
        public fun clearGenerationTs() {
            _builder.clearGenerationTs()
        }

        /**
         * This property and networkBadgeTypeValue are two views of one stored number. Reading maps
         * the number to a constant, and a number with no matching constant reads back as
         * UNRECOGNIZED. Assigning UNRECOGNIZED itself is rejected by the builder, because that
         * constant has no number to store.
         */
        public var networkBadgeType: SpacesProto.SpacesResponse.TabBadgeType
            @JvmName("getNetworkBadgeType")
            get() = _builder.getNetworkBadgeType()
            @JvmName("setNetworkBadgeType")
            set(value) {
                _builder.setNetworkBadgeType(value)
            }

        /**
         * Reads and writes the raw number and accepts values with no matching constant. If 7
         * matched no constant, setting 7 would store 7, and networkBadgeType would then read
         * UNRECOGNIZED.
         */
        public var networkBadgeTypeValue: kotlin.Int
            @JvmName("getNetworkBadgeTypeValue")
            get() = _builder.getNetworkBadgeTypeValue()
            @JvmName("setNetworkBadgeTypeValue")
            set(value) {
                _builder.setNetworkBadgeTypeValue(value)
            }

        /**
         * Resets the shared number to 0, which changes both networkBadgeType and
         * networkBadgeTypeValue at once.
         */
        public fun clearNetworkBadgeType() {
            _builder.clearNetworkBadgeType()
        }

        /**
         * The enum view of the cases badge type field. It follows the same rules as
         * networkBadgeType, including UNRECOGNIZED for unknown numbers.
         */
        public var casesBadgeType: SpacesProto.SpacesResponse.TabBadgeType
            @JvmName("getCasesBadgeType")
            get() = _builder.getCasesBadgeType()
            @JvmName("setCasesBadgeType")
            set(value) {
                _builder.setCasesBadgeType(value)
            }

        /**
         * The raw-number view of the same field as casesBadgeType, so writing here changes what
         * casesBadgeType returns.
         */
        public var casesBadgeTypeValue: kotlin.Int
            @JvmName("getCasesBadgeTypeValue")
            get() = _builder.getCasesBadgeTypeValue()
            @JvmName("setCasesBadgeTypeValue")
            set(value) {
                _builder.setCasesBadgeTypeValue(value)
            }

        /**
         * Resets both views of the cases badge type to number 0.
         */
        public fun clearCasesBadgeType() {
            _builder.clearCasesBadgeType()
        }

        /**
         * A plain Int stored apart from networkBadgeType. Setting one leaves the other unchanged,
         * and this one reads 0 when unset.
         */
        public var networkBadge: kotlin.Int
            @JvmName("getNetworkBadge")
            get() = _builder.getNetworkBadge()
            @JvmName("setNetworkBadge")
            set(value) {
                _builder.setNetworkBadge(value)
            }

        public fun clearNetworkBadge() {
            _builder.clearNetworkBadge()
        }

        /**
         * A plain Int stored apart from casesBadgeType. No range check is done here, so any Int,
         * including a negative one, is stored as given.
         */
        public var casesBadge: kotlin.Int
            @JvmName("getCasesBadge")
            get() = _builder.getCasesBadge()
            @JvmName("setCasesBadge")
            set(value) {
                _builder.setCasesBadge(value)
            }

        public fun clearCasesBadge() {
            _builder.clearCasesBadge()
        }

        /**
         * A message field. Reading it when unset returns the default EmptyState instance, never
         * null, so use hasCasesEmptyState to tell the two cases apart. Assigning replaces the
         * whole stored message rather than merging into it.
         */
        public var casesEmptyState: SpacesProto.EmptyState
            @JvmName("getCasesEmptyState")
            get() = _builder.getCasesEmptyState()
            @JvmName("setCasesEmptyState")
            set(value) {
                _builder.setCasesEmptyState(value)
            }

        /**
         * Removes the stored message, after which hasCasesEmptyState returns false.
         */
        public fun clearCasesEmptyState() {
            _builder.clearCasesEmptyState()
        }

        /**
         * @return Whether the casesEmptyState field is set.
         */
        public fun hasCasesEmptyState(): kotlin.Boolean {
            // Returns true after any assignment, including an assignment of the default EmptyState
            // instance, and false after clearCasesEmptyState.
            return _builder.hasCasesEmptyState()
        }
    }

    /**
     * Builds a SpacesSection by creating a new builder, running block on its wrapper and then
     * building it. For example, spacesSection { sectionId = 5L; tiles += t } yields a section with
     * id 5 and one tile. The JVM name begins with a dash, which is not a legal Java identifier, so
     * Java callers cannot call this function.
     */
    @kotlin.jvm.JvmName("-initializespacesSection")
    public inline fun spacesSection(block: SpacesSectionKt.Dsl.() -> Unit):
            SpacesProto.SpacesResponse.SpacesSection =
        SpacesSectionKt.Dsl._create(SpacesProto.SpacesResponse.SpacesSection.newBuilder()).apply {
            block()
        }._build()

    /**
     * Groups the DSL wrapper for SpacesSection with the factory and DSL for its nested Entries
     * message.
     */
    public object SpacesSectionKt {

        // Works the same way as the SpacesResponse wrapper. Its DSL marker also stops an entries
        // block nested inside it from implicitly setting this section's fields.
        @com.google.protobuf.kotlin.ProtoDslMarker
        public class Dsl private constructor(
            private val _builder: SpacesProto.SpacesResponse.SpacesSection.Builder
        ) {

            public companion object {
                /**
                 * Marked PublishedApi so the inline spacesSection factory can create wrappers even
                 * though this function is internal.
                 */
                @kotlin.jvm.JvmName("_create")
                @kotlin.PublishedApi
                internal fun _create(builder: SpacesProto.SpacesResponse.SpacesSection.Builder): Dsl =
                    Dsl(builder)
            }

            /**
             * Freezes the section. The factory calls this only after the caller's block has run.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _build(): SpacesProto.SpacesResponse.SpacesSection = _builder.build()

            /**
             * <pre>
             * section identifier
             * </pre>
             */
            public var sectionId: kotlin.Long
                /**
                 * Reads 0 when unset, and no has method is offered for this field.
                 */
                @JvmName("getSectionId")
                get() = _builder.getSectionId()
                @JvmName("setSectionId")
                set(value) {
                    _builder.setSectionId(value)
                }

            public fun clearSectionId() {
                _builder.clearSectionId()
            }

            /**
             * <pre>
             * section name
             * </pre>
             */
            public var sectionName: kotlin.String
                /**
                 * Assigning a String writes it straight to the builder, and clearSectionName
                 * restores the field's default.
                 */
                @JvmName("getSectionName")
                get() = _builder.getSectionName()
                @JvmName("setSectionName")
                set(value) {
                    _builder.setSectionName(value)
                }

            public fun clearSectionName() {
                _builder.clearSectionName()
            }

            /**
             * <pre>
             * section logo url
             * </pre>
             */
            public var logoUrl: kotlin.String
                /**
                 * The stored text is not checked or parsed here.
                 */
                @JvmName("getLogoUrl")
                get() = _builder.getLogoUrl()
                @JvmName("setLogoUrl")
                set(value) {
                    _builder.setLogoUrl(value)
                }

            public fun clearLogoUrl() {
                _builder.clearLogoUrl()
            }

            /**
             * <pre>
             * section description
             * </pre>
             */
            public var description: kotlin.String
                /**
                 * Written as given. clearDescription restores the field's default.
                 */
                @JvmName("getDescription")
                get() = _builder.getDescription()
                @JvmName("setDescription")
                set(value) {
                    _builder.setDescription(value)
                }

            public fun clearDescription() {
                _builder.clearDescription()
            }

            /**
             * <pre>
             * section style
             * </pre>
             */
            public var style: com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Style
                /**
                 * The enum view of the style number. Unknown numbers read as UNRECOGNIZED, and
                 * assigning UNRECOGNIZED is rejected.
                 */
                @JvmName("getStyle")
                get() = _builder.getStyle()
                @JvmName("setStyle")
                set(value) {
                    _builder.setStyle(value)
                }

            /**
             * <pre>
             * section style
             * </pre>
             */
            public var styleValue: kotlin.Int
                /**
                 * The raw-number view of the same style field. It accepts numbers that have no
                 * Style constant.
                 */
                @JvmName("getStyleValue")
                get() = _builder.getStyleValue()
                @JvmName("setStyleValue")
                set(value) {
                    _builder.setStyleValue(value)
                }

            /**
             * Resets the style number to 0, which affects both style and styleValue.
             */
            public fun clearStyle() {
                _builder.clearStyle()
            }

            /**
             * An uninstantiable, behaviorless type to represent the field in
             * generics.
             */
            @kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
            public class TilesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

            /**
             * <pre>
             * tile definitions
             * </pre>
             */
             public val tiles: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>
                /**
                 * Wraps the builder's current tile list in a fresh read-only DslList each time it
                 * is read. The TilesProxy type argument picks the tile extensions below.
                 */
                @kotlin.jvm.JvmSynthetic
                get() = com.google.protobuf.kotlin.DslList(
                    _builder.getTilesList()
                )
            /**
             * <pre>
             * tile definitions
             * </pre>
             *
             * @param value The tiles to add.
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addTiles")
            public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.add(value: com.lanvovo.protocol.SpacesProto.TileInfo) {
                /**
                 * Appends to the builder, ignoring the receiver list. It has its own JVM name so
                 * it does not clash with other DslList add extensions after type erasure.
                 */
                _builder.addTiles(value)
            }
            /**
             * <pre>
             * tile definitions
             * </pre>
             *
             * @param value The tiles to add.
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignTiles")
            @Suppress("NOTHING_TO_INLINE")
            public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.plusAssign(value: com.lanvovo.protocol.SpacesProto.TileInfo) {
                // Makes tiles += t work by calling add.
                add(value)
            }
            /**
             * <pre>
             * tile definitions
             * </pre>
             *
             * @param values The tiles to add.
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("addAllTiles")
            public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.TileInfo>) {
                // Appends each tile in iteration order. For example, two existing tiles plus
                // addAll of three more gives five tiles, in that order.
                _builder.addAllTiles(values)
            }
            /**
             * <pre>
             * tile definitions
             * </pre>
             *
             * @param values The tiles to add.
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("plusAssignAllTiles")
            @Suppress("NOTHING_TO_INLINE")
            public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.TileInfo>) {
                // Chosen for tiles += someList because the argument is an Iterable.
                addAll(values)
            }
            /**
             * <pre>
             * tile definitions
             * </pre>
             *
             * @param index The index to set the value at.
             * @param value The tiles to set.
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("setTiles")
            public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.SpacesProto.TileInfo) {
                // Replaces the tile at an existing index. The index must lie between 0 and the
                // tile count minus 1, because this does not append.
                _builder.setTiles(index, value)
            }
            /**
             * <pre>
             * tile definitions
             * </pre>
             */

            @kotlin.jvm.JvmSynthetic
            @kotlin.jvm.JvmName("clearTiles")
            public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.TileInfo, TilesProxy>.clear() {
                // Empties the builder's tile list. headerButton is a separate field and is not
                // affected.
                _builder.clearTiles()
            }


            /**
             * <pre>
             * whether or not to show the terms dialog
             * </pre>
             */
            public var showTermsDialog: kotlin.Boolean
                /**
                 * Reads false when unset, and there is no has method to tell an unset value from
                 * an explicit false.
                 */
                @JvmName("getShowTermsDialog")
                get() = _builder.getShowTermsDialog()
                @JvmName("setShowTermsDialog")
                set(value) {
                    _builder.setShowTermsDialog(value)
                }

            public fun clearShowTermsDialog() {
                _builder.clearShowTermsDialog()
            }

            /**
             * <pre>
             * terms dialog html
             * </pre>
             */
            public var termsDialogHtml: kotlin.String
                /**
                 * The HTML is kept as an ordinary string, and nothing here escapes or validates
                 * it.
                 */
                @JvmName("getTermsDialogHtml")
                get() = _builder.getTermsDialogHtml()
                @JvmName("setTermsDialogHtml")
                set(value) {
                    _builder.setTermsDialogHtml(value)
                }

            public fun clearTermsDialogHtml() {
                _builder.clearTermsDialogHtml()
            }

            /**
             * <pre>
             * terms dialog accept string
             * </pre>
             */
            public var termsDialogAccept: kotlin.String
                /**
                 * Stored as given, like the other string fields. clearTermsDialogAccept restores
                 * the default.
                 */
                @JvmName("getTermsDialogAccept")
                get() = _builder.getTermsDialogAccept()
                @JvmName("setTermsDialogAccept")
                set(value) {
                    _builder.setTermsDialogAccept(value)
                }

            public fun clearTermsDialogAccept() {
                _builder.clearTermsDialogAccept()
            }

            /**
             * A plain Int that reads 0 when unset. clearAssociationId resets it to 0.
             */
            public var associationId: kotlin.Int
                @JvmName("getAssociationId")
                get() = _builder.getAssociationId()
                @JvmName("setAssociationId")
                set(value) {
                    _builder.setAssociationId(value)
                }

            public fun clearAssociationId() {
                _builder.clearAssociationId()
            }

            /**
             * <pre>
             * default description placeholder
             * </pre>
             */
            @kotlin.Deprecated(
                message = "Field is deprecated; might get removed sometime in the future"
            )
            /**
             * Still reads and writes the field. Because of the Deprecated annotation at its
             * default level, every use compiles with a warning.
             */
            public var defaultDescriptionPlaceholder: kotlin.String
                @JvmName("getDefaultDescriptionPlaceholder")
                get() = _builder.getDefaultDescriptionPlaceholder()
                @JvmName("setDefaultDescriptionPlaceholder")
                set(value) {
                    _builder.setDefaultDescriptionPlaceholder(value)
                }

            /**
             * <pre>
             * default description placeholder
             * </pre>
             */
            @kotlin.Deprecated(
                message = "Field is deprecated; might get removed sometime in the future"
            )
            /**
             * Clearing the deprecated field also compiles with a deprecation warning.
             */
            public fun clearDefaultDescriptionPlaceholder() {
                _builder.clearDefaultDescriptionPlaceholder()
            }

            /**
             * <pre>
             * cases tab
             * </pre>
             */
            public var tab: com.lanvovo.protocol.MiscProto.CasesTab
                /**
                 * The enum view of the tab number, using the CasesTab type from MiscProto. Unknown
                 * numbers read as UNRECOGNIZED.
                 */
                @JvmName("getTab")
                get() = _builder.getTab()
                @JvmName("setTab")
                set(value) {
                    _builder.setTab(value)
                }

            /**
             * <pre>
             * cases tab
             * </pre>
             */
            public var tabValue: kotlin.Int
                /**
                 * The raw-number view of the same tab field, so writing here changes what tab
                 * returns.
                 */
                @JvmName("getTabValue")
                get() = _builder.getTabValue()
                @JvmName("setTabValue")
                set(value) {
                    _builder.setTabValue(value)
                }

            /**
             * <pre>
             * cases tab
             * </pre>
             */
            public fun clearTab() {
                // Resets the tab number to 0 in both views.
                _builder.clearTab()
            }

            /**
             * <pre>
             * amount of unread messages
             * </pre>
             */
            public var unreadCount: kotlin.Int
                /**
                 * No range check is done here, so a negative or very large Int is stored as given.
                 */
                @JvmName("getUnreadCount")
                get() = _builder.getUnreadCount()
                @JvmName("setUnreadCount")
                set(value) {
                    _builder.setUnreadCount(value)
                }

            /**
             * <pre>
             * amount of unread messages
             * </pre>
             */
            public fun clearUnreadCount() {
                // Resets the count to 0.
                _builder.clearUnreadCount()
            }

            /**
             * <pre>
             * promotion
             * </pre>
             */
            public var promotion: com.lanvovo.protocol.MiscProto.Promotion
                /**
                 * A message field. Reading it when unset returns the default Promotion instance,
                 * not null. Assigning replaces any Promotion already stored.
                 */
                @JvmName("getPromotion")
                get() = _builder.getPromotion()
                @JvmName("setPromotion")
                set(value) {
                    _builder.setPromotion(value)
                }

            /**
             * <pre>
             * promotion
             * </pre>
             */
            public fun clearPromotion() {
                // After this, hasPromotion returns false.
                _builder.clearPromotion()
            }
            /**
             * <pre>
             * promotion
             * </pre>
             *
             * @return Whether the promotion field is set.
             */
            public fun hasPromotion(): kotlin.Boolean {
                // Tells an unset promotion apart from one that was assigned, since the getter
                // returns a default instance in both cases.
                return _builder.hasPromotion()
            }

            /**
             * <pre>
             * header style
             * </pre>
             */
            public var headerStyle: com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.HeaderStyle
                /**
                 * The enum view of the header style number, following the same UNRECOGNIZED rules
                 * as style.
                 */
                @JvmName("getHeaderStyle")
                get() = _builder.getHeaderStyle()
                @JvmName("setHeaderStyle")
                set(value) {
                    _builder.setHeaderStyle(value)
                }

            /**
             * <pre>
             * header style
             * </pre>
             */
            public var headerStyleValue: kotlin.Int
                /**
                 * The raw-number view of headerStyle, which accepts numbers with no matching
                 * constant.
                 */
                @JvmName("getHeaderStyleValue")
                get() = _builder.getHeaderStyleValue()
                @JvmName("setHeaderStyleValue")
                set(value) {
                    _builder.setHeaderStyleValue(value)
                }

            /**
             * <pre>
             * header style
             * </pre>
             */
            public fun clearHeaderStyle() {
                // Resets the header style number to 0.
                _builder.clearHeaderStyle()
            }

            /**
             * <pre>
             * header button
             * </pre>
             */
            public var headerButton: com.lanvovo.protocol.SpacesProto.TileInfo
                /**
                 * Uses the same TileInfo type as the tiles elements, but it is a separate single
                 * field. Assigning it does not add anything to tiles.
                 */
                @JvmName("getHeaderButton")
                get() = _builder.getHeaderButton()
                @JvmName("setHeaderButton")
                set(value) {
                    _builder.setHeaderButton(value)
                }

            /**
             * <pre>
             * header button
             * </pre>
             */
            public fun clearHeaderButton() {
                // Removes the stored button, after which hasHeaderButton returns false.
                _builder.clearHeaderButton()
            }
            /**
             * <pre>
             * header button
             * </pre>
             *
             * @return Whether the headerButton field is set.
             */
            public fun hasHeaderButton(): kotlin.Boolean {
                // True only while a TileInfo is assigned. The getter alone cannot show this,
                // because it returns a default instance when unset.
                return _builder.hasHeaderButton()
            }

            /**
             * <pre>
             * entry fields
             * </pre>
             */
            public var entries: com.lanvovo.protocol.SpacesProto.SpacesResponse.SpacesSection.Entries
                /**
                 * Holds a whole Entries message, which can be built with the entries factory in
                 * SpacesSectionKt. Assigning replaces the stored value rather than merging fields
                 * into it.
                 */
                @JvmName("getEntries")
                get() = _builder.getEntries()
                @JvmName("setEntries")
                set(value) {
                    _builder.setEntries(value)
                }

            /**
             * <pre>
             * entry fields
             * </pre>
             */
            public fun clearEntries() {
                // After this, hasEntries returns false.
                _builder.clearEntries()
            }
            /**
             * <pre>
             * entry fields
             * </pre>
             *
             * @return Whether the entries field is set.
             */
            public fun hasEntries(): kotlin.Boolean {
                // Tells an assigned Entries value apart from the default one the getter returns
                // when the field is unset.
                return _builder.hasEntries()
            }

            /**
             * <pre>
             * contact entry fields
             * </pre>
             */
            public var contactEntries: com.lanvovo.protocol.SpacesProto.ContactEntries
                /**
                 * A ContactEntries message field. It reads as a default instance when unset, and
                 * assigning replaces the stored value.
                 */
                @JvmName("getContactEntries")
                get() = _builder.getContactEntries()
                @JvmName("setContactEntries")
                set(value) {
                    _builder.setContactEntries(value)
                }

            /**
             * <pre>
             * contact entry fields
             * </pre>
             */
            public fun clearContactEntries() {
                // After this, hasContactEntries returns false.
                _builder.clearContactEntries()
            }
            /**
             * <pre>
             * contact entry fields
             * </pre>
             *
             * @return Whether the contactEntries field is set.
             */
            public fun hasContactEntries(): kotlin.Boolean {
                // Use this rather than comparing the getter result, which is a default instance
                // when the field is unset.
                return _builder.hasContactEntries()
            }

            /**
             * <pre>
             * network entry fields
             * </pre>
             */
            public var networkEntries: com.lanvovo.protocol.SpacesProto.NetworkEntries
                /**
                 * A NetworkEntries message field with the same unset and replace rules as
                 * contactEntries.
                 */
                @JvmName("getNetworkEntries")
                get() = _builder.getNetworkEntries()
                @JvmName("setNetworkEntries")
                set(value) {
                    _builder.setNetworkEntries(value)
                }

            /**
             * <pre>
             * network entry fields
             * </pre>
             */
            public fun clearNetworkEntries() {
                // After this, hasNetworkEntries returns false.
                _builder.clearNetworkEntries()
            }
            /**
             * <pre>
             * network entry fields
             * </pre>
             *
             * @return Whether the networkEntries field is set.
             */
            public fun hasNetworkEntries(): kotlin.Boolean {
                // True only while a NetworkEntries value is assigned.
                return _builder.hasNetworkEntries()
            }
        }

        // Builds an Entries message in the same create, run block, build order as spacesSection.
        // Its dash-prefixed JVM name likewise keeps Java callers out.
        @kotlin.jvm.JvmName("-initializeentries")
        public inline fun entries(block: EntriesKt.Dsl.() -> Unit):
                SpacesProto.SpacesResponse.SpacesSection.Entries =
            EntriesKt.Dsl._create(SpacesProto.SpacesResponse.SpacesSection.Entries.newBuilder()).apply {
                block()
            }._build()

        // Holds the DSL wrapper for the Entries message nested in SpacesSection.
        public object EntriesKt {

            // Wraps an Entries builder. Its DSL marker stops a block here from implicitly setting
            // fields of the enclosing section.
            @com.google.protobuf.kotlin.ProtoDslMarker
            public class Dsl private constructor(
                private val _builder: SpacesProto.SpacesResponse.SpacesSection.Entries.Builder
            ) {

                public companion object {
                    /**
                     * Marked PublishedApi so the inline entries factory can reach this internal
                     * function.
                     */
                    @kotlin.jvm.JvmName("_create")
                    @kotlin.PublishedApi
                    internal fun _create(builder: SpacesProto.SpacesResponse.SpacesSection.Entries.Builder): Dsl =
                        Dsl(builder)
                }

                /**
                 * Freezes the Entries message after the caller's block has filled it.
                 */
                @kotlin.jvm.JvmSynthetic
                @kotlin.PublishedApi
                internal fun _build(): SpacesProto.SpacesResponse.SpacesSection.Entries =
                    _builder.build()

                /**
                 * <pre>
                 * entry section title
                 * </pre>
                 */
                public var entriesTitle: kotlin.String
                    /**
                     * Written straight to the builder. clearEntriesTitle restores the default.
                     */
                    @JvmName("getEntriesTitle")
                    get() = _builder.getEntriesTitle()
                    @JvmName("setEntriesTitle")
                    set(value) {
                        _builder.setEntriesTitle(value)
                    }

                /**
                 * <pre>
                 * entry section title
                 * </pre>
                 */
                public fun clearEntriesTitle() {
                    _builder.clearEntriesTitle()
                }

                /**
                 * <pre>
                 * context of the entries
                 * </pre>
                 */
                public var entriesContext: kotlin.String
                    /**
                     * Stored as given, and nothing here parses or checks the text.
                     */
                    @JvmName("getEntriesContext")
                    get() = _builder.getEntriesContext()
                    @JvmName("setEntriesContext")
                    set(value) {
                        _builder.setEntriesContext(value)
                    }

                /**
                 * <pre>
                 * context of the entries
                 * </pre>
                 */
                public fun clearEntriesContext() {
                    // Restores the context field to its default.
                    _builder.clearEntriesContext()
                }

                /**
                 * An uninstantiable, behaviorless type to represent the field in
                 * generics.
                 */
                @kotlin.OptIn(kotlin.experimental.ExperimentalTypeInference::class)
                public class CaseHeadersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()

                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 */
                 public val caseHeaders: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>
                    /**
                     * Wraps the builder's current case header list in a new read-only DslList on
                     * each read. CaseHeadersProxy selects the extensions below.
                     */
                    @kotlin.jvm.JvmSynthetic
                    get() = com.google.protobuf.kotlin.DslList(
                        _builder.getCaseHeadersList()
                    )
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 *
                 * @param value The caseHeaders to add.
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("addCaseHeaders")
                public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.add(value: com.lanvovo.protocol.CasesProto.CaseHeader) {
                    /**
                     * Appends one CaseHeader to the builder. The receiver only selects this
                     * overload, and the JVM name avoids an erased-signature clash.
                     */
                    _builder.addCaseHeaders(value)
                }
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 *
                 * @param value The caseHeaders to add.
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("plusAssignCaseHeaders")
                @Suppress("NOTHING_TO_INLINE")
                public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.plusAssign(value: com.lanvovo.protocol.CasesProto.CaseHeader) {
                    // Makes caseHeaders += h call add.
                    add(value)
                }
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 *
                 * @param values The caseHeaders to add.
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("addAllCaseHeaders")
                public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader>) {
                    // Appends the headers in iteration order, and an empty iterable changes
                    // nothing.
                    _builder.addAllCaseHeaders(values)
                }
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 *
                 * @param values The caseHeaders to add.
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("plusAssignAllCaseHeaders")
                @Suppress("NOTHING_TO_INLINE")
                public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.CasesProto.CaseHeader>) {
                    // Chosen for caseHeaders += list because the argument is an Iterable, not a
                    // single CaseHeader.
                    addAll(values)
                }
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 *
                 * @param index The index to set the value at.
                 * @param value The caseHeaders to set.
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("setCaseHeaders")
                public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.CasesProto.CaseHeader) {
                    // Overwrites an existing position only. With three headers, indexes 0 to 2 are
                    // valid.
                    _builder.setCaseHeaders(index, value)
                }
                /**
                 * <pre>
                 * case headers list
                 * </pre>
                 */

                @kotlin.jvm.JvmSynthetic
                @kotlin.jvm.JvmName("clearCaseHeaders")
                public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.CasesProto.CaseHeader, CaseHeadersProxy>.clear() {
                    // Removes every case header. entriesTitle and entriesContext stay unchanged.
                    _builder.clearCaseHeaders()
                }

            }
        }
    }
}
