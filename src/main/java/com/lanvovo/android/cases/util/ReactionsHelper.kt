/*
 * Declares the reaction actions for a case and for a single reply within a case; each takes the
 * caller's coroutine scope and returns a LiveData whose element type is left open.
 */
package com.lanvovo.android.cases.util

import androidx.lifecycle.LiveData
import com.lanvovo.protocol.CasesProto
import kotlinx.coroutines.CoroutineScope

interface ReactionsHelper {
    fun addReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*>

    fun removeReaction(
        coroutineScope: CoroutineScope,
        caseId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*>

    /**
     * Reply variants need both the case id and the reply id.
     */
    fun addReactionToReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*>

    fun removeReactionFromReply(
        coroutineScope: CoroutineScope,
        caseId: String,
        replyId: String,
        reactionType: CasesProto.ReactionInfo.Reaction.ReactionType
    ): LiveData<*>
}
