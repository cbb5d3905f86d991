/*
 * Provides a Kotlin builder DSL for the NetworkSettings message and its nested
 * NetworkNotificationSetting message, with each Dsl class wrapping one protobuf builder. _create
 * wraps a new or copied builder, the caller's block reads and writes fields through that Dsl's
 * properties and list extensions, and _build turns the builder into a message. Every change goes
 * into the private builder, so the block has to finish before _build runs. The nested
 * networkNotificationSetting function builds entries that are then added to the outer
 * notificationSetting list.
 */
package com.lanvovo.protocol

public object NetworkSettingsKt {
  /**
   * Instances come only from _create because the constructor is private, and each one owns one
   * NetworkSettings builder. The DSL marker stops an inner block from silently calling members of
   * this outer receiver.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.FeedProto.NetworkSettings.Builder
  ) {
    public companion object {
      /**
       * This is internal but published, so the public inline builder and copy functions can call
       * it after they are inlined into caller code. It adopts the given builder as it is, so the
       * Dsl mutates that builder directly.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.FeedProto.NetworkSettings.Builder): Dsl = Dsl(builder)
    }

    /**
     * This is called once, after the caller's block has run. build() captures the builder's fields
     * as they are at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.FeedProto.NetworkSettings = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class NotificationSettingProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     */
     public val notificationSetting: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>
      /**
       * Each read wraps the builder's current list in a new DslList that serves only as a typed
       * handle. The extension functions below write to _builder, not to the wrapped list.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getNotificationSettingList()
      )
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     *
     * @param value The notificationSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addNotificationSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.add(value: com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting) {
      // This appends at the end, so the order of add calls becomes the order of entries in the
      // built message.
      _builder.addNotificationSetting(value)
    }
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     *
     * @param value The notificationSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignNotificationSetting")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.plusAssign(value: com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting) {
      // Lets a block write notificationSetting += entry by delegating to add.
      add(value)
    }
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     *
     * @param values The notificationSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllNotificationSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting>) {
      // This appends values in iteration order, and an empty Iterable leaves the list as it was.
      _builder.addAllNotificationSetting(values)
    }
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     *
     * @param values The notificationSetting to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllNotificationSetting")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting>) {
      addAll(values)
    }
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     *
     * @param index The index to set the value at.
     * @param value The notificationSetting to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setNotificationSetting")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting) {
      // This replaces an existing entry in place and never appends. In a two-entry list, only
      // index 0 or 1 points at an entry.
      _builder.setNotificationSetting(index, value)
    }
    /**
     * ```
     **
     *The user network specific notification settings.
     * ```
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearNotificationSetting")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting, NotificationSettingProxy>.clear() {
      // Removes every entry, for example before refilling the list inside copy.
      _builder.clearNotificationSetting()
    }
  }
  /**
   * Builds one entry from a new builder: networkNotificationSetting { topicId = 7; muted = true }
   * gives topicId 7, muted true and name at its default. The hyphen in the JVM name keeps Java
   * code from calling it.
   */
  @kotlin.jvm.JvmName("-initializenetworkNotificationSetting")
  public inline fun networkNotificationSetting(block: com.lanvovo.protocol.NetworkSettingsKt.NetworkNotificationSettingKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting =
    com.lanvovo.protocol.NetworkSettingsKt.NetworkNotificationSettingKt.Dsl._create(com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting.newBuilder()).apply { block() }._build()
  /**
   * ```
   **
   *The notification setting for a given topic (group).
   * ```
   */
  public object NetworkNotificationSettingKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.FeedProto.NetworkSettings.NetworkNotificationSetting = _builder.build()

      /**
       * The value goes straight to the builder, so inside a copy block it reads as the copied
       * entry's topicId until it is set.
       */
      public var topicId: kotlin.Long
        @JvmName("getTopicId")
        get() = _builder.getTopicId()
        @JvmName("setTopicId")
        set(value) {
          _builder.setTopicId(value)
        }
      public fun clearTopicId() {
        _builder.clearTopicId()
      }

      public var name: kotlin.String
        @JvmName("getName")
        get() = _builder.getName()
        @JvmName("setName")
        set(value) {
          _builder.setName(value)
        }
      public fun clearName() {
        _builder.clearName()
      }

      public var muted: kotlin.Boolean
        @JvmName("getMuted")
        get() = _builder.getMuted()
        @JvmName("setMuted")
        set(value) {
          _builder.setMuted(value)
        }
      public fun clearMuted() {
        _builder.clearMuted()
      }
    }
  }
}
