/*
 * Resends a stored pending reply through the repository's reply call and returns whatever that
 * call returns.
 */
package com.lanvovo.android.cases.repository

import com.lanvovo.android.cases.models.PendingReply
import kotlin.coroutines.Continuation

/**
 * The stored ts is passed unchanged, so the resent reply keeps its original timestamp rather than
 * taking a new one.
 */
class SendPendingReplyTask(
    private val pendingReply: PendingReply,
    private val repository: CaseDetailRepository,
    private val continuationInlined: Continuation<*>,
    private val pendingReplyInlined: PendingReply,
) {
    /**
     * Only the pendingReply fields are read; attachments are always sent as null, so a resent
     * reply carries text and mentions only.
     */
    suspend operator fun invoke() = repository.reply(
        caseId = pendingReply.caseId,
        msgId = pendingReply.msgId,
        ts = pendingReply.ts,
        content = pendingReply.content,
        attachments = null,
        mentions = pendingReply.mentionsList,
    )
}
