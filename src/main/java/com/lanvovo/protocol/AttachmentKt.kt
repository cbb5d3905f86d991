/*
 * Wraps an Attachment builder in a Kotlin receiver so that a block can read and write its fields
 * with property syntax. Every getter, setter and clear call goes straight to the one private
 * builder, and _build turns that builder's state into an immutable message. Instances come only
 * from _create, which the inline attachment and copy functions call with a fresh or copied
 * builder; they then run the caller's block against the instance and finish with _build. The
 * repeated url field is read through a DslList wrapper and is changed only through extension
 * functions tagged with AttachmentUrlsProxy.
 */
package com.lanvovo.protocol

/**
 * Kotlin DSL for building [AttachmentsProto.Attachment] messages.
 */
public object AttachmentKt {
  /**
   * The DSL marker stops a nested builder block from implicitly calling this Dsl's members, so a
   * field set in an inner block cannot land on the outer message by accident.
   */
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.AttachmentsProto.Attachment.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory from any
       * call site they are inlined into, while JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.Attachment.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each call builds a new message from the builder's current state, and later edits through
     * this Dsl do not change a message that has already been returned.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.AttachmentsProto.Attachment = _builder.build()

    public var symmetricKey: com.google.protobuf.ByteString
      @JvmName("getSymmetricKey")
      get() = _builder.getSymmetricKey()
      @JvmName("setSymmetricKey")
      set(value) {
        _builder.setSymmetricKey(value)
      }
    public fun clearSymmetricKey() {
      _builder.clearSymmetricKey()
    }

    /**
     * Each read wraps the builder's current list in a fresh DslList, so changes must go through
     * the add, addAll, set and clear extensions below, which write to the builder.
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
    /**
     * With this overload, attachmentUrls += listOf(a, b) appends both in order after the existing
     * entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("plusAssignAllAttachmentUrls")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setAttachmentUrls")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // This replaces an existing entry and never appends: with two urls, index 2 is out of range
      // for the builder's list.
      _builder.setAttachmentUrls(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearAttachmentUrls")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.clear() {
      _builder.clearAttachmentUrls()
    }


    public var type: com.lanvovo.protocol.AttachmentsProto.Attachment.Type
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * @param value The enum numeric value on the wire for type.
     */
    @JvmName("setTypeValue")
    public fun setTypeValue(value: kotlin.Int) {
      // Stores the raw wire number, so a number with no matching Type constant can still be
      // written; getTypeValue returns that number.
      _builder.setTypeValue(value)
    }
    @JvmName("getTypeValue")
    public fun getTypeValue(): kotlin.Int = _builder.getTypeValue()
    public fun clearType() {
      _builder.clearType()
    }


    public var sizeInKb: kotlin.Long
      @JvmName("getSizeInKb")
      get() = _builder.getSizeInKb()
      @JvmName("setSizeInKb")
      set(value) {
        _builder.setSizeInKb(value)
      }
    /**
     * The clear calls reset a field to its default value, for example 0 for sizeInKb, rather than
     * removing the property.
     */
    public fun clearSizeInKb() {
      _builder.clearSizeInKb()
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


    public var mimeType: kotlin.String
      @JvmName("getMimeType")
      get() = _builder.getMimeType()
      @JvmName("setMimeType")
      set(value) {
        _builder.setMimeType(value)
      }
    public fun clearMimeType() {
      _builder.clearMimeType()
    }


    public var thumbnailUrl: kotlin.String
      @JvmName("getThumbnailUrl")
      get() = _builder.getThumbnailUrl()
      @JvmName("setThumbnailUrl")
      set(value) {
        _builder.setThumbnailUrl(value)
      }
    public fun clearThumbnailUrl() {
      _builder.clearThumbnailUrl()
    }


    public var optimising: kotlin.Boolean
      @JvmName("getOptimising")
      get() = _builder.getOptimising()
      @JvmName("setOptimising")
      set(value) {
        _builder.setOptimising(value)
      }
    public fun clearOptimising() {
      _builder.clearOptimising()
    }

    /**
     * Marker type for the [DslList][com.google.protobuf.kotlin.DslList] of attachment urls.
     */
    public class AttachmentUrlsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
