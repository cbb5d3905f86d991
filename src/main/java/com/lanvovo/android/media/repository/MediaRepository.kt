/*
 * Provides file storage, temp-file naming and attachment lookups for chats. Storage and attachment
 * conversion are handed to MediaControl, and messages are read through ConversationDao from the
 * client's readable database. The chat loaders run on Dispatchers.IO: they gather messages, drop
 * those being deleted and turn each attachment file into an AttachmentInfo through
 * collectAttachmentInfo. When the first conversion gives nothing, collectAttachmentInfo can fall
 * back to looking up the full-size media URI. The temp-file helpers only build names under
 * MediaControl's private temp directory.
 */
package com.lanvovo.android.media.repository

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.model.AttachmentInfo
import com.lanvovo.android.model.MessagePartStatus
import com.lanvovo.android.model.media.AttachmentFile
import com.lanvovo.android.model.media.toLanvovoMediaUri
import com.lanvovo.android.persistence.db.dao.ConversationDao
import com.lanvovo.android.persistence.db.dao.util.MessagesQueryFilter
import com.lanvovo.android.util.createFileUri
import com.lanvovo.android.util.logInitialized
import com.lanvovo.protocol.AttachmentsProto
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository for storing files and loading attachment info from the message database
 */
class MediaRepository @Inject constructor(
    private val context: Context,
    private val applicationScope: CoroutineScope,
    private val client: Client,
    private val mediaControl: MediaControl,
    private val conversationDao: ConversationDao,
) {
    init {
        logInitialized(MediaRepository::class.java)
    }

    suspend fun storeFile(
        contentResolver: ContentResolver,
        contactId: Any?,
        uri: Uri,
    ) = mediaControl.storeFile(contentResolver, contactId, uri)

    /**
     * Names a temp file for the type and returns a URI for it from createFileUri. Constructing a
     * File does not create it on disk.
     */
    fun generateTempCameraFileUri(mediaType: AttachmentsProto.Attachment.Type): Uri {
        val tmpFile = generateTempCameraFile(mediaControl.privateTempDir, mediaType)
        return context.createFileUri(tmpFile)
    }

    /**
     * The name embeds the current time in milliseconds and the lowercased type, e.g.
     * "~lanvovo_camera-1700000000000-image.tmp" for type IMAGE; two calls in the same millisecond
     * with the same type yield the same file.
     */
    fun generateTempCameraFile(privateTempDir: File, type: AttachmentsProto.Attachment.Type): File {
        // The {0} slot takes the millisecond timestamp and the {1} slot takes the lowercased enum
        // name of the type.
        val template = "~siilo_camera-{0}-{1}.tmp"
        val fileName = template.replace("{0}", System.currentTimeMillis().toString())
            .replace("{1}", type.name.lowercase())
        return File(privateTempDir, fileName)
    }

    /**
     * The name's suffix comes from System.nanoTime, and the file is not created here.
     */
    fun generateTempVideoFile(): File = File(
        mediaControl.privateTempDir,
        "tempVideoFile${System.nanoTime()}.vid"
    )

    /**
     * Switches to the IO dispatcher before calling MediaControl. A null filteredMediaType is
     * passed on unchanged.
     */
    suspend fun retrieveAttachmentInfos(
        archiveSet: MediaControl.ArchiveSet,
        filteredMediaType: AttachmentsProto.Attachment.Type? = null
    ) = withContext(Dispatchers.IO) { mediaControl.retrieveAttachmentInfos(archiveSet, filteredMediaType) }

    /**
     * Always passes retrieveMedia as true, so a header attachment that the first conversion cannot
     * resolve is looked up by its full-size URI. If there is no header message or it has no files,
     * the result is an empty list.
     */
    suspend fun loadAttachmentsForChatTopicHeader(
        chatContactId: Long,
        chatTopicId: Int,
    ) = withContext(Dispatchers.IO) {
        val topicHeaderSmsEntity = conversationDao.getTopicHeaderMessage(
            client.readableDatabase,
            chatContactId,
            chatTopicId
        )

        val collection = mutableListOf<AttachmentInfo>()
        topicHeaderSmsEntity?.attachmentFiles?.forEach { attachmentFile ->
            val attachmentInfo = collectAttachmentInfo(topicHeaderSmsEntity, attachmentFile, true)
            attachmentInfo?.let {
                collection.add(it)
            }
        }

        return@withContext collection
    }

    /**
     * forceRedownload also acts as retrieveMedia and brings DELETED attachments back in.
     * reverseOrder flips the message order, and the output follows that order.
     */
    suspend fun loadAttachmentsForChat(
        chatContactId: Long,
        chatTopicId: Int? = null,
        checkForTopics: Boolean = true,
        forceRedownload: Boolean = false,
        reverseOrder: Boolean = false
    ) = withContext(Dispatchers.IO) {
        val messages = mutableListOf<Message>()
        val queryFilters = MessagesQueryFilter(
            chatContactId,
            chatTopicId,
            checkForTopics
        )

        conversationDao.retrieveMessages(client.readableDatabase, queryFilters)?.let {
            // With checkForTopics, topic header messages are removed so that only ordinary
            // messages add attachments. A null query result leaves the list empty.
            val messageInfos = if (checkForTopics) {
                it.filter { msg ->
                    !msg.isTopicHeader
                }
            } else {
                it
            }
            messages.addAll(messageInfos)
        }

        if (reverseOrder) messages.reverse()

        val collection = mutableListOf<AttachmentInfo>()

        // Skip messages with status 4 or 5
        val _messages =
            messages.filter { ie -> !(ie.status == Message.STATUS_DELETING || ie.status == Message.STATUS_DELETED) }

        // return@forEach skips only the current attachment. For example, a DELETED image is
        // skipped unless forceRedownload is true, but a DELETED REFERENCE is still collected.
        _messages.forEach { messageInfo ->
            messageInfo.attachmentFiles?.forEach { attachmentFile ->
                if (attachmentFile.status == MessagePartStatus.DELETED &&
                    !forceRedownload &&
                    attachmentFile.type != AttachmentsProto.Attachment.Type.REFERENCE
                ) return@forEach
                val attachmentInfo = collectAttachmentInfo(messageInfo, attachmentFile, forceRedownload)
                attachmentInfo?.let {
                    collection.add(it)
                }
            }
        }
        return@withContext collection
    }

    /**
     * First asks MediaControl to build the info from the file and the message's contact, id and
     * timestamp. Only when that returns null and retrieveMedia is true does it try the full-size
     * media URI.
     */
    fun collectAttachmentInfo(
        smsEntity: Message,
        attachmentFile: AttachmentFile,
        retrieveMedia: Boolean
    ): AttachmentInfo? {
        var attachmentInfo = mediaControl.toAttachmentInfo(
            attachmentFile,
            smsEntity.contactId,
            smsEntity.msgId,
            smsEntity.ts
        )
        if (attachmentInfo == null && retrieveMedia) {
            val mediaUri = attachmentFile.toLanvovoMediaUri(size = AttachmentFile.Size.FULL)
            try {
                attachmentInfo =
                    mediaControl.retrieveAttachmentInfo(Uri.parse(mediaUri))
            } catch (e: Exception) {
                // Any exception from the lookup is logged and ends in a null result, so callers
                // simply leave that attachment out.
                Timber.e(e)
            }
        }
        return attachmentInfo
    }

    /**
     * Checks only the full-size variant. The file counts as available when MediaControl returns
     * any info for its URI.
     */
    suspend fun isFileAvailable(attachmentFile: AttachmentFile): Boolean {
        val mediaUri = attachmentFile.toLanvovoMediaUri(size = AttachmentFile.Size.FULL)
        return mediaControl.getAttachmentInfoByFileUri(mediaUri) != null
    }

    companion object
}
