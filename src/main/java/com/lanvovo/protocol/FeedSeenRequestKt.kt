/*
 * Wraps a FeedSeenRequest builder in a Kotlin DSL whose one property, feedVersion, reads and
 * writes straight through to that builder. A Dsl is obtained only through _create, changed inside
 * a block, then turned into a message by _build.
 */
package com.lanvovo.protocol

public object FeedSeenRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.FeedProto.FeedSeenRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.FeedProto.FeedSeenRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * The inline builders call this after the block runs, so the message carries the last
     * feedVersion written.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.FeedProto.FeedSeenRequest = _builder.build()

    public var feedVersion: kotlin.String
      @JvmName("getFeedVersion")
      get() = _builder.getFeedVersion()
      @JvmName("setFeedVersion")
      set(value) {
        _builder.setFeedVersion(value)
      }
    public fun clearFeedVersion() {
      _builder.clearFeedVersion()
    }
  }
}
