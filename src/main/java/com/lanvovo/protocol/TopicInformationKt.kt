/*
 * Kotlin builder DSL for the TopicInformation protobuf message. Dsl wraps a
 * TopicInformation.Builder, and every property read, write or clear goes straight to that builder.
 * A Dsl is obtained only through _create and turned into a message by _build.
 */
package com.lanvovo.protocol

/**
 * Protobuf type `com.lanvovo.protocol.TopicInformation`
 */
object TopicInformationKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.CasesProto.TopicInformation.Builder
  ) {
    /**
     * Since the constructor is private, _create is the only way to get a Dsl. PublishedApi lets
     * public inline builder functions call it.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.CasesProto.TopicInformation.Builder): Dsl = Dsl(builder)
    }

    /**
     * _build returns a message holding the builder's current field values. Later setter calls on
     * this Dsl do not change a message already returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.CasesProto.TopicInformation = _builder.build()

    var topicId: kotlin.Long
      @JvmName("getTopicId")
      get() = _builder.topicId
      @JvmName("setTopicId")
      set(value) {
        _builder.topicId = value
      }
    /**
     * Clearing resets topicId to the field default, which reads back as 0.
     */
    fun clearTopicId() {
      _builder.clearTopicId()
    }

    /**
     * `string name = 2;`
     */
    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.name
      @JvmName("setName")
      set(value) {
        _builder.name = value
      }
    /**
     * `string name = 2;`
     */
    fun clearName() {
      _builder.clearName()
    }

    /**
     * `bool dermatology_flow = 3;`
     */
    var dermatologyFlow: kotlin.Boolean
      @JvmName("getDermatologyFlow")
      get() = _builder.dermatologyFlow
      @JvmName("setDermatologyFlow")
      set(value) {
        _builder.dermatologyFlow = value
      }
    /**
     * `bool dermatology_flow = 3;`
     */
    fun clearDermatologyFlow() {
      _builder.clearDermatologyFlow()
    }

    /**
     * `string banner_text = 4;`
     */
    var bannerText: kotlin.String
      @JvmName("getBannerText")
      get() = _builder.bannerText
      @JvmName("setBannerText")
      set(value) {
        _builder.bannerText = value
      }
    /**
     * `string banner_text = 4;`
     */
    fun clearBannerText() {
      _builder.clearBannerText()
    }
  }
}
