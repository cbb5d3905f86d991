/*
 * Gives Kotlin builder blocks for ContentMessage, its Part and a Part's AttachmentGroup, with one
 * Dsl class for each message. Each Dsl wraps one protobuf builder that it gets from the
 * companion's _create. Every property, clear, has and list call inside a block writes straight to
 * that builder. _build turns the builder into a message once the block has returned. The list
 * views pair each field with its own proxy type, so that add, set and clear reach only the field
 * they belong to.
 */
package com.lanvovo.protocol

object ContentMessageKt {
  /**
   * Starts from an empty Part builder, runs block with the Part Dsl as receiver, then builds once;
   * any field the block never sets keeps its protobuf default.
   */
  @kotlin.jvm.JvmName("-initializepart")
  inline fun part(block: ContentMessageKt.PartKt.Dsl.() -> Unit): Protos.ContentMessage.Part =
    ContentMessageKt.PartKt.Dsl._create(Protos.ContentMessage.Part.newBuilder()).apply { block() }._build()
  /**
   * Holds the single builder that every accessor below mutates; the constructor is private, so
   * instances come only from _create through the builder functions and the copy extensions.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Protos.ContentMessage.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets public inline functions call this internal factory after they are
       * inlined into calling code.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Protos.ContentMessage.Builder): Dsl = Dsl(builder)
    }

    // Runs after block returns; build() turns the accumulated builder state into an immutable
    // message.
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Protos.ContentMessage = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class PartsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     // Each read wraps the builder's current parts list as a read view; changes go through the
     // extensions below, which are typed on PartsProxy so they cannot act on another field's list.
     val parts: com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getPartsList()
      )
    /**
     * @param value The parts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addParts")
    fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.add(value: Protos.ContentMessage.Part) {
      // Appends to the end, so parts keep the order in which the block adds them; a single-value
      // += resolves here through plusAssign.
      _builder.addParts(value)
    }
    /**
     * @param value The parts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignParts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.plusAssign(value: Protos.ContentMessage.Part) {
      add(value)
    }
    /**
     * @param values The parts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllParts")
    fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.addAll(values: Iterable<Protos.ContentMessage.Part>) {
      // Appends values in iteration order after any existing parts; an empty iterable leaves the
      // list unchanged.
      _builder.addAllParts(values)
    }
    /**
     * @param values The parts to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllParts")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.plusAssign(values: Iterable<Protos.ContentMessage.Part>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The parts to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setParts")
    operator fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.set(index: Int, value: Protos.ContentMessage.Part) {
      // Replaces an existing element in place and never grows the list; with two parts, index 1
      // replaces the second, while index 2 is outside the list.
      _builder.setParts(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearParts")
    fun com.google.protobuf.kotlin.DslList<Protos.ContentMessage.Part, PartsProxy>.clear() {
      // Removes every part from the builder, so the next add lands at index 0.
      _builder.clearParts()
    }


    // The getter reads from the builder, so a value assigned earlier in the same block is what
    // later reads see.
    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    fun clearTitle() {
      // Resets title to the field default, not to any value the builder held before the block ran.
      _builder.clearTitle()
    }
  }
  /**
   * Groups the Part Dsl with the nested AttachmentGroup Dsl; attachmentGroup builds a standalone
   * group, which is then assigned to attachment.
   */
  object PartKt {
    @kotlin.jvm.JvmName("-initializeattachmentGroup")
    inline fun attachmentGroup(block: ContentMessageKt.PartKt.AttachmentGroupKt.Dsl.() -> Unit): Protos.ContentMessage.Part.AttachmentGroup =
      ContentMessageKt.PartKt.AttachmentGroupKt.Dsl._create(Protos.ContentMessage.Part.AttachmentGroup.newBuilder()).apply { block() }._build()
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
      private val _builder: Protos.ContentMessage.Part.Builder
    ) {
      companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: Protos.ContentMessage.Part.Builder): Dsl = Dsl(builder)
      }

      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): Protos.ContentMessage.Part = _builder.build()

      // Each call passes straight through to the Part builder, so the last assignment in the block
      // wins.
      var text: kotlin.String
        @JvmName("getText")
        get() = _builder.getText()
        @JvmName("setText")
        set(value) {
          _builder.setText(value)
        }
      fun clearText() {
        _builder.clearText()
      }

      // Assigning replaces the whole group; to change one field of an existing group, copy it and
      // assign the result. When unset, the getter returns the default group, not null.
      var attachment: Protos.ContentMessage.Part.AttachmentGroup
        @JvmName("getAttachment")
        get() = _builder.getAttachment()
        @JvmName("setAttachment")
        set(value) {
          _builder.setAttachment(value)
        }
      fun clearAttachment() {
        _builder.clearAttachment()
      }
      /**
       * @return Whether the attachment field is set.
       */
      fun hasAttachment(): kotlin.Boolean {
        // True after any assignment, even of an empty group, and false after clearAttachment; the
        // getter alone cannot tell these cases apart.
        return _builder.hasAttachment()
      }
    }
    /**
     * Holds only the Dsl for AttachmentGroup; the matching builder function sits one level up in
     * PartKt.
     */
    object AttachmentGroupKt {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @com.google.protobuf.kotlin.ProtoDslMarker
      class Dsl private constructor(
        private val _builder: Protos.ContentMessage.Part.AttachmentGroup.Builder
      ) {
        companion object {
          @kotlin.jvm.JvmSynthetic
          @kotlin.PublishedApi
          internal fun _create(builder: Protos.ContentMessage.Part.AttachmentGroup.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Protos.ContentMessage.Part.AttachmentGroup = _builder.build()

        /**
         * An uninstantiable, behaviorless type to represent the field in
         * generics.
         */
        @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
        class AttachmentsProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
         /**
          * Same read-view pattern as parts, keyed by AttachmentsProxy so the Attachment list
          * operations stay bound to this field.
          */
         val attachments: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>
          @kotlin.jvm.JvmSynthetic
          @kotlin.jvm.JvmName("getAttachments")
          get() = com.google.protobuf.kotlin.DslList(
            _builder.getAttachmentsList()
          )
        /**
         * @param value The attachments to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAttachments")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.add(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
          // Appends a single Attachment at the end of the group's list.
          _builder.addAttachments(value)
        }
        /**
         * @param value The attachments to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAttachments")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.plusAssign(value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
          add(value)
        }
        /**
         * @param values The attachments to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("addAllAttachments")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.addAll(values: Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
          // Appends in iteration order; an empty iterable adds nothing.
          _builder.addAllAttachments(values)
        }
        /**
         * @param values The attachments to add.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("plusAssignAllAttachments")
        @Suppress("NOTHING_TO_INLINE")
        inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.plusAssign(values: Iterable<com.lanvovo.protocol.AttachmentsProto.Attachment>) {
          addAll(values)
        }
        /**
         * @param index The index to set the value at.
         * @param value The attachments to set.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("setAttachments")
        operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.set(index: Int, value: com.lanvovo.protocol.AttachmentsProto.Attachment) {
          // Index must already exist in the attachments list, from 0 to size minus 1, because set
          // replaces an element and does not append.
          _builder.setAttachments(index, value)
        }
        @kotlin.jvm.JvmSynthetic
        @kotlin.jvm.JvmName("clearAttachments")
        fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.Attachment, AttachmentsProxy>.clear() {
          // Empties the attachments list but leaves caption as it is.
          _builder.clearAttachments()
        }


        /**
         * Writes go straight to the group builder; caption is stored beside the attachments list,
         * not inside any single attachment.
         */
        var caption: kotlin.String
          @JvmName("getCaption")
          get() = _builder.getCaption()
          @JvmName("setCaption")
          set(value) {
            _builder.setCaption(value)
          }
        fun clearCaption() {
          // Restores the field default for caption only.
          _builder.clearCaption()
        }
      }
    }
  }
}
