/*
 * Uploads the file behind a pending ATTACHMENT reply and posts it to a case. The worker finds the
 * PendingReply by case and message id, marks it SENDING, uploads its content URI, sends a reply
 * with an empty body and that one attachment, and then marks it SUCCESS. Each status change goes
 * through notifyPendingRepliesChanged so observers see every step. Every failure path marks the
 * reply ERROR and returns failure, never retry. A video rejected for size also puts a localized
 * message in the output data under "message".
 */
package com.lanvovo.android.cases.worker

import android.content.ContentResolver
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.lanvovo.android.R
import com.lanvovo.android.attachments.data.repository.AttachmentsRepository
import com.lanvovo.android.attachments.util.VideoSizeNotAcceptedException
import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.util.LanvovoUtils
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class SendCaseReplyAttachmentWorker(
    context: Context,
    parameters: WorkerParameters,
    private val caseDetailRepository: CaseDetailRepository,
    private val attachmentsRepository: AttachmentsRepository
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        Dispatchers.IO
        // Declared outside the try so the catch blocks can mark the reply as failed. It stays null
        // if the error happens before the lookup, and then markReplyError does nothing.
        var pendingReply: PendingReply? = null

        try {
            val caseId = requireNotNull(inputData.getString("case_id")) { "case_id must be provided" }
            val msgId = requireNotNull(inputData.getString("msg_id")) { "msg_id must be provided" }

            // If no matching reply exists, the thrown exception is caught by the generic handler
            // below and ends in failure.
            pendingReply = caseDetailRepository.findPendingReplyByMsgId(caseId, msgId, type = PendingReply.Type.ATTACHMENT)
                ?: throw IllegalArgumentException("No PendingReply ATTACHMENT found for caseId: $caseId and msgId: $msgId")

            // For attachment replies, the content field holds the URI of the file to upload.
            val uri = WrappedUri.parse(pendingReply.content)

            pendingReply.status = PendingReply.Status.SENDING
            caseDetailRepository.notifyPendingRepliesChanged(pendingReply)

            val contentResolver: ContentResolver = applicationContext.getContentResolver()

            // A null upload result marks the reply as failed, and the return inside run leaves
            // doWork at once.
            val attachment = attachmentsRepository.uploadAttachment(contentResolver, uri) ?:
            run{
                markReplyError(pendingReply)
                return Result.failure()
            }

            // The reply reuses the pending reply's msgId and ts. Its text is empty because the
            // attachment is the whole message.
            val reply = caseDetailRepository.reply(caseId, pendingReply.msgId, pendingReply.ts, content = "", attachments = listOf(attachment))
                ?: run {
                    markReplyError(pendingReply)
                    return Result.failure()
                }

            pendingReply.status = PendingReply.Status.SUCCESS
            caseDetailRepository.notifyPendingRepliesChanged(pendingReply)

            return Result.success()
        } catch (e: VideoSizeNotAcceptedException) {
            Timber.e(e, "Error Video Size not accepted");
            // The message is filled with the rejected file's size and the accepted limit, both
            // converted to megabytes by bytesToMB.
            val errorMessage = applicationContext.getString(
                R.string.video_too_large,
                LanvovoUtils.bytesToMB(e.fileSize.toLong()),
                LanvovoUtils.bytesToMB(20971520L)
            )

            val data = Data.Builder()
                .put("message", errorMessage)
                .build()

            markReplyError(pendingReply)

            return Result.failure(data)

        } catch (e: Exception) {
            Timber.e(e, "Error uploading Attachment");
            markReplyError(pendingReply)
            return Result.failure()
        }
    }

    /**
     * Takes a nullable reply because the catch blocks may run before the lookup has set it.
     */
    private fun markReplyError(pendingReply: PendingReply?){
        pendingReply?.let {
            it.status = PendingReply.Status.ERROR
            caseDetailRepository.notifyPendingRepliesChanged(it)
        }
    }
}
