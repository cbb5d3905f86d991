/*
 * Provides Kotlin builder blocks for the AttachmentUpload message and its nested Request and
 * Response messages. Each Dsl holds one private builder and forwards every property read, write
 * and clear to it. A Dsl is created only through _create and finished only through _build, which
 * the inline request, response, attachmentUpload and copy functions call around the caller's
 * block. The outer Dsl exposes no fields, so its block can set nothing. Request carries an index,
 * a chunk count, chunk data and a retention enum, and Response carries an id plus a repeated url
 * list edited through proxy-tagged extensions.
 */
package com.lanvovo.protocol

/**
 * Kotlin DSL for building [AttachmentsProto.AttachmentUpload] messages and its nested
 * request and response messages.
 */
public object AttachmentUploadKt {
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload = _builder.build()

  }

  /**
   * The hyphen in the JVM name is not a valid Java identifier, so Java code cannot call this
   * function; Kotlin callers write request { index = 0 } and get a built Request.
   */
  @kotlin.jvm.JvmName("-initializerequest")
  public inline fun request(block: com.lanvovo.protocol.AttachmentUploadKt.RequestKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request =
    com.lanvovo.protocol.AttachmentUploadKt.RequestKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request.newBuilder()).apply { block() }._build()
  /**
   * Kotlin DSL for building [AttachmentsProto.AttachmentUpload.Request] messages.
   */
  public object RequestKt {
    // The marker keeps calls inside a request block bound to this Dsl only, so an enclosing
    // receiver's members must be named explicitly.
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request.Builder): Dsl = Dsl(builder)
      }

      /**
       * Returns a new immutable Request on each call, and the builder can still be edited
       * afterwards without affecting it.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request = _builder.build()

      /**
       * The Dsl does not relate index to numberOfChunks; any consistency between them is left to
       * whoever builds or reads the message.
       */
      public var index: kotlin.Int
        @JvmName("getIndex")
        get() = _builder.getIndex()
        @JvmName("setIndex")
        set(value) {
          _builder.setIndex(value)
        }
      public fun clearIndex() {
        _builder.clearIndex()
      }


      public var numberOfChunks: kotlin.Int
        @JvmName("getNumberOfChunks")
        get() = _builder.getNumberOfChunks()
        @JvmName("setNumberOfChunks")
        set(value) {
          _builder.setNumberOfChunks(value)
        }
      public fun clearNumberOfChunks() {
        _builder.clearNumberOfChunks()
      }


      /**
       * chunkData holds the bytes as an immutable ByteString, and setting it replaces the whole
       * value rather than appending to earlier bytes.
       */
      public var chunkData: com.google.protobuf.ByteString
        @JvmName("getChunkData")
        get() = _builder.getChunkData()
        @JvmName("setChunkData")
        set(value) {
          _builder.setChunkData(value)
        }
      public fun clearChunkData() {
        _builder.clearChunkData()
      }


      public var retention: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Request.RetentionPolicy
        @JvmName("getRetention")
        get() = _builder.getRetention()
        @JvmName("setRetention")
        set(value) {
          _builder.setRetention(value)
        }
      /**
       * @param value The enum numeric value on the wire for retention.
       */
      @JvmName("setRetentionValue")
      public fun setRetentionValue(value: kotlin.Int) {
        // Writes the raw wire number, so a number with no RetentionPolicy constant can be stored;
        // getRetentionValue reads it back unchanged.
        _builder.setRetentionValue(value)
      }
      /**
       * The enum numeric value on the wire for retention.
       */
      @JvmName("getRetentionValue")
      public fun getRetentionValue(): kotlin.Int = _builder.getRetentionValue()
      public fun clearRetention() {
        _builder.clearRetention()
      }

    }
  }

  /**
   * Same shape as request: a fresh Response builder, then the caller's block, then _build.
   */
  @kotlin.jvm.JvmName("-initializeresponse")
  public inline fun response(block: com.lanvovo.protocol.AttachmentUploadKt.ResponseKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response =
    com.lanvovo.protocol.AttachmentUploadKt.ResponseKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response.newBuilder()).apply { block() }._build()
  /**
   * Kotlin DSL for building [AttachmentsProto.AttachmentUpload.Response] messages.
   */
  public object ResponseKt {
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AttachmentsProto.AttachmentUpload.Response = _builder.build()

      /**
       * attachmentId is a Long, and clearAttachmentId resets it to the default 0.
       */
      public var attachmentId: kotlin.Long
        @JvmName("getAttachmentId")
        get() = _builder.getAttachmentId()
        @JvmName("setAttachmentId")
        set(value) {
          _builder.setAttachmentId(value)
        }
      public fun clearAttachmentId() {
        _builder.clearAttachmentId()
      }


      /**
       * Reading attachmentUrls gives a fresh DslList over the builder's current list. It is typed
       * with this class's AttachmentUrlsProxy, so the Attachment Dsl's url extensions do not apply
       * to it, even though both lists hold Strings.
       */
      public val attachmentUrls: com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>
        @kotlin.jvm.JvmSynthetic
        get() = com.google.protobuf.kotlin.DslList(
          _builder.getAttachmentUrlsList()
        )
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAttachmentUrls")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.add(value: kotlin.String) {
        _builder.addAttachmentUrls(value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAttachmentUrls")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.plusAssign(value: kotlin.String) {
        add(value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("addAllAttachmentUrls")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
        _builder.addAllAttachmentUrls(values)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("plusAssignAllAttachmentUrls")
      public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
        // Values are appended in iteration order after the existing urls: for [a] plus listOf(b,
        // c), the list becomes [a, b, c].
        addAll(values)
      }
      /**
       * @param index The index to set the value at.
       */
      @kotlin.jvm.JvmSynthetic
      @JvmName("setAttachmentUrls")
      public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.set(index: kotlin.Int, value: kotlin.String) {
        // This only replaces an existing position: on a two-url list, index 0 or 1 works and index
        // 2 is out of range.
        _builder.setAttachmentUrls(index, value)
      }
      @kotlin.jvm.JvmSynthetic
      @JvmName("clearAttachmentUrls")
      public fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.clear() {
        // Removes every url, leaving an empty list that later add calls refill from index 0.
        _builder.clearAttachmentUrls()
      }

      /**
       * Marker type for the [DslList][com.google.protobuf.kotlin.DslList] of attachment urls.
       */
      public class AttachmentUrlsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    }
  }
}
