/*
 * Provides a Kotlin builder DSL for the CreateCaseTemplate protobuf message and its nested
 * TopicSection, CreateCaseTopic, ShareCaseTarget, TargetSection and PickerInfo messages. Each Dsl
 * class wraps one mutable protobuf builder, and every property, has-, clear- and list-extension
 * call reads or writes that builder directly, so a Dsl keeps no state of its own beyond the
 * builder. A top-level inline function such as topicSection makes a fresh builder, wraps it
 * through the companion _create, runs the caller's block with the Dsl as receiver and returns the
 * finished message from _build. Repeated fields appear as read-only DslList views tagged with a
 * per-field proxy type, and every change to them goes through the add, addAll, set and clear
 * extensions. Nested messages are built on their own first, then assigned or appended to the
 * parent's Dsl.
 */
package com.lanvovo.protocol

/**
 * Groups the Dsl for CreateCaseTemplate itself with one nested object and one inline builder
 * function per nested message type.
 */
public object CreateCaseTemplateKt {
  /**
   * The constructor is private, so a Dsl can only come from _create. Because each accessor
   * forwards to _builder at once, the order of assignments inside a block matters only when the
   * same field is written twice; the last write wins.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: CasesProto.CreateCaseTemplate.Builder
  ) {
    /**
     * _create is internal but marked PublishedApi, so public inline builder functions can call it
     * from the caller's code after inlining. JvmSynthetic hides it from Java callers.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: CasesProto.CreateCaseTemplate.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns the message built from the builder's current contents. Protobuf messages are
     * immutable, so later writes through this Dsl do not alter a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): CasesProto.CreateCaseTemplate = _builder.build()

    /**
     * `bool allow_create_case`
     */
    public var allowCreateCase: kotlin.Boolean
      /**
       * A plain proto3 bool has no presence tracking, so this reads false both when unset and when
       * set to false, and no has-method is offered for it.
       */
      @JvmName("getAllowCreateCase")
      get() = _builder.getAllowCreateCase()
      /**
       * The JvmName annotations keep the Java-visible accessor names equal to the builder's getter
       * and setter names.
       */
      @JvmName("setAllowCreateCase")
      set(value) {
        _builder.setAllowCreateCase(value)
      }
    /**
     * `bool allow_create_case`
     */
    public fun clearAllowCreateCase() {
      // Resets the flag to its default of false.
      _builder.clearAllowCreateCase()
    }

    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     */
     public val topics: com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>
      /**
       * Each read wraps the builder's current topics list in a new DslList. The view cannot be
       * changed directly; appends, replacements and removal go through the extension functions
       * below, which act on the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getTopicsList()
      )
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     * @param value The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addTopics")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.add(value: CasesProto.CreateCaseTemplate.TopicSection) {
      // Appends one section after the existing entries; the Kotlin parameter type rejects null
      // before the builder is reached.
      _builder.addTopics(value)
    }
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     * @param value The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.plusAssign(value: CasesProto.CreateCaseTemplate.TopicSection) {
      // Lets callers write topics += section; it just inlines a call to add, and the suppression
      // silences the warning about inlining a function that takes no lambda.
      add(value)
    }
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     * @param values The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllTopics")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.TopicSection>) {
      // Appends every element in iteration order after the current entries; for example, a list
      // holding [a] becomes [a, b, c] after addAll of [b, c].
      _builder.addAllTopics(values)
    }
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     * @param values The topics to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllTopics")
    @Suppress("NOTHING_TO_INLINE")
    public inline fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.plusAssignAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.TopicSection>) {
      // This is not an operator, so it must be called by name; topics += someList does not resolve
      // here because plusAssign takes a single element.
      addAll(values)
    }
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     * @param index The index to set the value at.
     * @param value The topics to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setTopics")
    public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.set(index: kotlin.Int, value: CasesProto.CreateCaseTemplate.TopicSection) {
      // Replaces the entry at index in place; index must lie in 0 until the current size. With two
      // entries, set(1, x) replaces the second, while set(2, x) is out of range, and add must be
      // used to append.
      _builder.setTopics(index, value)
    }
    /**
     * `repeated .CreateCaseTemplate.TopicSection topics`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearTopics")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TopicSection, TopicsProxy>.clear() {
      // Removes every topic section, leaving the list empty.
      _builder.clearTopics()
    }


    /**
     * `bool drafts_enabled`
     */
    public var draftsEnabled: kotlin.Boolean
      /**
       * Same pattern as allowCreateCase: a plain bool that reads false until set.
       */
      @JvmName("getDraftsEnabled")
      get() = _builder.getDraftsEnabled()
      @JvmName("setDraftsEnabled")
      set(value) {
        _builder.setDraftsEnabled(value)
      }
    /**
     * `bool drafts_enabled`
     */
    public fun clearDraftsEnabled() {
      // Returns the field to false.
      _builder.clearDraftsEnabled()
    }

    /**
     * `string default_description_placeholder`
     */
    public var defaultDescriptionPlaceholder: kotlin.String
      /**
       * A proto3 string with no presence tracking; the getter returns the default value when the
       * field was never set, and the Kotlin type does not accept null.
       */
      @JvmName("getDefaultDescriptionPlaceholder")
      get() = _builder.getDefaultDescriptionPlaceholder()
      @JvmName("setDefaultDescriptionPlaceholder")
      set(value) {
        _builder.setDefaultDescriptionPlaceholder(value)
      }
    /**
     * `string default_description_placeholder`
     */
    public fun clearDefaultDescriptionPlaceholder() {
      // Puts the placeholder back to its proto3 default.
      _builder.clearDefaultDescriptionPlaceholder()
    }

    /**
     * `.CreateCaseTemplate.PickerInfo topic_picker_info`
     */
    public var topicPickerInfo: CasesProto.CreateCaseTemplate.PickerInfo
      /**
       * For an unset message field the getter returns the type's default instance rather than
       * null, so use hasTopicPickerInfo to tell "never set" from "set to defaults".
       */
      @JvmName("getTopicPickerInfo")
      get() = _builder.getTopicPickerInfo()
      @JvmName("setTopicPickerInfo")
      set(value) {
        // Replaces the whole sub-message. To change one field of it, build a new PickerInfo, for
        // example with pickerInfo { }, and assign it here.
        _builder.setTopicPickerInfo(value)
      }
    /**
     * `.CreateCaseTemplate.PickerInfo topic_picker_info`
     */
    public fun clearTopicPickerInfo() {
      // After this, hasTopicPickerInfo returns false and the getter falls back to the default
      // instance.
      _builder.clearTopicPickerInfo()
    }
    /**
     * `.CreateCaseTemplate.PickerInfo topic_picker_info`
     * @return Whether the topicPickerInfo field is set.
     */
    public fun hasTopicPickerInfo(): kotlin.Boolean {
      // True once a value has been assigned, even if that value equals the default instance.
      return _builder.hasTopicPickerInfo()
    }

     /**
      * `repeated .CreateCaseTemplate.TargetSection share_targets`
      * ```
      * Share targets/destinations
      * ```
      *
      */
     public val shareTargets: com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>
      /**
       * Works like topics, but the ShareTargetsProxy tag keeps the share_targets extensions from
       * applying to any other list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getShareTargetsList()
      )
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     * @param value The shareTargets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addShareTargets")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.add(value: CasesProto.CreateCaseTemplate.TargetSection) {
      // Appends one target section at the end of share_targets.
      _builder.addShareTargets(value)
    }
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     * @param value The shareTargets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignShareTargets")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.plusAssign(value: CasesProto.CreateCaseTemplate.TargetSection) {
      // Allows shareTargets += section as shorthand for add.
      add(value)
    }
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     * @param values The shareTargets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllShareTargets")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.TargetSection>) {
      // Appends all given sections in iteration order, keeping the ones already present.
      _builder.addAllShareTargets(values)
    }
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     * @param values The shareTargets to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllShareTargets")
    @Suppress("NOTHING_TO_INLINE")
    public inline fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.plusAssignAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.TargetSection>) {
      // Named-only bulk append; += with a collection does not select this function.
      addAll(values)
    }
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     * @param index The index to set the value at.
     * @param value The shareTargets to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setShareTargets")
    public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.set(index: kotlin.Int, value: CasesProto.CreateCaseTemplate.TargetSection) {
      // Overwrites the section at index; index must already exist, so use add to grow the list.
      _builder.setShareTargets(index, value)
    }
    /**
     * `repeated .CreateCaseTemplate.TargetSection share_targets`
     * ```
     * Share targets/destinations
     * ```
     *
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearShareTargets")
    public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.TargetSection, ShareTargetsProxy>.clear() {
      // Empties share_targets.
      _builder.clearShareTargets()
    }


    /**
     * `uint64 share_as_contact_id`
     */
    public var shareAsContactId: kotlin.Long
      /**
       * uint64 is held in a signed Long, so values from 2^63 upward read as negative; for example,
       * 2^63 comes back as -9223372036854775808. Use java.lang.Long.toUnsignedString to show the
       * unsigned value.
       */
      @JvmName("getShareAsContactId")
      get() = _builder.getShareAsContactId()
      @JvmName("setShareAsContactId")
      set(value) {
        // Negative Longs written here are stored with the same bits and so encode the matching
        // large unsigned number.
        _builder.setShareAsContactId(value)
      }
    /**
     * `uint64 share_as_contact_id`
     */
    public fun clearShareAsContactId() {
      // Resets the id to its default of 0.
      _builder.clearShareAsContactId()
    }

    /**
     * `.CaseHeader.NetworkInfo network_info`
     */
    public var networkInfo: CasesProto.CaseHeader.NetworkInfo
      /**
       * The field's type belongs to CaseHeader, not CreateCaseTemplate; as with topicPickerInfo,
       * an unset field reads as the default instance.
       */
      @JvmName("getNetworkInfo")
      get() = _builder.getNetworkInfo()
      @JvmName("setNetworkInfo")
      set(value) {
        // Assigning replaces the entire NetworkInfo value held by the builder.
        _builder.setNetworkInfo(value)
      }
    /**
     * `.CaseHeader.NetworkInfo network_info`
     */
    public fun clearNetworkInfo() {
      // Clears the sub-message, so hasNetworkInfo becomes false.
      _builder.clearNetworkInfo()
    }
    /**
     * `.CaseHeader.NetworkInfo network_info`
     * @return Whether the networkInfo field is set.
     */
    public fun hasNetworkInfo(): kotlin.Boolean {
      // Distinguishes an explicitly set NetworkInfo from the default instance returned when unset.
      return _builder.hasNetworkInfo()
    }

    /**
     * `string disabled_message`
     */
    public var disabledMessage: kotlin.String
      /**
       * Plain string field, read as its default until assigned.
       */
      @JvmName("getDisabledMessage")
      get() = _builder.getDisabledMessage()
      @JvmName("setDisabledMessage")
      set(value) {
        _builder.setDisabledMessage(value)
      }
    /**
     * `string disabled_message`
     */
    public fun clearDisabledMessage() {
      // Returns disabledMessage to its default.
      _builder.clearDisabledMessage()
    }
    /**
     * Never instantiated, since its constructor is private; it serves only as the second type
     * argument that binds the topics extensions to the topics field.
     */
    public class TopicsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * Type tag for share_targets, so its add, set and clear extensions resolve only on that list.
     */
    public class ShareTargetsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }

  /**
   * Builds a [CasesProto.CreateCaseTemplate.TopicSection] by applying [block] to a new builder.
   */
  @kotlin.jvm.JvmName("-initializetopicSection")
  public inline fun topicSection(block: com.lanvovo.protocol.CreateCaseTemplateKt.TopicSectionKt.Dsl.() -> kotlin.Unit): CasesProto.CreateCaseTemplate.TopicSection =
    com.lanvovo.protocol.CreateCaseTemplateKt.TopicSectionKt.Dsl._create(CasesProto.CreateCaseTemplate.TopicSection.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl used by topicSection above; that function makes a new TopicSection builder, runs
   * the block against this Dsl and returns the built section.
   */
  public object TopicSectionKt {
    // Because of ProtoDslMarker, inside a topicSection block nested in another DSL block, an
    // unqualified name such as topics refers to this section's list, not to an outer receiver's
    // list of the same name.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CreateCaseTemplate.TopicSection.Builder
    ) {
      /**
       * Entry point used by the inlined topicSection body; not visible to Java code.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CreateCaseTemplate.TopicSection.Builder): Dsl = Dsl(builder)
      }

      /**
       * Produces the TopicSection from the builder as filled in by the block.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CreateCaseTemplate.TopicSection = _builder.build()

      /**
       * `string section_name`
       */
      public var sectionName: kotlin.String
        /**
         * Reads the section name, or the default when it was never assigned.
         */
        @JvmName("getSectionName")
        get() = _builder.getSectionName()
        @JvmName("setSectionName")
        set(value) {
          // Writes straight to the section builder; there is no check here for empty or duplicate
          // names.
          _builder.setSectionName(value)
        }
      /**
       * `string section_name`
       */
      public fun clearSectionName() {
        // Resets the section name to its default.
        _builder.clearSectionName()
      }

      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       */
       public val topics: com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>
        /**
         * Lists CreateCaseTopic entries, a different element type from the outer Dsl's topics, and
         * is tagged with this object's own TopicsProxy.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getTopicsList()
        )
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       * @param value The topics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTopics")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.add(value: CasesProto.CreateCaseTemplate.CreateCaseTopic) {
        // Appends one topic, for example one built with createCaseTopic { }.
        _builder.addTopics(value)
      }
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       * @param value The topics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTopics")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.plusAssign(value: CasesProto.CreateCaseTemplate.CreateCaseTopic) {
        // Shorthand so topics += topic works inside a topicSection block.
        add(value)
      }
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       * @param values The topics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTopics")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.CreateCaseTopic>) {
        // Appends the given topics in iteration order after the current ones.
        _builder.addAllTopics(values)
      }
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       * @param values The topics to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTopics")
      @Suppress("NOTHING_TO_INLINE")
      public inline fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.plusAssignAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.CreateCaseTopic>) {
        // Must be called by name; it only delegates to addAll.
        addAll(values)
      }
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       * @param index The index to set the value at.
       * @param value The topics to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTopics")
      public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.set(index: kotlin.Int, value: CasesProto.CreateCaseTemplate.CreateCaseTopic) {
        // Replaces the topic at an existing index, from 0 to size minus 1.
        _builder.setTopics(index, value)
      }
      /**
       * `repeated .CreateCaseTemplate.CreateCaseTopic topics`
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTopics")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.CreateCaseTopic, TopicsProxy>.clear() {
        // Drops all topics from this section.
        _builder.clearTopics()
      }


      /**
       * This class has the same simple name as the outer Dsl's TopicsProxy but is a separate type,
       * so extensions from the two levels never mix.
       */
      public class TopicsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }

  /**
   * Builds a [CasesProto.CreateCaseTemplate.CreateCaseTopic] by applying [block] to a new builder.
   */
  @kotlin.jvm.JvmName("-initializecreateCaseTopic")
  public inline fun createCaseTopic(block: com.lanvovo.protocol.CreateCaseTemplateKt.CreateCaseTopicKt.Dsl.() -> kotlin.Unit): CasesProto.CreateCaseTemplate.CreateCaseTopic =
    com.lanvovo.protocol.CreateCaseTemplateKt.CreateCaseTopicKt.Dsl._create(CasesProto.CreateCaseTemplate.CreateCaseTopic.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl used by createCaseTopic; it has only scalar fields, so no proxy class or list
   * extensions are needed.
   */
  public object CreateCaseTopicKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CreateCaseTemplate.CreateCaseTopic.Builder
    ) {
      /**
       * Lets the inlined createCaseTopic body wrap a fresh builder.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CreateCaseTemplate.CreateCaseTopic.Builder): Dsl = Dsl(builder)
      }

      /**
       * Builds the topic from whatever fields the block assigned; unassigned fields keep their
       * defaults.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CreateCaseTemplate.CreateCaseTopic = _builder.build()

      /**
       * `uint64 topic_id`
       */
      public var topicId: kotlin.Long
        /**
         * A uint64 held in a signed Long; ids of 2^63 or more read as negative numbers.
         */
        @JvmName("getTopicId")
        get() = _builder.getTopicId()
        @JvmName("setTopicId")
        set(value) {
          // The value is written without a range check; negative inputs are stored as their
          // unsigned bit pattern.
          _builder.setTopicId(value)
        }
      /**
       * `uint64 topic_id`
       */
      public fun clearTopicId() {
        // Resets the topic id to 0.
        _builder.clearTopicId()
      }

      /**
       * `string name`
       */
      public var name: kotlin.String
        /**
         * Reads the topic name or its default.
         */
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      /**
       * `string name`
       */
      public fun clearName() {
        // Restores the name's default value.
        _builder.clearName()
      }

      /**
       * `bool dermatology_flow`
       */
      public var dermatologyFlow: kotlin.Boolean
        /**
         * A plain bool with no presence tracking, so unset and false read the same.
         */
        @JvmName("getDermatologyFlow")
        get() = _builder.getDermatologyFlow()
        @JvmName("setDermatologyFlow")
        set(value) {
          _builder.setDermatologyFlow(value)
        }
      /**
       * `bool dermatology_flow`
       */
      public fun clearDermatologyFlow() {
        // Sets the flag back to false.
        _builder.clearDermatologyFlow()
      }

      /**
       * `string banner_text`
       */
      public var bannerText: kotlin.String
        /**
         * Reads the banner text, or the default when none was assigned.
         */
        @JvmName("getBannerText")
        get() = _builder.getBannerText()
        @JvmName("setBannerText")
        set(value) {
          _builder.setBannerText(value)
        }
      /**
       * `string banner_text`
       */
      public fun clearBannerText() {
        // Restores the banner text default.
        _builder.clearBannerText()
      }

    }
  }

  /**
   * Builds a [CasesProto.CreateCaseTemplate.ShareCaseTarget] by applying [block] to a new builder.
   */
  @kotlin.jvm.JvmName("-initializeshareCaseTarget")
  public inline fun shareCaseTarget(block: com.lanvovo.protocol.CreateCaseTemplateKt.ShareCaseTargetKt.Dsl.() -> kotlin.Unit): CasesProto.CreateCaseTemplate.ShareCaseTarget =
    com.lanvovo.protocol.CreateCaseTemplateKt.ShareCaseTargetKt.Dsl._create(CasesProto.CreateCaseTemplate.ShareCaseTarget.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl used by shareCaseTarget, which pairs a contact with a list of encryption types.
   */
  public object ShareCaseTargetKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CreateCaseTemplate.ShareCaseTarget.Builder
    ) {
      /**
       * Wraps a fresh ShareCaseTarget builder for the inlined shareCaseTarget body.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CreateCaseTemplate.ShareCaseTarget.Builder): Dsl = Dsl(builder)
      }

      /**
       * Returns the target as assembled by the block.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CreateCaseTemplate.ShareCaseTarget = _builder.build()

      /**
       * `.ContactInformation contact_information`
       */
      public var contactInformation: ContactsProto.ContactInformation
        /**
         * The message type comes from ContactsProto; when unset, the getter yields its default
         * instance, not null.
         */
        @JvmName("getContactInformation")
        get() = _builder.getContactInformation()
        @JvmName("setContactInformation")
        set(value) {
          // Replaces the full ContactInformation held by the builder.
          _builder.setContactInformation(value)
        }
      /**
       * `.ContactInformation contact_information`
       */
      public fun clearContactInformation() {
        // Removes the contact, so hasContactInformation turns false.
        _builder.clearContactInformation()
      }
      /**
       * `.ContactInformation contact_information`
       * @return Whether the contactInformation field is set.
       */
      public fun hasContactInformation(): kotlin.Boolean {
        // The only way to tell an assigned contact from the default instance the getter returns.
        return _builder.hasContactInformation()
      }

      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       */
       public val supportedEncryptionType: com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>
        /**
         * Repeated enum values, viewed through a read-only DslList tagged with
         * SupportedEncryptionTypeProxy.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getSupportedEncryptionTypeList()
        )
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       * @param value The supportedEncryptionType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addSupportedEncryptionType")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.add(value: CasesProto.CaseHeader.EncryptionType) {
        // Appends one encryption type; the list can hold the same value more than once, since
        // nothing here removes duplicates.
        _builder.addSupportedEncryptionType(value)
      }
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       * @param value The supportedEncryptionType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignSupportedEncryptionType")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.plusAssign(value: CasesProto.CaseHeader.EncryptionType) {
        // Enables supportedEncryptionType += type.
        add(value)
      }
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       * @param values The supportedEncryptionType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllSupportedEncryptionType")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CaseHeader.EncryptionType>) {
        // Appends each given type in iteration order.
        _builder.addAllSupportedEncryptionType(values)
      }
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       * @param values The supportedEncryptionType to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllSupportedEncryptionType")
      @Suppress("NOTHING_TO_INLINE")
      public inline fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.plusAssignAll(values: kotlin.collections.Iterable<CasesProto.CaseHeader.EncryptionType>) {
        // Named-only bulk append that forwards to addAll.
        addAll(values)
      }
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       * @param index The index to set the value at.
       * @param value The supportedEncryptionType to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setSupportedEncryptionType")
      public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.set(index: kotlin.Int, value: CasesProto.CaseHeader.EncryptionType) {
        // Replaces the type at an existing index; an index equal to the size is out of range.
        _builder.setSupportedEncryptionType(index, value)
      }
      /**
       * `repeated .CaseHeader.EncryptionType supported_encryption_type`
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearSupportedEncryptionType")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CaseHeader.EncryptionType, SupportedEncryptionTypeProxy>.clear() {
        // Empties the supported encryption types.
        _builder.clearSupportedEncryptionType()
      }


      /**
       * Type tag that ties the enum-list extensions to this one field.
       */
      public class SupportedEncryptionTypeProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }

  /**
   * Builds a [CasesProto.CreateCaseTemplate.TargetSection] by applying [block] to a new builder.
   */
  @kotlin.jvm.JvmName("-initializetargetSection")
  public inline fun targetSection(block: com.lanvovo.protocol.CreateCaseTemplateKt.TargetSectionKt.Dsl.() -> kotlin.Unit): CasesProto.CreateCaseTemplate.TargetSection =
    com.lanvovo.protocol.CreateCaseTemplateKt.TargetSectionKt.Dsl._create(CasesProto.CreateCaseTemplate.TargetSection.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl used by targetSection, which groups ShareCaseTarget entries under a section
   * name, the same shape TopicSection uses for topics.
   */
  public object TargetSectionKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CreateCaseTemplate.TargetSection.Builder
    ) {
      /**
       * Wraps a fresh TargetSection builder for the inlined targetSection body.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CreateCaseTemplate.TargetSection.Builder): Dsl = Dsl(builder)
      }

      /**
       * Produces the TargetSection once the block has run.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CreateCaseTemplate.TargetSection = _builder.build()

      /**
       * `string section_name`
       */
      public var sectionName: kotlin.String
        /**
         * Reads the section name, or its default when never set.
         */
        @JvmName("getSectionName")
        get() = _builder.getSectionName()
        @JvmName("setSectionName")
        set(value) {
          // Stored as given, with no check for duplicate names across sections.
          _builder.setSectionName(value)
        }
      /**
       * `string section_name`
       */
      public fun clearSectionName() {
        // Restores the section name default.
        _builder.clearSectionName()
      }

      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       */
       public val targets: com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>
        /**
         * List of ShareCaseTarget values, tagged with TargetsProxy so these extensions apply only
         * here.
         */
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getTargetsList()
        )
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       * @param value The targets to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addTargets")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.add(value: CasesProto.CreateCaseTemplate.ShareCaseTarget) {
        // Appends one target, for example one built with shareCaseTarget { }.
        _builder.addTargets(value)
      }
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       * @param value The targets to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignTargets")
      @Suppress("NOTHING_TO_INLINE")
      public inline operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.plusAssign(value: CasesProto.CreateCaseTemplate.ShareCaseTarget) {
        // Allows targets += target.
        add(value)
      }
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       * @param values The targets to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("addAllTargets")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.addAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.ShareCaseTarget>) {
        // Appends every given target in iteration order.
        _builder.addAllTargets(values)
      }
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       * @param values The targets to add.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("plusAssignAllTargets")
      @Suppress("NOTHING_TO_INLINE")
      public inline fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.plusAssignAll(values: kotlin.collections.Iterable<CasesProto.CreateCaseTemplate.ShareCaseTarget>) {
        // Called by name only; delegates to addAll.
        addAll(values)
      }
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       * @param index The index to set the value at.
       * @param value The targets to set.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("setTargets")
      public operator fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.set(index: kotlin.Int, value: CasesProto.CreateCaseTemplate.ShareCaseTarget) {
        // Overwrites an existing target at index; it cannot append.
        _builder.setTargets(index, value)
      }
      /**
       * `repeated .CreateCaseTemplate.ShareCaseTarget targets`
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.jvm.JvmName("clearTargets")
      public fun com.google.protobuf.kotlin.DslList<CasesProto.CreateCaseTemplate.ShareCaseTarget, TargetsProxy>.clear() {
        // Removes all targets from this section.
        _builder.clearTargets()
      }


      /**
       * Type tag for the targets list; it is never instantiated.
       */
      public class TargetsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }

  /**
   * Builds a [CasesProto.CreateCaseTemplate.PickerInfo] by applying [block] to a new builder.
   */
  @kotlin.jvm.JvmName("-initializepickerInfo")
  public inline fun pickerInfo(block: com.lanvovo.protocol.CreateCaseTemplateKt.PickerInfoKt.Dsl.() -> kotlin.Unit): CasesProto.CreateCaseTemplate.PickerInfo =
    com.lanvovo.protocol.CreateCaseTemplateKt.PickerInfoKt.Dsl._create(CasesProto.CreateCaseTemplate.PickerInfo.newBuilder()).apply { block() }._build()
  /**
   * Holds the Dsl used by pickerInfo; the built value is meant for the outer topicPickerInfo
   * field.
   */
  public object PickerInfoKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: CasesProto.CreateCaseTemplate.PickerInfo.Builder
    ) {
      /**
       * Wraps a fresh PickerInfo builder for the inlined pickerInfo body.
       */
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: CasesProto.CreateCaseTemplate.PickerInfo.Builder): Dsl = Dsl(builder)
      }

      /**
       * Returns the PickerInfo, ready to assign to topicPickerInfo.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): CasesProto.CreateCaseTemplate.PickerInfo = _builder.build()

      /**
       * `bool allow_multiple`
       */
      public var allowMultiple: kotlin.Boolean
        /**
         * Plain bool, read as false until set.
         */
        @JvmName("getAllowMultiple")
        get() = _builder.getAllowMultiple()
        @JvmName("setAllowMultiple")
        set(value) {
          _builder.setAllowMultiple(value)
        }
      /**
       * `bool allow_multiple`
       */
      public fun clearAllowMultiple() {
        // Returns allowMultiple to false.
        _builder.clearAllowMultiple()
      }

      /**
       * `string picker_title`
       */
      public var pickerTitle: kotlin.String
        /**
         * Reads the picker title or its default.
         */
        @JvmName("getPickerTitle")
        get() = _builder.getPickerTitle()
        @JvmName("setPickerTitle")
        set(value) {
          _builder.setPickerTitle(value)
        }
      /**
       * `string picker_title`
       */
      public fun clearPickerTitle() {
        // Restores the picker title default.
        _builder.clearPickerTitle()
      }

    }
  }
}
