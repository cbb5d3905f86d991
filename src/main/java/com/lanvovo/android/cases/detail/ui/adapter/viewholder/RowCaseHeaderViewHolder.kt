/*
 * Binds the header row of a case detail list. bindWith first sets up the author row and timestamp
 * through the contact row helper. Then it fills the title and rich-text description, highlighting
 * search terms, and shows the network block with its logo and topics. Finally it syncs reactions.
 * The view model and the reactions helper are both taken from the fragment once per holder.
 * syncReactions is public, so reactions can be refreshed without rebinding the whole row.
 */
package com.lanvovo.android.cases.detail.ui.adapter.viewholder

import android.text.util.Linkify
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.util.CaseContactRowHelper
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragment
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.databinding.RowCaseHeaderBinding
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.highlightTerms
import com.lanvovo.android.ui.util.setRichText
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.interceptLanvovoLinks
import com.lanvovo.protocol.CasesProto
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class RowCaseHeaderViewHolder(
    private val fragment: CaseDetailFragment,
    private val binding: RowCaseHeaderBinding
) : BindableViewHolder<Any>(binding.root) {

    /**
     * This is built at construction and reads viewLifecycleOwner, which throws unless the
     * fragment's view exists, so holders must be created while the view is alive. Only the
     * glove-like reaction is wired, to the thumbs-up layout.
     */
    private val reactionsViewHelper = ReactionsViewHelperImpl(
        fragment.viewModel.viewModelScope,
        fragment.viewModel,
        fragment.viewLifecycleOwner,
        mapOf(
            CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout
        ),
        true
    )

    private val viewModel: CaseDetailViewModel =
        fragment.viewModel

    private val contactRowHelper: CaseContactRowHelper


    /**
     * Properties initialize in declaration order, so viewModel is already set when myContactId is
     * read here.
     */
    init {
        contactRowHelper = CaseContactRowHelper(fragment, binding.root, viewModel.myContactId)
    }

    override fun bindWith(item: Any) {
        bindWith(item as CaseHeader)
    }

    fun bindWith(item: CaseHeader) {
        contactRowHelper.setupItemView(item.author)
        contactRowHelper.setupTimestamp(item.createTs, true)
        setupCaseHeaderContent(item)
    }

    fun setupCaseHeaderContent(item: CaseHeader) {
        with(binding) {
            if (item.title.isNotEmpty()) {
                caseTitle.text = item.title
                caseTitle.show()
                // Links are added before highlighting, so search terms are marked on the final
                // linked text; a null searchTerms skips highlighting.
                AndroidUtils.linkify(caseTitle, Linkify.ALL, 4096)
                viewModel.searchTerms?.let {
                    caseTitle.highlightTerms(it)
                }
            } else {
                caseTitle.hide()
            }
            // The label is set even when the title is hidden.
            caseTitle.contentDescription = "Case title"

            if (item.description.isNotEmpty()) {
                caseDescription.setRichText(item.description).interceptLanvovoLinks("case")
                viewModel.searchTerms?.let {
                    caseDescription.highlightTerms(it)
                }
                caseDescription.show()
            } else {
                caseDescription.hide()
            }
            caseDescription.contentDescription = "Case description"

            val networkName = item.networkInfo.name
            // isNotBlank hides the block for a whitespace-only name such as "  ", which isNotEmpty
            // would let through.
            if (networkName.isNotBlank()) {
                val logoUrl = item.networkInfo.logoUrl
                with(networkInfo) {
                    tvNetworkName.text = networkName
                    // The corner radius is 2dp truncated to pixels, so density 3.0 gives 6 and
                    // 2.625 gives 5. A failed load falls back to the network_icon drawable.
                    Glide.with(imgNetworkLogo.context)
                        .load(logoUrl)
                        .override(
                            binding.root.context.resources.getDimensionPixelSize(
                                R.dimen.feed_list_network_icon_size
                            )
                        )
                        .transform(
                            RoundedCornersTransformation(
                                (2 * binding.root.context.resources.displayMetrics.density).toInt(), 0
                            )
                        )
                        .error(R.drawable.network_icon)
                        .into(imgNetworkLogo)
                    // joinToString uses ", " by default, so topics A and B show "A, B"; an empty
                    // list shows an empty string.
                    topics.text = item.topic.joinToString { topic ->
                        topic.name
                    }
                    root.show()
                }
            } else {
                networkInfo.root.hide()
            }
        }
        // The header passes no reply id, and a null reactions value is forwarded unchanged.
        syncReactions(item.caseId, null, item.reactions)
    }

    fun syncReactions(
        caseId: String,
        caseReplyId: String?,
        reactions: ReactionInfo?
    ) {
        reactionsViewHelper.syncReactions(
            caseId,
            caseReplyId,
            reactions
        )
    }

}
