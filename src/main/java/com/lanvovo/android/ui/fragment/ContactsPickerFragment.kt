/*
 * Lets the user search and pick contacts, shows the picked ones in a horizontal strip, and hands
 * the chosen ids to whichever activity hosts it. The picker configuration is read from the
 * "picker_info" extra into the activity-scoped ContactPickerViewModel, and every later step reads
 * it from there. LiveData from that view model drives three things: the picked strip, the search
 * results (through onDataLoaded into configureAdapterResults) and the outcome of chat requests.
 * The list adapter reports back through onSelectContact and onSelectionChanged, which update
 * pickedIds, the toolbar title and the action button. The event bus is registered only between
 * onResume and onPause, and the view binding is usable only between onCreateView and
 * onDestroyView.
 */
package com.lanvovo.android.ui.fragment

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.create.ui.viewmodel.CreateCaseMainViewModel
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.contacts.util.PickerModeCallbacks
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.databinding.FragmentContactspickerBinding
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.ConversationEvent
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.model.retrieveLabel
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.patientcases.ui.OldCreatePatientCaseActivity
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel
import com.lanvovo.android.search.data.model.NoResultQueryItem
import com.lanvovo.android.teamhandle.ui.OnboardingInboxTeamActivity
import com.lanvovo.android.ui.activity.GroupCreateActivity
import com.lanvovo.android.ui.adapter.ContactsPickerAdapter
import com.lanvovo.android.ui.adapter.PickedContactsAdapter
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import com.lanvovo.android.ui.dialog.MessageDialog
import com.lanvovo.android.ui.helper.AppBarSearchHelper
import com.lanvovo.android.ui.helper.SearchHelper
import com.lanvovo.android.ui.util.BackPressCallback
import com.lanvovo.android.ui.util.DialogCallback
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.compose.contact_picker.ReachOutToTeamView
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.AndroidUtils
import com.lanvovo.android.util.AutoHideKeyboardTouchListener
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.dialogExtras
import com.lanvovo.android.util.getParcelableExtraOrThrow
import com.lanvovo.android.util.logEvent
import com.lanvovo.android.util.showToast
import com.lanvovo.protocol.AnalyticsProtos
import com.lanvovo.protocol.ContactsProto
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.wasabeef.recyclerview.animators.LandingAnimator
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the adapter, search, back press, dialog and back stack callbacks itself, so this
 * instance is passed as the listener to the adapters, the search helper and child dialogs.
 */
@AndroidEntryPoint
class ContactsPickerFragment : Hilt_ContactsPickerFragment(), PickerModeCallbacks, SearchHelper.SearchCallback,
    BackPressCallback,
    DialogCallback,
    FragmentManager.OnBackStackChangedListener {

    /**
     * Scoped to the host activity, so the picked ids, picker info and search state are shared with
     * the activity and outlive this fragment's view.
     */
    private val contactPickerViewModel: ContactPickerViewModel by activityViewModels()

    /**
     * Resolved lazily through the delegate, so the create_case_nav_graph entry is only looked up
     * when onDone reaches the OldCreatePatientCaseActivity branch.
     */
    private val createCaseMainViewModel: CreateCaseMainViewModel by hiltNavGraphViewModels(R.id.create_case_nav_graph)

    @Inject
    lateinit var accountControl: AccountControl

    @Inject
    lateinit var client: Client

    @Inject
    lateinit var contactControl: ContactControl

    @Inject
    lateinit var conversationControl: ConversationControl

    @Inject
    lateinit var eventBus: EventBus

    private lateinit var pickedContactsAdapter: PickedContactsAdapter

    private lateinit var contactsPickerAdapter: ContactsPickerAdapter

    lateinit var searchHelper: SearchHelper

    /**
     * Non-null only from onCreateView until onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentContactspickerBinding? = null

    val binding: FragmentContactspickerBinding get() = _binding!!

    /**
     * Uses the title from the picker info when it is set, otherwise the generic select-contacts
     * string.
     */
    val defaultTitle: String
        get() = contactPickerViewModel.pickerInfo.title ?: getString(R.string.title_select_contacts)

    override val selectionMode: ContactPickerInfo.SelectionMode
        get() = contactPickerViewModel.pickerInfo.selectionMode

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored before anything else because the title, selection mode, search mode and onDone
        // all read pickerInfo from the view model.
        contactPickerViewModel.pickerInfo = getParcelableExtraOrThrow("picker_info") as ContactPickerInfo

        (binding.root.findViewById<View>(R.id.toolbar_back_arrow)).setOnClickListener {
            requireActivity().onBackPressed()
        }

        // set up list recycler view
        contactsPickerAdapter = ContactsPickerAdapter(this)
        binding.recyclerView.run {
            setOnTouchListener(AutoHideKeyboardTouchListener(activity))
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = contactsPickerAdapter
        }

        pickedContactsAdapter = PickedContactsAdapter(this)
        binding.pickedRecyclerView.apply {
            layoutManager = LinearLayoutManager(activity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = pickedContactsAdapter
            // Animates picked contacts landing in and leaving the horizontal strip.
            itemAnimator = LandingAnimator()
        }

        val appBarLayout = binding.root.findViewById<AppBarLayout>(R.id.appbar)
        val searchView = binding.root.findViewById<EditText>(R.id.search_edit_field)
        // The helper reports typed text back through onQueryChanged, since this fragment is passed
        // as its SearchCallback.
        searchHelper = AppBarSearchHelper(this, appBarLayout, searchView)

        // Hides the strip when nothing is picked and shows it otherwise.
        contactPickerViewModel.pickedContactsLiveData.observe(viewLifecycleOwner) { list ->
            val recyclerView = binding.pickedRecyclerView
            if (list.isEmpty()) {
                recyclerView.hide()
            } else {
                recyclerView.show()
            }
            // Must be computed before setItems, because after it the adapter count equals the list
            // size. The flag is true only when the list shrank (adapter 4, list 3 gives 1 > 0),
            // and the scroll runs only when it did not (adapter 3, list 4 gives -1), so a new pick
            // moves the strip to its last chip while a removal keeps the position.
            val shouldScrollToBottom = pickedContactsAdapter.itemCount - list.size > 0

            pickedContactsAdapter.setItems(list.toList())
            if (!shouldScrollToBottom) {
                recyclerView.scrollToPosition(pickedContactsAdapter.itemCount - 1)
            }
        }

        // A true result logs a SENT analytic and shows a confirmation dialog; false or null shows
        // a generic error toast instead.
        contactPickerViewModel.sendChatRequestEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { success ->
                activity?.let { activity ->
                    if (success == true) {
                        LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_ADD_FROM_DIRECTORY)
                            .apply {
                                setIntParam(client.userId)
                                // The picker's contact id is attached as a double parameter only
                                // when the picker info carries one.
                                contactPickerViewModel.pickerInfo.contactId?.let { setDoubleParam(it.toDouble()) }
                            }
                            .setStringParam("SENT")
                            .logEvent(activity)

                        ConfirmationDialog.Creator.create(
                            "",
                            resources.getString(R.string.group_participants_send_chat_request_sent),
                            getString(R.string.ok),
                            null
                        )
                            .show(
                            childFragmentManager,
                            "send_chat_request_sent_dialog"
                        )
                    } else {
                        activity.showToast(R.string.error_something_went_wrong)
                    }
                }
            }
        }

        contactPickerViewModel.searchResultsLiveData.observe(viewLifecycleOwner) { (searchQuery, result) ->
            onDataLoaded(searchQuery, result)
        }

        // Only when hosted by OldCreatePatientCaseActivity: its loading state shows the loading
        // overlay and disables the toolbar action while loading.
        if (activity is OldCreatePatientCaseActivity) {
            (activity as OldCreatePatientCaseActivity).createPatientCaseViewModel.loadingState.observe(
                viewLifecycleOwner
            ) { isLoading ->
                binding.includeLoading.root.apply {
                    visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                }
                binding.root.findViewById<TextView>(R.id.toolbar_action).isEnabled = !isLoading
            }
        }

        // The reach-out-to-team card is offered only in the NEW_CHAT and GROUP_CREATE_NEW picker
        // modes.
        val showReachOuToTeamCard = listOf(
            ContactPickerInfo.PickerMode.NEW_CHAT,
            ContactPickerInfo.PickerMode.GROUP_CREATE_NEW,
        ).contains(contactPickerViewModel.pickerInfo.pickerMode)

        if (showReachOuToTeamCard) {
            setContactSharedInboxCard()
        }
    }

    /**
     * Hosts a Compose card inside the view hierarchy; it reacts to contactSharedInboxState, so
     * visibility and the tap target follow that state as it changes.
     */
    fun setContactSharedInboxCard() {
        binding.root.findViewById<ComposeView>(R.id.reach_out_to_team_compose_view).apply {
            // The composition is disposed when the view detaches from its window, so it does not
            // outlive the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            setContent {
                val contactSharedInboxState by contactPickerViewModel.contactSharedInboxState.collectAsState()
                // The card shows only when all three flags hold: the feature is enabled, the
                // search query is empty and the picker list is empty. It slides in from one full
                // height above with a fade and disappears with no exit animation.
                AnimatedVisibility(
                    visible =
                        contactSharedInboxState.sharedInboxFeatureEnabled &&
                        contactSharedInboxState.searchQueryIsEmpty &&
                        contactSharedInboxState.contactPickerIsEmpty,
                    enter = slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }) + fadeIn(),
                    exit = ExitTransition.None,
                ) {
                    ReachOutToTeamView {
                        // The first tap goes to the team inbox onboarding until the state reports
                        // it was shown; after that, taps open case creation directly.
                        if (!contactSharedInboxState.onboardingWasShown) {
                            goToInboxTeamOnboarding()
                        } else {
                            goCreatePatientCase()
                        }
                    }
                }
            }
        }
    }

    fun goToInboxTeamOnboarding() {
        Timber.d("goToOnboardingInboxTeam() called")
        startActivity(Intent(requireActivity(), OnboardingInboxTeamActivity::class.java))
    }

    fun goCreatePatientCase() {
        Timber.d("goToCreatePatientCaseActivity() called")
        startActivity(Intent(requireActivity(), CreatePatientCaseActivity::class.java))
    }

    /**
     * Refreshes data and the title only while the activity is alive, so a back stack change during
     * teardown does no work.
     */
    override fun onBackStackChanged() {
        Timber.d("onBackStackChanged() called")
        if (ActivityUtils.isAlive(activity)) {
            contactPickerViewModel.refreshData()
            updateToolbarTitle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactspickerBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resets the title to defaultTitle on every resume, whatever the current selection count.
        setTitle(defaultTitle)
        contactPickerViewModel.setSharedInboxFeatureEnabled()
        // Registered here and unregistered in onPause, so the @Subscribe handlers below run only
        // while the fragment is resumed.
        eventBus.register(this)
    }

    override fun onBackPressed(): Boolean {
        // Back press is consumed only if the search helper handles it, for example to close an
        // open search.
        return searchHelper.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
    }

    /**
     * Inside a WrapperFragment the action is always visible and reads Skip with no picks, Next
     * otherwise. Elsewhere it reads Done and is hidden only when nothing is picked and zeroAllowed
     * is false: 0 picks with zeroAllowed true still shows Done.
     */
    fun invalidateOptionsMenu() {
        val actionView = binding.root.findViewById<TextView>(R.id.toolbar_action)
        if (parentFragment is WrapperFragment) {
            actionView.apply {
                setText(if (contactPickerViewModel.pickedIds.isEmpty()) R.string.skip else R.string.next)
                visibility = View.VISIBLE
            }
        } else {
            actionView.apply {
                visibility =
                    if (contactPickerViewModel.pickedIds.isEmpty() && !contactPickerViewModel.pickerInfo.zeroAllowed) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                setText(R.string.done)
            }
        }
        // The listener is reassigned on each call; every variant of the button ends in onDone.
        actionView.setOnClickListener {
            onDone()
        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * Turning multi-select on stores the adapter's set as pickedIds. Turning it off leaves
     * pickedIds as they were and only refreshes the title and action. Any other mode is ignored.
     */
    override fun onSelectionChanged(mode: PickerModeCallbacks.Mode, data: Set<Long>) {
        Timber.d("onSelectionChanged() called with mode: %s", mode)
        if (mode == PickerModeCallbacks.Mode.MULTI_SELECT_MODE_ON) {
            // mutliselect mode on
            contactPickerViewModel.pickedIds = data
            updateToolbarTitle()
            invalidateOptionsMenu()
        } else if (mode == PickerModeCallbacks.Mode.MULTI_SELECT_MODE_OFF) {
            // multiselect mode off
            updateToolbarTitle()
            invalidateOptionsMenu()
        }
    }

    fun updateToolbarTitle() {
        val numSelected = CollectionUtils.sizeOf(contactPickerViewModel.pickedIds)
        // For example, 3 picks in GROUP_ADD_PARTICIPANTS gives the select-participants string with
        // 3, in FORWARD_TO the select-n string, and in other modes just "3". 0 picks falls back to
        // defaultTitle.
        val title = if (numSelected > 0) getSelectionTitle(numSelected) else defaultTitle
        setTitle(title)
    }

    fun setTitle(title: String?) {
        binding.root.findViewById<TextView>(R.id.toolbar_title).text = title
    }

    fun getSelectionTitle(size: Int): String {
        return when (contactPickerViewModel.pickerInfo.pickerMode) {
            ContactPickerInfo.PickerMode.GROUP_ADD_PARTICIPANTS,
            ContactPickerInfo.PickerMode.GROUP_CREATE_NEW,
            -> getString(R.string.title_select_participants_n, size)
            ContactPickerInfo.PickerMode.FORWARD_TO -> getString(R.string.title_select_n, size)
            else -> size.toString()
        }
    }

    /**
     * The empty view is decided from the adapter's count after setItems, not from the size of
     * items.
     */
    fun configureAdapterResults(
        items: MutableList<Any?>?,
        selectedContacts: Set<Long?>?
    ) {
        contactsPickerAdapter.setItems(items, selectedContacts)
        val emptyView = binding.root.findViewById<View>(R.id.empty)
        if (contactsPickerAdapter.itemCount == 0) {
            emptyView.findViewById<TextView>(R.id.empty_text).setText(R.string.empty_contacts)
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    @Subscribe
    fun onContactEvent(event: ContactEvent) {
        val activity = activity
        if (ActivityUtils.isAlive(activity)) {
            activity!!.runOnUiThread {
                // Only CONTACTS_UPDATED triggers a refresh; every other contact event type is
                // ignored.
                when (event.type) {
                    ContactEvent.Type.CONTACTS_UPDATED -> contactPickerViewModel.refreshData()
                    else -> {
                    }
                }
            }
        }
    }

    @Subscribe
    fun onConversationEvent(event: ConversationEvent) {
        val activity = activity
        if (ActivityUtils.isAlive(activity)) {
            activity!!.runOnUiThread {
                when (event.type) {
                    // Only a deleted conversation refreshes the list; other conversation events
                    // are ignored.
                    ConversationEvent.Type.CONVERSATION_DELETED -> contactPickerViewModel.refreshData()
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * In backend search modes the query goes to the view model, and results return through
     * searchResultsLiveData into onDataLoaded. Otherwise the adapter filters its current items
     * locally.
     */
    override fun onQueryChanged(query: String) {
        Timber.d("filter: $query")
        if (contactPickerViewModel.pickerInfo.pickerMode.backendSearch) {
            contactPickerViewModel.setSearchQuery(query)
        } else {
            contactsPickerAdapter.setFilterString(query)
        }
    }

    /**
     * Goes through toggleSelection, so removing a chip deselects the same contact in the main
     * list.
     */
    fun removeContact(contact: ContactsProto.ContactList.Contact) {
        contactsPickerAdapter.toggleSelection(contact)
    }

    /**
     * The action taken depends on the host. GroupCreateActivity receives the ids directly, and
     * OldCreatePatientCaseActivity receives them with case details. Any other activity gets
     * RESULT_OK with the ids as a long array under "list_ids" and is finished. With no ids and
     * zeroAllowed false, that last branch does nothing.
     */
    private fun onDone() {
        AndroidUtils.hideKeyboard(activity)
        val ids = contactPickerViewModel.pickedIds

        if (activity is GroupCreateActivity) {
            (activity as GroupCreateActivity).onContactsPicked(ids)
        } else if (activity is OldCreatePatientCaseActivity) {
            // Launched in the fragment's lifecycleScope, so the work is cancelled if the fragment
            // is destroyed first; getCaseDetails is called inside this coroutine.
            lifecycleScope.launch {
                (activity as OldCreatePatientCaseActivity).onContactsPicked(
                    ids,
                    createCaseMainViewModel.getCaseDetails()
                )
            }
        } else if (ids.isNotEmpty() || contactPickerViewModel.pickerInfo.zeroAllowed) {
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("list_ids", ids.toLongArray()))
            activity?.finish()
        }
    }

    /**
     * Returning false keeps the contact unselected. A verification block shows the modal only when
     * a modalDefinition exists, and a request block shows a dialog instead. With neither block the
     * contact may be selected.
     */
    override fun onSelectContact(contact: ContactsProto.ContactList.Contact): Boolean {
        val modalDefinition = contactPickerViewModel.modalDefinition
        if (contact.showVerificationBlock && modalDefinition != null) {
            ModalDefinitionBottomSheetFragment.showModalDefinition(
                modalDefinition,
                "modal_info_start_verification_from_contact_picker",
                "contact_search"
            )
                .show(childFragmentManager, "modal_info_start_verification_from_contact_picker")
            Timber.d("showVerificationBlock() called with modalDefinition %s", modalDefinition)
            return false
        }
        if (contact.showRequestBlock) {
            // If a request is already pending, only an informational dialog is shown. Otherwise
            // the confirmation carries contact_id in its extras, to be read back in
            // onDialogButtonClicked.
            if (contact.hasContactStatus(ContactsProto.ContactList.Contact.ContactStatus.PENDING)) {
                MessageDialog.Creator.create(
                    "",
                    resources.getString(
                        R.string.group_participants_send_chat_request_already_sent,
                        contact.name
                    ),
                    getString(R.string.ok)
                )
                    .show(childFragmentManager, "send_chat_request_sent_dialog")
            } else {
                val args = Bundle()
                args.putLong("contact_id", contact.contactId)
                ConfirmationDialog.Creator.create(
                    resources.getString(R.string.group_participants_send_chat_request_required_title),
                    resources.getString(R.string.group_participants_send_chat_request_required),
                    getString(R.string.send_chat_request),
                    getString(R.string.cancel),
                    args
                ).show(childFragmentManager, "send_chat_request_confirmation_dialog")
            }

            return false
        }
        return true
    }

    /**
     * Flattens groups into one list, putting a group's label before its first displayed contact.
     * For example, a group labelled A with items x (hidden), y and z yields A, y, z. A group whose
     * items are all hidden, or whose label is empty, adds no label.
     */
    fun onDataLoaded(searchQuery: String?, result: List<ItemsGroup>?) {
        Timber.d("onDataLoaded() called with: ${result?.size ?: "null"} entries")
        // The activity's menu is invalidated here and again through invalidateOptionsMenu at the
        // end, once the new items are set.
        requireActivity().invalidateOptionsMenu()
        val errorStatus = binding.includeError.genericError
        errorStatus.hide()
        val items = ArrayList<Any?>()
        val sel = contactPickerViewModel.pickedIds
        if (result != null) {
            run groupLoop@{
                result.forEach { itemsGroup: ItemsGroup ->
                    var first = true
                    itemsGroup.items.forEach { item ->
                        if (!contactPickerViewModel.shouldDisplayContact(item.contactId)) {
                            // Returns only from the inner lambda, skipping this contact and
                            // continuing with the next item.
                            return@forEach
                        }

                        // The non-empty check and the first flag together add the label at most
                        // once per group, just ahead of the first contact kept.
                        itemsGroup.retrieveLabel(resources)?.apply {
                            if (first && isNotEmpty()) {
                                items.add(this)
                                first = false
                            }
                        }
                        items.add(item)
                    }
                }
            }
        } else {
            // On a null result the error view offers a retry that reloads data. The adapter is
            // cleared, and configureAdapterResults below then runs with the empty list.
            val erroView = binding.includeError.genericError.findViewById<View>(R.id.generic_error_retry_button)
            erroView.show()
            erroView.setOnClickListener {
                contactPickerViewModel.refreshData()
            }
            binding.includeError.genericError.show()
            contactsPickerAdapter.setItems(null)
        }
        // The no-result card appears only when nothing is listed, the picker has a contact id, the
        // mode is GROUP_ADD_PARTICIPANTS and the query is non-empty.
        val noResultQueryData =
            if (items.isEmpty() && contactPickerViewModel.pickerInfo.contactId != null &&
                contactPickerViewModel.pickerInfo.pickerMode == ContactPickerInfo.PickerMode.GROUP_ADD_PARTICIPANTS &&
                !searchQuery.isNullOrEmpty()
            ) {
                NoResultQueryItem(
                    searchQuery,
                    "group_no_contacts_card",
                    contactPickerViewModel.pickerInfo.contactId
                )
            } else null

        if (noResultQueryData != null) {
            items.add(noResultQueryData)
        }
        configureAdapterResults(items, sel)
        invalidateOptionsMenu()
    }

    /**
     * Handles only the chat request confirmation dialog; results from dialogs with any other tag
     * are ignored.
     */
    override fun onDialogButtonClicked(dialog: DialogFragment, which: Int) {
        when (dialog.tag) {
            "send_chat_request_confirmation_dialog" -> {
                val activity = requireActivity()
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Bundle.getLong returns 0 for a missing key, so the exception fires only when
                    // the dialog has no extras at all.
                    val contactId: Long = dialog.dialogExtras?.getLong("contact_id")
                        ?: throw IllegalArgumentException("EXTRA_CONTACT_ID not provided")
                    // The outcome comes back through sendChatRequestEvent, observed in
                    // onViewCreated.
                    contactPickerViewModel.sendChatRequest(contactId)
                } else {
                    // Every button other than positive is logged as a CANCEL analytic, with the
                    // same parameters as the SENT event.
                    LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_ADD_FROM_DIRECTORY)
                        .apply {
                            setIntParam(client.userId)
                            contactPickerViewModel.pickerInfo.contactId?.let { setDoubleParam(it.toDouble()) }
                        }
                        .setStringParam("CANCEL")
                        .logEvent(activity)
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    companion object {
    }
}
