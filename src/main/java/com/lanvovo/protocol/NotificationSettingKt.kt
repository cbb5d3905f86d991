package com.lanvovo.protocol

/**
 * Builder DSL for Protos.NotificationSetting.
 */
public object NotificationSettingKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.Protos.NotificationSetting.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.Protos.NotificationSetting.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the finished message once the block has run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.Protos.NotificationSetting = _builder.build()

    /**
     * ```
     *Reference to conversation ID
     * ```
     */
    public var conversationId: kotlin.Long
      /**
       * An unset id reads as 0.
       */
      @JvmName("getConversationId")
      get() = _builder.getConversationId()
      @JvmName("setConversationId")
      set(value) {
        _builder.setConversationId(value)
      }
    /**
     * ```
     *Reference to conversation ID
     * ```
     */
    public fun clearConversationId() {
      _builder.clearConversationId()
    }

    /**
     * ```
     *Some notifications define an explicit suppression type for recipients.
     *Recipients should not render / fire notifications with a matching
     *suppression type.
     * ```
     */
    public var suppression: com.lanvovo.protocol.Protos.Envelope.Notification.SuppressionType
      /**
       * The enum view and suppressionValue share one stored field. A stored number with no
       * matching constant reads back here as the UNRECOGNIZED value, under standard protobuf Java
       * enum handling.
       */
      @JvmName("getSuppression")
      get() = _builder.getSuppression()
      @JvmName("setSuppression")
      set(value) {
        _builder.setSuppression(value)
      }
    /**
     * ```
     *Some notifications define an explicit suppression type for recipients.
     *Recipients should not render / fire notifications with a matching
     *suppression type.
     * ```
     */
    public var suppressionValue: kotlin.Int
      /**
       * This raw number view keeps values unknown to this build, so copying through it does not
       * lose them the way copying through the enum view can.
       */
      @JvmName("getSuppressionValue")
      get() = _builder.getSuppressionValue()
      @JvmName("setSuppressionValue")
      set(value) {
        _builder.setSuppressionValue(value)
      }
    /**
     * ```
     *Some notifications define an explicit suppression type for recipients.
     *Recipients should not render / fire notifications with a matching
     *suppression type.
     * ```
     */
    public fun clearSuppression() {
      // Clears the field behind both views, suppression and suppressionValue.
      _builder.clearSuppression()
    }

    /**
     * ```
     *The timestamp when this setting expires
     * ```
     */
    public var validUntil: kotlin.Long
      /**
       * An unset timestamp reads as 0.
       */
      @JvmName("getValidUntil")
      get() = _builder.getValidUntil()
      @JvmName("setValidUntil")
      set(value) {
        _builder.setValidUntil(value)
      }
    /**
     * ```
     *The timestamp when this setting expires
     * ```
     */
    public fun clearValidUntil() {
      _builder.clearValidUntil()
    }
  }
}
