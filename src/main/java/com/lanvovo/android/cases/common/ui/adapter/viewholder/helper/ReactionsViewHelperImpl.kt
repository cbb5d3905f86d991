/*
 * Binds a set of reaction buttons, one LinearLayoutCompat per ReactionType, to the reaction data
 * of a case or of a reply on a case, and handles taps on them. syncReactions records which case
 * and reply the views belong to and redraws each mapped view through syncSingleReaction. It also
 * sets click listeners that call react or reactToReply. Those two methods update the tapped view
 * at once, ask ReactionsHelper to add or remove the reaction, and observe its result. They re-sync
 * only while boundCaseId and boundReplyId still match, so a late result never overwrites views
 * bound to another case or reply.
 */
package com.lanvovo.android.cases.common.ui.adapter.viewholder.helper

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.Reaction
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.invisible
import com.lanvovo.android.ui.util.show
import com.lanvovo.protocol.CasesProto.ReactionInfo.Reaction.ReactionType
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Only reaction types present in reactionViewMap are drawn. Every other type is skipped by
 * syncSingleReaction. displayReactionsFullSentence chooses between sentence text and a bare count.
 */
class ReactionsViewHelperImpl(
    private val coroutineScope: CoroutineScope,
    private val reactionsHelper: ReactionsHelper,
    private val viewLifecycleOwner: LifecycleOwner,
    private val reactionViewMap: Map<ReactionType, LinearLayoutCompat>,
    private val displayReactionsFullSentence: Boolean = false,
) {

    /**
     * Set only by syncReactions and read by isBoundTo. Both stay null until the first sync.
     */
    private var boundCaseId: String? = null
    private var boundReplyId: String? = null

    /**
     * orEmpty makes a null reply id and an empty one compare equal, so the case-level checks in
     * react, which pass null, match a binding made with either.
     */
    private fun isBoundTo(caseId: String, replyId: String?) =
        boundCaseId == caseId && boundReplyId.orEmpty() == replyId.orEmpty()

    fun react(
        caseId: String,
        reactionInfo: ReactionInfo,
        reactionType: ReactionType,
    ) {
        // The view is updated right away; the server result re-syncs it afterwards.
        if (reactionInfo.reactions.find { it.type == reactionType }?.youReacted == true) {
            // For example, a reaction with totalReacted 3 that you already gave is redrawn as
            // unselected with a count of 2, before the server answers.
            val totalReacted =
                (reactionInfo.reactions.find { it.type == reactionType }?.totalReacted ?: 0) - 1
            syncSingleReaction(reactionType, Reaction(reactionType, false, totalReacted))
            val reactionsData =
                reactionsHelper.removeReaction(coroutineScope, caseId, reactionType)
            // If the result is null, the cast falls back to the reactionInfo captured at tap time,
            // which redraws the views as they were before the tap.
            reactionsData.observe(viewLifecycleOwner, {
                if (isBoundTo(caseId, null)) syncReactions(caseId, null, it as ReactionInfo? ?: reactionInfo)
            })
        } else {
            val totalReacted =
                (reactionInfo.reactions.find { it.type == reactionType }?.totalReacted ?: 0) + 1
            syncSingleReaction(reactionType, Reaction(reactionType, true, totalReacted))
            val reactionsData =
                reactionsHelper.addReaction(coroutineScope, caseId, reactionType)
            reactionsData.observe(viewLifecycleOwner, {
                if (isBoundTo(caseId, null)) syncReactions(caseId, null, it as ReactionInfo? ?: reactionInfo)
            })
        }
    }

    fun reactToReply(
        caseId: String,
        replyId: String,
        reactionInfo: ReactionInfo,
        reactionType: ReactionType,
    ) {
        // Same flow as react, but it uses the reply-scoped helper calls and checks the binding
        // against replyId.
        if (reactionInfo.reactions.find { it.type == reactionType }?.youReacted == true) {
            val totalReacted =
                (reactionInfo.reactions.find { it.type == reactionType }?.totalReacted ?: 0) - 1
            syncSingleReaction(reactionType, Reaction(reactionType, false, totalReacted))
            val reactionsData =
                reactionsHelper.removeReactionFromReply(coroutineScope, caseId, replyId, reactionType)
            reactionsData.observe(viewLifecycleOwner, {
                if (isBoundTo(caseId, replyId)) syncReactions(caseId, replyId, it as ReactionInfo? ?: reactionInfo)
            })
        } else {
            val totalReacted =
                (reactionInfo.reactions.find { it.type == reactionType }?.totalReacted ?: 0) + 1
            syncSingleReaction(reactionType, Reaction(reactionType, true, totalReacted))
            val reactionsData =
                reactionsHelper.addReactionToReply(coroutineScope, caseId, replyId, reactionType)
            reactionsData.observe(viewLifecycleOwner,  {
                if (isBoundTo(caseId, replyId)) syncReactions(caseId, replyId, it as ReactionInfo? ?: reactionInfo)
            })
        }
    }

    /**
     * Returns the icon in first and the background in second. Only GLOVE_LIKE has drawables. Any
     * other type gets null, which leaves that view's icon and background as they were.
     */
    fun getReactionIconDrawableRes(
        reactionType: ReactionType,
        youReacted: Boolean,
    ): Pair<Int, Int>? {
        return when (reactionType) {
            ReactionType.GLOVE_LIKE -> {
                if (youReacted) {
                    Pair(R.drawable.reaction_selected, R.drawable.ripple_bg_tertiary_thick_outline)
                } else {
                    Pair(R.drawable.reaction_unselected, R.drawable.ripple_bg_white_thick_outline)
                }
            }
            else -> {
                null
            }
        }
    }

    fun syncReactions(
        caseId: String,
        replyId: String?,
        reactionInfo: ReactionInfo?,
    ) {
        Timber.d("syncReactions() called with caseId: $caseId, replyId: $replyId...reactionInfo: $reactionInfo")
        boundCaseId = caseId
        boundReplyId = replyId
        // Walks every enum value, not only those in reactionInfo. A mapped type missing from
        // reactionInfo gets a null reaction, so its count text is hidden.
        ReactionType.values().forEach { reactionType ->

            val reaction = reactionInfo?.reactions?.find { it.type == reactionType }
            val reactionView = syncSingleReaction(reactionType, reaction)
            reactionView?.let {
                // A null or disabled reactionInfo makes the view invisible rather than gone, so it
                // keeps its layout space.
                if (reactionInfo != null && reactionInfo.enabled) {
                    it.show()
                    it.isEnabled = true
                    // The listener captures this reactionInfo snapshot. After a tap the view stays
                    // disabled until a later syncReactions enables it again, which blocks repeat
                    // taps while a request is pending.
                    it.setOnClickListener {
                        // A null or empty replyId is treated as a reaction on the case itself.
                        if (replyId != null && replyId.isNotEmpty()) {
                            reactToReply(caseId, replyId, reactionInfo, reactionType)
                        } else {
                            react(caseId, reactionInfo, reactionType)
                        }
                        reactionView.isEnabled = false
                    }
                } else {
                    it.invisible()
                }
            }
        }
    }

    fun syncSingleReaction(
        reactionType: ReactionType,
        reaction: Reaction?,
    ): LinearLayoutCompat? {

        return reactionViewMap[reactionType]?.apply {
            var imageView: ImageView? = null
            var textView: TextView? = null
            // If several children share a type, the last ImageView and the last TextView are the
            // ones updated.
            children.forEach { view ->
                when (view) {
                    is ImageView -> {
                        imageView = view
                    }
                    is TextView -> {
                        textView = view
                    }
                    else -> {}
                }
            }

            getReactionIconDrawableRes(reactionType, reaction?.youReacted == true)?.let { reactionBgAndIcon ->
                imageView?.setImageResource(reactionBgAndIcon.first)
                this@apply.setBackgroundResource(reactionBgAndIcon.second)
            }

            // A count of 0, or no reaction at all, hides the text view.
            if (reaction != null && reaction.totalReacted != 0) {
                if (displayReactionsFullSentence) {
                    // A count of 1 that is your own reaction shows the "you" sentence. A count of
                    // 1 from someone else goes through the plural string with quantity 1.
                    if (reaction.totalReacted == 1 && reaction.youReacted) {
                        textView?.text =
                            textView?.resources?.getString(R.string.reactions_you_find_this_helpful)
                    } else {
                        textView?.text = textView?.resources?.getQuantityString(
                            R.plurals.reactions_xxx_people_find_this_helpful,
                            reaction.totalReacted,
                            reaction.totalReacted
                        )
                    }
                } else if (!displayReactionsFullSentence) {
                    // Shows the bare number, for example "5".
                    textView?.text = reaction.totalReacted.toString()
                }
                textView?.show()
            } else {
                textView?.hide()
            }
        }
    }
}
