/*
 * Turns a wrapped content URI into a MediaDescriptor and uploads it to the attachments service in
 * encrypted chunks. createMediaDescriptor picks the source: a photo editor result for images,
 * stored app media, a transcoded copy for video, or the raw bytes (adjusted first for images).
 * transcodeVideo writes that video copy into the private temp dir. Both upload methods build the
 * descriptor, read its stream one chunk at a time, encrypt every chunk with one freshly generated
 * symmetric key and send the chunks in order; the first response supplies the attachment id that
 * the later requests reuse. The two upload methods differ only in whether the last response
 * becomes an Attachment or an AttachmentFile.
 */
package com.lanvovo.android.attachments.data.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategy
import com.lanvovo.android.attachments.service.AttachmentsService
import com.lanvovo.android.attachments.util.DefaultVideoTranscoderListener
import com.lanvovo.android.attachments.util.VideoSizeNotAcceptedException
import com.lanvovo.android.control.CryptoControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.MediaDescriptor
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.util.sendmedia.MarkableFileInputStream
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.ensureMetadataSet
import com.lanvovo.android.model.media.toAttachment
import com.lanvovo.android.model.media.toAttachmentFile
import com.lanvovo.android.protocol.util.toProtoByteString
import com.lanvovo.android.util.AttachmentUtils
import com.lanvovo.android.util.io.IOUtils
import com.lanvovo.protocol.AttachmentUploadKt
import com.lanvovo.protocol.AttachmentsProto
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

open class AttachmentsRepository @Inject constructor(
        private val context: Context,
        val attachmentsService: AttachmentsService,
        private val cryptoControl: CryptoControl,
        private val mediaControl: MediaControl
) {
    open fun createMediaDescriptor(
            contentResolver: ContentResolver,
            wrappedUri: WrappedUri
    ): MediaDescriptor? {
        // Stays null until a branch builds a descriptor. The generic catch below returns whatever
        // this holds at the moment of failure, so an error after a branch has assigned it still
        // yields that descriptor.
        var media: MediaDescriptor? = null
        try {
            // For images, a result from the photo editor takes priority over the URI's own content
            // and returns at once, skipping the temp-file check at the end.
            if(wrappedUri.mediaType == AttachmentsProto.Attachment.Type.IMAGE) {
                val photoEditorResult = mediaControl.getPhotoEditor(wrappedUri.asString())
                if(photoEditorResult != null) {
                    return MediaDescriptor.createMediaDescriptor(photoEditorResult)
                }
            }

            val mediaMetadata = wrappedUri.mediaMetadata
            val uri = Uri.parse(wrappedUri.uri)
            Timber.d("Unwrapping uri: %s", uri)

            when {
                // Media already stored by the app is loaded at full size from its attachment file.
                AttachmentUtils.isLanvovoMedia(uri) -> {
                    val fileName = mediaControl.uriToFileName(uri)
                    val attachmentFile =
                            mediaControl.getAttachmentFile(
                                    fileName,
                                    AttachmentFile.Size.FULL
                            )
                    val content = mediaControl.loadMedia(attachmentFile)
                    media = MediaDescriptor(mediaMetadata, content)

                    val attachmentId = mediaControl.lanvovoUriToAttachmentId(uri)
                    // When the URI maps to a known attachment id with stored info, that info's
                    // metadata replaces the metadata carried by the wrapped URI.
                    val attrachmentInfo = attachmentId?.let { mediaControl.getAttachmentInfoById(it) }
                    if(attrachmentInfo != null) {
                        media = media.copy(mediaMetadata = attrachmentInfo.mediaMetadata)
                    }
                    // stored media is never linked as a temp file
                    return media
                }
                // Videos are re-encoded first, and the descriptor reads from the transcoded file
                // rather than from the original URI.
                mediaMetadata.mediaType == AttachmentsProto.Attachment.Type.VIDEO -> {
                    val outFile = transcodeVideo(contentResolver, uri)
                    val size = outFile.length()
                    val fileStream = SentryFileInputStream.Factory.create(FileInputStream(outFile), outFile)
                    val markableInputStream = MarkableFileInputStream(fileStream)
                    media = MediaDescriptor(mediaMetadata, markableInputStream, size)
                    // The size in KB is recomputed from the transcoded length, because re-encoding
                    // changes it from the source's size.
                    val metadataWithSize = mediaMetadata.copy(
                            sizeInKb = AttachmentUtils.calculateRefFileSizeInKb(size)
                    )
                    media = media.copy(mediaMetadata = metadataWithSize)
                    // The transcoded file is registered with the descriptor, which ties it to the
                    // descriptor's temp files.
                    media.addLinkedTempFile(outFile)
                }
                else -> {
                    var content =
                            mediaControl.retrieveNonLanvovoFileData(uri)
                    var metaData = mediaMetadata

                    if(metaData.mediaType == AttachmentsProto.Attachment.Type.IMAGE) {
                        //patch image
                        content = mediaControl.adjustImage(content)
                        // The stored size is cleared because the adjusted image bytes can differ
                        // in length from the source. ensureMetadataSet is then given the new byte
                        // count.
                        metaData = metaData.copy(sizeInKb = null)

                    }

                    // When no bytes could be retrieved, media stays null and the method returns
                    // null.
                    media = content?.let {
                        val metadataWithSize = metaData.ensureMetadataSet(it.size.toLong())
                        MediaDescriptor(metadataWithSize, it)
                    }
                }
            }

            // if filepath is in pendingDir or privateTempDir, then add to mediadescriptor as tempfile
            val uriAsFile = File(uri.path!!)
            // This is a plain substring test on absolute paths, so any file under the pending or
            // private temp directory counts. Stored media never reaches this point because its
            // branch returns early.
            if (uriAsFile.absolutePath.contains(
                        mediaControl.pendingDir.absolutePath
                ) || uriAsFile.absolutePath.contains(
                        mediaControl.privateTempDir.absolutePath
                )
            ) {
                media?.addLinkedTempFile(uriAsFile)
            }
        } catch (e: VideoSizeNotAcceptedException) {
            // This is rethrown so that callers can react to a rejected video size. Every other
            // exception is only logged.
            throw e
        } catch (e: Exception) {
            Timber.e(e, "error creating media descriptor")
        }

        return media
    }

    fun transcodeVideo(resolver: ContentResolver, videoUri: Uri): File {
        // The name is made unique by the current time in milliseconds, so two transcodes started
        // in the same millisecond would write to the same path.
        val outFile =
            File(
                mediaControl.privateTempDir,
                "lanvovo-video-" + System.currentTimeMillis() + "_encoded.mp4"
            )

        val pfd = resolver.openFileDescriptor(videoUri, "r")

        // Caps the output at 640 on the size the library constrains, at 30 fps, with the given bit
        // rate and key-frame interval.
        val defaultStrategy =
            DefaultVideoStrategy.atMost(640)
                .bitRate(1024000L)
                .frameRate(30)
                .keyFrameInterval(10f)
                .build()

        // get() blocks the calling thread until transcoding finishes, so the length read below
        // belongs to the completed file.
        Transcoder.into(outFile.absolutePath)
            .addDataSource(pfd!!.fileDescriptor)
            .setVideoTrackStrategy(defaultStrategy)
            .setListener(DefaultVideoTranscoderListener())
            .transcode()
            .get()

        val outFileSize = outFile.length()
        // reject empty output and anything above 20 MB
        if (outFileSize == 0L || outFileSize > 20971520L) {
            // The rejected output is deleted before throwing, so no oversized or empty file stays
            // in the temp dir.
            outFile.delete()
            Timber.d("Video file too large...size: $outFileSize")
            throw VideoSizeNotAcceptedException(outFileSize)
        }

        // The descriptor is closed only after the size check has passed.
        pfd.close()

        return outFile
    }

    open suspend fun uploadAttachment(
            contentResolver: ContentResolver,
            wrappedUri: WrappedUri,
            retentionPolicy: AttachmentsProto.AttachmentUpload.Request.RetentionPolicy =
                    AttachmentsProto.AttachmentUpload.Request.RetentionPolicy.STANDARD
    ): AttachmentsProto.Attachment? = withContext(Dispatchers.IO) {

        val mediaDescriptor: MediaDescriptor? =
                createMediaDescriptor(contentResolver, wrappedUri)

        mediaDescriptor?.let { media ->
            var finalUploadResponse: AttachmentsProto.AttachmentUpload.Response? = null
            Timber.d("uploading file called ${wrappedUri.mediaMetadata}, retentionPolicy: $retentionPolicy")

            // One buffer is reused for every chunk. Full chunks are passed as this same array.
            val dataBuffer = ByteArray(MediaControl.MAX_CHUNK_SIZE_IN_BYTES)
            // A single key covers all chunks, and the same key is attached to the returned
            // attachment.
            val symmetricKey = cryptoControl.generateSymmetricKey()

            // This is ceiling division. For example, fileSize = 2 × MAX + 1 gives 2 + 1 = 3
            // chunks, while exactly 2 × MAX gives 2. An empty file gives 0, so the loop never
            // runs, finalUploadResponse stays null and the result is null.
            val numberOfChunks =
                    (media.fileSize / MediaControl.MAX_CHUNK_SIZE_IN_BYTES +
                            if (media.fileSize %
                                    MediaControl.MAX_CHUNK_SIZE_IN_BYTES ==
                                    0L
                            )
                                0
                            else 1).toInt()

            // -1 marks that no chunk has been sent yet. The first response replaces it with the
            // server-assigned id.
            var attachmentId = -1L

            for (chunkIndex in 0 until numberOfChunks) {
                // Each read is expected to fill the buffer except on the last chunk. A short read
                // is copied into an exact-size array so that only valid bytes are encrypted.
                val readSize = media.inputStream.read(dataBuffer, 0, dataBuffer.size)

                val validDataSize =
                        if (readSize < dataBuffer.size) {
                            val tempData = ByteArray(readSize)
                            System.arraycopy(dataBuffer, 0, tempData, 0, readSize)
                            tempData
                        } else {
                            dataBuffer
                        }

                // The encryption counter starts at 1, while the request index below starts at 0.
                val encryptedData =
                        cryptoControl.encryptDataSymmetric(
                                validDataSize,
                                symmetricKey,
                                chunkIndex + 1
                        )
                val uploadRequest = AttachmentUploadKt.request {
                    index = chunkIndex
                    this.numberOfChunks = numberOfChunks
                    chunkData = encryptedData!!.toProtoByteString()
                    retention = retentionPolicy
                }

                // The first chunk is sent without an id and creates the attachment. Each later
                // chunk is sent against the id that the first response returned.
                if (attachmentId == -1L) {
                    val uploadResponse =
                            attachmentsService.uploadAttachment(uploadRequest)
                    attachmentId = uploadResponse.attachmentId
                    finalUploadResponse = uploadResponse
                } else {
                    finalUploadResponse =
                            attachmentsService.uploadAttachment(uploadRequest, attachmentId)
                }
            }

            // The size is filled in from the descriptor's total file size, and the stream is
            // closed only after all chunks are sent.
            val metadataWithSize = media.mediaMetadata.ensureMetadataSet(media.fileSize)
            IOUtils.closeQuietly(media.inputStream)
            // Only the response to the last chunk is turned into the Attachment, paired with the
            // key needed to decrypt it.
            finalUploadResponse?.toAttachment(metadataWithSize, symmetricKey!!)
        }
    }


    /**
     * Follows the same chunked, encrypted upload as uploadAttachment, but maps the final response
     * to an AttachmentFile.
     */
    open suspend fun uploadChatCaseAttachment(
        contentResolver: ContentResolver,
        wrappedUri: WrappedUri,
        retentionPolicy: AttachmentsProto.AttachmentUpload.Request.RetentionPolicy =
            AttachmentsProto.AttachmentUpload.Request.RetentionPolicy.STANDARD
    ): AttachmentFile? = withContext(Dispatchers.IO) {

        val mediaDescriptor: MediaDescriptor? =
            createMediaDescriptor(contentResolver, wrappedUri)

        mediaDescriptor?.let { media ->
            var finalUploadResponse: AttachmentsProto.AttachmentUpload.Response? = null
            Timber.d("uploading file called ${wrappedUri.mediaMetadata}, retentionPolicy: $retentionPolicy")

            val dataBuffer = ByteArray(MediaControl.MAX_CHUNK_SIZE_IN_BYTES)
            val symmetricKey = cryptoControl.generateSymmetricKey()

            // Same ceiling division as above: an exact multiple of MAX adds no extra chunk, and
            // any remainder adds one.
            val numberOfChunks =
                (media.fileSize / MediaControl.MAX_CHUNK_SIZE_IN_BYTES +
                        if (media.fileSize %
                            MediaControl.MAX_CHUNK_SIZE_IN_BYTES ==
                            0L
                        )
                            0
                        else 1).toInt()

            var attachmentId = -1L

            for (chunkIndex in 0 until numberOfChunks) {
                val readSize = media.inputStream.read(dataBuffer, 0, dataBuffer.size)

                // A short final read is trimmed to its real length before encryption, so no stale
                // bytes left in the buffer from the previous chunk are sent.
                val validDataSize =
                    if (readSize < dataBuffer.size) {
                        val tempData = ByteArray(readSize)
                        System.arraycopy(dataBuffer, 0, tempData, 0, readSize)
                        tempData
                    } else {
                        dataBuffer
                    }

                val encryptedData =
                    cryptoControl.encryptDataSymmetric(
                        validDataSize,
                        symmetricKey,
                        chunkIndex + 1
                    )
                val uploadRequest = AttachmentUploadKt.request {
                    index = chunkIndex
                    this.numberOfChunks = numberOfChunks
                    chunkData = encryptedData!!.toProtoByteString()
                    retention = retentionPolicy
                }

                // The id is still -1 only for the first chunk. That response fixes the id used by
                // every later request.
                if (attachmentId == -1L) {
                    val uploadResponse =
                        attachmentsService.uploadAttachment(uploadRequest)
                    attachmentId = uploadResponse.attachmentId
                    finalUploadResponse = uploadResponse
                } else {
                    finalUploadResponse =
                        attachmentsService.uploadAttachment(uploadRequest, attachmentId)
                }
            }

            val metadataWithSize = media.mediaMetadata.ensureMetadataSet(media.fileSize)
            IOUtils.closeQuietly(media.inputStream)
            // A null response, which happens when there were zero chunks, makes the method return
            // null.
            finalUploadResponse?.toAttachmentFile(metadataWithSize, symmetricKey!!)
        }
    }
}
