/*
 * Implements the reaction actions by launching a block in the caller's scope through
 * launchForLiveData and returning its LiveData. Each block first logs an analytics event, then
 * calls the matching repository: the cases repository for case reactions and the case detail
 * repository for reply reactions. The reaction type reaches only the analytics event; the
 * repository calls receive just the ids.
 */
package com.lanvovo.android.cases.util

import android.content.Context
import androidx.lifecycle.LiveData
import com.lanvovo.android.injection.entrypoints.util.ReactionsHelperEntryPoint
import com.lanvovo.android.util.launchForLiveData
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.CasesProto
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope

class ReactionsHelperImpl(val context: Context, val analyticsContext: String) : ReactionsHelper {

    /**
     * Resolved once at construction; the repositories are fetched from it on each call.
     */
    val hiltEntryPoint: ReactionsHelperEntryPoint =
        EntryPointAccessors.fromApplication(context, ReactionsHelperEntryPoint::class.java)

    override fun addReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*> {
        // Logging runs inside the launched block before the repository call, so the event is sent
        // even if that call then fails.
        return coroutineScope.launchForLiveData {
            logCaseReaction(caseId, reactionType, added = true)
            hiltEntryPoint.casesRepository().react(caseId)
        }
    }

    override fun removeReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*> {
        return coroutineScope.launchForLiveData {
            logCaseReaction(caseId, reactionType, added = false)
            hiltEntryPoint.casesRepository().removeReact(caseId)
        }
    }

    override fun addReactionToReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*> {
        return coroutineScope.launchForLiveData {
            logReplyReaction(replyId, reactionType, added = true)
            hiltEntryPoint.caseDetailRepository().addReactionToReply(caseId, replyId)
        }
    }

    override fun removeReactionFromReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*> {
        return coroutineScope.launchForLiveData {
            logReplyReaction(replyId, reactionType, added = false)
            hiltEntryPoint.caseDetailRepository().removeReactionFromReply(caseId, replyId)
        }
    }

    /**
     * Sends the reaction type's proto number as the long value, and 1.0 for added or 0.0 for
     * removed, tagged with the case id; for example, removing a reaction logs the value 0.0.
     */
    fun logCaseReaction(
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
        added: Boolean
    ) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REACTION.logEvent(
            context, analyticsContext,
            reactionType.number.toLong(),
            if (added) 1.0 else 0.0, caseId
        )
    }

    /**
     * Same layout as logCaseReaction, but under the reply reaction type and tagged with the reply
     * id.
     */
    fun logReplyReaction(
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType,
        added: Boolean
    ) {
        AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_REPLY_REACTION.logEvent(
            context, analyticsContext,
            reactionType.number.toLong(),
            if (added) 1.0 else 0.0, replyId
        )
    }
}
