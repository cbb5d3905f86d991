/*
 * Top-level entry points for the FilesArchive DSL: filesArchive starts from an empty builder,
 * while each copy overload starts from toBuilder() of an existing message. Fields the block leaves
 * untouched keep their current values, and the receiver itself is not modified.
 */
@file:JvmName("FilesArchiveKtKt")

package com.lanvovo.protocol

/**
 * Builds a [com.lanvovo.protocol.AttachmentsProto.FilesArchive] by applying [block] to a fresh DSL.
 */
@JvmName("_initializefilesArchive")
public inline fun filesArchive(block: com.lanvovo.protocol.FilesArchiveKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive =
  com.lanvovo.protocol.FilesArchiveKt.Dsl._create(com.lanvovo.protocol.AttachmentsProto.FilesArchive.newBuilder()).apply { block() }._build()
/**
 * Returns a copy of this message with [block] applied to it.
 */
public inline fun com.lanvovo.protocol.AttachmentsProto.FilesArchive.copy(block: com.lanvovo.protocol.FilesArchiveKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive =
  com.lanvovo.protocol.FilesArchiveKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Same pattern for a single Entry: for example, entry.copy { name = "b" } returns a new Entry
 * differing only in name.
 */
public inline fun com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry.copy(block: com.lanvovo.protocol.FilesArchiveKt.EntryKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive.Entry =
  com.lanvovo.protocol.FilesArchiveKt.EntryKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * ChunkUpload copy; with an empty block it yields a message with the same chunkData.
 */
public inline fun com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload.copy(block: com.lanvovo.protocol.FilesArchiveKt.ChunkUploadKt.Dsl.() -> kotlin.Unit): com.lanvovo.protocol.AttachmentsProto.FilesArchive.ChunkUpload =
  com.lanvovo.protocol.FilesArchiveKt.ChunkUploadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
