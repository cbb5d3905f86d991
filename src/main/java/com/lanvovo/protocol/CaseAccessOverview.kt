/*
 * Supplies the Kotlin builder DSL for CasesProto.CaseAccessOverview and its nested
 * CaseAccessSection message. Each Dsl holds one protobuf builder privately. Scalar properties read
 * and write straight through to that builder, and repeated fields are exposed as DslList wrappers
 * whose add, plusAssign, set and clear extensions forward to the same builder. A caller creates a
 * Dsl through _create, changes it inside a block, then calls _build, which snapshots the builder
 * into an immutable message. _initializecaseAccessSection bundles those three steps for sections.
 */
package com.lanvovo.protocol

object CaseAccessOverviewKt {
	/**
	 * Entry point for a single section. It starts from a fresh builder, so fields the block leaves
	 * alone keep their defaults, and the result can then be added to an overview's sections list.
	 */
	fun _initializecaseAccessSection(block: CaseAccessSectionKt.Dsl.() -> kotlin.Unit): CasesProto.CaseAccessOverview.CaseAccessSection {
		val dsl = CaseAccessSectionKt.Dsl._create(CasesProto.CaseAccessOverview.CaseAccessSection.newBuilder())
		dsl.block()
		return dsl._build()
	}

	object CaseAccessSectionKt {
		/**
		 * The private constructor forces creation through _create, so the builder can only be
		 * reached through this DSL. Here _create and _build are public, whereas the outer Dsl
		 * marks them internal.
		 */
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		@com.google.protobuf.kotlin.ProtoDslMarker
		class Dsl private constructor(
			private val _builder: CasesProto.CaseAccessOverview.CaseAccessSection.Builder
		) {
			companion object {
				fun _create(builder: CasesProto.CaseAccessOverview.CaseAccessSection.Builder): Dsl = Dsl(builder)
			}

			/**
			 * Can be called more than once. Each call builds a message from the builder's state at
			 * that moment, so later changes made through this Dsl do not alter messages already
			 * returned.
			 */
			@kotlin.jvm.JvmSynthetic
			fun _build(): CasesProto.CaseAccessOverview.CaseAccessSection = _builder.build()

			/**
			 * The getter and setter pass straight to the builder without caching, so the value
			 * read always matches what the next _build will contain.
			 */
			var sectionName: kotlin.String
				@JvmName("getSectionName")
				get() = _builder.getSectionName()
				@JvmName("setSectionName")
				set(value) {
					_builder.setSectionName(value)
				}
			/**
			 * Resets the field to its protobuf default rather than keeping the last assigned
			 * value.
			 */
			fun clearSectionName() {
				_builder.clearSectionName()
			}

			/**
			 * A new DslList wrapper is made from the builder's current list on every read, so it
			 * reflects contacts added earlier in the block. The ContactsProxy type parameter ties
			 * the extension functions below to this list only.
			 */
			val contacts: com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>
				@kotlin.jvm.JvmSynthetic
				get() = com.google.protobuf.kotlin.DslList(
					_builder.getContactsList()
				)
			/**
			 * Appends to the end of the list. Adding the same contact twice stores it twice,
			 * because repeated fields do not remove duplicates.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addContacts")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.add(value: ContactsProto.ContactInformation) {
				_builder.addContacts(value)
			}
			/**
			 * Lets a block write contacts += item, and only forwards to add above.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("plusAssignContacts")
			inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.plusAssign(value: ContactsProto.ContactInformation) {
				add(value)
			}
			/**
			 * Appends all items after the existing ones, in iteration order. An empty Iterable
			 * leaves the list unchanged.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addAllContacts")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
				_builder.addAllContacts(values)
			}
			@kotlin.jvm.JvmSynthetic
			@JvmName("plusAssignAllContacts")
			inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.ContactInformation>) {
				addAll(values)
			}
			/**
			 * Replaces the element at an index that must already exist (0 until size), because
			 * this does not grow the list. With two contacts, contacts[1] = c replaces the second
			 * one, while contacts[2] = c throws IndexOutOfBoundsException.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("setContacts")
			operator fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.set(index: kotlin.Int, value: ContactsProto.ContactInformation) {
				_builder.setContacts(index, value)
			}
			/**
			 * Removes every contact from the builder itself, not just from this wrapper.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("clearContacts")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.ContactInformation, ContactsProxy>.clear() {
				_builder.clearContacts()
			}

			/**
			 * Typed as Long, so ids beyond the Int range pass through unchanged.
			 */
			var sectionId: kotlin.Long
				@JvmName("getSectionId")
				get() = _builder.getSectionId()
				@JvmName("setSectionId")
				set(value) {
					_builder.setSectionId(value)
				}
			fun clearSectionId() {
				_builder.clearSectionId()
			}

			/**
			 * Has no instances because its constructor is private. It exists only as a type tag
			 * that separates this DslList from lists of other fields.
			 */
			@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
			class ContactsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		}
	}

	@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
	@com.google.protobuf.kotlin.ProtoDslMarker
	class Dsl private constructor(
		private val _builder: CasesProto.CaseAccessOverview.Builder
	) {
		companion object {
			@kotlin.jvm.JvmSynthetic
			@kotlin.PublishedApi
			internal fun _create(builder: CasesProto.CaseAccessOverview.Builder): Dsl = Dsl(builder)
		}

		@kotlin.jvm.JvmSynthetic
		@kotlin.PublishedApi
		internal fun _build(): CasesProto.CaseAccessOverview = _builder.build()

		/**
		 * Title writes go straight to the builder, and clearTitle restores the default.
		 */
		var title: kotlin.String
			@JvmName("getTitle")
			get() = _builder.getTitle()
			@JvmName("setTitle")
			set(value) {
				_builder.setTitle(value)
			}
		fun clearTitle() {
			_builder.clearTitle()
		}
		 /**
		  * Uses the same freshly read wrapper as contacts, but over CaseAccessSection messages.
		  * Each element carries its own contacts list, so a section's contacts are set while the
		  * section is built, before it is added here.
		  */
		 val sections: com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>
			@kotlin.jvm.JvmSynthetic
			get() = com.google.protobuf.kotlin.DslList(
				_builder.getSectionsList()
			)
		/**
		 * @param value The sections to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addSections")
		fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.add(value: CasesProto.CaseAccessOverview.CaseAccessSection) {
			_builder.addSections(value)
		}
		/**
		 * @param value The sections to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignSections")
		@Suppress("NOTHING_TO_INLINE")
		inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.plusAssign(value: CasesProto.CaseAccessOverview.CaseAccessSection) {
			add(value)
		}
		/**
		 * @param values The sections to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("addAllSections")
		fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseAccessOverview.CaseAccessSection>) {
			_builder.addAllSections(values)
		}
		/**
		 * @param values The sections to add.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("plusAssignAllSections")
		@Suppress("NOTHING_TO_INLINE")
		inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.plusAssign(values: kotlin.collections.Iterable<CasesProto.CaseAccessOverview.CaseAccessSection>) {
			addAll(values)
		}
		/**
		 * @param index The index to set the value at.
		 * @param value The sections to set.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("setSections")
		operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.set(index: kotlin.Int, value: CasesProto.CaseAccessOverview.CaseAccessSection) {
			_builder.setSections(index, value)
		}
		/**
		 * Empties the whole sections list in the builder. Afterwards, set at any index fails until
		 * new sections are added.
		 */
		@kotlin.jvm.JvmSynthetic
		@kotlin.jvm.JvmName("clearSections")
		fun com.google.protobuf.kotlin.DslList<CasesProto.CaseAccessOverview.CaseAccessSection, SectionsProxy>.clear() {
			_builder.clearSections()
		}


		/**
		 * Serves only as a type tag, like ContactsProxy, so the section extensions cannot apply to
		 * a contacts list.
		 */
		@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
		class SectionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
	}
}
