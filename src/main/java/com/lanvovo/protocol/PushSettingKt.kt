/*
 * Builds PushSetting and PushSetting.Request messages through Kotlin receiver blocks. Each entry
 * point wraps a builder in a Dsl, runs the caller's block on it and then calls _build, so every
 * property write in the block lands in that one builder. The PushSetting Dsl exposes no fields
 * here. The Request Dsl forwards each property's get, set and clear straight to its builder.
 */
package com.lanvovo.protocol

object PushSettingKt {
  /**
   * The block runs on a fresh Request builder, so any field it leaves alone keeps its default;
   * Java callers see this function as _initializerequest.
   */
  @kotlin.jvm.JvmName("_initializerequest")
  inline fun request(block: PushSettingKt.RequestKt.Dsl.() -> kotlin.Unit): Protos.PushSetting.Request =
    PushSettingKt.RequestKt.Dsl._create(Protos.PushSetting.Request.newBuilder()).apply { block() }._build()

  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Protos.PushSetting.Builder
  ) {
    companion object {
      /**
       * It is internal yet PublishedApi so the public inline builders can still call it once
       * inlined, and the private constructor makes it the only way to get a Dsl.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.PushSetting.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.PushSetting = _builder.build()
  }

  object RequestKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.PushSetting.Request.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.PushSetting.Request.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.PushSetting.Request = _builder.build()

      /**
       * Getters read the wrapped builder live, so inside one block a read returns whatever an
       * earlier line of that block wrote.
       */
      var pushDestination: kotlin.String
        @JvmName("getPushDestination")
        get() = _builder.getPushDestination()
        @JvmName("setPushDestination")
        set(value) {
          _builder.setPushDestination(value)
        }
      @JvmName("clearPushDestination")
      fun clearPushDestination() {
        _builder.clearPushDestination()
      }

      var twilioVideoEnabled: kotlin.Boolean
        @JvmName("getTwilioVideoEnabled")
        get() = _builder.getTwilioVideoEnabled()
        @JvmName("setTwilioVideoEnabled")
        set(value) {
          _builder.setTwilioVideoEnabled(value)
        }
      @JvmName("clearTwilioVideoEnabled")
      fun clearTwilioVideoEnabled() {
        _builder.clearTwilioVideoEnabled()
      }

      /**
       * The builder rejects the enum's unrecognized constant on set; raw numbers go through
       * pushProviderValue instead.
       */
      var pushProvider: com.lanvovo.protocol.Protos.PushSetting.PushProvider
        @JvmName("getPushProvider")
        get() = _builder.getPushProvider()
        @JvmName("setPushProvider")
        set(value) {
          _builder.setPushProvider(value)
        }
      @JvmName("clearPushProvider")
      fun clearPushProvider() {
        _builder.clearPushProvider()
      }
      /**
       * Raw numeric value of [pushProvider].
       */
      var pushProviderValue: kotlin.Int
        /**
         * This returns the stored number even when no enum constant matches it.
         */
        @JvmName("getPushProviderValue")
        get() = _builder.getPushProviderValue()
        @JvmName("setPushProviderValue")
        set(value) {
          _builder.setPushProviderValue(value)
        }

      var diagnosticPush: kotlin.Boolean
        @JvmName("getDiagnosticPush")
        get() = _builder.getDiagnosticPush()
        @JvmName("setDiagnosticPush")
        set(value) {
          _builder.setDiagnosticPush(value)
        }
      @JvmName("clearDiagnosticPush")
      fun clearDiagnosticPush() {
        _builder.clearDiagnosticPush()
      }
    }
  }
}
