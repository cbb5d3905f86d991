/*
 * Coordinates contact data between the local database, the remote contact service, contact and
 * conversation control, and contact search. The address book path has three steps:
 * uploadAddressBook enqueues a background worker, submitAddressBook sends the contact hashes, and
 * isAddressBookUploadRequired checks the attempt time stored in SharedPreferences. Group add and
 * remove calls go to the service first, and the contact list it returns is then written to the
 * database through contactControl. The carousel cache maps each cache key to search hits and
 * tracks which keys were already requested, so repeated fetches are skipped. A version flow is
 * bumped after each fetch so observers know to re-read the cache.
 */
package com.lanvovo.android.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.protobuf.ByteString
import com.lanvovo.android.ClientServiceFactory
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.chat.data.repository.ConversationControl
import com.lanvovo.android.chat.data.model.Conversation
import com.lanvovo.android.contacts.data.model.GroupContact
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.contacts.data.model.isContactFromType
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.contacts.service.ContactService
import com.lanvovo.android.contacts.util.ContactEntriesCacheKey
import com.lanvovo.android.control.ContactControl
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.model.GroupParticipantStatus
import com.lanvovo.android.persistence.db.dao.ContactDao
import com.lanvovo.android.search.data.mapper.convertTo
import com.lanvovo.android.search.data.model.SearchHit
import com.lanvovo.android.search.repository.SearchRepository
import com.lanvovo.android.settings.repository.FeaturesRepository
import com.lanvovo.android.ui.util.shouldConfirmBeforeAccess
import com.lanvovo.android.util.ContactComparator
import com.lanvovo.android.util.hasAddressBookPermissions
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.workers.UploadAddressBookWorker
import com.lanvovo.protocol.AddressBookKt
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.SearchV3.Request.SearchScope
import com.lanvovo.protocol.GroupMutationKt
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Most suspend members move database and control work onto Dispatchers.IO. Non-suspending lookups
 * such as findById run on whatever thread calls them.
 */
open class ContactRepository @Inject constructor(
    private var context: Context,
    internal val contactDao: ContactDao,
    private val sharedPreferences: SharedPreferences,
    private val clientServiceFactory: ClientServiceFactory,
    internal val contactControl: ContactControl,
    private val conversationControl: ConversationControl,
    private val searchRepository: SearchRepository,
    val featuresRepository: FeaturesRepository
) {
    /**
     * Holds the most recent successful result for each key. A later failed refresh leaves the old
     * entry in place, because only the requested-key set is changed on failure.
     */
    internal open val carouselContactEntriesCacheMap =
        mutableMapOf<ContactEntriesCacheKey, List<SearchHit>>()
    /**
     * Contains keys whose fetch has started or has succeeded. A fetch for a key in this set is
     * skipped unless forced. A key is removed only when its search returns null.
     */
    private val _carouselContactEntriesRequestedKeys = mutableSetOf<ContactEntriesCacheKey>()

    /**
     * Counts calls to fetchContactEntries, including skipped and failed ones, so observers should
     * treat a change as a re-read signal and not as proof of new data.
     */
    private val _carouselContactEntriesCacheVersionFlow = MutableStateFlow(0)
    open val carouselContactEntriesCacheVersionFlow: StateFlow<Int> =
        _carouselContactEntriesCacheVersionFlow

    /**
     * Kept only in memory: it starts as null in each instance and is set only when an upload
     * succeeds. It is never loaded from preferences.
     */
    private val _lastAddressBookUploadTimeStateFlow = MutableStateFlow<Long?>(null)
    open val lastAddressBookUploadTimeStateFlow: StateFlow<Long?> =
        _lastAddressBookUploadTimeStateFlow

    init {
        javaClass.logInitialized()
    }

    /**
     * Stores the last upload attempt, or -1 if there has been none. It is written at the start of
     * every submitAddressBook call, whatever the outcome, and apply() updates memory at once and
     * writes to disk asynchronously.
     */
    private var lastAddressBookUploadAttemptTime: Long
        get() = sharedPreferences.getLong(PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME, -1)
        set(timestamp) = sharedPreferences.edit().putLong(
            PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME,
            timestamp
        ).apply()

    /**
     * Stores when uploadAddressBook last enqueued the worker, or -1 if it never has. It is
     * separate from the attempt time the worker path records.
     */
    open val addressBookUploadRequestTime: Long
        get() = sharedPreferences.getLong(PREF_ADDRESSBOOK_UPLOAD_REQUEST_TIME, -1)

    private fun setAddressBookUploadRequestTime(timestamp: Long) =
        sharedPreferences.edit().putLong(
            PREF_ADDRESSBOOK_UPLOAD_REQUEST_TIME,
            timestamp
        ).apply()

    /**
     * Fetched from the factory on every access instead of being cached in a field.
     */
    internal val contactService: ContactService
        get() = clientServiceFactory.getService(ContactService::class.java)

    /**
     * Because the attempt time is recorded before any check, an empty hash list or a failed
     * request still counts as an attempt and holds off isAddressBookUploadRequired for ten
     * minutes. An empty list returns false without any network call, and any exception is logged
     * and also gives false.
     */
    open suspend fun submitAddressBook(
        contactHashes: List<ByteString>
    ): Boolean {
        Timber.d("submitAddressBook() called")
        lastAddressBookUploadAttemptTime = System.currentTimeMillis()
        var result = false

        try {
            if (contactHashes.isNotEmpty()) {
                val request = AddressBookKt._initializerequest {
                    // Each hash contributes its first eight bytes read as a big-endian long, for
                    // example 00 00 00 00 00 00 00 2A becomes 42. Any later bytes are ignored. A
                    // hash shorter than eight bytes throws inside the try block, so the whole
                    // upload returns false.
                    this.contactHashes += contactHashes.map { it.asReadOnlyByteBuffer().long }
                }
                val response = contactService.addressBook(request)

                result = response.isSuccessful
                if (result) {
                    // Uses the clock at response time, so it is always later than the stored
                    // attempt time.
                    _lastAddressBookUploadTimeStateFlow.value = System.currentTimeMillis()
                }
            }
            Timber.d("uploadAddressBook result: $result")
        } catch (e: Exception) {
            Timber.d(e, "error uploadAddressBook")
        }

        return result
    }

    /**
     * Works in two stages. If the remote call fails, the method returns false at once and the
     * database is left untouched. If it succeeds, the result is whatever syncing the returned
     * contact list reports.
     */
    open suspend fun groupAddContacts(
        groupId: Long,
        participants: Collection<Long>,
        groupContext: String? = null
    ): Boolean {
        Timber.d("groupAddContacts: %d", groupId)
        val result = try {
            val builder = ContactsProto.GroupMutation.Request.newBuilder()
            builder.addAllParticipants(participants)
            // The context is set only when it is present, because generated protobuf setters throw
            // on null.
            if (groupContext != null) {
                builder.context = groupContext
            }
            contactService.groupAddParticipants(groupId, builder.build())
        } catch (e: Exception) {
            Timber.e(e, "error groupAddContacts: %d", groupId)
            return false
        }

        return try {
            contactControl.syncContactListOnDatabase(
                result.contactsList
            )
        } catch (e: Exception) {
            Timber.e(e, "error groupAddContacts: %d", groupId)
            false
        }
    }

    /**
     * Mirrors groupAddContacts but builds the request with the Kotlin DSL. A remote failure
     * returns false without syncing anything.
     */
    open suspend fun groupRemoveContacts(
        groupId: Long,
        participants: Collection<Long>,
        groupContext: String? = null
    ): Boolean {
        Timber.d("groupRemoveContacts: %d", groupId)
        val result = try {
            contactService.groupRemoveParticipants(
                groupId,
                GroupMutationKt.request {
                    this.participants += participants
                    if (groupContext != null) {
                        this.context = groupContext
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e(e, "error groupRemoveContacts: %d", groupId)
            return false
        }

        return try {
            contactControl.syncContactListOnDatabase(
                result.contactsList
            )
        } catch (e: Exception) {
            Timber.e(e, "error groupRemoveContacts: %d", groupId)
            false
        }
    }

    /**
     * Any exception, including a network failure, is turned into null, so callers cannot tell an
     * error apart from other null outcomes.
     */
    open suspend fun retrieveGroupLink(groupId: Long): ContactsProto.QRCode.ScanRequest? {
        return try {
            contactService.retrieveGroupLink(groupId)
        } catch (e: Exception) {
            Timber.e(e, "error retrieving group link for: %d", groupId)
            return null
        }
    }


    /**
     * Returns false both for a response that was not successful and for an exception.
     */
    open suspend fun sendChatRequest(contactId: Long): Boolean {
        Timber.d("sendChatRequest() called with contactId: %d", contactId)
        var result = false
        try {
            result = contactService.sendChatRequest(contactId).isSuccessful
        } catch (e: Exception) {
            Timber.e(e, "error sendChatRequest: %d", contactId)
        }
        return result
    }

    /**
     * 10 * 60 * 1000 = 600000 ms, which is ten minutes. With the default of -1 the difference is
     * very large, so an upload is required. If the device clock moves backwards past the stored
     * time, the difference is negative and this returns false until the clock catches up.
     */
    open fun isAddressBookUploadRequired(): Boolean {
        return System.currentTimeMillis() - lastAddressBookUploadAttemptTime > (10 * 60 * 1000L)
    }

    /**
     * The current public box key comes first, followed by any old keys in stored order. If
     * retrieveById returns null, the list is empty.
     */
    open suspend fun retrieveContactKeys(contactId: Long, forceRefresh: Boolean): List<ByteArray> {
        val keys = mutableListOf<ByteArray>()
        retrieveById(contactId, forceRefresh)?.let { contact ->
            keys.add(contact.publicBoxKey.toByteArray())
            contact.oldKeysList?.forEach {
                keys.add(it.toByteArray())
            }
        }
        Timber.d("retrieveContactKeys($contactId) ended with ${keys.size} keys")
        return keys
    }

    /**
     * Queries the DAO directly on the caller's thread. The suspend callers in this class wrap it
     * in Dispatchers.IO.
     */
    open fun findById(contactId: Long) = contactDao.findById(contactId)
    open fun updateKeyVersionForPatientCaseContact(patientCaseId: String, keyVersion: Long) =
        contactDao.updateKeyVersionForPatientCaseContact(patientCaseId, keyVersion)

    open suspend fun retrieveContactsByStatus(
        contactTypes: List<Contact.ContactType>?,
        allowedStatuses: List<Contact.ContactStatus>?
    ): List<Contact> {
        Timber.d(
            "retrieveContactsByStatus() called " +
                    "for contactTypes: ${contactTypes?.joinToString()}}, " +
                    "allowedStatuses: ${allowedStatuses?.joinToString()}"
        )
        // A null or empty status list becomes an empty set, and the filter then drops every
        // contact, so the result is empty, not unfiltered. For example, [REQUEST] keeps only
        // contacts in REQUEST status, sorted by ContactComparator.
        val statusesSet = if (allowedStatuses.isNullOrEmpty()) {
            emptySet()
        } else {
            allowedStatuses.toSet()
        }

        return retrieveContacts(contactTypes)
            .filter { statusesSet.contains(it.contactStatus) }
            .sortedWith(ContactComparator())
    }

    /**
     * contactTypes is passed to the DAO as it is, so the DAO decides what null means.
     */
    open suspend fun retrieveContacts(contactTypes: List<Contact.ContactType>?): List<Contact> {
        return withContext(Dispatchers.IO) {
            contactDao.loadContactsFromDatabase(contactTypes)
        }
    }


    // asks for confirmation only for contacts that need it and are either
    // pending requests or have no conversation yet
    open suspend fun confirmBeforeAccess(contactId: Long): Boolean {
        // The contact is read from the database twice. A missing contact makes shouldConfirm
        // false, so the result is false. Because of short-circuiting, the conversation lookup runs
        // only when confirmation is needed and the contact is not a request.
        val isRequest = withContext(Dispatchers.IO) { findById(contactId) }
            .hasContactStatus(Contact.ContactStatus.REQUEST)
        val shouldConfirm = withContext(Dispatchers.IO) { findById(contactId) }
            ?.verificationStatus?.shouldConfirmBeforeAccess() ?: false
        return shouldConfirm && (isRequest || !isExistingConversation(contactId))
    }

    /**
     * Loads the latest contact and group conversations and scans them for this contactId, so the
     * cost grows with the number of conversations.
     */
    private suspend fun isExistingConversation(contactId: Long): Boolean =
        withContext(Dispatchers.IO) {
            conversationControl.retrieveLatestConversations(
                listOf(
                    Contact.ContactType.CONTACT,
                    Contact.ContactType.GROUP
                )
            ).filterIsInstance<Conversation>().firstOrNull { it.contactId == contactId } != null
        }

    open fun isWallContact(contact: Contact?) =
        contact.isContactFromType(Contact.ContactType.WALL)

    /**
     * Runs findById on the caller's thread. The same applies to the two checks that follow.
     */
    open fun isWallContact(contactId: Long) = isWallContact(findById(contactId))
    open fun isGroupContact(contactId: Long) = findById(contactId).isGroupContact()
    /**
     * Returns false when the contact is missing or its patientCaseId is null or empty.
     */
    open fun isPatientCase(contactId: Long) = !findById(contactId)?.patientCaseId.isNullOrEmpty()

    /**
     * Only participants with ADMIN or MEMBER status are returned. Other participant statuses are
     * left out of the list and of the counts built on it.
     */
    open fun retrieveGroupParticipants(groupId: Long) =
        contactControl.retrieveGroupParticipants(
            groupId,
            GroupParticipantStatus.ADMIN,
            GroupParticipantStatus.MEMBER
        )

    /**
     * Returns false for a missing or non-group contact, and also for a group with no admin or
     * member participants.
     */
    open suspend fun isGroupActive(groupId: Long): Boolean {
        return if (!withContext(Dispatchers.IO) { isGroupContact(groupId) }) {
            false
        } else {
            getGroupParticipantsCount(groupId) > 0
        }
    }

    open suspend fun getGroupParticipantsCount(groupId: Long) =
        withContext(Dispatchers.IO) {
            retrieveGroupParticipants(groupId).size
        }

    /**
     * The work is delegated to AddContactToGroupsBlock, which gets this repository, and it runs on
     * Dispatchers.IO.
     */
    open suspend fun addContactToGroups(contactId: Long, groupIds: Set<Long>, groupContext: String?) =
        withContext(Dispatchers.IO) {
            AddContactToGroupsBlock(groupIds, this@ContactRepository, contactId, groupContext).invoke()
        }

    open suspend fun leaveGroup(groupId: Long) =
        withContext(Dispatchers.IO) {
            contactControl.leaveGroup(groupId)
        }

    open suspend fun acceptContact(contactId: Long) =
        withContext(Dispatchers.IO) {
            contactControl.acceptContact(contactId)
        }

    open suspend fun blockContact(contactId: Long, block: Boolean) =
        withContext(Dispatchers.IO) {
            contactControl.blockContact(contactId, block)
        }

    /**
     * By default the event is CONTACT_UPDATED for the same id. Callers may pass another event or
     * null, and RetrieveByIdBlock decides how each is handled.
     */
    open suspend fun retrieveById(
        contactId: Long,
        forceRefresh: Boolean = false,
        event: ContactEvent? = ContactEvent(ContactEvent.Type.CONTACT_UPDATED, contactId)
    ) =
        withContext(Dispatchers.IO) {
            RetrieveByIdBlock(contactId, forceRefresh, this@ContactRepository, event).invoke()
        }

    /**
     * Ids are handled one after another, and only those with no local row are retrieved. Failures
     * are only logged, so callers get no signal of which ids are still missing.
     */
    open suspend fun ensureContactsLoaded(contactIds: Array<Long>) {
        contactIds.forEach { contactId ->
            if (findById(contactId) == null) {
                val isContactLoaded =
                    retrieveById(contactId, false) != null
                if (isContactLoaded) {
                    Timber.d("contactId: $contactId LOADED successfully")
                } else {
                    Timber.d("contactId: $contactId FAILED to load")
                }
            }
        }
    }

    open fun hasAddressBookPermissions() = context.hasAddressBookPermissions()

    /**
     * Falls back to the localized "unknown" string when the contact is missing or has no name.
     */
    open fun getContactDisplayName(contactId: Long) =
        findById(contactId)?.name ?: context.getString(R.string.unknown)

    /**
     * Carousel contact cache
     */

    // request entries from remote and cache them
    open suspend fun fetchContactEntries(
        cacheKey: ContactEntriesCacheKey,
        entries: ContactEntries,
        callback: ((List<SearchHit>) -> Unit)?,
        forceRefresh: Boolean = false
    ) {
        Timber.d("fetchContactEntries() called for the cacheKey: $cacheKey...forceRefresh: $forceRefresh")
        // The key is marked before the search is awaited. A second call for the same key made
        // during that wait sees it as requested and gets the current cached list, or an empty one,
        // without starting a new request.
        if (!_carouselContactEntriesRequestedKeys.contains(cacheKey) || forceRefresh) {
            if (!_carouselContactEntriesRequestedKeys.contains(cacheKey)) {
                _carouselContactEntriesRequestedKeys.add(cacheKey)
            }
            Timber.d("Cache $cacheKey REQUESTING...${entries.searchRequest.scope}")

            // Only the first section's hits are cached. A response with no sections caches an
            // empty list and keeps the key marked as requested. A null response removes the key so
            // the next call tries again.
            searchRepository.contactSearchV3(entries.searchRequest)?.let { searchV3Response ->
                carouselContactEntriesCacheMap[cacheKey] =
                    (searchV3Response.sectionsList?.firstOrNull()?.hitsList ?: emptyList()).map {
                        it.convertTo()
                    }
                Timber.d("Cache $cacheKey LOADED with ${carouselContactEntriesCacheMap[cacheKey]?.size} entries")
            } ?: run {
                // if retrieval failed remove requested key so we try again
                Timber.d("Remove $cacheKey from requested keys for a new attempt")
                _carouselContactEntriesRequestedKeys.remove(cacheKey)
            }
        }
        // The callback and the version bump happen on every path, including skipped and failed
        // fetches.
        callback?.invoke(carouselContactEntriesCacheMap[cacheKey] ?: emptyList())
        _carouselContactEntriesCacheVersionFlow.value =
            _carouselContactEntriesCacheVersionFlow.value + 1
    }

    /**
     * Returns true while a request is in flight and after a success. After a failed fetch it
     * returns false.
     */
    open fun hasRequestedContactEntries(cacheKey: ContactEntriesCacheKey): Boolean {
        return _carouselContactEntriesRequestedKeys.contains(cacheKey)
    }

    open fun getCachedContactEntries(cacheKey: ContactEntriesCacheKey): List<SearchHit>? =
        carouselContactEntriesCacheMap[cacheKey]


    /**
     * Forces a fresh fetch for each cached key in the scope, one after another. Keys that never
     * succeeded are not in the map, so they are not refreshed here.
     */
    open suspend fun resetCachedContactEntriesByScope(scope: SearchScope) {
        Timber.d("resetCachedContactEntriesByScope() called with scope: $scope")
        getCachedContactEntriesByScope(scope).forEach { searchCacheKey ->
            fetchContactEntries(
                cacheKey = searchCacheKey,
                entries = searchCacheKey.contactEntries,
                callback = null,
                forceRefresh = true
            )
        }
    }

    /**
     * filter returns a new list, so the cache writes made while resetCachedContactEntriesByScope
     * loops over it do not disturb the iteration.
     */
    open fun getCachedContactEntriesByScope(searchScope: SearchScope) =
        carouselContactEntriesCacheMap.keys.filter {
            it.contactEntries.searchRequest.scope == searchScope
        }

    /**
     * Each collection emits one database snapshot and then completes. Later changes to group
     * contacts are not observed.
     */
    open fun groupContactsFlow(): Flow<List<GroupContact>> = flow {
        emit(getGroupContacts())
    }

    private suspend fun getGroupContacts() = withContext(Dispatchers.IO) {
        contactDao.retrieveGroupContacts()
    }

    /**
     * The request time is recorded before enqueuing. Because of the REPLACE policy, any pending or
     * running work under the same unique name is cancelled in favour of this request.
     */
    open fun uploadAddressBook(): LiveData<WorkInfo> {
        Timber.d("uploadAddressBook() called")
        setAddressBookUploadRequestTime(System.currentTimeMillis())
        val workManager = WorkManager.getInstance(context)

        // we allow this worker to run only when connected to a network
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // create the worker request
        val uploadAddressBookWorkRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<UploadAddressBookWorker>()
                .setConstraints(constraints)
                .build()

        // Do the work
        workManager.enqueueUniqueWork(
            WORK_ID_UPLOAD_ADDRESSBOOK_UPDATE,
            ExistingWorkPolicy.REPLACE,
            uploadAddressBookWorkRequest
        )

        // The work is observed by this request's id and not by the unique name, so a later call
        // that replaces it gets a different LiveData.
        return workManager.getWorkInfoByIdLiveData(uploadAddressBookWorkRequest.id)
    }


    /**
     * The two preference keys are separate, so the enqueue time and the actual submit attempt time
     * are tracked independently.
     */
    companion object {
        private const val PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME =
            "PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME"

        private const val PREF_ADDRESSBOOK_UPLOAD_REQUEST_TIME =
            "PREF_ADDRESSBOOK_UPLOAD_REQUEST_TIME"

        const val WORK_ID_UPLOAD_ADDRESSBOOK_UPDATE = "work_id:upload_addressbook"
    }
}
