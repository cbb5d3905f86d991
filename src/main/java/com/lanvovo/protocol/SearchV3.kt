/*
 * Builds the SearchV3 protobuf messages from Kotlin blocks: a search request, a response made of
 * titled sections, and the hits inside each section. Each `_initialize...` function makes a fresh
 * message builder, wraps it in the matching Dsl class, runs the caller's block against that
 * wrapper and then builds the message. Every Dsl property and function reads or writes straight
 * through to the single private builder it holds, so values set in the block reach the result only
 * because `_build` runs after the block returns. List and map fields are exposed as views whose
 * extension functions send every change back to that builder.
 */
package com.lanvovo.protocol

import com.google.protobuf.kotlin.ProtoDslMarker

object SearchV3Kt {
	/**
	 * Fields the block never assigns keep their protobuf defaults; e.g. a block setting only
	 * `query` and `page = 2` yields a Request with just those two fields changed.
	 */
	fun _initializerequest(block: RequestKt.Dsl.() -> Unit): ContactsProto.SearchV3.Request =
		RequestKt.Dsl._create(ContactsProto.SearchV3.Request.newBuilder()).apply { block() }._build()

	fun _initializeresponse(block: ResponseKt.Dsl.() -> Unit): ContactsProto.SearchV3.Response =
		ResponseKt.Dsl._create(ContactsProto.SearchV3.Response.newBuilder()).apply { block() }._build()

	/**
	 * Sections are built on their own and then added to a Response through its sections list.
	 */
	fun _initializesearchSection(block: SearchSectionKt.Dsl.() -> Unit): ContactsProto.SearchV3.SearchSection =
		SearchSectionKt.Dsl._create(ContactsProto.SearchV3.SearchSection.newBuilder()).apply { block() }._build()

	fun _initializesearchHit(block: SearchHitKt.Dsl.() -> Unit): ContactsProto.SearchV3.SearchHit =
		SearchHitKt.Dsl._create(ContactsProto.SearchV3.SearchHit.newBuilder()).apply { block() }._build()

	/**
	 * The outer SearchV3 wrapper exposes no fields, so the message it builds holds only what the
	 * builder passed to `_create` already carried.
	 */
	@ProtoDslMarker
	class Dsl private constructor(
		private val _builder: ContactsProto.SearchV3.Builder
	) {
		companion object {
			/**
			 * The constructor is private, so `_create` is the only way to get a Dsl, and the
			 * caller supplies the builder the Dsl then writes into.
			 */
			fun _create(builder: ContactsProto.SearchV3.Builder): Dsl = Dsl(builder)
		}

		// Each call builds a message from the builder's state at that moment, so calling it twice
		// gives two messages.
		fun _build(): ContactsProto.SearchV3
		= _builder.build()
	}

	object RequestKt {
		@ProtoDslMarker
		class Dsl private constructor(
			private val _builder: ContactsProto.SearchV3.Request.Builder
		) {
			companion object {
				fun _create(builder: ContactsProto.SearchV3.Request.Builder): Dsl = Dsl(builder)
			}

			
			fun _build(): ContactsProto.SearchV3.Request
			= _builder.build()

			var query: kotlin.String
				@JvmName("getQuery")
				get() = _builder.getQuery()
				
				@JvmName("setQuery")
				set(value) {
					_builder.setQuery(value)
				}

			fun clearQuery() {
				_builder.clearQuery()
			}

			/**
			 * Page number sent with the query; `clearPage` below puts it back to the protobuf
			 * default of zero.
			 */
			var page: kotlin.Int
				@JvmName("getPage")
				get() = _builder.getPage()
				
				@JvmName("setPage")
				set(value) {
					_builder.setPage(value)
				}

			fun clearPage() {
				_builder.clearPage()
			}

			/**
			 * `scope` and `scopeValue` are two views of one field: setting either changes what the
			 * other reads, and `clearScope` resets both.
			 */
			var scope: ContactsProto.SearchV3.Request.SearchScope
				@JvmName("getScope")
				get() = _builder.getScope()
				
				@JvmName("setScope")
				set(value) {
					_builder.setScope(value)
				}

			/**
			 * Raw numeric value of the scope enum.
			 */
			var scopeValue: kotlin.Int
				/**
				 * Reading this after setting `scope` returns that enum constant's number.
				 */
				@JvmName("getScopeValue")
				get() = _builder.getScopeValue()
				
				@JvmName("setScopeValue")
				set(value) {
					_builder.setScopeValue(value)
				}

			fun clearScope() {
				_builder.clearScope()
			}

			/**
			 * Integer field passed through unchanged; nothing here checks its range.
			 */
			var associationId: kotlin.Int
				@JvmName("getAssociationId")
				get() = _builder.getAssociationId()
				
				@JvmName("setAssociationId")
				set(value) {
					_builder.setAssociationId(value)
				}

			fun clearAssociationId() {
				_builder.clearAssociationId()
			}

			var context: kotlin.String
				@JvmName("getContext")
				get() = _builder.getContext()
				
				@JvmName("setContext")
				set(value) {
					_builder.setContext(value)
				}

			fun clearContext() {
				_builder.clearContext()
			}

			/**
			 * Boolean field; when cleared it reads as false, the protobuf default.
			 */
			var previewCarousel: kotlin.Boolean
				@JvmName("getPreviewCarousel")
				get() = _builder.getPreviewCarousel()
				
				@JvmName("setPreviewCarousel")
				set(value) {
					_builder.setPreviewCarousel(value)
				}

			fun clearPreviewCarousel() {
				_builder.clearPreviewCarousel()
			}
		}
	}

	object ResponseKt {
		@ProtoDslMarker
		class Dsl private constructor(
			private val _builder: ContactsProto.SearchV3.Response.Builder
		) {
			companion object {
				fun _create(builder: ContactsProto.SearchV3.Response.Builder): Dsl = Dsl(builder)
			}

			
			fun _build(): ContactsProto.SearchV3.Response
			= _builder.build()

			 /**
			  * Each read wraps the builder's current sections in a new DslList; the list is
			  * changed only through the extension functions below, which go to the builder and not
			  * to the view.
			  */
			 val sections: com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy> 
				 @kotlin.jvm.JvmSynthetic
				 get() = com.google.protobuf.kotlin.DslList(
					 _builder.getSectionsList()
				 )
			/**
			 * @param value The sections to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addSections")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.add(value: ContactsProto.SearchV3.SearchSection) {
				// Appends to the end, so sections keep the order in which they were added.
				_builder.addSections(value)
			}
			/**
			 * @param value The sections to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@Suppress("UNUSED_PARAMETER")
			@JvmName("plusAssignSections")
			operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.plusAssign(value: ContactsProto.SearchV3.SearchSection) {
				// The receiver list is ignored, hence the suppression; `sections += s` ends in the
				// same builder call as `sections.add(s)`.
				add(value)
			}
			/**
			 * @param values The sections to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addAllSections")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchSection>) {
				// Appends every element of the iterable in iteration order after the existing
				// sections.
				_builder.addAllSections(values)
			}
			/**
			 * @param values The sections to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@Suppress("UNUSED_PARAMETER")
			@JvmName("plusAssignAllSections")
			inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchSection>) {
				// Inlined so `sections += listOf(a, b)` compiles straight to `addAll`.
				addAll(values)
			}
			/**
			 * @param value The sections to set.
			 * @param index The index to set the value at.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("setSections")
			operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.set(index: kotlin.Int, value: ContactsProto.SearchV3.SearchSection) {
				// Replaces the element at `index` in place and keeps the length; e.g. with three
				// sections, `sections[1] = s` swaps only the middle one.
				_builder.setSections(index, value)
			}
			@kotlin.jvm.JvmSynthetic
			@JvmName("clearSections")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchSection, SectionsProxy>.clear() {
				// Empties the sections field on the builder; other response fields are untouched.
				_builder.clearSections()
			}

			/**
			 * The response's own page field, separate from the request's `page`.
			 */
			var page: kotlin.Int
				@JvmName("getPage")
				get() = _builder.getPage()
				
				@JvmName("setPage")
				set(value) {
					_builder.setPage(value)
				}

			fun clearPage() {
				_builder.clearPage()
			}

			/**
			 * Boolean field on the response; when cleared it reads as false.
			 */
			var hasMore: kotlin.Boolean
				@JvmName("getHasMore")
				get() = _builder.getHasMore()
				
				@JvmName("setHasMore")
				set(value) {
					_builder.setHasMore(value)
				}

			fun clearHasMore() {
				_builder.clearHasMore()
			}

			 /**
			  * String-keyed view of the modal definitions held by the builder; as with `sections`,
			  * changes go through the extension functions below.
			  */
			 val modalDefinitions: com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
			 @kotlin.jvm.JvmSynthetic
			 @JvmName("getModalDefinitionsMap")
			 get() = com.google.protobuf.kotlin.DslMap(
				 _builder.getModalDefinitionsMap()
			 )
			@JvmName("putModalDefinitions")
			fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
				.put(key: kotlin.String, value: MiscProto.DesignComponents.ModalDefinition) {
				   // A key that is already present has its value replaced, so with duplicate keys
				   // the last put wins.
				   _builder.putModalDefinitions(key, value)
			}
			
			@kotlin.jvm.JvmSynthetic
			@JvmName("setModalDefinitions")
			inline operator fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
				.set(key: kotlin.String, value: MiscProto.DesignComponents.ModalDefinition) {
				// Lets `modalDefinitions["k"] = v` be written and routes it to `put`.
				put(key, value)
			}
			
			@kotlin.jvm.JvmSynthetic
			@JvmName("removeModalDefinitions")
			fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
				.remove(key: kotlin.String) {
				   // Removing a key that is not in the map leaves the map as it was.
				   _builder.removeModalDefinitions(key)
			}
			
			@JvmName("putAllModalDefinitions")
			fun com.google.protobuf.kotlin.DslMap<
				kotlin.String, 
				MiscProto.DesignComponents.ModalDefinition, 
				ModalDefinitionsProxy
			>.putAll(map: kotlin.collections.Map<kotlin.String, MiscProto.DesignComponents.ModalDefinition>) {
				// Entries from `map` overwrite existing ones with the same key; keys not in `map`
				// stay.
				_builder.putAllModalDefinitions(map)
			}
			@JvmName("clearModalDefinitions")
			fun com.google.protobuf.kotlin.DslMap<kotlin.String, MiscProto.DesignComponents.ModalDefinition, ModalDefinitionsProxy>
				.clear() {
				// Drops every entry from the map field.
				_builder.clearModalDefinitions()
			}


			var pageTitle: kotlin.String
				@JvmName("getPageTitle")
				get() = _builder.getPageTitle()
				
				@JvmName("setPageTitle")
				set(value) {
					_builder.setPageTitle(value)
				}

			fun clearPageTitle() {
				_builder.clearPageTitle()
			}

			/**
			 * String field on the response, read and written as is.
			 */
			var analyticsContext: kotlin.String
				@JvmName("getAnalyticsContext")
				get() = _builder.getAnalyticsContext()
				
				@JvmName("setAnalyticsContext")
				set(value) {
					_builder.setAnalyticsContext(value)
				}

			fun clearAnalyticsContext() {
				_builder.clearAnalyticsContext()
			}
			// Marker type tying the map view to the modal definitions field.
			class ModalDefinitionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
			// Marker type tying the list view to the sections field.
			class SectionsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		}
	}

	/**
	 * Wrapper for one section: a title plus an ordered list of hits, handled the same way as the
	 * response's sections.
	 */
	object SearchSectionKt {
		@ProtoDslMarker
		class Dsl private constructor(
			private val _builder: ContactsProto.SearchV3.SearchSection.Builder
		) {
			companion object {
				fun _create(builder: ContactsProto.SearchV3.SearchSection.Builder): Dsl = Dsl(builder)
			}

			
			fun _build(): ContactsProto.SearchV3.SearchSection
			= _builder.build()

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
			  * Each read wraps the builder's current hits; mutation goes only through the
			  * extensions that follow.
			  */
			 val hits: com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy> 
				 @kotlin.jvm.JvmSynthetic
				 get() = com.google.protobuf.kotlin.DslList(
					 _builder.getHitsList()
				 )
			/**
			 * @param value The hits to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addHits")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.add(value: ContactsProto.SearchV3.SearchHit) {
				// Appends one hit at the end, keeping insertion order within the section.
				_builder.addHits(value)
			}
			/**
			 * @param value The hits to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@Suppress("UNUSED_PARAMETER")
			@JvmName("plusAssignHits")
			operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.plusAssign(value: ContactsProto.SearchV3.SearchHit) {
				// The receiver is unused; `hits += h` ends in the same builder call as
				// `hits.add(h)`.
				add(value)
			}
			/**
			 * @param values The hits to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("addAllHits")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.addAll(values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchHit>) {
				// Appends all given hits in iteration order after the existing ones.
				_builder.addAllHits(values)
			}
			/**
			 * @param values The hits to add.
			 */
			@kotlin.jvm.JvmSynthetic
			@Suppress("UNUSED_PARAMETER")
			@JvmName("plusAssignAllHits")
			inline operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.plusAssign(values: kotlin.collections.Iterable<ContactsProto.SearchV3.SearchHit>) {
				addAll(values)
			}
			/**
			 * @param value The hits to set.
			 * @param index The index to set the value at.
			 */
			@kotlin.jvm.JvmSynthetic
			@JvmName("setHits")
			operator fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.set(index: kotlin.Int, value: ContactsProto.SearchV3.SearchHit) {
				// Replaces the hit at `index` without changing how many hits the section holds.
				_builder.setHits(index, value)
			}
			@kotlin.jvm.JvmSynthetic
			@JvmName("clearHits")
			fun com.google.protobuf.kotlin.DslList<ContactsProto.SearchV3.SearchHit, HitsProxy>.clear() {
				// Empties the hits field on the builder; the title is untouched.
				_builder.clearHits()
			}

			// Marker type tying the list view to the hits field.
			class HitsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
		}
	}

	object SearchHitKt {
		@ProtoDslMarker
		class Dsl private constructor(
			private val _builder: ContactsProto.SearchV3.SearchHit.Builder
		) {
			companion object {
				fun _create(builder: ContactsProto.SearchV3.SearchHit.Builder): Dsl = Dsl(builder)
			}

			
			fun _build(): ContactsProto.SearchV3.SearchHit
			= _builder.build()

			/**
			 * Message-typed field; reading it before any set gives the default instance, so use
			 * `hasContact` to tell "unset" from "set to an empty message".
			 */
			var contact: ContactsProto.ContactInformation
				@JvmName("getContact")
				get() = _builder.getContact()
				
				@JvmName("setContact")
				set(value) {
					_builder.setContact(value)
				}

			fun clearContact() {
				_builder.clearContact()
			}

			/**
			 * @return Whether the contact field is set.
			 */
			 fun hasContact(): kotlin.Boolean {
				// Becomes false again after `clearContact`.
				return _builder.hasContact()
			}

			/**
			 * Message-typed field like `contact`; check `hasTag` before treating the value read
			 * here as set.
			 */
			var tag: MiscProto.DesignComponents.Label
				@JvmName("getTag")
				get() = _builder.getTag()
				
				@JvmName("setTag")
				set(value) {
					_builder.setTag(value)
				}

			fun clearTag() {
				_builder.clearTag()
			}

			/**
			 * @return Whether the tag field is set.
			 */
			 fun hasTag(): kotlin.Boolean {
				return _builder.hasTag()
			}

			/**
			 * 64-bit integer field, stored as given with no scaling or bounds check here.
			 */
			var searchRelevance: kotlin.Long
				@JvmName("getSearchRelevance")
				get() = _builder.getSearchRelevance()
				
				@JvmName("setSearchRelevance")
				set(value) {
					_builder.setSearchRelevance(value)
				}

			fun clearSearchRelevance() {
				_builder.clearSearchRelevance()
			}

			/**
			 * Separate deeplink strings for the main action and the avatar action; each is set and
			 * cleared on its own.
			 */
			var mainActionDeeplink: kotlin.String
				@JvmName("getMainActionDeeplink")
				get() = _builder.getMainActionDeeplink()
				
				@JvmName("setMainActionDeeplink")
				set(value) {
					_builder.setMainActionDeeplink(value)
				}

			fun clearMainActionDeeplink() {
				_builder.clearMainActionDeeplink()
			}

			var avatarActionDeeplink: kotlin.String
				@JvmName("getAvatarActionDeeplink")
				get() = _builder.getAvatarActionDeeplink()
				
				@JvmName("setAvatarActionDeeplink")
				set(value) {
					_builder.setAvatarActionDeeplink(value)
				}

			fun clearAvatarActionDeeplink() {
				_builder.clearAvatarActionDeeplink()
			}

			/**
			 * String field on each hit; the response carries its own `analyticsContext` string.
			 */
			var analyticsStringParam: kotlin.String
				@JvmName("getAnalyticsStringParam")
				get() = _builder.getAnalyticsStringParam()
				
				@JvmName("setAnalyticsStringParam")
				set(value) {
					_builder.setAnalyticsStringParam(value)
				}

			fun clearAnalyticsStringParam() {
				_builder.clearAnalyticsStringParam()
			}

		}
	}
}
