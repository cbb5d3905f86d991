/*
 * Provides a Kotlin builder DSL for FilesArchive messages and their nested Entry and ChunkUpload
 * messages. Each Dsl class holds a private protobuf builder, and every property setter, clear
 * function and list helper writes straight into it. Assignments inside a block therefore take
 * effect in the order written, and a later assignment to the same property overwrites an earlier
 * one. The entry and chunkUpload helpers, like filesArchive, create a Dsl through _create, run the
 * caller's block on it, and finish with _build. The file-level suppression lets the list helpers
 * use the compiler-internal LowPriorityInOverloadResolution annotation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvovo.protocol

public object FilesArchiveKt {
  /**
   * Builds a [com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry] by applying [block] to a fresh DSL.
   */
  @JvmName("_initializeentry")
  public inline fun entry(block: com.lanvovo.protocol.FilesArchiveKt.EntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry =
    com.lanvovo.protocol.FilesArchiveKt.EntryKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry.newBuilder()).apply { block() }._build()

  /**
   * Builds a [com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload] by applying [block] to a fresh DSL.
   */
  @JvmName("_initializechunkUpload")
  public inline fun chunkUpload(block: com.lanvovo.protocol.FilesArchiveKt.ChunkUploadKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload =
    com.lanvovo.protocol.FilesArchiveKt.ChunkUploadKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload.newBuilder()).apply { block() }._build()

  /**
   * Groups the DSL for a single archive Entry; its Dsl is reached through entry { } or Entry.copy
   * { }, since the constructor is private.
   */
  public object EntryKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry.Builder): Dsl = Dsl(builder)
      }

      /**
       * The inline builders call this after the caller's block has run; the builder already holds
       * every assignment, so the returned Entry reflects their final state.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry = _builder.build()

      public var entryId: kotlin.String
        @JvmName("getEntryId")
        get() = _builder.getEntryId()
        @JvmName("setEntryId")
        set(value) {
          _builder.setEntryId(value)
        }
      public fun clearEntryId() {
        _builder.clearEntryId()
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

      /**
       * Reading status maps the stored number to an enum constant; a raw number set through
       * statusValue that has no matching constant reads back as UNRECOGNIZED.
       */
      public var status: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry.Status
        @JvmName("getStatus")
        get() = _builder.getStatus()
        @JvmName("setStatus")
        set(value) {
          _builder.setStatus(value)
        }
      /**
       * Raw numeric value of [status].
       */
      public var statusValue: kotlin.Int
        /**
         * status and statusValue share one underlying field: after statusValue = 2, status returns
         * whichever constant has number 2, and setting status overwrites the raw value too.
         */
        @JvmName("getStatusValue")
        get() = _builder.getStatusValue()
        @JvmName("setStatusValue")
        set(value) {
          _builder.setStatusValue(value)
        }
      /**
       * One clear function covers both status and statusValue because they are views of the same
       * field.
       */
      public fun clearStatus() {
        _builder.clearStatus()
      }

      /**
       * ByteString values are immutable, so the preview passed in cannot be changed later through
       * that reference.
       */
      public var preview: com.google.protobuf.ByteString
        @JvmName("getPreview")
        get() = _builder.getPreview()
        @JvmName("setPreview")
        set(value) {
          _builder.setPreview(value)
        }
      public fun clearPreview() {
        _builder.clearPreview()
      }

      public var chunkCount: kotlin.Int
        @JvmName("getChunkCount")
        get() = _builder.getChunkCount()
        @JvmName("setChunkCount")
        set(value) {
          _builder.setChunkCount(value)
        }
      public fun clearChunkCount() {
        _builder.clearChunkCount()
      }

      public var created: kotlin.Long
        @JvmName("getCreated")
        get() = _builder.getCreated()
        @JvmName("setCreated")
        set(value) {
          _builder.setCreated(value)
        }
      public fun clearCreated() {
        _builder.clearCreated()
      }

      public var modified: kotlin.Long
        @JvmName("getModified")
        get() = _builder.getModified()
        @JvmName("setModified")
        set(value) {
          _builder.setModified(value)
        }
      public fun clearModified() {
        _builder.clearModified()
      }

      /**
       * type follows the same enum pattern as status, with typeValue as its raw numeric view and
       * clearType resetting both.
       */
      public var type: com.lanvovo.protocol.AttachmentsProto.Attachment.Type
        @JvmName("getType")
        get() = _builder.getType()
        @JvmName("setType")
        set(value) {
          _builder.setType(value)
        }
      /**
       * Raw numeric value of [type].
       */
      public var typeValue: kotlin.Int
        @JvmName("getTypeValue")
        get() = _builder.getTypeValue()
        @JvmName("setTypeValue")
        set(value) {
          _builder.setTypeValue(value)
        }
      public fun clearType() {
        _builder.clearType()
      }

      /**
       * nonce and firstChunk are independent ByteString fields; clearing one leaves the other
       * untouched.
       */
      public var nonce: com.google.protobuf.ByteString
        @JvmName("getNonce")
        get() = _builder.getNonce()
        @JvmName("setNonce")
        set(value) {
          _builder.setNonce(value)
        }
      public fun clearNonce() {
        _builder.clearNonce()
      }

      public var firstChunk: com.google.protobuf.ByteString
        @JvmName("getFirstChunk")
        get() = _builder.getFirstChunk()
        @JvmName("setFirstChunk")
        set(value) {
          _builder.setFirstChunk(value)
        }
      public fun clearFirstChunk() {
        _builder.clearFirstChunk()
      }

      public var sizeInKb: kotlin.Long
        @JvmName("getSizeInKb")
        get() = _builder.getSizeInKb()
        @JvmName("setSizeInKb")
        set(value) {
          _builder.setSizeInKb(value)
        }
      public fun clearSizeInKb() {
        _builder.clearSizeInKb()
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

      /**
       * Like the other String properties, referencedUrl is non-nullable in Kotlin, so a block
       * cannot assign null to it.
       */
      public var referencedUrl: kotlin.String
        @JvmName("getReferencedUrl")
        get() = _builder.getReferencedUrl()
        @JvmName("setReferencedUrl")
        set(value) {
          _builder.setReferencedUrl(value)
        }
      public fun clearReferencedUrl() {
        _builder.clearReferencedUrl()
      }
    }
  }

  /**
   * Groups the DSL for one ChunkUpload message, which this Dsl exposes only through chunkData.
   */
  public object ChunkUploadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class Dsl private constructor(
      private val _builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload.Builder
    ) {
      public companion object {
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload.Builder): Dsl = Dsl(builder)
      }

      /**
       * Snapshot of the builder after the block; the chunkData set last in the block is what the
       * message carries.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _build(): com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload = _builder.build()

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
    }
  }

  /**
   * Top-level DSL for the archive itself, combining the repeated entries list with the version
   * field.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds the archive from the builder's current entries in insertion order plus its version.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.lanvovo.protocol.AttachmentsProto.FilesArchive = _builder.build()

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    public class EntriesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * The archive entries.
     */
     public val entries: com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>
      /**
       * Each read wraps the builder's current list, so the view reflects adds made earlier in the
       * same block; the list itself is read-only here, and changes go through the extension
       * functions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getEntriesList()
      )
    /**
     * Adds an entry.
     * @param value The entries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.add(value: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry) {
      // The JvmName keeps this add distinct on the JVM from add helpers for other repeated fields,
      // whose DslList types erase to the same signature.
      _builder.addEntries(value)
    }
    /**
     * Adds an entry.
     * @param value The entries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("plusAssignEntries")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.plusAssign(value: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry) {
      // entries += e goes through add, so it appends exactly like entries.add(e).
      add(value)
    }
    /**
     * Adds all given entries.
     * @param values The entries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("addAllEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.addAll(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry>) {
      // Appends after any existing entries rather than replacing them: copying an archive with 2
      // entries and adding listOf(x) yields 3.
      _builder.addAllEntries(values)
    }
    /**
     * Adds all given entries.
     * @param values The entries to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.internal.LowPriorityInOverloadResolution
    @JvmName("plusAssignAllEntries")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.plusAssign(values: kotlin.collections.Iterable<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry>) {
      // Chosen when the right side of += is an Iterable, so entries += listOf(a, b) appends both
      // in order.
      addAll(values)
    }
    /**
     * Replaces the entry at [index].
     * @param index The index to set the value at.
     * @param value The entries to set.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("setEntries")
    public operator fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.set(index: kotlin.Int, value: com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry) {
      // index must already exist: after entries += listOf(a, b), entries[1] = c gives [a, c],
      // while entries[2] = c throws IndexOutOfBoundsException.
      _builder.setEntries(index, value)
    }
    /**
     * Removes all entries.
     */
    @kotlin.jvm.JvmSynthetic
    @JvmName("clearEntries")
    public fun com.google.protobuf.kotlin.DslList<com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry, EntriesProxy>.clear() {
      // Empties the list in the builder; following it with entries += x leaves exactly one entry.
      _builder.clearEntries()
    }


    /**
     * version is independent of the entry list; adding or clearing entries does not alter it.
     */
    public var version: kotlin.Long
      @JvmName("getVersion")
      get() = _builder.getVersion()
      @JvmName("setVersion")
      set(value) {
        _builder.setVersion(value)
      }
    public fun clearVersion() {
      _builder.clearVersion()
    }
  }
}
