/*
 * Provides a Kotlin DSL over a FeedProto.FeedRequest builder whose single page field forwards each
 * read, write and clear to that builder; feedRequest and copy create the Dsl and finish it.
 */
package com.lanvovo.protocol

object FeedRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: FeedProto.FeedRequest.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: FeedProto.FeedRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): FeedProto.FeedRequest = _builder.build()

    /**
     * page reads as the protobuf default when unset, and clearPage restores that default.
     */
    var page: kotlin.String
      @JvmName("getPage")
      get() = _builder.getPage()
      @JvmName("setPage")
      set(value) {
        _builder.setPage(value)
      }
    public fun clearPage() {
      _builder.clearPage()
    }
  }
}
