package com.lanvovo.android.export

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanvovo.android.Client
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.util.formatTimestamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Writes every conversation's history as one text file a conversation into
 * Lanvovo_conversations.zip in the shared directory, reporting "Progress" (percent),
 * "CompletedItems" and "TotalItems" as it goes.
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

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            val conversations = conversationControl.conversationDao.retrieveMessageHistory(client.readableDatabase)
                .orEmpty().groupBy { it.contactId }
            ZipOutputStream(File(mediaControl.sharedDir, "Lanvovo_conversations.zip").outputStream()).use { zip ->
                conversations.entries.forEachIndexed { index, entry ->
                    zip.putNextEntry(ZipEntry("${contactRepository.getContactDisplayName(entry.key)}_${entry.key}.txt"))
                    entry.value.sortedBy { it.ts }.forEach {
                        zip.write("${formatTimestamp(it.ts, "yyyy-MM-dd HH:mm")} ${contactRepository.getContactDisplayName(it.senderId)}: ${it.text.orEmpty()}\n".toByteArray())
                    }
                    zip.closeEntry()
                    setProgress(workDataOf("Progress" to (index + 1) * 100 / conversations.size,
                        "CompletedItems" to index + 1, "TotalItems" to conversations.size))
                }
            }
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "error exporting conversations")
            Result.failure()
        }
    }
}
