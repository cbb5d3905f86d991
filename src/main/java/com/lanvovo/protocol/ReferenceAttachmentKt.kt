/*
 * Kotlin DSL over the ReferenceAttachment protobuf builder. The Dsl holds one builder privately.
 * Scalar fields are exposed as properties that read and write that builder directly. The repeated
 * attachmentUrls field is a DslList with extension operators that send each change back to the
 * builder. _create and _build bracket one use: wrap a builder, let the caller's block mutate it,
 * then build the immutable message.
 */
package com.lanvovo.protocol

object ReferenceAttachmentKt {
  /**
   * ProtoDslMarker is a Kotlin DslMarker, so inside a nested DSL block the members of this outer
   * receiver cannot be called implicitly by mistake.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment.Builder
  ) {
    companion object {
      /**
       * The constructor is private, but PublishedApi lets the public inline builder functions
       * reach this internal factory. JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment.Builder): Dsl = Dsl(builder)
    }

    /**
     * Every field setter writes straight into _builder, so calling build() here captures exactly
     * what the block set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.AttachmentsProto.ReferenceAttachment = _builder.build()

    var attachmentId: kotlin.Long
      @JvmName("getAttachmentId")
      get() = _builder.getAttachmentId()
      @JvmName("setAttachmentId")
      set(value) {
        _builder.setAttachmentId(value)
      }
    /**
     * clear resets the field to its default, which is 0 for this Long, instead of keeping the last
     * value set.
     */
    fun clearAttachmentId() {
      _builder.clearAttachmentId()
    }

    /**
     * ByteString is immutable, so the value the getter returns cannot be altered in place, and
     * changes go only through the setter.
     */
    var symmetricKey: com.google.protobuf.ByteString
      @JvmName("getSymmetricKey")
      get() = _builder.getSymmetricKey()
      @JvmName("setSymmetricKey")
      set(value) {
        _builder.setSymmetricKey(value)
      }
    fun clearSymmetricKey() {
      _builder.clearSymmetricKey()
    }

    /**
     * The DslList is only read through directly. Adding, setting and clearing go through the
     * extension functions below, which call the builder.
     */
    val attachmentUrls: com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getAttachmentUrlsList()
      )
    /**
     * @param value The attachmentUrls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAttachmentUrls")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.add(value: kotlin.String) {
      // Appends one URL to the end of the builder's repeated field, which keeps duplicates.
      _builder.addAttachmentUrls(value)
    }
    /**
     * @param value The attachmentUrls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAttachmentUrls")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.plusAssign(value: kotlin.String) {
      // Lets callers write attachmentUrls += url. It is inline, so it compiles to the add call
      // above.
      add(value)
    }
    /**
     * @param values The attachmentUrls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllAttachmentUrls")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      // Appends every element of values in iteration order after the existing entries. An empty
      // iterable changes nothing.
      _builder.addAllAttachmentUrls(values)
    }
    /**
     * @param values The attachmentUrls to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllAttachmentUrls")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // Lets callers write attachmentUrls += urls for a whole collection. Because the argument
      // type differs, this does not clash with the single-value overload.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The attachmentUrls to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setAttachmentUrls")
    operator fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // Replaces an existing element at the given position rather than inserting one, so index
      // refers to an element already in the list.
      _builder.setAttachmentUrls(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearAttachmentUrls")
    fun com.google.protobuf.kotlin.DslList<kotlin.String, AttachmentUrlsProxy>.clear() {
      // Removes every URL from the builder, leaving the repeated field empty.
      _builder.clearAttachmentUrls()
    }

    /**
     * Holds the attachment size in the unit its name gives. clearSizeInKb below resets it to 0.
     */
    var sizeInKb: kotlin.Long
      @JvmName("getSizeInKb")
      get() = _builder.getSizeInKb()
      @JvmName("setSizeInKb")
      set(value) {
        _builder.setSizeInKb(value)
      }
    fun clearSizeInKb() {
      _builder.clearSizeInKb()
    }

    var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    fun clearName() {
      _builder.clearName()
    }

    var mimeType: kotlin.String
      @JvmName("getMimeType")
      get() = _builder.getMimeType()
      @JvmName("setMimeType")
      set(value) {
        _builder.setMimeType(value)
      }
    fun clearMimeType() {
      _builder.clearMimeType()
    }
    /**
     * Never instantiated, because its constructor is private. It only serves as a type tag in
     * DslList, so these extension functions apply to this field's list alone.
     */
    class AttachmentUrlsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
