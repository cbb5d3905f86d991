/*
 * Wraps an attachment's metadata together with an open input stream and its length in bytes, and
 * keeps a set of temporary files whose lifetime is tied to that stream. A descriptor is built from
 * a stream and a size, from a byte array, or through the factory from a photo editor's edited
 * file. The factory also registers that file as linked. addLinkedTempFile returns the same
 * instance, so calls can be chained.
 */
package com.lanvovo.android.media

import com.lanvovo.android.media.util.photoeditor.PhotoEditor
import com.lanvovo.android.media.util.sendmedia.MarkableFileInputStream
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.protocol.AttachmentsProto

import io.sentry.instrumentation.file.SentryFileInputStream

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

data class MediaDescriptor(

    // Metadata of the object obtained by descriptor, must be never null.
    val mediaMetadata: MediaMetadata,

    val inputStream: InputStream,

    val fileSize: Long,
) {
    // Temporary files tied to this descriptor.
    val linkedTempFiles: MutableSet<File> = Collections.newSetFromMap(ConcurrentHashMap<File, Boolean>())

    /**
     * The size comes from the array length, so a 1024-byte array gives a fileSize of 1024.
     */
    constructor(mediaMetadata: MediaMetadata, data: ByteArray) : this(mediaMetadata, ByteArrayInputStream(data), data.size.toLong())

    fun addLinkedTempFile(file: File): MediaDescriptor {
        linkedTempFiles.add(file)
        return this
    }

    val mediaType: AttachmentsProto.Attachment.Type
        get() = mediaMetadata.mediaType

    companion object {
        @JvmStatic
        fun createMediaDescriptor(photoEditor: PhotoEditor): MediaDescriptor {
            val photoFile = photoEditor.editedFile

            // The stream stays open and is owned by the returned descriptor, so whoever consumes
            // the descriptor must close it.
            val fileInputStream = FileInputStream(photoFile)
            val mediaDescriptor = MediaDescriptor(
                MediaMetadata(AttachmentsProto.Attachment.Type.IMAGE),
                MarkableFileInputStream(SentryFileInputStream.Factory.create(fileInputStream, photoFile)),
                photoEditor.editedFile.length()
            )
            // Marks the edited image as a temporary file that belongs to this descriptor's stream.
            mediaDescriptor.addLinkedTempFile(photoEditor.editedFile)
            return mediaDescriptor
        }
    }

    /**
     * Overrides the data-class default so the output shows only the metadata, leaving out the
     * stream and size.
     */
    override fun toString(): String {
        return "MediaDescriptor{mediaMetadata=$mediaMetadata}"
    }
}
