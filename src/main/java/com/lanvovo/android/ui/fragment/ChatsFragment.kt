/*
 * Shows the user's conversation list and, when the app-bar search opens, reuses the same
 * RecyclerView for search results by swapping between two adapters. Conversation data flows from
 * ChatsViewModel.contentLiveData into onDataChanged and chatsAdapter. Search flows from
 * SearchViewModel's query, result and filter LiveData through onSearchInputChanged, onResults and
 * setResults into resultAdapter. Bus events received between onResume and onPause ask the view
 * model to refresh. Context-menu actions either call the view model at once or open a
 * ConfirmationDialog whose positive click returns through onDialogButtonClicked, matched by dialog
 * tag, with the contact id carried in the dialog extras.
 */
package com.lanvovo.android.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.ui.adapter.ChatsListAdapter
import com.lanvovo.android.databinding.FragmentChatsBinding
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.event.MessageEvent
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.MuteOption
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.search.data.model.ContactResultItem
import com.lanvovo.android.search.data.model.GlobalSearchResultItem
import com.lanvovo.android.search.data.model.MessageResultItem
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.data.model.SearchQuery
import com.lanvovo.android.search.data.model.SearchResult
import com.lanvovo.android.search.ui.adapter.SearchResultAdapter
import com.lanvovo.android.search.ui.adapter.viewholder.SearchFilterViewHolder
import com.lanvovo.android.search.ui.util.Filter
import com.lanvovo.android.search.ui.viewmodel.SearchViewModel
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.viewmodel.ChatsViewModel
import com.lanvovo.android.ui.viewmodel.InviteViewModel
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.AutoHideKeyboardTouchListener
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.MainTab
import com.lanvovo.android.util.MuteOptionPickedCallback
import com.lanvovo.android.util.getDialogExtras
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.openInviteScreen
import com.lanvovo.android.util.orNull
import com.lanvovo.android.util.showMuteDialog
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.SpacesProto
import com.squareup.otto.Subscribe

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class ChatsFragment : Hilt_ChatsFragment(), SearchHelper.SearchCallback, DialogCallback, BackPressCallback {

    val chatsViewModel: ChatsViewModel by viewModels()
    val searchViewModel: SearchViewModel by viewModels()

    @Inject lateinit var lanvovoRepository: LanvovoRepository
    /**
     * Non-null view of _binding; reading it before onCreateView or after onDestroyView throws, so
     * delayed callbacks that touch views must check _binding or isAdded first.
     */
    val binding get() = _binding!!
    @Inject lateinit var eventBus: EventBus
    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold the view
     * hierarchy after its view is gone.
     */
    private var _binding: FragmentChatsBinding? = null
    private lateinit var searchHelper: SearchHelper
    /**
     * Main-looper handler used for the delayed scroll in onDataChanged and the delayed bottom-UI
     * restore after search closes.
     */
    private lateinit var handler: Handler
    lateinit var resultAdapter: SearchResultAdapter
    lateinit var chatsAdapter: ChatsListAdapter
    lateinit var recyclerView: RecyclerView
    /**
     * Kept as one instance so onSearchActivated can cancel a restore scheduled by restoreUiBottom;
     * a fresh lambda each time could not be removed by removeCallbacks.
     */
    private val afterSearchDeactivatedRunnable = Runnable { afterSearchDeactivated() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        handler = Handler(Looper.getMainLooper())
        binding.emptyText.setText(R.string.empty_text)
        binding.toolbarTitle.text = getString(R.string.tab_chats)
        chatsAdapter = ChatsListAdapter(this, chatsViewModel)
        recyclerView = binding.recyclerView
        // The same RecyclerView later receives resultAdapter, so this layout manager and touch
        // listener serve both lists.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = chatsAdapter
        // Hides the soft keyboard when the list is touched, which matters while the search field
        // has focus.
        recyclerView.setOnTouchListener(AutoHideKeyboardTouchListener(context))
        // The context menu is created elsewhere; the choice comes back through
        // onContextItemSelected.
        registerForContextMenu(recyclerView)
        resultAdapter = SearchResultAdapter(this)
        // The first back-arrow press with an active filter only clears the filter and keeps search
        // open; once no filter is set, the default behaviour runs.
        searchHelper = object : AppBarSearchHelper(this, binding.appbar, binding.searchEditField) {
            override fun onBackArrowClicked() {
                if (searchViewModel.activeFilter != null) {
                    searchViewModel.activeFilter = null
                    repositionCursor()
                } else {
                    super.onBackArrowClicked()
                }
            }
        }
        // A non-null query shows the loading indicator until onResults hides it.
        searchViewModel.queryLiveData.observe(viewLifecycleOwner) { query: SearchQuery? -> onSearchInputChanged(query) }
        searchViewModel.searchResults.observe(viewLifecycleOwner) { searchResult: SearchResult? -> onResults(searchResult) }
        // Re-renders the last stored result with the new filter without running a new search;
        // nothing happens before any result exists.
        searchViewModel.activeFilterLiveData.observe(viewLifecycleOwner) { appliedFilter: Filter? ->
            val result = searchViewModel.lastSearchResult
            Timber.d("activeFilterLiveData...observe...called with filter: $appliedFilter...")
            if (result != null) {
                setResults(result, appliedFilter)
            }
        }
        // Reacts to tab switches only when the chats tab is shown and search is closed.
        lanvovoRepository.currentTabLiveData.observe(viewLifecycleOwner) { tabInfo ->
            Timber.d("onTabChanged() called with: $tabInfo")
            if (tabInfo != null) {
                if (tabInfo.mainTab == MainTab.CHATS && !isSearchActive) {
                    // The 50 ms post runs after this callback returns, so isAdded is checked again
                    // in case the fragment was detached meanwhile.
                    view.postDelayed({
                        if (isAdded) {
                            (context as MainActivity).resetFabAndBottomBarVisibility()
                            if (tabInfo.tabReselected) {
                                scrollToTop()
                            }
                        }
                    }, 50)
                }
            }
        }
        // Every new ChatsDataResult replaces the whole conversation list.
        chatsViewModel.contentLiveData.observe(viewLifecycleOwner) { onDataChanged(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun openGlobalSearch() {
        Timber.d("openGlobalSearch() called")
        searchHelper.openSearch()
    }

    /**
     * Search state comes only from which adapter is attached; there is no separate flag, and
     * reading it before onViewCreated throws because recyclerView is lateinit.
     */
    val isSearchActive: Boolean
        get() = recyclerView.adapter == resultAdapter

    fun getMainFabMenu(activity: FragmentActivity): View {
        return activity.findViewById(R.id.fab_menu_main)
    }

    /**
     * Keeps the list pinned to the top when the user was already at the top, unless the result
     * names its own scroll position. Example: first fully visible item is 0 and scrollToPosition
     * is null, so position 0 is scrolled to; if the result says 5, 5 wins. The list must be
     * non-null or the !! throws.
     */
    fun onDataChanged(chatsDataResult: ChatsViewModel.ChatsDataResult) {
        val list = chatsDataResult.list
        Timber.d("onDataChanged() called with %d items", list!!.size)
        var scrollToPosition: Int? = null
        if (list.isNotEmpty()) {
            binding.empty.visibility = View.GONE
            val btnNewChat = binding.toolbarAction
            // The invite button shows only for the ON_OVERFLOW_MENU CTA type; its listener is set
            // again on every update with a non-empty list.
            if (ChatsViewModel.InviteCtaType.ON_OVERFLOW_MENU == chatsDataResult.inviteCtaType) {
                btnNewChat.show()
            } else {
                btnNewChat.hide()
            }
            btnNewChat.setOnClickListener {
                val main = requireActivity()
                main.openInviteScreen(InviteViewModel.InviteTab.SEND_INVITE,
                        analyticsContext = "invite_cta")
            }
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully visible,
            // which leaves scrollToPosition null here.
            val current = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            if (current == 0) {
                scrollToPosition = 0
            }
            if (chatsDataResult.scrollToPosition != null) {
                scrollToPosition = chatsDataResult.scrollToPosition
            }
        } else {
            binding.empty.visibility = View.VISIBLE
        }
        // Submitted even when empty, so the old rows are cleared.
        chatsAdapter.submitList(list)
        if (scrollToPosition != null) {
            val position = scrollToPosition
            // Scrolling is delayed 200 ms so the adapter has time to apply the newly submitted
            // list before the layout manager moves.
            handler.postDelayed({ this.scrollToPosition(position) }, 200)
        }
        // Forwards the badge count to the host activity's chats tab.
        updateUnreadCount(chatsDataResult.badgeCount)
    }

    fun scrollToTop() {
        Timber.d("scrollToTop() called")
        recyclerView.scrollToPosition(0)
    }

    /**
     * Places the row 350 dp below the top instead of at the very top; with density 2.0 the offset
     * is 700 px.
     */
    private fun scrollToPosition(position: Int) {
        Timber.d("scrollToPosition() called with position: $position")
        (recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, (350 * resources.displayMetrics.density).toInt())
    }

    /**
     * Refreshes on every resume and registers for bus events; onPause unregisters, so events
     * arrive only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        searchHelper.onResume()
        chatsViewModel.requestRefresh()
        eventBus.register(this)
    }

    override fun onPause() {
        super.onPause()
        searchHelper.onPause()
        eventBus.unregister(this)
    }

    /**
     * Only shows loading; the result arrives separately through searchResults and onResults.
     */
    fun onSearchInputChanged(query: SearchQuery?) {
        Timber.d("onSearchInputChanged() called with %s", query)
        if (query != null) {
            showLoading()
        }
    }

    /**
     * Swaps in the result adapter and hides the bottom bar and FAB. It cancels any pending restore
     * so reopening search within 200 ms of closing it does not bring the bars back. It also makes
     * sure searchQuery is non-null, which onResults needs before it renders anything.
     */
    override fun onSearchActivated() {
        Timber.d("onSearchActivated() called")
        showSearchResults()
        searchHelper.setPlaceHolderText(resources.getString(R.string.search))
        hideBottomBar()
        hideFab()
        handler.removeCallbacks(afterSearchDeactivatedRunnable)
        if (searchViewModel.searchQuery == null) {
            searchViewModel.setQuery("")
        }
    }

    /**
     * Order: put the chat list back, schedule the bottom bar and FAB to return after 200 ms, then
     * clear both the shown results and the view model's search data.
     */
    override fun onSearchDeactivated() {
        Timber.d("onSearchDeactivated() called")
        hideSearchResults()
        restoreUiBottom()
        resetSearch(true)
    }

    /**
     * Clears the visible results but keeps the view model's data, then starts the new query.
     */
    override fun onQueryChanged(text: String) {
        Timber.d("onQueryChanged() --> $text, searchEnabled: ${searchHelper.isSearchEnabled}")
        resetSearch(false)
        searchViewModel.setQuery(text)
    }

    /**
     * Builds the result rows in one of three ways: grouped or filtered rows for more than seven
     * hits, plain rows for one to seven hits, and default sections or a no-result card when there
     * are no hits.
     */
    fun setResults(searchResult: SearchResult, appliedFilter: Filter?) {
        Timber.d("setResults() called...")
        val searchResultItems = searchResult.searchResultItems!!
        val data = mutableListOf<ItemData>()
        if (searchResultItems.isNotEmpty()) {
            // Larger result sets are grouped by filter
            if (searchResultItems.size > 7) {
                val filterCounts: MutableMap<Filter, Int> = HashMap()
                for (item in searchResultItems) {
                    if (appliedFilter == null) {
                        for (filter in Filter.values()) {
                            if (filter.test(item)) {
                                filterCounts[filter] = 1 + (filterCounts[filter] ?: 0)
                                data.add(ItemData("filter_" + filter + "_" + filterCounts[filter], item))
                                break
                            }
                        }
                    } else if (appliedFilter.test(item)) {
                        data.add(ItemData("item_" + identifier(item), item))
                    }
                }
                // Filter chips appear only when more than one filter matched something. Each chip
                // is inserted at index 0, so chips end up above the items in reverse
                // Filter.values() order; with counts A=6 and B=4, B's chip comes first, then A's.
                if (appliedFilter == null && filterCounts.keys.size > 1) {
                    for (filter in Filter.values()) {
                        val count = filterCounts[filter]
                        if (count != null) {
                            val filterItem = SearchFilterViewHolder.SearchFilterItem(filter, count)
                            data.add(0, ItemData("search_filter_item_$count", filterItem))
                        }
                    }
                }
            } else {
                data.addAll(searchResultItems.map { ItemData("item_${identifier(it)}", it) })
            }
        } else if (searchResult.defaultSections.isNotEmpty()) {
            for (section in searchResult.defaultSections) {
                if (section.title.isNotEmpty()) {
                    data.add(ItemData(section.title, section.title))
                }
                data.addAll(section.hits.map {
                    val key = "item_search_hit_${it.contact.contactId}_${it.mainActionDeeplink}"
                    ItemData(key, it)
                })
            }
        } else {
            // The no-result card is added only when the query text comes through orNull as
            // non-null.
            searchResult.query?.query?.orNull()?.let {
                data.add(ItemData("no_result_query_item", NoResultQueryItem(it, "chat_no_contacts_card")))
            }
        }
        // The callback runs after the adapter applies the list, possibly after the view is
        // destroyed, hence the _binding check before touching views.
        resultAdapter.submitList(data) {
            if (_binding != null) {
                syncSearchEmptyResultsView()
            }
        }
    }

    /**
     * The default argument reads itemCount when the call is made. The empty text is
     * empty_no_search only for a non-null, empty query; a null query or any typed text uses
     * search_empty_text.
     */
    fun syncSearchEmptyResultsView(showEmpty: Boolean = resultAdapter.itemCount == 0) {
        Timber.d("syncSearchEmptyResultsView() called with $showEmpty")
        val empty = binding.empty
        if (showEmpty) {
            empty.show()
            val emptyText = binding.emptyText
            val searchQuery = searchViewModel.searchQuery
            val resourceId = if (searchQuery?.query?.isEmpty() == true) R.string.empty_no_search else R.string.search_empty_text
            emptyText.setText(resourceId)
        } else {
            empty.hide()
        }
    }

    fun showSearchResults() {
        Timber.d("showSearchResults() called")
        binding.empty.hide()
        // Sets the adapter only when it differs, so repeated calls do not re-attach the same
        // adapter.
        if (recyclerView.adapter != resultAdapter) {
            recyclerView.adapter = resultAdapter
        }
    }

    /**
     * Also hides loading, since a search may still be running when the chat list comes back.
     */
    fun hideSearchResults() {
        Timber.d("hideSearchResults() called")
        binding.empty.hide()
        hideLoading()
        if (recyclerView.adapter != chatsAdapter) {
            recyclerView.adapter = chatsAdapter
        }
    }

    /**
     * Any non-null result hides loading, but rows are built only while a query exists. New results
     * are always rendered without a filter, whatever activeFilter holds.
     */
    fun onResults(results: SearchResult?) {
        Timber.d("onResults() called with " + results?.searchResultItems?.size + " items")
        if (results != null) {
            val text = searchViewModel.searchQuery
            hideLoading()
            Timber.d("text: " + text + ", results: " +
                    results.searchResultItems.size)
            if (text != null) {
                setResults(results, null)
            }
        }
    }

    /**
     * A safe cast makes this a no-op when the fragment is not hosted by MainActivity.
     */
    fun updateUnreadCount(unreadConversations: Int) {
        val activity = activity as? MainActivity
        activity?.setBadgeIndicator(
                MainTab.CHATS, unreadConversations, SpacesProto.SpacesResponse.TabBadgeType.REGULAR)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        Timber.d("onContextItemSelected() called")
        // Falls back to the default handling when the id is not one handled here.
        return handleContextItemMenuClick(item.itemId) || super.onContextItemSelected(item)
    }

    /**
     * Dispatches a context-menu id for the conversation whose contact id the view model holds;
     * that id must be non-null here or the !! throws. Leave, delete, decline and block first open
     * a confirmation dialog; keep, mute, read and unblock act at once. Nothing is done, and false
     * is returned, when the activity is not alive.
     */
    fun handleContextItemMenuClick(itemId: Int): Boolean {
        val activity = activity
        if (ActivityUtils.isAlive(activity)) {
            val main = activity as MainActivity
            val contactId = chatsViewModel.contactIdForContextMenu!!
            if (itemId == R.id.conversation_context_menu_leave_group) {
                val bundle = Bundle()
                // The contact id travels in the dialog's extras because the confirmation arrives
                // later in onDialogButtonClicked.
                bundle.putLong(EXTRA_CONTACT_ID, contactId)
                val dialog = ConfirmationDialog.Creator.create(
                        resources.getString(R.string.group_leave),
                        resources.getString(R.string.group_leave_confirmation),
                        getString(R.string.yes),
                        getString(R.string.no),
                        bundle)
                // The tag is how onDialogButtonClicked tells which confirmation was accepted.
                dialog.show(childFragmentManager, "leave_group")
                return true
            }
            if (itemId == R.id.conversation_context_menu_delete) {
                val bundle = Bundle()
                bundle.putLong(EXTRA_CONTACT_ID, contactId)
                val dialog = ConfirmationDialog.Creator.create(
                        resources.getString(R.string.delete_conversation),
                        resources.getString(R.string.delete_conversation_confirmation),
                        getString(R.string.yes),
                        getString(R.string.no),
                        bundle)
                dialog.show(childFragmentManager, "delete_conversation")
                val eventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU)
                        .setStringParam("delete")
                eventData.logEvent(activity)
                return true
            }
            if (itemId == R.id.conversation_context_menu_keep ||
                    itemId == R.id.conversation_context_menu_unkeep) {
                // Keep and unkeep share one call, told apart by the boolean.
                val isToKeep = itemId == R.id.conversation_context_menu_keep
                chatsViewModel.keepConversation(contactId, isToKeep)
                return true
            }
            if (itemId == R.id.conversation_context_menu_mute ||
                    itemId == R.id.conversation_context_menu_unmute) {
                // Muting first asks for a mute option; unmuting sends no option.
                if (itemId == R.id.conversation_context_menu_mute) {
                    showMuteDialog(object : MuteOptionPickedCallback {
                        override fun onMuteOptionPicked(muteOption: MuteOption) {
                            chatsViewModel.performMuteUnmute(contactId, true, muteOption)
                        }
                    })
                } else {
                    chatsViewModel.performMuteUnmute(contactId, false, null)
                }
                return true
            }
            if (itemId == R.id.conversation_context_menu_read ||
                    itemId == R.id.conversation_context_menu_unread) {
                // Read and unread call different view-model methods but log the same analytics
                // type with a different parameter.
                val isToRead = itemId == R.id.conversation_context_menu_read
                if (isToRead) {
                    chatsViewModel.markChatAsRead(contactId)
                } else {
                    chatsViewModel.markChatAsUnread(contactId)
                }
                val eventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU)
                        .setStringParam(if (isToRead) "read" else "unread")
                eventData.logEvent(activity)
                return true
            }
            if (itemId == R.id.conversation_context_menu_decline_contact_request) {
                val bundle = Bundle()
                bundle.putLong(EXTRA_CONTACT_ID, contactId)
                val dialog = ConfirmationDialog.Creator.create(
                        resources.getString(R.string.decline_contact_request),
                        resources.getString(R.string.decline_contact_request_confirmation),
                        getString(R.string.yes),
                        getString(R.string.no),
                        bundle)
                dialog.show(childFragmentManager, "decline_contact_request")
                return true
            }
            if (itemId == R.id.conversation_context_menu_block) {
                val bundle = Bundle()
                bundle.putLong(EXTRA_CONTACT_ID, contactId)
                val dialog = ConfirmationDialog.Creator.create(
                        resources.getString(R.string.block_contact),
                        resources.getString(R.string.block_contact_confirmation),
                        getString(R.string.yes),
                        getString(R.string.no),
                        bundle)
                dialog.show(childFragmentManager, "block_contact")
                val eventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU)
                        .setStringParam("block")
                eventData.logEvent(activity)
            } else if (itemId == R.id.conversation_context_menu_unblock) {
                // On failure the snackbar's retry runs this method again with the same item id,
                // which reads contactIdForContextMenu as it is at that moment.
                chatsViewModel.acceptContact(contactId).observe(viewLifecycleOwner) { success ->
                    if (success) {
                        chatsViewModel.requestRefresh()
                    } else {
                        val view = view
                        if (view != null) {
                            view.showNetworkErrorSnackbar(R.string.network_error) {
                                handleContextItemMenuClick(itemId)
                            }
                        }
                    }
                }
                val eventData = LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.CONVERSATION_MENU)
                        .setStringParam("unblock")
                eventData.logEvent(activity)
                return true
            }
        }
        return false
    }

    /**
     * Only these message event types refresh the list; other types are ignored.
     */
    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        Timber.d("onMessageEvent() called with event: $event")
        if (event.type == MessageEvent.Type.MESSAGE_READ ||
                event.type == MessageEvent.Type.MESSAGE_UPDATED ||
                event.type == MessageEvent.Type.MESSAGE_RECEIVED ||
                event.type == MessageEvent.Type.MESSAGES_UPDATED ||
                event.type == MessageEvent.Type.MESSAGES_DELETED) {
            chatsViewModel.requestRefresh()
        }
    }

    /**
     * Typing and deletion events refresh the list. A current-chat change instead scrolls to the
     * first row whose Conversation matches the view model's current contact id, and stops there.
     */
    @Subscribe
    fun onConversationEvent(event: ConversationEvent) {
        Timber.d("onConversationEvent() called with event: $event")
        if (event.type == ConversationEvent.Type.TYPING_INDICATOR_RECEIVED) {
            chatsViewModel.requestRefresh()
        } else if (event.type == ConversationEvent.Type.CONVERSATION_DELETED) {
            chatsViewModel.requestRefresh()
        } else if (event.type == ConversationEvent.Type.CURRENT_CHAT_CHANGED) {
            val contactId = chatsViewModel.currentChatContactId
            if (contactId != null) {
                val items = chatsAdapter.currentList
                if (!items.isEmpty()) {
                    for (i in items.indices) {
                        // Assumes every row in the chat adapter is an ItemData; a row of another
                        // type would make this cast throw.
                        val itemData = items[i] as ItemData
                        if (itemData.data is Conversation) {
                            val conversation = itemData.data as Conversation
                            if (contactId == conversation.contactId) {
                                scrollToPosition(i)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on the positive button, routing by dialog tag. Missing extras throw
     * IllegalArgumentException. With extras present but no id key, Bundle.getLong returns 0, which
     * is not caught.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        val tag = dialog.tag
        val dialogExtras = dialog.getDialogExtras()
        Timber.d("onDialogButtonClicked() called with tag: $tag")
        if (tag == "delete_conversation" && which == DialogInterface.BUTTON_POSITIVE) {
            val contactId = dialogExtras?.getLong(EXTRA_CONTACT_ID)
                    ?: throw IllegalArgumentException("EXTRA_CONTACT_ID not provided")
            chatsViewModel.deleteConversation(contactId).observe(viewLifecycleOwner) { success ->
                if (!success) {
                    val view = view
                    if (view != null) {
                        // Retry goes back through the context-menu path, which shows the
                        // confirmation again using contactIdForContextMenu rather than the id
                        // stored in this dialog.
                        view.showNetworkErrorSnackbar(R.string.network_error) {
                            handleContextItemMenuClick(R.id.conversation_context_menu_delete)
                        }
                    }
                }
            }
        } else if (tag == "leave_group" && which == DialogInterface.BUTTON_POSITIVE) {
            val contactId = dialogExtras?.getLong(EXTRA_CONTACT_ID)
                    ?: throw IllegalArgumentException("EXTRA_CONTACT_ID not provided")
            chatsViewModel.leaveGroup(contactId).observe(viewLifecycleOwner) { success ->
                if (!success) {
                    val view = view
                    if (view != null) {
                        view.showNetworkErrorSnackbar(R.string.network_error) {
                            handleContextItemMenuClick(R.id.conversation_context_menu_leave_group)
                        }
                    }
                }
            }
        } else if (which == DialogInterface.BUTTON_POSITIVE &&
                (tag == "decline_contact_request" || tag == "block_contact")) {
            // Decline and block both call blockContact; the flag tells them apart. On failure the
            // snackbar has no retry action here.
            val declined = tag == "decline_contact_request"
            val contactId = dialogExtras?.getLong(EXTRA_CONTACT_ID)
                    ?: throw IllegalArgumentException("EXTRA_CONTACT_ID not provided")
            chatsViewModel.blockContact(contactId, declined).observe(viewLifecycleOwner) { success ->
                if (!success) {
                    val view = view
                    if (view != null) {
                        view.showNetworkErrorSnackbar(R.string.network_error)
                    }
                }
            }
        }
    }

    /**
     * Contact and group changes can alter names or membership shown in rows, so these event types
     * trigger a refresh.
     */
    @Subscribe
    fun onContactEvent(event: ContactEvent) {
        Timber.d("onContactEvent() called with event: $event")
        if (event.type == ContactEvent.Type.CONTACTS_UPDATED ||
                event.type == ContactEvent.Type.CONTACT_QR_CODE_SCANNED ||
                event.type == ContactEvent.Type.CONTACT_UPDATED ||
                event.type == ContactEvent.Type.GROUP_UPDATED ||
                event.type == ContactEvent.Type.GROUP_LEAVE) {
            chatsViewModel.requestRefresh()
        }
    }

    fun restoreUiBottom() {
        // The 200 ms delay is cancelled by onSearchActivated when search reopens in time.
        handler.postDelayed(afterSearchDeactivatedRunnable, 200)
    }

    /**
     * Runs later from the handler, so it checks that the fragment is still attached before using
     * the activity.
     */
    fun afterSearchDeactivated() {
        val activity = activity
        if (activity != null) {
            showBottomBar()
            showFab()
        }
    }

    /**
     * These helpers assume a MainActivity host; when detached, the !! throws.
     */
    private fun hideBottomBar() {
        (activity as MainActivity?)!!.hideBottomBar()
    }

    private fun showBottomBar() {
        (activity as MainActivity?)!!.showBottomBar()
    }

    private fun hideFab() {
        (activity as MainActivity?)!!.hideFab()
    }

    private fun showFab() {
        (activity as MainActivity?)!!.showFab()
    }

    fun getBottomNavMenu(activity: FragmentActivity): View {
        return activity.findViewById(R.id.bottom_navigation)
    }

    /**
     * Whether the press is consumed is decided entirely by searchHelper.
     */
    override fun onBackPressed(): Boolean {
        return searchHelper.onBackPressed()
    }

    /**
     * Clearing the adapter alone keeps the view model's last query and results; true also clears
     * them.
     */
    fun resetSearch(clearSearchData: Boolean) {
        Timber.d("resetSearch() called")
        resultAdapter.submitList(emptyList())
        if (clearSearchData) {
            searchViewModel.clearSearchData()
        }
    }

    private fun hideLoading() {
        Timber.d("hideLoading() called")
        // The loading view is looked up by id from the binding root on each call.
        binding.root.findViewById<View>(R.id.generic_loading).visibility = View.GONE
    }

    /**
     * Forces the empty view hidden while loading, whatever the adapter currently holds.
     */
    fun showLoading() {
        Timber.d("showLoading() called")
        binding.root.findViewById<View>(R.id.generic_loading).visibility = View.VISIBLE
        syncSearchEmptyResultsView(false)
    }

    /**
     * Builds a stable key for DiffUtil-style row ids: messages use msgId and timestamp (msgId 42,
     * ts 1000 gives "42_1000"), contacts use contact id and deeplink, and any other type falls
     * back to hashCode. Message and contact items must carry non-null data or the !! throws.
     */
    fun identifier(item: GlobalSearchResultItem): String {
        var result: String
        if (item is MessageResultItem) {
            val conversation = item.data as Conversation?
            result = conversation!!.msgId.toString() + "_" + conversation.ts
        } else if (item is ContactResultItem) {
            val searchHit = item.data as SearchHit?
            result = searchHit!!.contact.contactId.toString() + "_" + searchHit.mainActionDeeplink
        } else {
            result = item.hashCode().toString()
        }
        return result
    }

    companion object {
        /**
         * Bundle key shared by handleContextItemMenuClick, which writes it, and
         * onDialogButtonClicked, which reads it.
         */
        private const val EXTRA_CONTACT_ID = "contact_id"
    }
}
