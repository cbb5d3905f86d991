@file:kotlin.jvm.JvmName("NetworkHeaderResponseKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.lanvovo.protocol

/**
 * DSL for building `NetworkHeaderResponse` messages.
 */
object NetworkHeaderResponseKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.Builder
  ) {
    /**
     * _create is the only way to get a Dsl, since the constructor is private; PublishedApi lets
     * the public inline builders call it from outside this module.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the wrapped builder; the builder is only reached through this Dsl, so the
     * message reflects every setter applied inside the block.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse = _builder.build()

    /**
     * Reads and writes go straight to the builder; clearing sets the value back to the proto
     * default of 0.
     */
    var networkId: kotlin.Long
      @JvmName("getNetworkId")
      get() = _builder.getNetworkId()
      @JvmName("setNetworkId")
      set(value) {
        _builder.setNetworkId(value)
      }
    fun clearNetworkId() {
      _builder.clearNetworkId()
    }

    /**
     * Clearing resets to the empty string, which reads back the same as never having been set.
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    fun clearName() {
      _builder.clearName()
    }

    var logoUrl: kotlin.String
      @JvmName("getLogoUrl")
      get() = _builder.getLogoUrl()
      @JvmName("setLogoUrl")
      set(value) {
        _builder.setLogoUrl(value)
      }
    fun clearLogoUrl() {
      _builder.clearLogoUrl()
    }

    var heroImageUrl: kotlin.String
      @JvmName("getHeroImageUrl")
      get() = _builder.getHeroImageUrl()
      @JvmName("setHeroImageUrl")
      set(value) {
        _builder.setHeroImageUrl(value)
      }
    fun clearHeroImageUrl() {
      _builder.clearHeroImageUrl()
    }

    /**
     * A message-typed field: unlike the scalar fields above it has a has-check, so an unset value
     * can be told apart from a set default.
     */
    var heroColour: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo
      @JvmName("getHeroColour")
      get() = _builder.getHeroColour()
      @JvmName("setHeroColour")
      set(value) {
        _builder.setHeroColour(value)
      }
    fun clearHeroColour() {
      _builder.clearHeroColour()
    }
    /**
     * @return Whether the heroColour field is set.
     */
    fun hasHeroColour(): kotlin.Boolean {
      // True after any set, even with a default StylingInfo; false again after clearHeroColour.
      return _builder.hasHeroColour()
    }

    /**
     * Sample avatars of network members.
     */
     val memberAvatars: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>
      /**
       * Each read wraps the builder's current list in a fresh DslList, so adds made through the
       * extension functions below show up on the next read; the proxy type parameter keeps this
       * list's extensions from applying to the other repeated fields.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getMemberAvatarsList()
      )
    /**
     * Sample avatars of network members.
     *
     * @param value The memberAvatars to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addMemberAvatars")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.add(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      _builder.addMemberAvatars(value)
    }
    /**
    * Sample avatars of network members.
    *
    * @param value The memberAvatars to add.
    */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignMemberAvatars")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.plusAssign(value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      add(value)
    }
    /**
     * Sample avatars of network members.
     *
     * @param values The memberAvatars to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllMemberAvatars")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
      // Appends every element of values after the ones already present; it does not replace the
      // list.
      _builder.addAllMemberAvatars(values)
    }
    /**
     * Sample avatars of network members.
     *
     * @param values The memberAvatars to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllMemberAvatars")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.ContactsProto.ContactInformation>) {
      addAll(values)
    }
    /**
     * Sample avatars of network members.
     *
     * @param index The index to set the value at.
     * @param value The memberAvatars to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setMemberAvatars")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.ContactsProto.ContactInformation) {
      // Replaces the element at index; index must already exist in the list, since this never
      // grows it.
      _builder.setMemberAvatars(index, value)
    }
    /**
     * Sample avatars of network members.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearMemberAvatars")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.ContactsProto.ContactInformation, MemberAvatarsProxy>.clear() {
      // Empties only memberAvatars; the other fields on the builder keep their values.
      _builder.clearMemberAvatars()
    }

    /**
     * The total number of network members.
     */
    var memberCount: kotlin.Int
      /**
       * memberCount is set on its own, so it need not equal the size of memberAvatars, which holds
       * only a sample.
       */
      @JvmName("getMemberCount")
      get() = _builder.getMemberCount()
      @JvmName("setMemberCount")
      set(value) {
        _builder.setMemberCount(value)
      }
    /**
     * The total number of network members.
     */
    fun clearMemberCount() {
      _builder.clearMemberCount()
    }

    /**
     * The request that can be passed to searchV3 in order to return a list of participants for a space.
     */
    var memberSearchRequest: com.lanvovo.protocol.ContactsProto.SearchV3.Request
      /**
       * A message-typed field; use hasMemberSearchRequest or memberSearchRequestOrNull to learn
       * whether it was set, since the getter never returns null.
       */
      @JvmName("getMemberSearchRequest")
      get() = _builder.getMemberSearchRequest()
      @JvmName("setMemberSearchRequest")
      set(value) {
        _builder.setMemberSearchRequest(value)
      }
    /**
     * The request that can be passed to searchV3 in order to return a list of participants for a space.
     */
    fun clearMemberSearchRequest() {
      _builder.clearMemberSearchRequest()
    }
    /**
     * The request that can be passed to searchV3 in order to return a list of participants for a space.
     *
     * @return Whether the memberSearchRequest field is set.
     */
    fun hasMemberSearchRequest(): kotlin.Boolean {
      return _builder.hasMemberSearchRequest()
    }

    /**
     * A description of the categories airing on this network.
     */
     val categories: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>
      /**
       * Wraps the builder's current categories list on every read; the CategoriesProxy type
       * parameter ties the add, set and clear extensions below to this field only.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCategoriesList()
      )
    /**
     * A description of the categories airing on this network.
     *
     * @param value The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCategories")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.add(value: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition) {
      _builder.addCategories(value)
    }
    /**
    * A description of the categories airing on this network.
    *
    * @param value The categories to add.
    */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCategories")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.plusAssign(value: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition) {
      add(value)
    }
    /**
     * A description of the categories airing on this network.
     *
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCategories")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition>) {
      // Appends after existing categories, so calling it twice with the same values gives
      // duplicates.
      _builder.addAllCategories(values)
    }
    /**
     * A description of the categories airing on this network.
     *
     * @param values The categories to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCategories")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition>) {
      addAll(values)
    }
    /**
     * A description of the categories airing on this network.
     *
     * @param index The index to set the value at.
     * @param value The categories to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCategories")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition) {
      // Overwrites an existing category in place; index must be within the current list size.
      _builder.setCategories(index, value)
    }
    /**
     * A description of the categories airing on this network.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCategories")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition, CategoriesProxy>.clear() {
      _builder.clearCategories()
    }

    /**
     * The case template.
     */
    var createCaseTemplate: com.lanvovo.protocol.CasesProto.CreateCaseTemplate
      /**
       * Reading this when unset returns the default CreateCaseTemplate, not null.
       */
      @JvmName("getCreateCaseTemplate")
      get() = _builder.getCreateCaseTemplate()
      @JvmName("setCreateCaseTemplate")
      set(value) {
        _builder.setCreateCaseTemplate(value)
      }
    /**
     * The case template.
     */
    fun clearCreateCaseTemplate() {
      _builder.clearCreateCaseTemplate()
    }
    /**
     * The case template.
     *
     * @return Whether the createCaseTemplate field is set.
     */
    fun hasCreateCaseTemplate(): kotlin.Boolean {
      return _builder.hasCreateCaseTemplate()
    }

    /**
     * Filters for case searches.
     */
     val caseSearchFilters: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>
      /**
       * Wraps the builder's current filter list on every read; CaseSearchFiltersProxy keeps these
       * extensions apart from those of the other lists, which also take message types.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getCaseSearchFiltersList()
      )
    /**
     * Filters for case searches.
     *
     * @param value The caseSearchFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addCaseSearchFilters")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.add(value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      _builder.addCaseSearchFilters(value)
    }
    /**
    * Filters for case searches.
    *
    * @param value The caseSearchFilters to add.
    */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignCaseSearchFilters")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.plusAssign(value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      add(value)
    }
    /**
     * Filters for case searches.
     *
     * @param values The caseSearchFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllCaseSearchFilters")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.CaseListFilter>) {
      // Appends after existing filters; call clear first to replace the list.
      _builder.addAllCaseSearchFilters(values)
    }
    /**
     * Filters for case searches.
     *
     * @param values The caseSearchFilters to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllCaseSearchFilters")
    inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.SpacesProto.CaseListFilter>) {
      addAll(values)
    }
    /**
     * Filters for case searches.
     *
     * @param index The index to set the value at.
     * @param value The caseSearchFilters to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setCaseSearchFilters")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.SpacesProto.CaseListFilter) {
      // Overwrites an existing filter in place; index must be within the current list size.
      _builder.setCaseSearchFilters(index, value)
    }
    /**
     * Filters for case searches.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearCaseSearchFilters")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.SpacesProto.CaseListFilter, CaseSearchFiltersProxy>.clear() {
      _builder.clearCaseSearchFilters()
    }
    /**
     * Marker type only; the private constructor means it is never instantiated and serves just as
     * a type parameter for DslList.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class MemberAvatarsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class CategoriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class CaseSearchFiltersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  /**
   * Builds a `CategoryDefinition` by applying [block] to a fresh builder.
   */
  @kotlin.jvm.JvmName("_initializecategoryDefinition")
  inline fun categoryDefinition(block: com.lanvovo.protocol.NetworkHeaderResponseKt.CategoryDefinitionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition =
    com.lanvovo.protocol.NetworkHeaderResponseKt.CategoryDefinitionKt.Dsl._create(com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition.newBuilder()).apply { block() }._build()

  /**
   * Builder DSL for the nested CategoryDefinition message, laid out in the same way as the outer
   * Dsl.
   */
  object CategoryDefinitionKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition.Builder
    ) {
      /**
       * Sole entry to the private constructor; published so the inline categoryDefinition and copy
       * functions can reach it.
       */
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition.Builder): Dsl = Dsl(builder)
      }

      /**
       * Produces the CategoryDefinition from the builder once the block has run.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition = _builder.build()

      /**
       * The id of the feed category.
       */
      var categoryId: kotlin.Long
        /**
         * Clearing resets to 0, which reads back the same as an id never set.
         */
        @JvmName("getCategoryId")
        get() = _builder.getCategoryId()
        @JvmName("setCategoryId")
        set(value) {
          _builder.setCategoryId(value)
        }
      /**
       * The id of the feed category.
       */
      fun clearCategoryId() {
        _builder.clearCategoryId()
      }

      /**
       * A user-discernible title for the category, e.g. "Latest News".
       */
      var title: kotlin.String
        @JvmName("getTitle")
        get() = _builder.getTitle()
        @JvmName("setTitle")
        set(value) {
          _builder.setTitle(value)
        }
      /**
       * A user-discernible title for the category, e.g. "Latest News".
       */
      fun clearTitle() {
        _builder.clearTitle()
      }

      /**
       * The custom colour to display for the category.
       */
      var highlightColour: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo
        /**
         * A message-typed field with a has-check; the getter never returns null, so use
         * highlightColourOrNull to test for absence.
         */
        @JvmName("getHighlightColour")
        get() = _builder.getHighlightColour()
        @JvmName("setHighlightColour")
        set(value) {
          _builder.setHighlightColour(value)
        }
      /**
       * The custom colour to display for the category.
       */
      fun clearHighlightColour() {
        _builder.clearHighlightColour()
      }
      /**
       * The custom colour to display for the category.
       *
       * @return Whether the highlightColour field is set.
       */
      fun hasHighlightColour(): kotlin.Boolean {
        // True once a value has been set, even a default one; false again after
        // clearHighlightColour.
        return _builder.hasHighlightColour()
      }
    }
  }
}
/**
 * Applies block to a builder seeded from this message via toBuilder, so fields the block leaves
 * alone keep their current values; the receiver is not changed and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
fun com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.copy(block: com.lanvovo.protocol.NetworkHeaderResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse =
  com.lanvovo.protocol.NetworkHeaderResponseKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same as the NetworkHeaderResponse copy: a builder seeded from this definition, so untouched
 * fields carry over and the original stays as it was.
 */
@kotlin.jvm.JvmSynthetic
inline fun com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition.copy(block: com.lanvovo.protocol.NetworkHeaderResponseKt.CategoryDefinitionKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinition =
  com.lanvovo.protocol.NetworkHeaderResponseKt.CategoryDefinitionKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Returns null when highlightColour is unset, whereas getHighlightColour on an unset field returns
 * the default StylingInfo instance, which cannot be told apart from an explicitly set empty value
 * without hasHighlightColour.
 */
val com.lanvovo.protocol.FeedProto.NetworkHeaderResponse.CategoryDefinitionOrBuilder.highlightColourOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo?
  get() = if (hasHighlightColour()) getHighlightColour() else null

/**
 * Returns null when heroColour is unset; the plain getter would hand back the default instance
 * instead, so callers that must tell "absent" from "empty" should use this.
 */
val com.lanvovo.protocol.FeedProto.NetworkHeaderResponseOrBuilder.heroColourOrNull: com.lanvovo.protocol.MiscProto.DesignComponents.StylingInfo?
  get() = if (hasHeroColour()) getHeroColour() else null

/**
 * Null means no memberSearchRequest was set; the plain getter yields the default Request rather
 * than null.
 */
val com.lanvovo.protocol.FeedProto.NetworkHeaderResponseOrBuilder.memberSearchRequestOrNull: com.lanvovo.protocol.ContactsProto.SearchV3.Request?
  get() = if (hasMemberSearchRequest()) getMemberSearchRequest() else null

/**
 * Null means no createCaseTemplate was set; the plain getter yields the default CreateCaseTemplate
 * rather than null.
 */
val com.lanvovo.protocol.FeedProto.NetworkHeaderResponseOrBuilder.createCaseTemplateOrNull: com.lanvovo.protocol.CasesProto.CreateCaseTemplate?
  get() = if (hasCreateCaseTemplate()) getCreateCaseTemplate() else null
