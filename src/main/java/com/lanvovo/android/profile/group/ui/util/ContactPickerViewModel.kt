/*
 * Backs a contact picker screen. A search query and a refresh counter combine into a debounced
 * flow. Depending on the picker mode, that flow either calls backend search or builds grouped
 * lists from the local repositories. A separate set of picked ids is resolved to contact records.
 * A shared state flow tracks whether the query and the selection are empty and whether the shared
 * inbox feature and its onboarding apply. pickerInfo must be assigned before results are observed
 * or any loader runs, and loading for group modes can add picked ids as a side effect.
 */
package com.lanvovo.android.profile.group.ui.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.contacts.data.model.hasGroupCapabilities
import com.lanvovo.android.contacts.util.ContactPickerInfo
import com.lanvovo.android.contacts.util.ContactPickerInfo.PickerMode
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.data.mapper.convertTo
import com.lanvovo.android.data.model.ModalDefinition
import com.lanvovo.android.model.ItemsGroup
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.android.teamhandle.usecase.GetOnboardingShownUseCase
import com.lanvovo.android.util.CollectionUtils.isEmpty
import com.lanvovo.android.util.Event
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactPickerViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val client: Client,
    private val conversationControl: ConversationControl,
    private val searchRepository: SearchRepository,
    private val contactRepository: ContactRepository,
    private val accountControl: AccountControl,
    private val getOnboardingShownUseCase: GetOnboardingShownUseCase
) : ViewModel() {
    /**
     * Carries the one-shot outcome of sendChatRequest, wrapped in Event so it is handled once.
     */
    private val _sendChatRequestEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val sendChatRequestEvent: LiveData<Event<Boolean>>
        get() = _sendChatRequestEvent

    /**
     * Its value is ignored by the combine below; it only exists so refreshData can force a new
     * emission with the unchanged query.
     */
    private val versionFlow = MutableStateFlow(0)
    private val _contactSharedInboxState = MutableStateFlow<ContactSharedInboxState>(
        ContactSharedInboxState()
    )
    val contactSharedInboxState = _contactSharedInboxState.asStateFlow()
    /**
     * The search flow, the loaders and shouldDisplayContact all read this, so touching them before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var pickerInfo: ContactPickerInfo

    private val searchQueryFlow = MutableStateFlow("")
    private val searchQuery = searchQueryFlow.asLiveData()
    /**
     * Written only by searchContacts, and only when the backend returned a response; otherwise the
     * previous value is kept.
     */
    var modalDefinition: ModalDefinition? = null
        private set

    /**
     * Initializers run in declaration order, so this block must stay below
     * _contactSharedInboxState, which it reads and writes.
     */
    init {
        setSharedInboxFeatureEnabled()
    }

    /**
     * Re-runs on every query change or refresh. A blank query such as "  " falls through to
     * loadFromDB, and so does any query when the mode has backendSearch off.
     */
    private val searchResultsFlow: Flow<Pair<String, List<ItemsGroup>?>> = versionFlow.combine(
        searchQueryFlow
    ) { _, s ->
        setSearchQueryIsEmpty(s.isBlank())
        // Any failure is logged and turned into null results, so a Pair is still emitted and the
        // flow keeps running for later queries.
        val results = try {
            if (s.isNotBlank() && pickerInfo.pickerMode.backendSearch) {
                if (pickerInfo.pickerMode.search3) {
                    searchContactsV3(s)
                } else {
                    searchContacts(s)
                }
            } else {
                loadFromDB()
            }
        } catch (e: Exception) {
            Timber.e(e, "error performing contact search")
            null
        }
        // The query travels with its results so an observer can tell which input the list belongs
        // to.
        Pair(s, results)
    }.debounce(200L)
        .flowOn(Dispatchers.IO)

    val searchResultsLiveData = searchResultsFlow.asLiveData()

    private val pickedIdsFlow: MutableStateFlow<Set<Long>> = MutableStateFlow(emptySet())
    var pickedIds: Set<Long>
        get() = pickedIdsFlow.value
        set(value) {
            // Replacing the whole set emits the new selection to pickedContactsLiveData.
            pickedIdsFlow.value = value
        }

    /**
     * Builds a fresh insertion-ordered set, e.g. {5, 7} plus 3 gives {5, 7, 3}. Adding 7 again
     * yields an equal set, which StateFlow does not re-emit.
     */
    fun addPickedId(id: Long) {
        val newSet = LinkedHashSet<Long>()
        newSet.addAll(pickedIds)
        newSet.add(id)
        pickedIdsFlow.value = newSet
    }

    /**
     * mapLatest cancels an unfinished lookup when the selection changes. Ids with no stored
     * contact are dropped from the resulting set.
     */
    val pickedContactsLiveData = pickedIdsFlow.mapLatest { ids ->
        setContactPickerIsEmpty(ids.isEmpty())
        ids.mapNotNullTo(LinkedHashSet()) { contactRepository.retrieveById(it) }
    }.asLiveData(Dispatchers.IO)

    fun setSearchQueryIsEmpty(state: Boolean) {
        // copy keeps the other state fields, so these setters can be called in any order.
        _contactSharedInboxState.value = _contactSharedInboxState.value.copy(searchQueryIsEmpty = state)
    }

    fun setContactPickerIsEmpty(state: Boolean) {
        _contactSharedInboxState.value = _contactSharedInboxState.value.copy(contactPickerIsEmpty = state)
    }

    fun refreshData() {
        Timber.d("refreshData()")
        // The increment changes the StateFlow value, which makes combine reload with the current
        // query.
        versionFlow.value++
    }

    fun setSearchQuery(query: String) {
        searchQueryFlow.value = query
    }

    /**
     * Returns the groups in display order: up to three recent contacts, then all matching
     * contacts. For the participant modes it returns a single unlabeled group, and for any other
     * mode an empty list.
     */
    suspend fun loadFromDB(): List<ItemsGroup> {
        Timber.d("loadFromDB() called with $pickerInfo")
        val groupedItems = ArrayList<ItemsGroup>()

        val contactTypes = listOf(ContactType.CONTACT, ContactType.GROUP)
        val contactStatuses = listOf(ContactStatus.CONNECTED)

        when (pickerInfo.pickerMode) {
            PickerMode.FORWARD_TO -> {
                //recent convos
                val recentConvos = conversationControl.retrieveLatestConversations(contactTypes).filterIsInstance<Conversation>()

                if (!isEmpty(recentConvos)) {
                    val contacts = ArrayList<Contact>()

                    for (c in recentConvos) {
                        val contactId = c.contactId
                        contactRepository.isGroupContact(contactId)

                        // Conversations with no positive timestamp are skipped. Note that
                        // shouldDisplayContact may pre-pick ids in group-creation flows.
                        if (c.ts > 0 && shouldDisplayContact(contactId)) {
                            contactRepository.findById(contactId)?.let { ct ->
                                if (ct.contactStatus == ContactStatus.CONNECTED) {
                                    contacts.add(ct)
                                }
                            }
                        }
                        // Checked after each conversation, so at most three recents are collected
                        // even when more qualify.
                        if (contacts.size == 3) break
                    }

                    if (contacts.isNotEmpty()) {
                        groupedItems.add(
                            ItemsGroup(R.string.recent_contacts, items = contacts)
                        )
                    }
                }

                //contacts
                val foundContacts = contactRepository.retrieveContactsByStatus(contactTypes, contactStatuses)
                if (!isEmpty(foundContacts)) {
                    // Each id passes through shouldDisplayContact, which hides the current user.
                    val items = foundContacts.filter { shouldDisplayContact(it.contactId) }.map { it }

                    if (items.isNotEmpty()) {
                        groupedItems.add(
                            ItemsGroup(R.string.contacts, items = items)
                        )
                    }
                }
            }

            PickerMode.NEW_PATIENT_CASE, PickerMode.NEW_CHAT, PickerMode.GROUP_ADD_PARTICIPANTS, PickerMode.GROUP_CREATE_NEW -> {

                //recent convos
                val recentConvos = conversationControl.retrieveLatestConversations(listOf(ContactType.CONTACT)).filterIsInstance<Conversation>()

                if (!isEmpty(recentConvos)) {
                    val contacts = ArrayList<Contact>()

                    for (c in recentConvos) {
                        val contactId = c.contactId
                        val isGroup = contactRepository.isGroupContact(contactId)
                        if (!isGroup && c.ts > 0 && shouldDisplayContact(contactId)) {
                            // Recents must be connected and have group capabilities in every one
                            // of these modes, even NEW_CHAT.
                            contactRepository.findById(contactId)
                                ?.takeIf { it.contactStatus == ContactStatus.CONNECTED && it.hasGroupCapabilities() }
                                ?.let { contacts.add(it) }
                        }
                        if (contacts.size == 3) break
                    }

                    if (contacts.isNotEmpty()) {
                        groupedItems.add(
                            ItemsGroup(R.string.recent_contacts, items = contacts)
                        )
                    }

                }

                //contacts
                val foundContacts = contactRepository.retrieveContactsByStatus(listOf(ContactType.CONTACT), contactStatuses)
                if (!isEmpty(foundContacts)) {
                    val items = foundContacts
                        .filter { it.contactId.let(::shouldDisplayContact) }
                        .filter {
                            // In the full list, only NEW_CHAT accepts contacts without group
                            // capabilities.
                            when(pickerInfo.pickerMode) {
                                PickerMode.NEW_CHAT -> true
                                else -> it.hasGroupCapabilities()
                            }
                        }.map { it }

                    if (!isEmpty(items)) {
                        groupedItems.add(
                            ItemsGroup(R.string.contacts, items = items)
                        )
                    }
                }
            }

            PickerMode.GROUP_REMOVE_PARTICIPANTS, PickerMode.GROUP_CHOOSE_ADMINS -> {
                //participants. we need to load from the picker info only
                val items = ArrayList<Contact>()
                // Only ids passed in pickerInfo.participants are listed; ids without a stored
                // contact are skipped.
                pickerInfo.participants?.let {
                    it.forEach { id ->
                        contactRepository.retrieveById(id, false)
                            ?.let { contact ->
                                //dont add itself; when choosing admins, existing admins are only listed (and pre-picked) on group creation
                                if (id != client.userId) {
                                    // Existing admins count only when choosing admins. During
                                    // group creation they are listed and pre-picked; for an
                                    // existing group they are left out entirely.
                                    if (pickerInfo.pickerMode == PickerMode.GROUP_CHOOSE_ADMINS) {
                                        if (pickerInfo.admins?.contains(id) == true) {
                                            if (isGroupCreation()) {
                                                addPickedId(id)
                                            } else {
                                                // Returns from this forEach iteration only, so the
                                                // id is neither added nor picked and the loop
                                                // continues.
                                                return@forEach
                                            }
                                        }
                                    }
                                    items.add(contact)
                                }
                            }
                    }
                }

                if (items.isNotEmpty()) {
                    // An ItemsGroup built without a label.
                    groupedItems.add(ItemsGroup(items = items))
                }
            }

            else -> {}
        }

        return groupedItems
    }

    /**
     * In GROUP_ADD_PARTICIPANTS, admins are always hidden. Existing participants are hidden for an
     * existing group but shown and pre-picked during group creation. The current user is hidden in
     * every mode.
     */
    fun shouldDisplayContact(contactId: Long) : Boolean {
        if (pickerInfo.pickerMode == PickerMode.GROUP_ADD_PARTICIPANTS) {
            //dont display admins
            if (pickerInfo.admins?.contains(contactId) == true) return false
            //already added participants are pre-picked on group creation, hidden otherwise
            if (pickerInfo.participants?.contains(contactId) == true) {
                if (isGroupCreation()) {
                    addPickedId(contactId)
                }
                else {
                    return false
                }
            }
            return (contactId != client.userId)
        }

        return contactId != client.userId
    }

    /**
     * A null or -1 contactId means the picker works on a group that does not exist yet.
     */
    fun isGroupCreation() = pickerInfo.contactId == null || pickerInfo.contactId == -1L

    /**
     * NEW_CHAT searches the new-conversation scope. Every other mode uses the participant scope
     * and also opts into the verification block, whose modal is stored in modalDefinition.
     */
    suspend fun searchContacts(textInput: String): List<ItemsGroup> {
        val builder = ContactsProto.Search.Request.newBuilder()
        builder.query = textInput
        builder.supportRequestBlock = true

        if (pickerInfo.pickerMode == PickerMode.NEW_CHAT) {
            builder.scope = ContactsProto.Search.Request.SearchScope.NEW_CONVERSATION
        } else {
            builder.supportVerificationBlock = true
            builder.scope = ContactsProto.Search.Request.SearchScope.NEW_GROUP_PARTICIPANT
        }

        val response = searchRepository.contactSearch(builder.build())
        if (response != null) {
            // A response without a modal resets modalDefinition to null.
            modalDefinition = response.verificationBlockModal?.convertTo()
        }
        // Each backend section becomes a labeled group whose items are the raw hits. A null
        // response gives an empty list.
        return response?.sectionsList?.map {
            ItemsGroup(
                label = it.title,
                items = it.hitsList
            )
        } ?: emptyList<ItemsGroup>()
    }

    /**
     * Always searches the patient-case scope. Each hit is resolved against the local repository
     * and unknown contacts are dropped, so a section can end up empty.
     */
    suspend fun searchContactsV3(textInput: String): List<ItemsGroup> {
        val builder = ContactsProto.SearchV3.Request.newBuilder()
        builder.query = textInput
        builder.scope = ContactsProto.SearchV3.Request.SearchScope.PATIENT_CASE

        val response = searchRepository.contactSearchV3(builder.build())

        return response?.sectionsList?.map {
            ItemsGroup(
                label = it.title,
                items = it.hitsList.mapNotNull { r ->
                    contactRepository.retrieveById(r.contact.contactId)
                }
            )
        } ?: emptyList<ItemsGroup>()
    }

    /**
     * viewModelScope runs on the main dispatcher, so posting with value rather than postValue is
     * allowed here.
     */
    fun sendChatRequest(contactId: Long) = viewModelScope.launch {
        _sendChatRequestEvent.value = Event(
            contactRepository.sendChatRequest(contactId)
        )
    }

    /**
     * Onboarding status is only queried when the feature flag is on. Otherwise onboardingWasShown
     * keeps its current value, and a missing features object counts as disabled.
     */
    fun setSharedInboxFeatureEnabled() {
        val showContactSharedInbox = accountControl
            .getFeatures()?.showContactSharedInbox == true
        _contactSharedInboxState.value = _contactSharedInboxState.value.copy(sharedInboxFeatureEnabled = showContactSharedInbox)
        if (showContactSharedInbox) {
            _contactSharedInboxState.value = _contactSharedInboxState.value.copy(onboardingWasShown = getOnboardingShownUseCase())
        }
    }
}
