/*
 * Renders each CarouselSection as a carousel card for one case header: author, avatar, thumbnail,
 * title, description, reactions, bookmark icon, replies label and up to three overlapping member
 * avatars. onCreateViewHolder inflates a CarouselCaseBinding, and onBindViewHolder passes the item
 * to bindTo, which fills every view and sets click listeners. Those listeners report the section
 * and its current adapter position to the constructor callbacks. DiffCallback matches items by
 * case id and redraws an item when its case header is not equal. Holders read the fragment's
 * viewModel and viewLifecycleOwner at creation, so they can only be built while the fragment has a
 * view.
 */
package com.lanvovo.android.cases.list.ui.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.util.CaseHeaderThumbnailDisplayHelper
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.data.model.getSubTitle
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.cases.ui.CasesFragment
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.CarouselCaseBinding
import com.lanvovo.android.model.CarouselSection
import com.lanvovo.android.ui.util.hapticFeedback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.performSingleClick
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.protocol.CasesProto

/**
 * Both callbacks receive bindingAdapterPosition read at click time, which is
 * RecyclerView.NO_POSITION (-1) if the holder is no longer bound to this adapter.
 */
class CaseListCarouselAdapter(
    private val fragment: CasesFragment,
    private val mediaControl: MediaControl,
    private val onCarouselBookmarkClick: (CarouselSection, Int) -> Unit,
    private val onCarouselCaseClick: (CarouselSection, Int) -> Unit,
) : ListAdapter<CarouselSection, CaseListCarouselAdapter.CarouselCaseHeaderViewHolder>(DiffCallback) {

    inner class CarouselCaseHeaderViewHolder(
        private val fragment: CasesFragment,
        val binding: CarouselCaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built once per holder and reused across binds. Only the GLOVE_LIKE reaction type is
         * mapped to a view, the thumbs-up layout, so other reaction types have no view here.
         */
        private val reactionsViewHelper =
            ReactionsViewHelperImpl(
                fragment.viewModel.viewModelScope,
                fragment.viewModel,
                fragment.viewLifecycleOwner,
                mapOf(
                    Pair(
                        CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE,
                        binding.reaction.thumbsUpLayout,
                    ),
                )
            )

        /**
         * Holders are recycled, so every field is set on each bind. The branches below either fill
         * or hide their views, so nothing from the previously bound item is left behind.
         */
        fun bindTo(carouselSection: CarouselSection) {
            val caseHeader = carouselSection.caseHeader
            binding.tvContactName.text = caseHeader.author.name
            binding.tvJobTitle.text = caseHeader.author.identifierLine
            binding.caseCategoryInfo.text = caseHeader.getSubTitle()

            // A new thumbnail helper is created on each bind and scoped to the fragment's
            // lifecycleScope rather than to the holder.
            CaseHeaderThumbnailDisplayHelper(
                fragment.lifecycleScope,
                itemView,
                mediaControl,
                85,
                148,
            ).run {
                setupItemView(caseHeader)
            }
            binding.avatarView.setAvatarOrInitials(
                caseHeader.author.avatarUrl,
                caseHeader.author.name,
                size = 85,
                initialsSize = 13,
                verificationStatus = caseHeader.author.verificationStatus,
            )
            caseHeader.author.verificationStatus.setupVerificationShields(
                binding.verifiedStatus1,
            )
            // The placeholder appears only for drafts. A non-draft case with an empty title shows
            // an empty title.
            binding.tvCaseTitle.text = caseHeader.title.run {
                if (caseHeader.title.isEmpty() && caseHeader.draft) {
                    itemView.resources.getString(R.string.draft_empty_title)
                } else {
                    this
                }
            }

            // Newlines are replaced before the emptiness check. A draft whose description is "\n"
            // becomes " ", which is not empty, so it shows a space instead of the placeholder.
            binding.caseDescription.text =
                caseHeader.description.replace("\n", " ").run {
                    if (this.isEmpty() && caseHeader.draft) {
                        itemView.resources.getString(R.string.draft_empty_description)
                    } else {
                        this
                    }
                }
            // The listener is replaced on every bind and wrapped in performSingleClick.
            itemView.setOnClickListener {
                it.performSingleClick {
                    onCarouselCaseClick(carouselSection, bindingAdapterPosition)
                }
            }

            // A null commentId means these are the reactions of the case itself, not of a comment.
            syncReactions(
                caseHeader.caseId, /*commentId=*/ null, caseHeader.reactions
            )
            setupBookmarkIcon(carouselSection)
            setupRepliesLabel(caseHeader)

            if (caseHeader.avatars.isNotEmpty()) {
                setupMemberAvatarList(caseHeader.avatars)
            } else {
                hideMemberAvatarList()
            }
        }

        /**
         * The cast assumes the RecyclerView already has a LinearLayoutManager, and it fails
         * otherwise. A new avatar adapter is created on every bind.
         */
        private fun setupMemberAvatarList(list: List<ContactInformation>) {
            binding.avatarList.rvAvatarList.run {
                (layoutManager as LinearLayoutManager).apply {
                    reverseLayout = true
                    stackFromEnd = true
                }
                // Only the first three avatars are used, in reversed order. For example, [A, B, C,
                // D] becomes [A, B, C] and then [C, B, A], which is then laid out with
                // reverseLayout.
                val list = list.take(3).reversed()
                setupAvatarListDecoration(this, list.size)
                val avatarsAdapter = CaseMemberAvatarListAdapter(
                    fragment.requireContext(),
                    0,
                    avatarViewType = CaseMemberAvatarListAdapter.AvatarViewType.OPEN_NETWORK,
                    onItemPositionClick = {
                    },
                )
                adapter = avatarsAdapter
                avatarsAdapter.submitList(list)

                show()
            }
        }

        /**
         * Holds the decoration added by the last bind so the next bind can remove it first.
         * RecyclerView adds up the offsets of all its decorations, so without the removal a
         * recycled holder would overlap further on each bind: -20, then -40, and so on.
         */
        private var overlapDecoration: RecyclerView.ItemDecoration? = null

        private fun setupAvatarListDecoration(
            recyclerView: RecyclerView,
            size: Int,
            animateFactor: Float = 1f,
        ) {
            overlapDecoration?.let {
                recyclerView.removeItemDecoration(it)
            }
            // Negative left offset makes the avatars overlap; the last item keeps no offset.
            val minOffset = -60f
            // For animateFactor 1 the offset is -20. For 0.5 it is -40. For 0.25 it would be -80,
            // which is clamped to -60.
            val offset = (-20f / animateFactor).coerceAtLeast(minOffset).toInt()
            val decoration = object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    position: Int,
                    parent: RecyclerView
                ) {
                    // size is captured from the bind that created this decoration. With a single
                    // avatar (size 1), position 0 gets no offset.
                    if (position == size - 1) {
                        return
                    }
                    outRect.set(offset, 0, 0, 0)
                }
            }
            overlapDecoration = decoration
            recyclerView.addItemDecoration(decoration)
        }

        private fun hideMemberAvatarList() {
            binding.avatarList.rvAvatarList.hide()
        }

        private fun setupBookmarkIcon(carouselSection: CarouselSection) {
            val res = itemView.context.resources
            val caseHeader = carouselSection.caseHeader
            // Drafts and cases that cannot be bookmarked hide the icon and clear its accessibility
            // description.
            if (caseHeader.draft || !caseHeader.canBeBookmarked) {
                // Empty state.
                binding.bookmarkIcon.hide()
                binding.bookmarkIcon.contentDescription = null
            } else {
                binding.bookmarkIcon.show()
                with(binding.bookmarkIcon) {
                    if (caseHeader.bookmarked) {
                        setImageDrawable(
                            ResourcesCompat.getDrawable(
                                res, R.drawable.ic_bookmark_filled, null
                            )
                        )
                        // The description embeds the position as it was at bind time.
                        contentDescription = "index:$bindingAdapterPosition: Bookmarked"
                    } else if (!caseHeader.bookmarked) {
                        setImageDrawable(
                            ResourcesCompat.getDrawable(
                                res,
                                R.drawable.ic_bookmark,
                                null,
                            )
                        )
                        contentDescription = "index:$bindingAdapterPosition: Not Bookmarked"
                    }
                    // The icon does not change here. It changes only when a new list arrives whose
                    // case header differs, and DiffCallback then triggers a rebind.
                    setOnClickListener {
                        it.hapticFeedback()
                        onCarouselBookmarkClick(carouselSection, bindingAdapterPosition)
                    }
                }
            }
        }

        private fun setupRepliesLabel(caseHeader: CaseHeader) {
            val replies = caseHeader.totalReplies
            // A positive count uses the plural resource with the count as its argument. A count of
            // zero or less shows the empty-state string instead.
            binding.avatarList.tvMembersInfo.text = if (replies > 0) {
                itemView.resources.getQuantityString(
                    R.plurals.wall_post_footer_replies, replies, replies
                )
            } else {
                itemView.resources.getString(R.string.empty_state_for_avatar_list)
            }
        }

        /**
         * Passes the reaction state to the shared helper, which updates the mapped reaction views.
         */
        fun syncReactions(
            caseId: String,
            commentId: String?,
            reactionInfo: ReactionInfo?,
        ) {
            reactionsViewHelper.syncReactions(
                caseId,
                commentId,
                reactionInfo,
            )
        }
    }

    companion object DiffCallback : DiffUtil.ItemCallback<CarouselSection>() {
        /**
         * Identity is the case id alone, so an updated header for the same case is treated as a
         * changed item, not as a removal followed by an insertion.
         */
        override fun areItemsTheSame(oldItem: CarouselSection, newItem: CarouselSection): Boolean =
            oldItem.caseHeader.caseId == newItem.caseHeader.caseId

        /**
         * Relies on CaseHeader's equals. Any difference rebinds the whole card through bindTo.
         */
        override fun areContentsTheSame(
            oldItem: CarouselSection,
            newItem: CarouselSection
        ): Boolean =
            oldItem.caseHeader == newItem.caseHeader

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselCaseHeaderViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = CarouselCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CarouselCaseHeaderViewHolder(fragment, binding)
    }

    override fun onBindViewHolder(holder: CarouselCaseHeaderViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the ListAdapter.
        holder.bindTo(getItem(position))
    }
}
