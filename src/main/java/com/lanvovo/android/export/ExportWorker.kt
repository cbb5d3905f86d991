/*
 * Runs as a WorkManager job that turns each stored conversation into a PDF and streams it into a
 * single zip. doWork walks the conversations in the order retrieved and builds each PDF with
 * PdfBoxConversationExporter, and addMessages lays out the chat items with sender names from
 * ContactControl. A stop request or any exception ends the job with failure, and the zip stream is
 * closed on every path.
 */
package com.lanvovo.android.export

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.util.pdf.ConversationExporter
import com.lanvovo.android.media.util.pdf.PdfBoxConversationExporter
import com.lanvovo.android.repository.ContactRepository
import java.io.File
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import timber.log.Timber

/**
 * Exports every conversation as a PDF into one zip in the shared directory, reporting "Progress"
 * (percent), "CompletedItems" and "TotalItems" as it goes.
 */
class ExportWorker(
    context: Context,
    parameters: WorkerParameters,
    private val conversationControl: ConversationControl,
    private val contactControl: ContactControl,
    private val contactRepository: ContactRepository,
    private val mediaControl: MediaControl,
    private val client: Client
) : CoroutineWorker(context, parameters) {

    /**
     * The whole body is one try expression, so an exception from retrieval, zip creation or export
     * is logged and becomes failure, never rethrown.
     */
    override suspend fun doWork(): Result = try {
        val conversations = conversationControl.retrieveLatestConversations(null).filterIsInstance<Conversation>()
        // outputStream truncates any earlier zip of the same name, so each run starts a fresh
        // archive; use closes it even on the early return.
        ZipOutputStream(File(mediaControl.sharedDir, "Lanvovo_conversations.zip").outputStream()).use { zip ->
            conversations.forEachIndexed { index, conversation ->
                if (isStopped) return Result.failure()
                val chatInfo = conversationControl.retrieveChatInfo(conversation.contactId, 0, null, true)
                // A conversation without chat info adds no entry but still advances the progress
                // count.
                if (chatInfo != null) {
                    val exporter = PdfBoxConversationExporter(client, null, chatInfo.contact)
                    exporter.addMessagesHeader(chatInfo)
                    addMessages(exporter, chatInfo.messages, client.userId) { contactControl.retrieveById(it, false)?.name.orEmpty() }
                    val pdf = exporter.docToByteArray()
                    // The 1-based prefix keeps entry names unique: two chats titled Team become
                    // 1_Team.pdf and 2_Team.pdf, which avoids ZipOutputStream's duplicate-entry
                    // error.
                    zip.putNextEntry(ZipEntry("${index + 1}_${exporter.title}.pdf"))
                    zip.write(pdf)
                    zip.closeEntry()
                }
                // Multiplying before dividing keeps the percent from truncating to 0: item 3 of 8
                // gives 300 / 8 = 37. An empty list never enters the loop, so there is no division
                // by zero.
                setProgress(workDataOf(
                    "Progress" to (index + 1) * 100 / conversations.size,
                    "CompletedItems" to index + 1,
                    "TotalItems" to conversations.size
                ))
            }
        }
        Result.success()
    } catch (e: Exception) {
        Timber.e(e, "error exporting the conversations")
        Result.failure()
    }

    companion object {
        /**
         * Writes the dates and the text and attachment bubbles of [items] (oldest last, as the
         * chat holds them) to [exporter], oldest first; messages of [userId] go on the right.
         */
        fun addMessages(exporter: ConversationExporter, items: List<Any?>, userId: Long, senderName: (Long) -> String) {
            // This flag guards finishBubbles, so it is not called when nothing was written.
            var added = false
            // asReversed is a view rather than a copy, so the newest-first list is read
            // oldest-first without allocating a new list.
            for (item in items.asReversed()) {
                if (item is Date) {
                    exporter.addDate(item)
                } else if (item is Message) {
                    val fromContact = item.senderId != userId
                    // ts is read as epoch milliseconds; a message's attachment bubble and text
                    // bubble share this date and sender.
                    val date = Date(item.ts)
                    item.firstAttachmentFile?.let { exporter.addBubble(it, senderName(item.senderId), fromContact, date) }
                    if (item.text.isNullOrEmpty()) continue
                    exporter.addBubble(item.text, senderName(item.senderId), fromContact, date)
                } else continue
                added = true
            }
            if (added) exporter.finishBubbles()
        }
    }
}
