/*
 * Fills one wall-post row of the case list from a CaseHeader. It sets the author, thumbnail, title
 * and description (with draft placeholders), a topic subtitle narrowed by the view model's active
 * filters, the bookmark icon, a reply count or draft label, reactions and member avatars. bindWith
 * runs these steps in one fixed pass. Each step sets or clears the views it owns, because a
 * recycled row still shows the previous case. A click opens case creation for drafts or case
 * detail otherwise, and drafts also get a context menu that deletes them through the view model.
 * Two pieces of per-row state live across binds: the filter observer and the avatar overlap
 * decoration, and each bind replaces both.
 */
package com.lanvovo.android.cases.list.ui.adapter.viewholder

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvovo.android.R
import com.lanvovo.android.cases.adapters.util.CaseHeaderThumbnailDisplayHelper
import com.lanvovo.android.cases.common.ui.adapter.viewholder.helper.ReactionsViewHelperImpl
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.DraftTemplate
import com.lanvovo.android.cases.data.model.ReactionInfo
import com.lanvovo.android.cases.data.model.getSubTitle
import com.lanvovo.android.cases.detail.ui.CaseDetailFragmentArgs
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.cases.list.ui.CaseListFragment
import com.lanvovo.android.cases.list.ui.CaseListFragmentDirections
import com.lanvovo.android.cases.list.ui.viewmodel.CaseListViewModel
import com.lanvovo.android.cases.topicfilter.data.model.TopicInformation
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.databinding.RowWallPostBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.protocol.util.asBase64
import com.lanvovo.android.ui.util.BindableViewHolder
import com.lanvovo.android.ui.util.hapticFeedback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.partialOverlayAvatarDecoration
import com.lanvovo.android.ui.util.setAvatarOrInitials
import com.lanvovo.android.ui.util.setPlainText
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.ui.util.extensions.setupVerificationShields
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.AttachmentsProto
import com.lanvovo.protocol.CasesProto
import com.lanvovo.protocol.SpacesProto
import timber.log.Timber

/**
 * Holder tied to one CaseListFragment, whose view model, lifecycle scopes and media control it
 * uses; onBookmarkClick gets the header and the row's adapter position at click time.
 */
class CaseListViewHolder(
    val binding: RowWallPostBinding,
    private val casesListFragment: CaseListFragment,
    private val onBookmarkClick: (CaseHeader, Int) -> Unit,
) : BindableViewHolder<ItemData>(binding.root) {

    /**
     * Decoration last added to rvAvatarList; kept so the next bind can remove it first, otherwise
     * decorations would pile up on a recycled row.
     */
    private var overlapDecoration: RecyclerView.ItemDecoration? = null

    /** The filterList observer of the case bound now, removed when the row is bound again. */
    private var filterObserver: Observer<List<SpacesProto.CaseListFilter>>? = null

    /**
     * Built once per holder and given the view model's scope; only the GLOVE_LIKE reaction type is
     * mapped to a view, the thumbs-up layout.
     */
    private val reactionsHelper = ReactionsViewHelperImpl(
        coroutineScope = casesListFragment.viewModel.viewModelScope,
        reactionsHelper = casesListFragment.viewModel,
        viewLifecycleOwner = casesListFragment.viewLifecycleOwner,
        reactionViewMap = mapOf(
            CasesProto.ReactionInfo.Reaction.ReactionType.GLOVE_LIKE to binding.reaction.thumbsUpLayout,
        )
    )

    /**
     * Resolved lazily from the fragment's ViewModelStore on first access, so every holder of that
     * fragment shares one CaseListViewModel.
     */
    val viewModel: CaseListViewModel by casesListFragment.viewModels()

    override fun bindWith(item: ItemData) {
        // Rows of this holder must carry a CaseHeader; any other data type fails the cast with
        // ClassCastException.
        val caseHeader = item.data as CaseHeader

        binding.tvContactName.text = caseHeader.author.name
        binding.tvJobTitle.text = caseHeader.author.identifierLine

        val location = caseHeader.author.location

        // With a location, the dot drawable at the end of the job title separates it from the
        // nearby label; without one, the drawable is cleared so a recycled row does not keep a
        // stray dot.
        if (location.isNotEmpty()) {
            binding.tvNearbyLabel.text = location
            binding.tvNearbyLabel.show()
            binding.tvJobTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_small_dot,
                0
            )
        } else {
            binding.tvNearbyLabel.hide()
            binding.tvJobTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // A fresh helper is made on every bind; thumbnail loading runs in the fragment's
        // lifecycleScope rather than in a scope owned by the row.
        CaseHeaderThumbnailDisplayHelper(
            coroutineScope = casesListFragment.lifecycleScope,
            itemView = itemView,
            mediaControl = casesListFragment.mediaControl,
            85,
            148
        ).setupItemView(caseHeader)

        binding.avatarView.setAvatarOrInitials(
            caseHeader.author.avatarUrl,
            caseHeader.author.name,
            85,
            13,
            verificationStatus = caseHeader.author.verificationStatus
        )

        caseHeader.author.verificationStatus.setupVerificationShields(binding.verifiedStatus1)

        // The placeholder is used only for drafts; a published case with an empty title shows an
        // empty title.
        binding.tvCaseTitle.text =
            if (caseHeader.title.isEmpty() && caseHeader.draft) itemView.resources.getString(
                R.string.draft_empty_title
            ) else caseHeader.title

        binding.caseDescription.setPlainText(
            if (caseHeader.description.isEmpty() && caseHeader.draft) itemView.resources.getString(
                R.string.draft_empty_description
            ) else caseHeader.description,
            ' '
        )

        // Ids of all the case's topics, compared against filterId values in the observer below.
        val topicIds = caseHeader.topic.map {
            it.topicId
        }

        // Set synchronously so a recycled row never keeps the previous case's subtitle; the
        // filterList observer below overwrites it once the filter list is delivered.
        binding.caseCategoryInfo.text =
            caseHeader.getSubTitle(true)

        // Limit the subtitle's topics to the ones matched by active filters (all topics when none match)
        filterObserver?.let { viewModel.filterList.removeObserver(it) }
        // Runs on each filterList delivery. For example, topics 1, 2 and 3 with filters {2 active,
        // 3 inactive, 9 active} give activeTopicFilters [2], so only topic 2 goes into the
        // subtitle. If no active filter matches a topic, filterTopicIds is empty and all three
        // topics are kept.
        filterObserver = Observer<List<SpacesProto.CaseListFilter>> {

        val activeTopicFilters : ArrayList<SpacesProto.CaseListFilter> = ArrayList()
            it.forEach {

            // A filter counts only if it is active and names one of this case's topics; active
            // filters for other topics are ignored.
            if (it.active && topicIds.contains(it.filterId)){
                activeTopicFilters += it
            }
            }

           var filteredTopics : ArrayList<TopicInformation> = ArrayList()

            val filterTopicIds : ArrayList<Long> = ArrayList()

            activeTopicFilters.forEach {
                filterTopicIds += it.filterId
            }


            // Keeps the case's own topic order; the filter list only decides which topics survive.
            caseHeader.topic.forEach {
                if (filterTopicIds.isEmpty() || filterTopicIds.contains(it.topicId)) {
                    filteredTopics += it
                }
            }

            val filteredTopicIds : ArrayList<Long> = ArrayList()
            filteredTopics.forEach {
                filteredTopicIds += it.topicId
            }

            binding.caseCategoryInfo.text =
                caseHeader.getSubTitle(true, filteredTopicIds.toLongArray())

        }.also { viewModel.filterList.observe(casesListFragment.viewLifecycleOwner, it) }



        // The remaining steps read only caseHeader, so their order matters only for shared views
        // such as rvAvatarList, which setupRepliesOrDraftLabel may hide before the avatar step
        // below runs.
        setupBookmarkIcon(caseHeader)

        setupRepliesOrDraftLabel(caseHeader)

        syncReactions(caseHeader.caseId, null, caseHeader.reactions)
        if (caseHeader.avatars.isNotEmpty()) {
            // The first three avatars are reversed, for example [A, B, C, D] becomes [C, B, A];
            // setupMemberAvatarList then lays them out with reverseLayout.
            setupMemberAvatarList(caseHeader.avatars.take(3).reversed())
        } else {
            hideMemberAvatarList()
        }
        handleCaseClick(caseHeader)

        configureContentDescriptionForRow(binding)
    }

    /**
     * The icon shows only for non-draft cases that can be bookmarked. Otherwise it is hidden and
     * its content description cleared, so a recycled row does not announce a stale state.
     */
    fun setupBookmarkIcon(caseHeader: CaseHeader) {
        val resources = itemView.context.resources
        if (!caseHeader.draft && caseHeader.canBeBookmarked) {
            binding.bookmarkIcon.show()
            if (caseHeader.bookmarked) {
                binding.bookmarkIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_bookmark_filled, null)
                )
                // The content description embeds the adapter position as it stands at bind time.
                binding.bookmarkIcon.contentDescription = "index:" + bindingAdapterPosition + ": Bookmarked"
            } else if (!caseHeader.bookmarked) {
                binding.bookmarkIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.ic_bookmark, null)
                )
                binding.bookmarkIcon.contentDescription = "index:" + bindingAdapterPosition + ": Not Bookmarked"
            }
            // bindingAdapterPosition is read when the click happens, not at bind time, so the
            // callback gets the row's current position.
            binding.bookmarkIcon.setOnClickListener {
                it.hapticFeedback()
                onBookmarkClick(caseHeader, bindingAdapterPosition)
            }
        } else {
            binding.bookmarkIcon.hide()
            binding.bookmarkIcon.contentDescription = null
        }

    }

    fun setupRepliesOrDraftLabel(caseHeader: CaseHeader) {
        if (!caseHeader.draft) {
            val replies = caseHeader.totalReplies
            // A positive count uses the plural resource, e.g. 1 gives the singular form; zero
            // falls back to the empty-state string.
            binding.avatarList.tvMembersInfo.text = if (replies>0)itemView.resources.getQuantityString(
                R.plurals.wall_post_footer_replies,
                replies,
                replies
            ) else itemView.resources.getString(R.string.empty_state_for_avatar_list)
            // A recycled row that showed a draft drops its label and its delete-draft menu.
            binding.labelDraft.hide()
            binding.root.setOnCreateContextMenuListener(null)
        } else {
            // This branch shows labelDraft, hides rvAvatarList and clears the reply count a
            // recycled row showed; the non-draft branch above hides the label and removes the
            // context menu listener again.
            binding.avatarList.tvMembersInfo.text = null
            binding.labelDraft.show()
            binding.avatarList.rvAvatarList.hide()
            handleDeleteDraftContextMenu(caseHeader)
        }

    }

    /**
     * Registers a context-menu listener on the row root that inflates case_list_menu and treats
     * its first item as the delete action for this caseHeader.
     */
    fun handleDeleteDraftContextMenu(caseHeader: CaseHeader) {
        binding.root.setOnCreateContextMenuListener { menu, v, menuInfo ->
            casesListFragment.activity?.menuInflater?.inflate(R.menu.case_list_menu, menu)
            menu.getItem(0).setOnMenuItemClickListener {
                Timber.d("Delete draft $absoluteAdapterPosition")
                deleteDraft(caseHeader)
                true
            }
        }
    }

    /**
     * Each call observes a new LiveData from the view model with the fragment's view lifecycle.
     * SUCCESS raises versionFlow by one and ERROR offers a snackbar whose retry calls this method
     * again; any other status is ignored.
     */
    fun deleteDraft(caseHeader: CaseHeader) {
        viewModel.deleteDraft(caseHeader.caseId).observe(casesListFragment.viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.versionFlow.value = viewModel.versionFlow.value + 1
                }
                Resource.Status.ERROR -> {
                    binding.root.showSnackbarWithDrawable(
                        R.string.delete_draft_error,
                        iconResId = R.drawable.ic_error_white_24dp,
                        actionText = casesListFragment.getString(R.string.retry),
                        listener = {
                            deleteDraft(caseHeader)
                        }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The list is stacked from the end in reverse layout, the overlap decoration is sized to the
     * avatar count, and a new adapter is created on every bind.
     */
    private fun setupMemberAvatarList(avatars: List<ContactInformation>) {
        binding.avatarList.let {
            val rv = it.rvAvatarList
            (rv.layoutManager as LinearLayoutManager).apply {
                reverseLayout = true
                stackFromEnd = true
            }
            // Removes the previous bind's decoration before adding one sized for the current
            // avatar count.
            overlapDecoration?.let {
                rv.removeItemDecoration(it)
            }
            overlapDecoration = rv.partialOverlayAvatarDecoration(avatars.size)
            rv.addItemDecoration(overlapDecoration!!)

            val avatarsAdapter = CaseMemberAvatarListAdapter(
                context = casesListFragment.requireContext(),
                0,
                avatarViewType = CaseMemberAvatarListAdapter.AvatarViewType.OPEN_NETWORK
            ) {}
            rv.adapter = avatarsAdapter
            avatarsAdapter.submitList(avatars)
            rv.show()
        }
    }

    /**
     * Hides only the RecyclerView; its adapter and decoration stay attached until the next
     * setupMemberAvatarList call replaces them.
     */
    private fun hideMemberAvatarList() {
        binding.avatarList.let {
            val rv = it.rvAvatarList
            rv.hide()
        }
    }

    /**
     * The listener captures this bind's caseHeader, so a rebind must replace it, which bindWith
     * does on every call.
     */
    fun handleCaseClick(caseHeader: CaseHeader) {
        itemView.setOnClickListener {
            if (caseHeader.draft) {
                // Rebuilds the draft from the header: title, description and attachments, each
                // attachment encoded with asBase64, for the create-case screen.
                val draftTemplate = DraftTemplate(
                    caseId = caseHeader.caseId,
                    caseTitle = caseHeader.title,
                    caseDescription = caseHeader.description,
                    attachments = caseHeader.attachment.map { it.asBase64() }
                )
                Timber.d("draftLastSavedTemplate on draft click:  $draftTemplate")
                // Draft navigation requires the view model to hold a create-case template. The
                // preselected ids are all of the case's topics, not the filtered subset shown in
                // the subtitle.
                val action = CaseListFragmentDirections.openCreateCase(
                    createCaseTemplate = viewModel.getCreateCaseTemplate()!!,
                    analyticsContext = "",
                    sectionId = viewModel.sectionId,
                    tileId = viewModel.tileDetails.id,
                    preselectedIds = caseHeader.topic.map {
                        it.topicId
                    }.toLongArray(),
                    draftTemplate = draftTemplate

                )
                itemView.findNavController()
                    .navigate(action)
            } else {
                // Published cases open the case view graph with the case id, the "wall" analytics
                // context and the view model's section id.
                itemView.findNavController().navigate(
                    R.id.case_view_graph, CaseDetailFragmentArgs(
                        caseHeader.caseId, analyticsContext = "wall", sectionId = viewModel.sectionId
                    ).toBundle()
                )
            }
        }
    }

    /**
     * Labels five row views with the adapter position taken at bind time.
     */
    fun configureContentDescriptionForRow(binding: RowWallPostBinding){
        binding.tvCaseTitle.contentDescription = "Title for index: " + bindingAdapterPosition
        binding.caseDescription.contentDescription = "Description for index: " + bindingAdapterPosition
        binding.avatarView.contentDescription = "User Avatar for index: " + bindingAdapterPosition
        binding.tvContactName.contentDescription = "Author name for index: " + bindingAdapterPosition
        binding.caseCategoryInfo.contentDescription = "Case category info for index: " + bindingAdapterPosition
    }

    /**
     * bindWith passes null as sectionId; the helper receives the reactions exactly as the header
     * holds them.
     */
    fun syncReactions(caseId: String, sectionId: String?, reactions: ReactionInfo) {
        reactionsHelper.syncReactions(caseId, sectionId, reactions)
    }
}
