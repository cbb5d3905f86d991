/*
 * Shows one case and lets the user reply, bookmark, delete or export it. Loading goes through
 * refreshData, which collects the view model's detailData and passes each result to
 * RefreshDataResultHandler. The public methods here take pieces of the loaded case (header,
 * read-only state, mentions, avatars, scroll position), and the row holders and helper actions are
 * given this fragment. Bookmark, delete and export each observe a LiveData from the view model for
 * one request, then update the menu, navigate or show a retry snackbar. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.lanvovo.android.cases.detail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Pair
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.lanvovo.android.R
import com.lanvovo.android.attachments.ui.util.AudioPlayerUtil
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.data.model.CaseMessage
import com.lanvovo.android.cases.detail.ui.adapter.CaseDetailAdapter
import com.lanvovo.android.cases.detail.ui.adapter.CaseMemberAvatarListAdapter
import com.lanvovo.android.cases.detail.ui.viewmodel.CaseDetailViewModel
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.databinding.FragmentCaseDetailBinding
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.mentions.ContactMentionItem
import com.lanvovo.android.ui.util.mentions.ContactMentionType
import com.lanvovo.android.ui.util.mentions.MentionableContact
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.ContactsProto
import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One case: its header, the replies and the input bar to reply. The case comes from
 * CaseDetailFragmentArgs through the view model's saved state; RefreshDataResultHandler applies
 * each load to the screen.
 */
@AndroidEntryPoint
class CaseDetailFragment : Hilt_CaseDetailFragment() {

    /**
     * Filled by Hilt when the fragment attaches; mediaControl backs the AudioPlayerUtil handed to
     * the adapter.
     */
    @Inject lateinit var mediaControl: MediaControl
    @Inject lateinit var contactControl: ContactControl
    @Inject lateinit var lanvovoRepository: LanvovoRepository

    val viewModel: CaseDetailViewModel by viewModels()

    private var _binding: FragmentCaseDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    val binding get() = _binding!!

    /**
     * Created in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var caseDetailAdapter: CaseDetailAdapter
    /**
     * Dismissed in onDestroyView when set.
     */
    var snackBar: Snackbar? = null
    /** The reply count of the last load, -1 before the first one. */
    var lastAmount = -1
    /**
     * Set by sendReply; the next scrollToPositionWithOffset goes to the last row instead of the
     * requested one and clears it.
     */
    var scrollToBottom = false
    var caseSearchActive = false
    /**
     * Contacts offered as mentions, kept sorted by MentionNameComparator in handleMentions.
     */
    private var mentionItems: List<ContactMentionItem> = emptyList()
    /**
     * True for read-only or deleted cases; sendReply sends nothing while it is set.
     */
    private var readOnly = false
    /**
     * The running detailData collection; refreshData cancels it before starting another, so only
     * one collector updates the screen.
     */
    private var loadJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCaseDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigates up; the app bar drag callback is set only when its behavior is an
        // AppBarLayout.Behavior, otherwise the ?. skips it.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        ((binding.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)
            ?.setDragCallback(ToolbarDragCallback())
        // The adapter gets this fragment and a player built on the injected mediaControl.
        caseDetailAdapter = CaseDetailAdapter(this, AudioPlayerUtil(this, mediaControl))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = caseDetailAdapter
        // Horizontal with reverseLayout true, so item 0 sits at the right end.
        binding.rvAvatarList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true)
        binding.textInput.chatSendButton.setOnClickListener { sendReply() }
        // The menu is shown only while the view is at least RESUMED and is removed with the view
        // lifecycle.
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // The observer is registered on the back-stack entry's lifecycle rather than the view's,
        // together with ObserverRemovalOnDestroy for the same entry and observer.
        findNavController().currentBackStackEntry?.let { entry ->
            val observer = CaseFollowupSavedStateObserver(entry, this)
            entry.lifecycle.addObserver(observer)
            entry.lifecycle.addObserver(ObserverRemovalOnDestroy(entry, observer))
        }
        // First load; any later reload goes through refreshData again.
        refreshData()
    }

    /**
     * Menu state is read from the view model each time the menu is prepared, so the bookmark icon
     * and the delete item reflect the latest values set by setupCaseHeader and the bookmark calls.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.case_view_menu, menu)
        }

        override fun onPrepareMenu(menu: Menu) {
            menu.findItem(R.id.action_bookmark_case)?.apply {
                isVisible = viewModel.canBeBookmarked
                setIcon(if (viewModel.bookmarked) R.drawable.ic_bookmark_filled_circle else R.drawable.ic_bookmark_circle)
            }
            menu.findItem(R.id.action_delete_case)?.isVisible = viewModel.isCaseDeleteAllowed()
        }

        // Handled items return true; other ids return false and are left to other handlers.
        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = when (menuItem.itemId) {
            R.id.action_bookmark_case -> {
                // Chooses by the current flag; the flag itself flips only when the request
                // succeeds, in addBookmark or removeBookmark.
                if (viewModel.bookmarked) removeBookmark(menuItem) else addBookmark(menuItem, true)
                true
            }
            R.id.action_delete_case -> {
                // Deletion runs only after confirmation, through DeleteCaseAction bound to this
                // fragment.
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.case_delete_confirm)
                    .setPositiveButton(R.string.case_delete) { _, _ -> DeleteCaseAction(this@CaseDetailFragment)() }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
                true
            }
            R.id.action_export_case -> {
                ExportCaseToPdfAction(this@CaseDetailFragment)()
                true
            }
            else -> false
        }
    }

    /** Loads the case again; each result goes through RefreshDataResultHandler. */
    fun refreshData() {
        // Cancelling the earlier job first keeps one collector; without it each call would add
        // another collector applying the same results.
        loadJob?.cancel()
        val handler = RefreshDataResultHandler(this)
        // Launched in the view lifecycle scope, so collection also ends with the view.
        loadJob = viewLifecycleOwner.lifecycleScope.launch { viewModel.detailData.collect { handler(it) } }
    }

    fun addBookmark(menuItem: MenuItem?, showSnackbar: Boolean) {
        // Each call observes a new LiveData; on success the flag is set before the result handler
        // runs, so the handler sees the new state.
        viewModel.addBookmark().observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) viewModel.bookmarked = true
            AddBookmarkResultHandler(menuItem, showSnackbar, this)(it)
        }
    }

    fun removeBookmark(menuItem: MenuItem?) {
        // Same order as addBookmark: the flag is cleared on success before
        // RemoveBookmarkResultHandler runs.
        viewModel.deleteBookmark().observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) viewModel.bookmarked = false
            RemoveBookmarkResultHandler(menuItem, this)(it)
        }
    }

    /** A snackbar with a leading icon and, when it has an action, a trailing one. */
    fun showBookmarkSnackbar(message: String, iconRes: Int, actionIconRes: Int, onClick: View.OnClickListener?): Snackbar =
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).also { snackbar ->
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, actionIconRes, 0)
            // The icons set above are compound drawables on the snackbar text, iconRes at the
            // start and actionIconRes at the end, where 0 means none; onClick reacts to a tap
            // anywhere on the snackbar, and null sets no listener.
            onClick?.let { snackbar.view.setOnClickListener(it) }
            snackbar.show()
        }

    fun deleteCase() {
        // Success leaves the screen, error offers a retry that calls deleteCase again with a new
        // observer, and other statuses change nothing.
        viewModel.deleteCase().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> findNavController().navigateUp()
                Resource.Status.ERROR ->
                    binding.root.showNetworkErrorSnackbar(resource.errorMessageId) { deleteCase() }
                else -> {}
            }
        }
    }

    fun exportCaseToPdf() {
        // The loader is visible only during LOADING; success and error both hide it, and error
        // also offers a retry.
        viewModel.exportCaseAsPdf().observe(viewLifecycleOwner) { resource ->
            binding.loadingView.genericLoading.isVisible = resource.status == Resource.Status.LOADING
            if (resource.status == Resource.Status.ERROR) {
                binding.root.showNetworkErrorSnackbar(resource.errorMessageId) { exportCaseToPdf() }
            }
        }
    }

    fun onLinkCaseClick(caseHeader: CaseHeader) {
        // Opens the linked case with "case_link" as its context and the current section id.
        findNavController().navigate(
            CaseDetailFragmentDirections.openCaseDetail(caseHeader.caseId, "case_link", viewModel.sectionId)
        )
    }

    fun onCaseClick(caseId: String, searchTerms: Array<String>, analyticsContext: String) {
        // Unlike onLinkCaseClick, passes the caller's context string and its search terms along.
        findNavController().navigate(
            CaseDetailFragmentDirections.openCaseDetail(caseId, analyticsContext, viewModel.sectionId, searchTerms)
        )
    }

    /** Asks to forward the selected replies to the picked contact. */
    fun showDialog(contact: ContactsProto.ContactList.Contact) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.case_forward_confirm, contact.name))
            .setPositiveButton(R.string.case_forward) { _, _ ->
                val last = caseDetailAdapter.currentList.lastOrNull { it.data is Pair<*, *> }?.let { (it.data as Pair<*, *>).first as CaseMessage }
                // last is the message of the last reply row in the adapter's list at the moment of
                // the tap, or null when the list has no reply rows.
                viewModel.forwardSelectedMessages(contact.contactId, last)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** A read-only or deleted case keeps its replies but hides the input bar. */
    fun handleReadOnly(readOnly: Boolean, isDeleted: Boolean) {
        // A deleted case is treated as read-only whatever readOnly says.
        this.readOnly = readOnly || isDeleted
        // The input bar and both overlays always show opposite states.
        binding.textInput.chatFooterInput.isVisible = !this.readOnly
        binding.textInput.chatInputOverlay.isVisible = this.readOnly
        binding.textInput.chatInputOverlayReadonly.isVisible = this.readOnly
    }

    fun handleMentions(mentionable: List<ContactInformation>) {
        // Each contact keeps its whole ContactInformation as the mention's payload.
        mentionItems = mentionable.map {
            ContactMentionItem(MentionableContact(it.contactId, it.name, it.avatarUrl, it), type = ContactMentionType.CONTACT)
        }.sortedWith(MentionNameComparator())
    }

    fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // The not-found view is hidden on every result, and the suggestions container is visible
        // only when there are suggestions.
        binding.caseLinkSearchNotFound.caseNotFound.hide()
        binding.linkSearchContainer.isVisible = result.suggestions.isNotEmpty()
    }

    fun setupCaseHeader(caseHeader: CaseHeader) {
        binding.toolbarTitle.text = caseHeader.title
        // Topic names use the default ", " separator, so topics A and B show as "A, B".
        binding.toolbarSubtitle.text = caseHeader.topic.joinToString { it.name }
        // These values feed onPrepareMenu.
        viewModel.canBeBookmarked = caseHeader.canBeBookmarked
        viewModel.bookmarked = caseHeader.bookmarked
    }

    fun handleAvatarList(contacts: List<ContactInformation>?) {
        // Null or empty hides the row and keeps whatever adapter it had before.
        if (contacts.isNullOrEmpty()) {
            binding.rvAvatarList.hide()
            return
        }
        // The adapter gets the number of members beyond MAX_AVATARS: 5 contacts give 2, and 2
        // contacts give 0 through coerceAtLeast.
        val adapter = CaseMemberAvatarListAdapter(requireContext(), (contacts.size - MAX_AVATARS).coerceAtLeast(0))
        binding.rvAvatarList.adapter = adapter
        // Example: for [A, B, C, D] this submits [C, B, A]; with the reversed layout they appear
        // left to right as A, B, C.
        adapter.submitList(contacts.take(MAX_AVATARS).reversed())
        binding.rvAvatarList.show()
    }

    /**
     * After a send the requested position is replaced by the last row; offset 0 puts the target
     * row at the top edge.
     */
    fun scrollToPositionWithOffset(position: Int) {
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            if (scrollToBottom) caseDetailAdapter.itemCount - 1 else position, 0
        )
        // Reset so that only the first scroll after a send jumps to the bottom.
        scrollToBottom = false
    }

    /** The row index of the reply with this message id, or null when it is not in the list. */
    fun getIndexOfSearchedId(items: List<*>?, msgId: String): Int? =
        items?.indexOfFirst { ((it as? ItemData)?.data as? Pair<*, *>)?.first.let { message -> message is CaseMessage && message.msgId == msgId } }
            ?.takeIf { it >= 0 }

    private fun sendReply() {
        // Null text becomes empty, and surrounding whitespace is trimmed before sending.
        val text = binding.textInput.chatTextInput.text?.toString()?.trim().orEmpty()
        // Blank input and read-only cases send nothing.
        if (text.isEmpty() || readOnly) return
        // Only the text is sent; both extra lists are empty.
        viewModel.sendTextReply(requireContext(), text, emptyList(), emptyList())
        // The field is cleared, and the next scroll goes to the last row.
        binding.textInput.chatTextInput.setText("")
        scrollToBottom = true
    }

    override fun onDestroyView() {
        // Dismissed before the binding is released.
        snackBar?.dismiss()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Most avatars shown; the rest are passed to the adapter as a count.
         */
        private const val MAX_AVATARS = 3
    }
}
