/*
 * Pairs MediaMetadata with an InputStream of the media's bytes and their byte length, plus a set
 * of temporary files tied to that media. createMediaDescriptor opens a markable stream on a
 * PhotoEditor's edited file, tags it IMAGE and registers that file as linked, so the file and the
 * stream describing it travel together.
 */
package com.lanvovo.nucleus.android.media

import com.lanvovo.nucleus.android.media.util.photoeditor.PhotoEditor
import com.lanvovo.nucleus.android.media.util.sendmedia.MarkableFileInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

data class MediaDescriptor(val mediaMetadata: MediaMetadata, val inputStream: InputStream, val fileSize: Long) {
    /**
     * Backed by ConcurrentHashMap, so adds from several threads need no locking; declared in the
     * body, not the constructor, so the data class's equals, hashCode and copy leave it out.
     */
    val linkedTempFiles: MutableSet<File> = Collections.newSetFromMap(ConcurrentHashMap<File, Boolean>())

    constructor(mediaMetadata: MediaMetadata, data: ByteArray) : this(mediaMetadata, ByteArrayInputStream(data), data.size.toLong())

    fun addLinkedTempFile(file: File): MediaDescriptor {
        linkedTempFiles.add(file)
        return this
    }

    val mediaType: MediaType
        get() = mediaMetadata.mediaType

    companion object {
        @JvmStatic
        fun createMediaDescriptor(photoEditor: PhotoEditor): MediaDescriptor {
            val file = photoEditor.editedFile
            return MediaDescriptor(MediaMetadata(MediaType.IMAGE), MarkableFileInputStream(FileInputStream(file)), file.length())
                .addLinkedTempFile(file)
        }
    }

    override fun toString() = "MediaDescriptor{mediaMetadata=$mediaMetadata}"
}
