package com.lanvovo.protocol

/**
 * ```
 *
 * Contacts cannot be reached within this period, until it is cleared.
 * ```
 *
 * Protobuf type `com.lanvovo.protocol.UnavailabilitySetting`
 */
object UnavailabilitySettingKt {
  /**
   * Receiver for the unavailabilitySetting and copy blocks. Assignments write straight into the
   * wrapped builder.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.ContactsProto.UnavailabilitySetting.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.ContactsProto.UnavailabilitySetting = _builder.build()

    /**
     * ```
     * epoch start time in ms
     * ```
     *
     * `int64 start_time = 1;`
     */
    var startTime: kotlin.Long
      /**
       * Milliseconds since the epoch. Unset reads as 0, the epoch itself, so 0 cannot be told
       * apart from "no start". For example, a one-hour period has endTime - startTime = 3,600,000.
       */
      @JvmName("getStartTime")
      get() = _builder.startTime
      @JvmName("setStartTime")
      set(value) {
        _builder.startTime = value
      }
    /**
     * ```
     * epoch start time in ms
     * ```
     *
     * `int64 start_time = 1;`
     */
    fun clearStartTime() {
      _builder.clearStartTime()
    }

    /**
     * ```
     * epoch end time in ms
     * ```
     *
     * `int64 end_time = 2;`
     */
    var endTime: kotlin.Long
      /**
       * Nothing here checks endTime against startTime, so keeping them in order is up to the
       * caller. Unset reads as 0.
       */
      @JvmName("getEndTime")
      get() = _builder.endTime
      @JvmName("setEndTime")
      set(value) {
        _builder.endTime = value
      }
    /**
     * ```
     * epoch end time in ms
     * ```
     *
     * `int64 end_time = 2;`
     */
    fun clearEndTime() {
      _builder.clearEndTime()
    }

    /**
     * ```
     * optional message to display to users while the session is active, may be empty
     * ```
     *
     * `string message = 4;`
     */
    var message: kotlin.String
      /**
       * "" and unset are the same value, which is how the "may be empty" case is represented.
       */
      @JvmName("getMessage")
      get() = _builder.message
      @JvmName("setMessage")
      set(value) {
        _builder.message = value
      }
    /**
     * ```
     * optional message to display to users while the session is active, may be empty
     * ```
     *
     * `string message = 4;`
     */
    fun clearMessage() {
      _builder.clearMessage()
    }

    /**
     * ```
     * bool flag to indicate if the unavailability period was set manually
     * ```
     *
     * `bool custom = 5;`
     */
    var custom: kotlin.Boolean
      /**
       * Unset reads as false, the same as an explicit false.
       */
      @JvmName("getCustom")
      get() = _builder.custom
      @JvmName("setCustom")
      set(value) {
        _builder.custom = value
      }
    /**
     * ```
     * bool flag to indicate if the unavailability period was set manually
     * ```
     *
     * `bool custom = 5;`
     */
    fun clearCustom() {
      _builder.clearCustom()
    }
  }
}
