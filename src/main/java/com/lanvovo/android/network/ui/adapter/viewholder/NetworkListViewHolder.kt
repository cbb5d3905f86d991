/*
 * Binds one CaseHeader into a feed row: author details, location, thumbnails, title and
 * description with draft placeholders, an optional network block, overlapping member avatars,
 * reply count, reactions and a tap that opens the case. bindWith drives everything, setting views
 * directly and then calling the helper methods below in a fixed sequence. Reactions go through one
 * ReactionsViewHelperImpl created per holder, and the avatar decoration is kept in a field so the
 * next bind can replace it. Because holders are recycled, each conditional branch sets both the
 * shown and the hidden state.
 */
package com.lanvovo.android.network.ui.adapter.viewholder

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanvovo.android.R
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.cases.util.ReactionsHelper
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.RowFeedBinding
import com.lanvovo.android.network.ui.adapter.viewholder.util.NetworkHeaderThumbnailDisplayHelper
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.partialOverlayAvatarDecoration
import com.lanvovo.android.ui.util.setPlainText
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.ContactsProto
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.CoroutineScope

class NetworkListViewHolder(
    private val binding: RowFeedBinding,
    private val viewModelScope: CoroutineScope,
    private val reactionsHelper: ReactionsHelper,
    private val viewLifeCycleOwner: LifecycleOwner,
    private val mediaControl: MediaControl,
    private val onNetworkNameClick: ((String) -> Unit)? = null,
    private val analyticsContext : String
) : BindableViewHolder<CaseHeader>(binding.root) {

    /**
     * Decoration added by the last bind; setupMemberAvatarList removes it before adding a new one
     * so offsets do not stack up across rebinds of a recycled holder.
     */
    private var overlapDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Built once per holder and reused on every bind; only GLOVE_LIKE is mapped, to the thumbs-up
     * layout, so no other reaction type has a view in this row.
     */
    private val reactionsViewHelperImpl = ReactionsViewHelperImpl(
        viewModelScope,
        reactionsHelper,
        viewLifeCycleOwner,
        mapOf(
            CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout
        )
    );

    override fun bindWith(caseHeader: CaseHeader) {
        // Despite its name this holds a Resources object, used here only for string lookups.
        val context = itemView.resources

        with(binding) {
            tvContactName.text = caseHeader.author.name
            tvJobTitle.text = caseHeader.author.identifierLine
            /**
             * show Nearby label if its present only.
             */
            if (caseHeader.author.location.isNotEmpty()) {
                tvNearbyLabel.text = caseHeader.author.location
                tvNearbyLabel.show();
                // The dot drawable at the end of the job title separates it from the location; the
                // else branch clears it so a recycled row does not keep a stray dot.
                tvJobTitle.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_small_dot,
                    0
                )
            } else {
                tvNearbyLabel.hide()
                binding.tvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            //show attached images if present
            val thumbnailImageHeight = 180
            // A new helper is created on every bind with a fixed height of 180 and a width of -1;
            // how these values are applied is decided inside that helper.
            NetworkHeaderThumbnailDisplayHelper(
                viewModelScope, itemView, mediaControl, imageWidth = -1, thumbnailImageHeight
            ).setupItemView(caseHeader)

            binding.avatarView.setupAvatarInitials(caseHeader.author.name, 13)
            binding.avatarView.setupCircularAvatarImageViewGlide(
                caseHeader.author.avatarUrl,
                verificationStatus = caseHeader.author.verificationStatus
            )
            caseHeader.author.verificationStatus.setupVerificationShields(binding.verifiedStatus1)

            // The placeholder is used only when the title is empty and the case is a draft; an
            // empty title on a published case is shown empty.
            binding.tvCaseTitle.text =
                if (caseHeader.title.isEmpty() && caseHeader.draft) context.getString(R.string.draft_empty_title) else caseHeader.title

            // Same rule as the title: the draft placeholder applies only when the description is
            // empty and the case is a draft.
            binding.caseDescription.setPlainText(if (caseHeader.description.isEmpty() && caseHeader.draft) context.getString(R.string.draft_empty_description) else caseHeader.description, ' ')

            // add in the network region.
            val networkName = caseHeader.networkInfo.name

            // isBlank treats a whitespace-only name as absent, so the whole network block is
            // hidden in that case.
            if (!networkName.isBlank()) {
                val logoUrl  = caseHeader.networkInfo.logoUrl
                binding.networkInfo.tvNetworkName.text = networkName

                // Re-set on every bind so the click uses the current case's networkId; if no
                // callback was given, the click does nothing.
                binding.networkInfo.tvNetworkName.setOnClickListener {
                    onNetworkNameClick?.invoke(caseHeader.networkInfo.networkId.toString())
                }
                // The logo is sized to the feed icon dimension and its corners are rounded by 2dp
                // converted to pixels, e.g. density 3.0 gives 6px; on a load failure network_icon
                // is shown.
                Glide.with(binding.networkInfo.imgNetworkLogo.context)
                    .load(logoUrl)
                    .override(binding.root.context.resources.getDimensionPixelSize(R.dimen.feed_list_network_icon_size))
                    .transform(
                        RoundedCornersTransformation(
                            (2 * binding.root.context.resources.displayMetrics.density).toInt(),
                            0
                        )
                    )
                    .error(R.drawable.network_icon)
                    .into(binding.networkInfo.imgNetworkLogo)

                // joinToString uses ", " by default, so topics A and B display as "A, B"; an empty
                // topic list gives empty text.
                binding.networkInfo.topics.text = caseHeader.topic.joinToString { topic ->  topic.name }

                binding.networkInfo.root.show()
            } else {
                binding.networkInfo.root.hide()
            }

            if (caseHeader.avatars.isNotEmpty()) {
                // At most three avatars are shown, in reverse order: [a, b, c, d] becomes [c, b,
                // a] before it reaches the reversed layout.
                setupMemberAvatarList(caseHeader.avatars.take(3).reversed())
            } else {
                hideMemberAvatarList()
            }

            setupReplies(caseHeader)

            syncReactions(caseHeader.caseId, null, caseHeader.reactions)

            handlePostClick(caseHeader)
            configureContentDescriptionForRow(binding)
        }
    }


    private fun setupMemberAvatarList(memberAvatars: List<ContactInformation>) {
        val avatarListRV = binding.avatarList.rvAvatarList
        (avatarListRV.layoutManager as LinearLayoutManager)
            .apply {
                // Forced on every bind so the avatar list always lays out from the end, whatever
                // the XML sets.
                reverseLayout = true
                stackFromEnd = true
            }

        overlapDecoration?.let {
            avatarListRV.removeItemDecoration(it)
        }
        // The decoration takes the avatar count, so it is rebuilt whenever the list is set up.
        overlapDecoration = avatarListRV.partialOverlayAvatarDecoration(memberAvatars.size)
        avatarListRV.addItemDecoration(overlapDecoration as RecyclerView.ItemDecoration)

        // avatar clicks do nothing in this list
        val adapter =
            CaseMemberAvatarListAdapter(avatarListRV.context, 0, avatarViewType = CaseMemberAvatarListAdapter.AvatarViewType.OPEN_NETWORK) {

            }
        avatarListRV.adapter = adapter
        adapter.submitList(memberAvatars)

        avatarListRV.show()
    }

    private fun hideMemberAvatarList() {
        with(binding) {
            // Only the avatar list is hidden; the members text is still filled in by setupReplies.
            avatarList.rvAvatarList.hide()
        }
    }

    fun setupReplies(data: CaseHeader) {
        data.totalReplies.let { replies ->
            binding.avatarList.tvMembersInfo.text =
                if (replies > 0)
                    // The count serves as both the plural quantity and the format argument, e.g. 1
                    // picks the singular form and 5 the plural; zero or less shows the empty-state
                    // string.
                    itemView.resources.getQuantityString(R.plurals.wall_post_footer_replies, replies, replies)
                else
                    itemView.resources.getString(R.string.empty_state_for_avatar_list)
        }
    }

    fun handlePostClick(data: CaseHeader) {
        // Replaces any earlier listener and opens the case graph with this case's id, the holder's
        // analyticsContext and 0L.
        itemView.setOnClickListener {
            itemView.findNavController().navigate(
                R.id.case_view_graph,
                CaseDetailFragmentArgs(data.caseId, analyticsContext, 0L).toBundle()
            )
        }
    }

    fun configureContentDescriptionForRow(binding: RowFeedBinding) {
        binding.run {
            // Assigning content descriptions to the views
            tvCaseTitle.contentDescription = "Title for index: $bindingAdapterPosition"
            caseDescription.contentDescription = "Description for index: $bindingAdapterPosition"
            avatarView.contentDescription = "User Avatar for index: $bindingAdapterPosition"
            tvContactName.contentDescription = "Author name for index: $bindingAdapterPosition"
        }
    }

    /**
     * Public, so reactions can be refreshed without a full bind; bindWith passes a null ticketId.
     */
    fun syncReactions(caseId: String, ticketId: String?, reactionInfo: ReactionInfo) {
        reactionsViewHelperImpl.syncReactions(caseId, ticketId, reactionInfo)
    }
}
