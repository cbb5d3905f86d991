/*
 * Lets Kotlin code fill a PersistentSettingsUpdateRequest and its nested GeneralSetting and
 * UpdateConversationSetting messages through builder blocks. Each Dsl keeps one protobuf builder
 * privately and is obtained only through _create. Its properties and functions forward straight to
 * that builder, and _build returns the finished message. In the request Dsl, the two repeated
 * fields appear as DslList views whose add, set and clear extensions write to the builder, and a
 * proxy type parameter tells the two lists apart. The builder is the only state, so every change
 * lands there at once.
 */
package com.lanvovo.protocol

public object PersistentSettingsUpdateRequestKt {
  /**
   * The DSL marker stops a nested builder block from reaching this Dsl's members implicitly
   * through the outer receiver. The private constructor means every instance comes from _create.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.Builder
  ) {
    public companion object {
      /**
       * Stores the given builder itself rather than a copy, so changes made through the Dsl show
       * up in that builder and in what _build returns.
       */
      @kotlin.jvm.JvmSynthetic
      public fun _create(builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.Builder):
          Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's state at the moment of the call; later changes through this Dsl do
     * not alter a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    public fun _build(): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest =
        _builder.build()

    /**
     * Assigning replaces the whole notificationSetting value. Reading an unset field gives a
     * default instance rather than null, so use hasNotificationSetting to tell unset from empty.
     */
    public var notificationSetting: com.lanvovo.protocol.Protos.NotificationSetting
      @JvmName("getNotificationSetting")
      get() = _builder.getNotificationSetting()
      @JvmName("setNotificationSetting")
      set(value) {
        _builder.setNotificationSetting(value)
      }
    /**
     * After this call hasNotificationSetting returns false.
     */
    public fun clearNotificationSetting() {
      _builder.clearNotificationSetting()
    }
    /**
     * @return Whether the notificationSetting field is set.
     */
    public fun hasNotificationSetting(): kotlin.Boolean {
      return _builder.hasNotificationSetting()
    }

    /**
     * Same rules as notificationSetting: assigning replaces the whole GeneralSetting, and reading
     * an unset field gives a default instance.
     */
    public var generalSetting: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting
      @JvmName("getGeneralSetting")
      get() = _builder.getGeneralSetting()
      @JvmName("setGeneralSetting")
      set(value) {
        _builder.setGeneralSetting(value)
      }
    public fun clearGeneralSetting() {
      _builder.clearGeneralSetting()
    }
    /**
     * @return Whether the generalSetting field is set.
     */
    public fun hasGeneralSetting(): kotlin.Boolean {
      return _builder.hasGeneralSetting()
    }

     /**
      * Each read wraps the builder's current list in a new DslList. The extension functions below
      * never write to that wrapper; they ignore its contents and call the builder directly.
      */
     public val updateKeepSetting: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdateKeepSettingList()
      )
    /**
     * @param value The updateKeepSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUpdateKeepSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.add(value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Appends to the end of the builder's list, so after adding a then b, index 0 holds a and
      // index 1 holds b.
      _builder.addUpdateKeepSetting(value)
    }
    /**
     * @param value The updateKeepSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUpdateKeepSetting")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.plusAssign(value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Lets callers write updateKeepSetting += entry. The call resolves here through the
      // UpdateKeepSettingProxy type and ends in the same builder append.
      add(value)
    }
    /**
     * @param values The updateKeepSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUpdateKeepSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting>) {
      // Appends values in iteration order: given listOf(a, b) on a list already holding x, the
      // list becomes x, a, b.
      _builder.addAllUpdateKeepSetting(values)
    }
    /**
     * @param values The updateKeepSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUpdateKeepSetting")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting>) {
      // Overload of += chosen when the right side is an Iterable rather than a single entry.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The updateKeepSetting to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUpdateKeepSetting")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Replaces the entry at index, which must be an existing position: with entries x, a, b,
      // setting index 1 to c gives x, c, b.
      _builder.setUpdateKeepSetting(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUpdateKeepSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateKeepSettingProxy>.clear() {
      // Removes every entry of the keep-setting list only. updateUnreadState is unaffected because
      // its clear is a separate extension selected by the other proxy type.
      _builder.clearUpdateKeepSetting()
    }

     /**
      * Same element type as updateKeepSetting but a separate list in the builder. The
      * UpdateUnreadStateProxy type argument routes add, set and clear here instead of to the
      * keep-setting list.
      */
     public val updateUnreadState: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUpdateUnreadStateList()
      )
    /**
     * @param value The updateUnreadState to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUpdateUnreadState")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.add(value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Appends one entry to the end of the builder's unread-state list.
      _builder.addUpdateUnreadState(value)
    }
    /**
     * @param value The updateUnreadState to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUpdateUnreadState")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.plusAssign(value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Lets callers write updateUnreadState += entry, ending in the append above.
      add(value)
    }
    /**
     * @param values The updateUnreadState to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUpdateUnreadState")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting>) {
      // Appends values in iteration order after any existing entries.
      _builder.addAllUpdateUnreadState(values)
    }
    /**
     * @param values The updateUnreadState to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUpdateUnreadState")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting>) {
      // Overload of += for an Iterable of entries on the unread-state list.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The updateUnreadState to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUpdateUnreadState")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting) {
      // Index must refer to an existing entry of the unread-state list; that entry is replaced in
      // place.
      _builder.setUpdateUnreadState(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUpdateUnreadState")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting, UpdateUnreadStateProxy>.clear() {
      // Empties only the unread-state list.
      _builder.clearUpdateUnreadState()
    }
    /**
     * Both proxy classes have private constructors and are not instantiated here. They serve only
     * as type arguments, so the two lists' same-named extension functions do not clash.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UpdateKeepSettingProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class UpdateUnreadStateProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  /**
   * Starts a GeneralSetting from an empty builder, so every field the block does not set keeps its
   * default.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("_initializegeneralSetting")
  public inline fun generalSetting(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.GeneralSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting =
    com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.GeneralSettingKt.Dsl._create(com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting.newBuilder()).apply { block() }._build()
  /**
   * Starts an UpdateConversationSetting from an empty builder. The result can be added to either
   * repeated list, since both hold this type.
   */
  @kotlin.jvm.JvmSynthetic
  @kotlin.jvm.JvmName("_initializeupdateConversationSetting")
  public inline fun updateConversationSetting(block: com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.UpdateConversationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting =
    com.lanvovo.protocol.PersistentSettingsUpdateRequestKt.UpdateConversationSettingKt.Dsl._create(com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting.newBuilder()).apply { block() }._build()

  public object GeneralSettingKt {
    // Same wrapper pattern as the request Dsl, over a GeneralSetting builder.
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting.Builder):
            Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      public fun _build(): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.GeneralSetting =
          _builder.build()

      /**
       * suppression and suppressionValue read and write the same field, one as the enum constant
       * and one as its int number. clearSuppression resets it for both.
       */
      public var suppression: com.lanvovo.protocol.Protos.Envelope.Notification.SuppressionType
        @JvmName("getSuppression")
        get() = _builder.getSuppression()
        @JvmName("setSuppression")
        set(value) {
          _builder.setSuppression(value)
        }
      /**
       * Accepts any int and returns the raw number. For a number with no matching constant, the
       * enum getter reports UNRECOGNIZED.
       */
      public var suppressionValue: kotlin.Int
        @JvmName("getSuppressionValue")
        get() = _builder.getSuppressionValue()
        @JvmName("setSuppressionValue")
        set(value) {
          _builder.setSuppressionValue(value)
        }
      public fun clearSuppression() {
        _builder.clearSuppression()
      }

      /**
       * This and each boolean property below forward to the builder unchanged. Each matching clear
       * function resets its field to the default.
       */
      public var smsReminderDisabled: kotlin.Boolean
        @JvmName("getSmsReminderDisabled")
        get() = _builder.getSmsReminderDisabled()
        @JvmName("setSmsReminderDisabled")
        set(value) {
          _builder.setSmsReminderDisabled(value)
        }
      public fun clearSmsReminderDisabled() {
        _builder.clearSmsReminderDisabled()
      }

      public var readReceiptsDisabled: kotlin.Boolean
        @JvmName("getReadReceiptsDisabled")
        get() = _builder.getReadReceiptsDisabled()
        @JvmName("setReadReceiptsDisabled")
        set(value) {
          _builder.setReadReceiptsDisabled(value)
        }
      public fun clearReadReceiptsDisabled() {
        _builder.clearReadReceiptsDisabled()
      }

      public var lastSeenDisabled: kotlin.Boolean
        @JvmName("getLastSeenDisabled")
        get() = _builder.getLastSeenDisabled()
        @JvmName("setLastSeenDisabled")
        set(value) {
          _builder.setLastSeenDisabled(value)
        }
      public fun clearLastSeenDisabled() {
        _builder.clearLastSeenDisabled()
      }

      public var pushPreviewEnabled: kotlin.Boolean
        @JvmName("getPushPreviewEnabled")
        get() = _builder.getPushPreviewEnabled()
        @JvmName("setPushPreviewEnabled")
        set(value) {
          _builder.setPushPreviewEnabled(value)
        }
      public fun clearPushPreviewEnabled() {
        _builder.clearPushPreviewEnabled()
      }

      public var newContactsNotificationDisabled: kotlin.Boolean
        @JvmName("getNewContactsNotificationDisabled")
        get() = _builder.getNewContactsNotificationDisabled()
        @JvmName("setNewContactsNotificationDisabled")
        set(value) {
          _builder.setNewContactsNotificationDisabled(value)
        }
      public fun clearNewContactsNotificationDisabled() {
        _builder.clearNewContactsNotificationDisabled()
      }

      public var consentAnswered: kotlin.Boolean
        @JvmName("getConsentAnswered")
        get() = _builder.getConsentAnswered()
        @JvmName("setConsentAnswered")
        set(value) {
          _builder.setConsentAnswered(value)
        }
      public fun clearConsentAnswered() {
        _builder.clearConsentAnswered()
      }

      public var upsellConsentDisabled: kotlin.Boolean
        @JvmName("getUpsellConsentDisabled")
        get() = _builder.getUpsellConsentDisabled()
        @JvmName("setUpsellConsentDisabled")
        set(value) {
          _builder.setUpsellConsentDisabled(value)
        }
      public fun clearUpsellConsentDisabled() {
        _builder.clearUpsellConsentDisabled()
      }

      public var anonymousReportingDisabled: kotlin.Boolean
        @JvmName("getAnonymousReportingDisabled")
        get() = _builder.getAnonymousReportingDisabled()
        @JvmName("setAnonymousReportingDisabled")
        set(value) {
          _builder.setAnonymousReportingDisabled(value)
        }
      public fun clearAnonymousReportingDisabled() {
        _builder.clearAnonymousReportingDisabled()
      }
    }
  }

  public object UpdateConversationSettingKt {
    /**
     * Same wrapper pattern, over the builder for one entry of either repeated list.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        public fun _create(builder: com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting.Builder):
            Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      public fun _build(): com.lanvovo.protocol.Protos.PersistentSettingsUpdateRequest.UpdateConversationSetting =
          _builder.build()

      /**
       * Holds a 64-bit Long; clearConversationId resets it to its default.
       */
      public var conversationId: kotlin.Long
        @JvmName("getConversationId")
        get() = _builder.getConversationId()
        @JvmName("setConversationId")
        set(value) {
          _builder.setConversationId(value)
        }
      public fun clearConversationId() {
        _builder.clearConversationId()
      }

      /**
       * Besides conversationId, this is the only field of an entry; clearBooleanValue resets it to
       * its default.
       */
      public var booleanValue: kotlin.Boolean
        @JvmName("getBooleanValue")
        get() = _builder.getBooleanValue()
        @JvmName("setBooleanValue")
        set(value) {
          _builder.setBooleanValue(value)
        }
      public fun clearBooleanValue() {
        _builder.clearBooleanValue()
      }
    }
  }
}
