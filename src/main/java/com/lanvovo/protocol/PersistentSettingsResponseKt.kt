/*
 * Provides Kotlin builder scopes for the PersistentSettingsResponse message and for its nested
 * WebSettings message. Each Dsl wraps one mutable builder, and every property, list view and list
 * extension forwards straight to it, so that builder is the only state. The outer scope covers
 * Boolean flags, Long values, an enum with its numeric twin, three repeated lists and two message
 * fields. One of those message fields, webSettings, can be made with the webSettings function
 * here, which uses the inner scope. Each scope is made by its companion _create and finished by
 * _build, and an inline entry point calls them in that order around the caller's block.
 */
package com.lanvovo.protocol

/**
 * Protobuf type `PersistentSettingsResponse`
 */
object PersistentSettingsResponseKt {
  /**
   * Builds a standalone WebSettings message from a fresh builder, ready to assign to webSettings
   * in the outer scope; on its own it is not attached to any response.
   */
  @kotlin.jvm.JvmName("-initializewebSettings")
  inline fun webSettings(block: com.lanvovo.protocol.PersistentSettingsResponseKt.WebSettingsKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings =
    com.lanvovo.protocol.PersistentSettingsResponseKt.WebSettingsKt.Dsl._create(com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings.newBuilder()).apply { block() }._build()

  /**
   * Bound to one PersistentSettingsResponse builder for its whole life; the constructor is
   * private, so the only way to make one is the companion's _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.PersistentSettingsResponse.Builder
  ) {
    companion object {
      /**
       * Internal, but published so that public inline builder functions, which expand in the
       * calling code, can still reach it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.PersistentSettingsResponse.Builder): Dsl = Dsl(builder)
    }

    // Returns the finished message holding every value written through this scope.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.PersistentSettingsResponse = _builder.build()

     // Each read wraps the builder's current list in a new view; reading is cheap, but changes
     // must go through the add, set and clear extensions below.
     val notificationSettings: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNotificationSettingsList()
      )
    /**
     * @param value The notificationSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addNotificationSettings")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.add(value: com.lanvovo.protocol.Protos.NotificationSetting) {
      // Appends one NotificationSetting after the existing entries; duplicates are kept.
      _builder.addNotificationSettings(value)
    }/**
     * @param value The notificationSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignNotificationSettings")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.plusAssign(value: com.lanvovo.protocol.Protos.NotificationSetting) {
      // Lets `notificationSettings += setting` read like a collection update while still appending
      // through the builder.
      add(value)
    }/**
     * @param values The notificationSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllNotificationSettings")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.addAll(values: Iterable<com.lanvovo.protocol.Protos.NotificationSetting>) {
      // Appends every element in iteration order, and an empty iterable leaves the list unchanged;
      // the JvmName is needed because the three addAll functions in this scope all erase to a
      // DslList and an Iterable on the JVM.
      _builder.addAllNotificationSettings(values)
    }/**
     * @param values The notificationSettings to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllNotificationSettings")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.Protos.NotificationSetting>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The notificationSettings to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setNotificationSettings")
    operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.Protos.NotificationSetting) {
      // Overwrites an existing position only; an index at or past the current size is rejected
      // instead of growing the list.
      _builder.setNotificationSettings(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearNotificationSettings")
    fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.Protos.NotificationSetting, NotificationSettingsProxy>.clear() {
      // Empties the whole list; this scope offers no way to remove a single element.
      _builder.clearNotificationSettings()
    }

    // Assigning a constant here and assigning generalNotificationSettingValue write the same
    // stored number, so whichever assignment comes last wins.
    var generalNotificationSetting: com.lanvovo.protocol.Protos.Envelope.Notification.SuppressionType
      @JvmName("getGeneralNotificationSetting")
      get() = _builder.getGeneralNotificationSetting()
      @JvmName("setGeneralNotificationSetting")
      set(value) {
        _builder.setGeneralNotificationSetting(value)
      }
    // Raw enum number, which can hold numbers that match no SuppressionType constant; for such a
    // number the enum property reads as the library's unrecognized marker instead.
    var generalNotificationSettingValue: kotlin.Int
      @JvmName("getGeneralNotificationSettingValue")
      get() = _builder.getGeneralNotificationSettingValue()
      @JvmName("setGeneralNotificationSettingValue")
      set(value) {
        _builder.setGeneralNotificationSettingValue(value)
      }
    // Resets the stored number to zero, which clears both views of the field at once.
    fun clearGeneralNotificationSetting() {
      _builder.clearGeneralNotificationSetting()
    }

    // This scope has no has method for this flag, so a cleared value and an explicit false read
    // the same.
    var smsReminderDisabled: kotlin.Boolean
      @JvmName("getSmsReminderDisabled")
      get() = _builder.getSmsReminderDisabled()
      @JvmName("setSmsReminderDisabled")
      set(value) {
        _builder.setSmsReminderDisabled(value)
      }
    fun clearSmsReminderDisabled() {
      _builder.clearSmsReminderDisabled()
    }

     // Holds the same element type as unreadConversations; the distinct proxy type is what lets
     // the same-named extension functions tell the two lists apart.
     val keptConversations: com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getKeptConversationsList()
      )
    /**
     * @param value The keptConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addKeptConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.add(value: kotlin.Long) {
      // Resolves only against KeptConversationsProxy, so it never writes into unreadConversations
      // even though both lists hold Long values.
      _builder.addKeptConversations(value)
    }/**
     * @param value The keptConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignKeptConversations")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }/**
     * @param values The keptConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllKeptConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.addAll(values: Iterable<kotlin.Long>) {
      // Adds all values in order after any already present, keeping duplicates.
      _builder.addAllKeptConversations(values)
    }/**
     * @param values The keptConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllKeptConversations")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.plusAssign(values: Iterable<kotlin.Long>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The keptConversations to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setKeptConversations")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // The index must point at an existing element, for example 0 or 1 when the list holds two
      // values.
      _builder.setKeptConversations(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearKeptConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, KeptConversationsProxy>.clear() {
      _builder.clearKeptConversations()
    }

    // Boolean flag with no has method in this scope; clearing it returns it to false.
    var readReceiptsDisabled: kotlin.Boolean
      @JvmName("getReadReceiptsDisabled")
      get() = _builder.getReadReceiptsDisabled()
      @JvmName("setReadReceiptsDisabled")
      set(value) {
        _builder.setReadReceiptsDisabled(value)
      }
    fun clearReadReceiptsDisabled() {
      _builder.clearReadReceiptsDisabled()
    }

    var lastSeenDisabled: kotlin.Boolean
      @JvmName("getLastSeenDisabled")
      get() = _builder.getLastSeenDisabled()
      @JvmName("setLastSeenDisabled")
      set(value) {
        _builder.setLastSeenDisabled(value)
      }
    fun clearLastSeenDisabled() {
      _builder.clearLastSeenDisabled()
    }

    // Plain Long with no presence check in this scope; clearing sets it back to 0.
    var securityKeyTs: kotlin.Long
      @JvmName("getSecurityKeyTs")
      get() = _builder.getSecurityKeyTs()
      @JvmName("setSecurityKeyTs")
      set(value) {
        _builder.setSecurityKeyTs(value)
      }
    fun clearSecurityKeyTs() {
      _builder.clearSecurityKeyTs()
    }

    var pushPreviewEnabled: kotlin.Boolean
      @JvmName("getPushPreviewEnabled")
      get() = _builder.getPushPreviewEnabled()
      @JvmName("setPushPreviewEnabled")
      set(value) {
        _builder.setPushPreviewEnabled(value)
      }
    fun clearPushPreviewEnabled() {
      _builder.clearPushPreviewEnabled()
    }

    // An unset field reads as the default WebSettings, whose flags are all false and whose
    // duration is 0; check hasWebSettings before relying on these values.
    var webSettings: com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings
      @JvmName("getWebSettings")
      get() = _builder.getWebSettings()
      @JvmName("setWebSettings")
      set(value) {
        _builder.setWebSettings(value)
      }
    // Drops the whole nested message; a later read returns the default instance again.
    fun clearWebSettings() {
      _builder.clearWebSettings()
    }
    /**
     * @return Whether the webSettings field is set.
     */
    fun hasWebSettings(): Boolean {
      return _builder.hasWebSettings()
    }

    var newContactsNotificationDisabled: kotlin.Boolean
      @JvmName("getNewContactsNotificationDisabled")
      get() = _builder.getNewContactsNotificationDisabled()
      @JvmName("setNewContactsNotificationDisabled")
      set(value) {
        _builder.setNewContactsNotificationDisabled(value)
      }
    fun clearNewContactsNotificationDisabled() {
      _builder.clearNewContactsNotificationDisabled()
    }

     val unreadConversations: com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUnreadConversationsList()
      )
    /**
     * @param value The unreadConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addUnreadConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.add(value: kotlin.Long) {
      // Chosen only for lists tagged UnreadConversationsProxy, so it never touches
      // keptConversations.
      _builder.addUnreadConversations(value)
    }/**
     * @param value The unreadConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignUnreadConversations")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.plusAssign(value: kotlin.Long) {
      add(value)
    }/**
     * @param values The unreadConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllUnreadConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.addAll(values: Iterable<kotlin.Long>) {
      _builder.addAllUnreadConversations(values)
    }/**
     * @param values The unreadConversations to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllUnreadConversations")
    @Suppress("NOTHING_TO_INLINE")
    inline infix fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.plusAssign(values: Iterable<kotlin.Long>) {
      addAll(values)
    }/**
     * @param index The index to set the value at.
     * @param value The unreadConversations to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setUnreadConversations")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.set(index: kotlin.Int, value: kotlin.Long) {
      // Same rule as the other set operators: only an existing index can be replaced.
      _builder.setUnreadConversations(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearUnreadConversations")
    fun com.google.protobuf.kotlin.DslList<kotlin.Long, UnreadConversationsProxy>.clear() {
      _builder.clearUnreadConversations()
    }

    // Nested message from ContactsProto; as with webSettings, reading it before any assignment
    // returns its default instance.
    var unavailability: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting
      @JvmName("getUnavailability")
      get() = _builder.getUnavailability()
      @JvmName("setUnavailability")
      set(value) {
        _builder.setUnavailability(value)
      }
    fun clearUnavailability() {
      _builder.clearUnavailability()
    }
    /**
     * @return Whether the unavailability field is set.
     */
    fun hasUnavailability(): Boolean {
      // True once a value has been assigned and not cleared since; assigning a default instance
      // still counts as set.
      return _builder.hasUnavailability()
    }

    var consentAnswered: kotlin.Boolean
      @JvmName("getConsentAnswered")
      get() = _builder.getConsentAnswered()
      @JvmName("setConsentAnswered")
      set(value) {
        _builder.setConsentAnswered(value)
      }
    fun clearConsentAnswered() {
      _builder.clearConsentAnswered()
    }

    var upsellConsentDisabled: kotlin.Boolean
      @JvmName("getUpsellConsentDisabled")
      get() = _builder.getUpsellConsentDisabled()
      @JvmName("setUpsellConsentDisabled")
      set(value) {
        _builder.setUpsellConsentDisabled(value)
      }
    fun clearUpsellConsentDisabled() {
      _builder.clearUpsellConsentDisabled()
    }

    // Written and read as given; this scope does not compare it with serverResponseTs or with any
    // other value.
    var serverReceiveTs: kotlin.Long
      @JvmName("getServerReceiveTs")
      get() = _builder.getServerReceiveTs()
      @JvmName("setServerReceiveTs")
      set(value) {
        _builder.setServerReceiveTs(value)
      }
    fun clearServerReceiveTs() {
      _builder.clearServerReceiveTs()
    }

    var serverResponseTs: kotlin.Long
      @JvmName("getServerResponseTs")
      get() = _builder.getServerResponseTs()
      @JvmName("setServerResponseTs")
      set(value) {
        _builder.setServerResponseTs(value)
      }
    fun clearServerResponseTs() {
      _builder.clearServerResponseTs()
    }

    // Like the other Boolean flags, it has no has method here, so a cleared value reads as false.
    var anonymousReportingDisabled: kotlin.Boolean
      @JvmName("getAnonymousReportingDisabled")
      get() = _builder.getAnonymousReportingDisabled()
      @JvmName("setAnonymousReportingDisabled")
      set(value) {
        _builder.setAnonymousReportingDisabled(value)
      }
    fun clearAnonymousReportingDisabled() {
      _builder.clearAnonymousReportingDisabled()
    }
    // Marker type with no members and a private constructor; it serves only as the second type
    // argument of the notificationSettings view, so that view's extension functions resolve to
    // that list.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class NotificationSettingsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    // Tags the keptConversations view; without it the Long-list extensions for this list and for
    // unreadConversations could not be told apart.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class KeptConversationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    // Tags the unreadConversations view, the counterpart of KeptConversationsProxy.
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class UnreadConversationsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
  /**
   * Holds the scope for the nested WebSettings message, which is reached through the webSettings
   * function above.
   */
  object WebSettingsKt {
    /**
     * Follows the same pattern as the outer scope, bound to one WebSettings builder that the entry
     * point creates fresh.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings.Builder
    ) {
      companion object {
        /**
         * Published for the inline webSettings function, which expands into the calling code.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings.Builder): Dsl = Dsl(builder)
      }

      /**
       * Builds the nested message; it goes into no response until it is assigned to a parent's
       * webSettings.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.Protos.PersistentSettingsResponse.WebSettings = _builder.build()

      /**
       * Each flag in this scope is a plain Boolean with no has method, so clearing it and setting
       * it to false have the same result.
       */
      var notificationBannersEnabled: kotlin.Boolean
        @JvmName("getNotificationBannersEnabled")
        get() = _builder.getNotificationBannersEnabled()
        @JvmName("setNotificationBannersEnabled")
        set(value) {
          _builder.setNotificationBannersEnabled(value)
        }
      fun clearNotificationBannersEnabled() {
        _builder.clearNotificationBannersEnabled()
      }

      var notificationSoundsDisabled: kotlin.Boolean
        @JvmName("getNotificationSoundsDisabled")
        get() = _builder.getNotificationSoundsDisabled()
        @JvmName("setNotificationSoundsDisabled")
        set(value) {
          _builder.setNotificationSoundsDisabled(value)
        }
      fun clearNotificationSoundsDisabled() {
        _builder.clearNotificationSoundsDisabled()
      }

      var notificationPreviewEnabled: kotlin.Boolean
        @JvmName("getNotificationPreviewEnabled")
        get() = _builder.getNotificationPreviewEnabled()
        @JvmName("setNotificationPreviewEnabled")
        set(value) {
          _builder.setNotificationPreviewEnabled(value)
        }
      fun clearNotificationPreviewEnabled() {
        _builder.clearNotificationPreviewEnabled()
      }

      var notificationBadgeDismissed: kotlin.Boolean
        @JvmName("getNotificationBadgeDismissed")
        get() = _builder.getNotificationBadgeDismissed()
        @JvmName("setNotificationBadgeDismissed")
        set(value) {
          _builder.setNotificationBadgeDismissed(value)
        }
      fun clearNotificationBadgeDismissed() {
        _builder.clearNotificationBadgeDismissed()
      }

      /**
       * An Int field, so the largest value it can hold is 2,147,483,647, about 24.8 days if
       * counted in milliseconds; clearing resets it to 0.
       */
      var privacyInactivityDurationMs: kotlin.Int
        @JvmName("getPrivacyInactivityDurationMs")
        get() = _builder.getPrivacyInactivityDurationMs()
        @JvmName("setPrivacyInactivityDurationMs")
        set(value) {
          _builder.setPrivacyInactivityDurationMs(value)
        }
      fun clearPrivacyInactivityDurationMs() {
        _builder.clearPrivacyInactivityDurationMs()
      }
    }
  }
}
