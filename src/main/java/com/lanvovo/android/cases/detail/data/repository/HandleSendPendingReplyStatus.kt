/*
 * Maps a send resource's status onto a pending reply, then notifies the repository for every
 * status.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.android.cases.data.model.PendingReply
import com.lanvovo.android.util.Resource

fun handleSendPendingReplyStatus(repository: CaseDetailRepository, pendingReply: PendingReply, thisWith: PendingReply, resource: Resource<*>) {
    when (resource.status) {
        Resource.Status.LOADING -> pendingReply.status = PendingReply.Status.SENDING
        // On success, the reply with the same msgId is removed from its case's list, but only if
        // that list is a mutable collection.
        Resource.Status.SUCCESS -> {
            (repository._pendingRepliesMap[thisWith.caseId] as? MutableCollection<PendingReply>)?.removeIf { it.msgId == thisWith.msgId }
        }
        Resource.Status.ERROR -> pendingReply.status = PendingReply.Status.ERROR
        else -> {}
    }
    repository.notifyPendingRepliesChanged(pendingReply)
}
