/*
 * Prepares media for upload and sends it as encrypted chunks. createMediaDescriptor turns a
 * WrappedUri into a MediaDescriptor from one of four sources: a photo editor, a locally stored
 * attachment, a transcoded video in a temp file, or plain bytes, with images adjusted first. Both
 * upload methods read that descriptor's stream in fixed-size chunks and encrypt every chunk with
 * one new symmetric key. They send the chunks through AttachmentsService, reusing the attachment
 * id returned for the first chunk. transcodeVideo rejects empty or oversized output with
 * VideoSizeNotAcceptedException; createMediaDescriptor rethrows that exception but logs other
 * errors and returns null.
 */
package com.lanvovo.android.attachments.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.lanvovo.android.attachments.service.AttachmentsService
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener
import com.lanvovo.android.attachments.util.VideoSizeNotAcceptedException
import com.lanvovo.android.protocol.util.toAttachment
import com.lanvovo.android.protocol.util.toAttachmentFile
import com.lanvovo.nucleus.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.media.MediaDescriptor
import com.lanvovo.nucleus.android.media.MediaType
import com.lanvovo.nucleus.android.media.WrappedUri
import com.lanvovo.nucleus.android.media.util.sendmedia.MarkableFileInputStream
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils
import com.lanvovo.nucleus.android.util.io.IOUtils
import com.lanvovo.protocol.nano.AttachmentsProto
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The Attachments repository.
 */
class AttachmentsRepository @Inject constructor(context: Context, val attachmentsService: AttachmentsService, val cryptoControl: CryptoControl, val mediaControl: MediaControl) {


    /**
     * Runs on the IO dispatcher. It returns null when no descriptor is built, or when the size
     * yields zero chunks, because response then stays null. A VideoSizeNotAcceptedException from
     * createMediaDescriptor reaches the caller.
     */
    suspend fun uploadAttachment(contentResolver: ContentResolver, wrappedUri: WrappedUri, retentionPolicy: Int = 0): AttachmentsProto.Attachment? {

        return withContext(Dispatchers.IO) {
            var descriptor: MediaDescriptor?
            descriptor = createMediaDescriptor(contentResolver, wrappedUri)
            if (descriptor == null) {
                return@withContext null
            }

            Timber.d("uploading file called ${wrappedUri.mediaMetadata}, retentionPolicy: $retentionPolicy")

            // One buffer is reused for every chunk, and its length is also the divisor in the
            // chunk count below.
            val bytes = ByteArray(2097136)

            // One key encrypts all chunks of this attachment and is passed with the final response
            // to toAttachment.
            val symmetricKey = cryptoControl.generateSymmetricKey()

            // This is ceiling division. A 5,000,000 byte file gives 2 full chunks (4,194,272
            // bytes) plus a remainder of 805,728, so 3 chunks. An exact multiple adds no extra
            // chunk, and an empty file gives 0.
            val chunks = ((descriptor.fileSize / 2097136L) + if (descriptor.fileSize % 2097136L == 0L) 0 else 1).toInt();
            var response: AttachmentsProto.AttachmentUpload.Response? = null;
            // -1 means no chunk has been sent yet, so the first request goes without an id and its
            // response sets the id used for every later chunk.
            var attachmentId = -1L;
            for (i in 0 until chunks) {

                // Each chunk gets one read call, and a read shorter than the buffer is trimmed to
                // a copy so only the bytes read are encrypted.
                var read = descriptor.inputStream.read(bytes, 0, bytes.size)
                val data: ByteArray
                if (read < bytes.size) {
                    data = bytes.copyOf(read);
                } else {
                    // The full buffer is passed as is, and the next iteration's read overwrites
                    // it.
                    data = bytes;
                }

                // The third argument is the 1-based chunk position, while req.index below is
                // 0-based.
                val encryptedData = cryptoControl.encryptDataSymmetric(data, symmetricKey, i + 1)

                val req = AttachmentsProto.AttachmentUpload.Request();
                req.index = i.toLong();
                req.numberOfChunks = chunks;
                req.chunkData = encryptedData;
                req.retention = retentionPolicy;

                if (attachmentId != -1L) {
                    response = attachmentsService.uploadAttachment(req, attachmentId)
                } else {
                    response = attachmentsService.uploadAttachment(req);
                    attachmentId = response.attachmentId
                }
            }

            // Called with the descriptor's file size before the metadata is handed to the result
            // conversion.
            AttachmentUtils.ensureMetadataSet(descriptor.mediaMetadata, descriptor.fileSize)

            // The stream is closed only after every chunk has been sent.
            IOUtils.closeQuietly(descriptor.inputStream)

            // Only the last chunk's response is converted, together with the metadata and the
            // symmetric key.
            response?.toAttachment(descriptor.mediaMetadata, symmetricKey)
        }
}

    /**
     * Same read, encrypt and upload sequence as uploadAttachment; only the final conversion
     * differs, producing an AttachmentFile instead of a proto Attachment.
     */
    suspend fun uploadChatCaseAttachment(contentResolver: ContentResolver, wrappedUri: WrappedUri, retentionPolicy: Int = 0): AttachmentFile? {

        return withContext(Dispatchers.IO) {
            var descriptor: MediaDescriptor?
            descriptor = createMediaDescriptor(contentResolver, wrappedUri)
            if (descriptor == null) {
                return@withContext null
            }

            Timber.d("uploading file called ${wrappedUri.mediaMetadata}, retentionPolicy: $retentionPolicy")

            val bytes = ByteArray(2097136)

            val symmetricKey = cryptoControl.generateSymmetricKey()

            val chunks = ((descriptor.fileSize / 2097136L) + if (descriptor.fileSize % 2097136L == 0L) 0 else 1).toInt();
            var response: AttachmentsProto.AttachmentUpload.Response? = null;
            var attachmentId = -1L;
            for (i in 0 until chunks) {

                var read = descriptor.inputStream.read(bytes, 0, bytes.size)
                val data: ByteArray
                if (read < bytes.size) {
                    data = bytes.copyOf(read);
                } else {
                    data = bytes;
                }

                val encryptedData = cryptoControl.encryptDataSymmetric(data, symmetricKey, i + 1)

                val req = AttachmentsProto.AttachmentUpload.Request();
                req.index = i.toLong();
                req.numberOfChunks = chunks;
                req.chunkData = encryptedData;
                req.retention = retentionPolicy;

                if (attachmentId != -1L) {
                    response = attachmentsService.uploadAttachment(req, attachmentId)
                } else {
                    response = attachmentsService.uploadAttachment(req);
                    attachmentId = response.attachmentId
                }
            }

            AttachmentUtils.ensureMetadataSet(descriptor.mediaMetadata, descriptor.fileSize)

            IOUtils.closeQuietly(descriptor.inputStream)

            response?.toAttachmentFile(descriptor.mediaMetadata, symmetricKey)
        }
    }

    /**
     * Load the media data and set all necessary metadata.
     *
     * @param wrappedUri    The wrapped media uri to fetch data from.
     * @return              The [MediaDescriptor] representing the media file to send, or null on error.
     */
    fun createMediaDescriptor(contentResolver: ContentResolver, wrappedUri: WrappedUri) : MediaDescriptor? {
        // Stays null if any caught exception other than VideoSizeNotAcceptedException occurs, so
        // the caller sees null.
        var descriptor: MediaDescriptor? = null
        try {
            // An image for which mediaControl returns a photo editor, looked up by the URI string,
            // is described from that editor and returned at once.
            if (MediaType.IMAGE == wrappedUri.mediaType) {
                val photoEditor = mediaControl.getPhotoEditor(wrappedUri.toString())
                if(photoEditor != null) {
                    return MediaDescriptor.createMediaDescriptor(photoEditor)
                }
            }

            val metadata = wrappedUri.mediaMetadata
            val uri = Uri.parse(wrappedUri.uri)

            Timber.d("Unwrapping uri: %s", uri)

            // URIs accepted by isLanvovoMedia are loaded from the full-size local attachment file.
            if (AttachmentUtils.isLanvovoMedia(uri)) {
                // Load attachment bytes from the locally stored attachment.
                val fileName: String = mediaControl.uriToFileName(uri)
                val attachmentFile: File = mediaControl.getAttachmentFile(fileName, AttachmentFile.Size.FULL)
                val bytes: ByteArray = mediaControl.loadMedia(attachmentFile)
                descriptor = MediaDescriptor(metadata, bytes)

                // Overwrite the outgoing metadata with the stored attachment info.
                val attachmentId: Long? = mediaControl.lanvovoUriToAttachmentId(uri)
                // When the URI maps to stored attachment info, its name, MIME type and size
                // replace the outgoing values. Otherwise the wrapped URI's metadata stays.
                if ( attachmentId != null ) {
                    val attachment = mediaControl.getAttachmentInfoById(attachmentId)
                    if (attachment != null) {
                        val fileMetaData = attachment.mediaMetadata
                        val mdOutgoing = descriptor.mediaMetadata
                        mdOutgoing.name = fileMetaData.name
                        mdOutgoing.mimeType = fileMetaData.mimeType
                        mdOutgoing.sizeInKb = fileMetaData.sizeInKb
                    }
                }
            } else {
                // Videos are transcoded to a temp file, other files are loaded as bytes
                if (MediaType.VIDEO == metadata.mediaType) {
                    // May throw VideoSizeNotAcceptedException, which is rethrown below rather than
                    // logged.
                    val transcodedFile = transcodeVideo(contentResolver, uri)
                    val fileSize = transcodedFile.length()
                    // Videos are streamed from the transcoded file instead of being held as bytes,
                    // and the temp file is linked to the descriptor.
                    descriptor = MediaDescriptor(metadata, MarkableFileInputStream(FileInputStream(transcodedFile)), fileSize)
                    metadata.sizeInKb = AttachmentUtils.calculateRefFileSizeInKb(fileSize)
                    descriptor.addLinkedTempFile(transcodedFile)
                } else {
                    var bytes: ByteArray = mediaControl.retrieveNonLanvovoFileData(uri)

                    if (MediaType.IMAGE == metadata.mediaType) {
                        bytes = mediaControl.adjustImage(bytes)
                        // Size is cleared because adjustment changed the byte count, and the next
                        // call receives the new length.
                        metadata.sizeInKb = null
                    }

                    AttachmentUtils.ensureMetadataSet(metadata, bytes.size)
                    descriptor = MediaDescriptor(metadata, bytes)
                }

                // Link the input file for cleanup when it lives in the pending or private temp dir
                val path = uri.path
                val file = File(path)
                // Matching is by substring of the absolute path, so files under the pending or
                // private temp directory are linked to the descriptor and files elsewhere are not.
                if (file.absolutePath.contains(mediaControl.getPendingDir().absolutePath)) {
                    descriptor.addLinkedTempFile(file)
                } else if (file.absolutePath.contains(mediaControl.getPrivateTempDir().absolutePath)) {
                    descriptor.addLinkedTempFile(file)
                }

            }
        } catch (ex: VideoSizeNotAcceptedException) {
            // Rethrown so the upload methods fail with the size error instead of returning null
            // like other failures.
            throw ex;
        } catch (ex: Exception) {
            Timber.e(ex, "error creating media descriptor")
        }

        return descriptor
    }

    /**
     * Blocks the calling thread until transcoding ends; the upload methods reach it on the IO
     * dispatcher.
     */
    fun transcodeVideo(contentResolver: ContentResolver, inputUri: Uri) : File {
        // The millisecond timestamp separates successive outputs in the private temp directory.
        val name = "lanvovo-video-${System.currentTimeMillis()}_encoded.mp4"
        val outputFile: File = File(mediaControl.getPrivateTempDir(), name)
        val fileDescriptor: ParcelFileDescriptor? = contentResolver.openFileDescriptor(inputUri, "r")

        val format: DefaultVideoStrategy
        // This strategy limits the output size, bit rate, frame rate and key frame interval of the
        // video track.
        format = DefaultVideoStrategy.atMost(640)
                .bitRate(1024000)
                .frameRate(30)
                .keyFrameInterval(10f)
                .build()

        val future = Transcoder.into(outputFile.absolutePath)
                .addDataSource(fileDescriptor!!.fileDescriptor)
                .setVideoTrackStrategy(format)
                .setListener(DefaultVideoTranscoderListener())
                .transcode()

        // Wait for transcoding to finish synchronously.
        future.get()

        val fileSize: Long = outputFile.length()
        // An empty result or one above this byte limit is deleted before the exception, so no
        // rejected file is left in the temp directory.
        if(fileSize == 0L || fileSize > 20971520L) {
            outputFile.delete()
            Timber.d("Video file too large...size: $fileSize")
            throw VideoSizeNotAcceptedException(fileSize)
        }
        return outputFile
    }
}
