/*
 * Keeps the local contact store in step with the backend contact service and tells the rest of the
 * app about changes through ContactEvent posts on the event bus. Network calls run synchronously
 * through execute(). Any contacts the backend returns go through syncContactListOnDatabase, which
 * writes them via the DAO and posts an event only when the DAO reports a change. A
 * "PREF_CONTACT_LIST_DIRTY" flag in SharedPreferences picks the fetch mode. While it is set, or
 * when the key is absent, the fetch asks for the full list with a null version; otherwise it sends
 * the local user's keyVersion. Full syncs are queued as unique WorkManager work, and a database
 * upgrade event forces one. Most network methods catch exceptions and report failure through
 * false, null or an error Resource instead of throwing.
 */
package com.lanvovo.android.control

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.WorkerThread
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import com.google.protobuf.ByteString
import com.lanvovo.android.Client
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.GroupParticipant
import com.lanvovo.android.contacts.data.model.hasContactStatus
import com.lanvovo.android.contacts.data.model.isContactFromType
import com.lanvovo.android.contacts.data.model.isGroupContact
import com.lanvovo.android.event.ContactEvent
import com.lanvovo.android.event.ContactEvent.Type.CONTACTS_UPDATED
import com.lanvovo.android.event.ContactEvent.Type.CONTACT_ACCEPTED
import com.lanvovo.android.event.ContactEvent.Type.CONTACT_BLOCKED
import com.lanvovo.android.event.ContactEvent.Type.CONTACT_LAST_SEEN_UPDATED
import com.lanvovo.android.event.ContactEvent.Type.CONTACT_UPDATED
import com.lanvovo.android.event.ContactEvent.Type.GROUP_ADDED
import com.lanvovo.android.event.ContactEvent.Type.GROUP_LEAVE
import com.lanvovo.android.event.ContactEvent.Type.GROUP_LEAVE_FAILED
import com.lanvovo.android.event.ContactEvent.Type.GROUP_UPDATED
import com.lanvovo.android.event.DatabaseEvent
import com.lanvovo.android.injection.entrypoints.control.ContactControlEntryPoint
import com.lanvovo.android.model.ContactLastSeenStatus
import com.lanvovo.android.model.GroupInfo
import com.lanvovo.android.model.GroupParticipantStatus
import com.lanvovo.android.persistence.db.dao.ContactDao
import com.lanvovo.android.profile.user.data.mapper.convertTo
import com.lanvovo.android.repository.ContactRepository
import com.lanvovo.android.service.OldContactService
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.android.util.EventBus
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.SaneExecutor
import com.lanvovo.android.util.logInitialized
import com.lanvovo.android.workers.ContactsSyncWorker
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactStatus
import com.lanvovo.protocol.ContactsProto.ContactList.Contact.ContactType
import com.lanvovo.protocol.ContactsProto.QRCode.ScanRequest
import com.lanvovo.protocol.ContactsProto.QRCode.ScanResponse
import com.lanvovo.protocol.ContactsProto.User
import com.lanvovo.protocol.ContactsProto.User.Profile
import com.lanvovo.protocol.Protos
import com.squareup.otto.Subscribe
import dagger.hilt.android.EarlyEntryPoints
import timber.log.Timber
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.StringTokenizer
import javax.inject.Inject

/**
 * Context, event bus and preferences are injected. Every other collaborator comes from the Hilt
 * early entry point while the object is built, so the fields below depend on their declaration
 * order: hiltEntryPoint must exist before client, and client before localUserId.
 */
open class ContactControl @Inject constructor(
    val context: Context,
    private val eventBus: EventBus,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * Set once a backend fetch has succeeded in this process and reset only by clear(). It is
     * volatile because sync code and readers of isContactsSyncedWithBackendThisSession may run on
     * different threads.
     */
    @Volatile
    private var contactsSyncedThisSession: Boolean = false
    private val hiltEntryPoint: ContactControlEntryPoint = EarlyEntryPoints.get(context, ContactControlEntryPoint::class.java)
    private val client: Client = hiltEntryPoint.client()
    /**
     * Read once from the client at construction, so it does not follow later changes to
     * client.userId.
     */
    open val localUserId: Long = client.userId
    open val contactDao: ContactDao = hiltEntryPoint.contactDao()

    /**
     * The service is resolved once here and shared by every network call in this class.
     */
    private val contactService: OldContactService = hiltEntryPoint
        .clientServiceFactory()
        .getService(OldContactService::class.java)

    init {
        // Registering during construction lets onDatabaseEvent receive database events for as long
        // as this instance lives.
        eventBus.register(this)
        logInitialized(javaClass)
    }

    /**
     * Removing the dirty key, rather than setting it to false, makes isContactListDirty fall back
     * to its true default. The next loadContactsFromBackend() therefore does a full, versionless
     * fetch.
     */
    open fun clear() {
        sharedPreferences
            .edit()
            .remove("PREF_CONTACT_LIST_DIRTY")
            .remove("PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME")
            .apply()
        contactsSyncedThisSession = false
    }

    /**
     * The list of types is passed through unchanged; loadContactsFromDatabase() below passes null
     * instead.
     */
    open fun retrieveContacts(includeUnknownUsers: List<ContactType>?) = contactDao.loadContactsFromDatabase(includeUnknownUsers)

    open fun isContactListDirty(): Boolean {
        // The true default means a fresh install, or a state just after clear(), counts as dirty
        // and gets a full fetch.
        return sharedPreferences.getBoolean("PREF_CONTACT_LIST_DIRTY", true)
    }

    /**
     * With JvmOverloads, Java callers also get a no-argument ensureContactsSynced() that uses
     * forced = false.
     */
    @JvmOverloads
    open fun ensureContactsSynced(forced: Boolean = false): Operation {
        // The dirty flag is written before the work is queued, so any later
        // loadContactsFromBackend() ignores the stored version and requests the full list.
        if (forced) {
            sharedPreferences.edit().putBoolean("PREF_CONTACT_LIST_DIRTY", true).apply()
        }
        // The fixed unique name with REPLACE keeps only one contacts sync queued. A new request
        // replaces any pending or running one, and "force" travels to the worker as input data.
        return WorkManager.getInstance(context)
            .beginUniqueWork(
                "work_id:contacts_sync",
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(ContactsSyncWorker::class.java)
                    .setInputData(
                        Data.Builder()
                            .putBoolean("force", forced)
                            .build()
                    ).build()
            ).enqueue()
    }

    open fun refreshContact(contactId: Long) {
        // Forces a remote fetch and ignores the result; callers learn of changes through the
        // CONTACT_UPDATED event that the sync may post.
        retrieveById(contactId, true)
    }

    open fun getMyContact(): Contact? {
        // Uses the local copy of the user's own contact and reaches the network only when none is
        // stored.
        return retrieveById(localUserId, false)
    }

    open fun retrieveGroupParticipantsMap(): Map<Long, List<GroupParticipant>> {
        return contactDao.retrieveGroupParticipantsMap()
    }

    open fun loadContactsFromBackend(): Boolean {
        // Picks the fetch mode. A dirty list gives a null version, which means a full fetch. A
        // clean list sends the stored keyVersion, or null as well if the own contact is missing
        // from the database.
        val me: Contact? = if (isContactListDirty()) null else contactDao.queryById(localUserId)
        return loadContactsFromBackend(me?.keyVersion)
    }


    fun loadContactsFromBackend(version: Long?): Boolean {
        Timber.d("fetching contacts using version: %d", version)
        try {
            // Blocking call. A null body becomes an empty list and takes the empty branch below.
            val contactList = contactService.contacts(version).execute().body()
            val contacts = contactList?.contactsList.orEmpty()
            // An empty answer still counts as a completed sync for this session.
            if (contacts.isEmpty()) {
                if (!contactsSyncedThisSession) {
                    contactsSyncedThisSession = true
                }
            } else {
                // The session flag is only set when the DAO reports that the database changed. A
                // non-empty but unchanged list leaves the flag as it was.
                val synced = syncContactListOnDatabase(contacts)
                if (synced) {
                    contactsSyncedThisSession = true
                }
            }
        } catch (e: Exception) {
            // Ordinary exceptions mark the list dirty, so the next attempt falls back to a full
            // fetch, and are reported as false.
            Timber.d(e, "error retrieving contacts")
            sharedPreferences.edit().putBoolean("PREF_CONTACT_LIST_DIRTY", true).apply()
            return false
        } catch (e: Throwable) {
            // This clause only sees Errors and other non-Exception throwables, because the
            // Exception clause comes first. They mark the list dirty and are rethrown instead of
            // being swallowed.
            sharedPreferences.edit().putBoolean("PREF_CONTACT_LIST_DIRTY", true).apply()
            throw e
        }
        // Reached only when nothing threw. Clearing the flag makes the next fetch incremental.
        // CONTACTS_UPDATED is posted even if the DAO changed nothing, so a changed non-empty list
        // produces two CONTACTS_UPDATED posts.
        sharedPreferences.edit().putBoolean("PREF_CONTACT_LIST_DIRTY", false).apply()
        eventBus.post(ContactEvent(CONTACTS_UPDATED))
        return true
    }

    open fun syncContactListOnDatabase(contactList: List<Contact?>): Boolean {
        // Uses CONTACTS_UPDATED as the default event for callers that don't supply their own.
        return syncContactListOnDatabase(contactList, ContactEvent(CONTACTS_UPDATED))
    }

    open fun syncContactListOnDatabase(contactList: List<Contact?>, event: ContactEvent?): Boolean {
        // Null entries are dropped before the DAO sees the list. The DAO's boolean means
        // "something changed", and it drives both the event and the return value.
        val needNotifyUI = contactDao.syncContactListOnDatabase(contactList.filterNotNull())
        // Passing a null event lets a caller sync silently and still learn whether anything
        // changed.
        if (needNotifyUI && event != null) {
            eventBus.post(event)
        }
        return needNotifyUI
    }

    @WorkerThread
    open fun retrieveById(contactId: Long, forceRemote: Boolean): Contact? {
        // Id 0 is treated as "no contact" and returns null without any lookup or network call.
        if (contactId == 0L) {
            return null
        }
        // Checks the helper lookup first, then the DAO. This value only decides whether a remote
        // fetch is needed and is never returned itself.
        var contact: Contact? = findById(contactId) ?: contactDao.queryById(contactId)
        // Example: id 42 not found locally means a remote fetch. If the DAO reports a change,
        // CONTACT_UPDATED is posted for 42, and the result is then re-read through findById.
        if (contact == null || forceRemote) {
            Timber.d("retrieving contact by id: %d, forceRefresh: %b", contactId, forceRemote)
            try {
                val contacts = contactService.contactById(contactId).execute().body()?.contactsList.orEmpty()
                if (!CollectionUtils.isEmpty(contacts)) {
                    syncContactListOnDatabase(
                        contacts,
                        ContactEvent(CONTACT_UPDATED, contactId)
                    )
                }
            } catch (e: java.lang.Exception) {
                // Network failures are only logged, and the method still returns whatever findById
                // finds afterwards.
                Timber.d(e, "error retrieving contact by id %d", contactId)
            }
        }

        //try to use a local contact
        contact = findById(contactId)
        // The result always comes from findById after the optional sync, so it reflects anything
        // the sync just wrote.
        return contact
    }

    open fun findById(contactId: Long): Contact? {
        // Delegates to contactDaoHelper rather than contactDao. Display-name and type checks in
        // this class all go through this lookup and never touch the network.
        return hiltEntryPoint.contactDaoHelper().findById(contactId)
    }

    open fun queryLocalByPatientCaseId(patientCaseId: String): Contact? {
        return contactDao.queryByPatientCaseId(patientCaseId)
    }

    @WorkerThread
    open fun retrieveLastSeen(contactId: Long): ContactLastSeenStatus? {
        Timber.d("retrieveLastSeen() called with contactId: %d", contactId)
        var status: ContactLastSeenStatus? = null
        try {
            val response = contactService.lastSeen(contactId).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val lastSeenEpoch: Long = body.lastSeen
                // Maps the protocol unavailability setting to the app's UnavailabilitySetting
                // model.
                val unavailabilitySetting: UnavailabilitySetting = body.unavailabilitySetting.convertTo()
                status = ContactLastSeenStatus(lastSeenEpoch, unavailabilitySetting)
                updateLastSeen(contactId, lastSeenEpoch)
            }
        } catch (e: Exception) {
            Timber.e(e, "error retrieving the last seen information for contactId: %d", contactId)
        }
        return status
    }

    open fun updateLastSeen(contactId: Long, lastSeen: Long) {
        Timber.d("updateLastSeen() called with contactId: %d, lastSeen: %d", contactId, lastSeen)
        // The event is posted after the write whatever the DAO did. Subscribers read the timestamp
        // from the "last_seen" bundle key.
        contactDao.updateLastSeen(contactId, lastSeen)
        eventBus.post(
            ContactEvent(
                CONTACT_LAST_SEEN_UPDATED,
                contactId,
                Bundle().also {
                    it.putLong("last_seen", lastSeen)
                }
            )
        )
    }

    /**
     * Returns true whenever no step throws, even when the body is null and an empty list is
     * synced. CONTACT_ACCEPTED follows the sync, which may already have posted CONTACTS_UPDATED.
     */
    open fun acceptContact(contactId: Long): Boolean {
        Timber.d("acceptContact() called with contactId: %d", contactId)
        var updated = false
        try {
            val contacts =
                contactService.acceptContact(contactId)
                    .execute().body()
                    ?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            eventBus.post(ContactEvent(CONTACT_ACCEPTED, contactId))
            updated = true
        } catch (e: Exception) {
            Timber.e(e, "error accepting contact with id: %d", contactId)
        }
        return updated
    }

    /**
     * Does not delete anything itself. removeMessages only travels in the event bundle under
     * "delete_conversation" for subscribers to act on.
     */
    open fun blockContact(contactId: Long, removeMessages: Boolean): Boolean {
        Timber.d("blockContact() called with contactId: %d", contactId)
        var updated = false
        try {
            val contacts =
                contactService.blockContact(contactId)
                    .execute().body()
                    ?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            eventBus.post(
                ContactEvent(
                    CONTACT_BLOCKED,
                    contactId,
                    Bundle().also {
                        it.putBoolean("delete_conversation", removeMessages)
                    }
                )
            )
            updated = true
        } catch (e: Exception) {
            Timber.e(e, "error blocking contact with id: %d", contactId)
        }
        return updated
    }

    /**
     * Name and listed are always sent; description is sent only when it is non-empty. Returns
     * false only if a step throws. A null body still counts as success and syncs an empty list.
     */
    open fun groupUpdate(groupInfo: GroupInfo): Boolean {
        Timber.d("updating group: %s", groupInfo)
        var updated = false
        try {
            val request = ContactsProto.GroupMutation.Request.newBuilder()
                .setName(groupInfo.name)
                .setListed(groupInfo.listed)
                .also {
                    // takeIf turns an empty description into null, so both null and "" leave the
                    // field unset on the request.
                    val description = groupInfo.description?.takeIf { text ->
                        text.length > 0
                    }
                    if (description != null) {
                        it.setDescription(description)
                    }
                }.build()
            val response =
                contactService.groupUpdate(groupInfo.groupId, request)
                    .execute().body()
            val contacts = response?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            updated = true
            // updated is already true here, so the method's result does not depend on the event
            // post.
            eventBus.post(ContactEvent(GROUP_UPDATED, groupInfo.groupId))
        } catch (e: Exception) {
            Timber.e(e, "error updating group: %s", groupInfo)
        }
        return updated
    }

    open fun deleteGroupAvatar(groupId: Long): Boolean {
        // Posts no event of its own. Only the sync's CONTACTS_UPDATED signals the change, and only
        // if the database changed.
        Timber.d("deleteAvatar() called")
        return try {
            val contacts =
                contactService.groupDeleteAvatar(groupId)
                    .execute().body()
                    ?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            true
        } catch (e: Exception) {
            Timber.e(e, "error while deleteAvatar")
            false
        }
    }

    /**
     * Sends only the admin ids. The group's new state arrives as contacts in the response and is
     * written through the usual sync path.
     */
    open fun groupAddAdmins(groupId: Long, admins: Collection<Long>?): Boolean {
        Timber.d("groupAddAdmins:  %d", groupId)
        return try {
            val request =
                ContactsProto.GroupMutation.Request.newBuilder()
                    .addAllAdmins(admins)
                    .build()
            val contacts =
                contactService.groupAddAdmins(groupId, request)
                    .execute()
                    .body()
                    ?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            true
        } catch (e: Exception) {
            Timber.e(e, "error groupAddAdmins:  %d", groupId)
            false
        }
    }

    /**
     * Returns the backend-assigned group id, or null when the call throws or the body is null.
     * Name and description are left unset when empty. GROUP_ADDED is posted even when groupId is
     * null.
     */
    open fun groupCreate(groupInfo: GroupInfo): Long? {
        Timber.d("creating group: %s", groupInfo)
        var groupId: Long? = null
        try {
            val request = ContactsProto.GroupMutation.Request.newBuilder().also {
                val name = groupInfo.name
                if (!TextUtils.isEmpty(name)) {
                    it.setName(name)
                }
                it.addAllAdmins(groupInfo.administrators)
                it.setListed(groupInfo.listed)
                it.addAllParticipants(groupInfo.participants)

                val description = groupInfo.description
                if (!TextUtils.isEmpty(description)) {
                    it.setDescription(description)
                }

            }.build()

            val response =
                contactService.groupCreate(request)
                    .execute().body()
            groupId = response?.groupId

            val contacts = response?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            eventBus.post(ContactEvent(GROUP_ADDED, groupId))

            val avatarImageData = groupInfo.avatarImageData
            // The avatar upload needs the new id, so it runs only after creation and on
            // SaneExecutor. The method returns without waiting, and an upload failure does not
            // change its result.
            if (groupId != null && avatarImageData != null) {
                // Copied into a val so the lambda captures a fixed non-null Long instead of the
                // mutable groupId.
                val waitGroupId = groupId
                SaneExecutor.execute {
                    if (updateGroupAvatar(waitGroupId, avatarImageData)) {
                        // A second event, GROUP_UPDATED, tells listeners about the avatar once the
                        // background upload succeeds.
                        eventBus.post(ContactEvent(GROUP_UPDATED, waitGroupId))
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "error creating group: %s", groupInfo)
        }
        return groupId
    }

    open fun updateGroupAvatar(groupId: Long, imageData: ByteArray): Boolean {
        Timber.d("updateGroupAvatar() called")
        return try {
            val request = User.UploadAvatarRequest.newBuilder()
                .setData(ByteString.copyFrom(imageData))
                .build()
            val response =
                contactService.groupUpdateAvatar(groupId, request)
                    .execute().body()
            // A null body fails the non-null assertion and is reported as false through the catch
            // below.
            syncContactListOnDatabase(response!!.contactsList)
            true
        } catch (e: Exception) {
            Timber.e(e, "error while updateAvatar")
            false
        }
    }

    /**
     * Subscribers hear GROUP_LEAVE after a completed call, or GROUP_LEAVE_FAILED when any step
     * throws.
     */
    open fun leaveGroup(groupId: Long): Boolean {
        Timber.d("leaveGroup() called with groupId: %d", groupId)
        var updated = false
        try {
            val contacts =
                contactService.groupLeave(groupId)
                    .execute().body()
                    ?.contactsList
            syncContactListOnDatabase(contacts.orEmpty())
            updated = true
            eventBus.post(ContactEvent(GROUP_LEAVE, groupId))
        } catch (e: Exception) {
            Timber.e(e, "error groupLeave: %d", groupId)
            eventBus.post(ContactEvent(GROUP_LEAVE_FAILED, groupId))
        }
        return updated
    }

    /**
     * Calls the pledge endpoint and writes nothing locally. A non-2xx response gives a success
     * Resource holding false. UnknownHostException becomes a network-error Resource. Any other
     * exception keeps the generic error set as the initial value.
     */
    open fun groupJoin(groupId: Long): Resource<Boolean> {
        Timber.d("groupJoin() called with groupId: %d", groupId)
        var result: Resource<Boolean> = Resource.error(null, false, R.string.error_something_went_wrong, null)
        try {
            val response =
                contactService.groupPledge(groupId)
                    .execute()
            result = Resource.success(response.isSuccessful)
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error groupJoin: %d", groupId)
            if (e is UnknownHostException) {
                result = Resource.error(e, false, R.string.network_error, null)
            }
        }
        return result
    }

    open fun getGroupPledgesCount(groupId: Long): Int {
        return contactDao.getGroupPledgesCount(groupId)
    }

    /**
     * Follows the same result rules as groupJoin: the HTTP outcome is wrapped in success, an
     * unknown host becomes a network error, and any other exception gives the generic error.
     */
    open fun updateAnyoneCanAdd(groupId: Long, value: Boolean): Resource<Boolean> {
        Timber.d("updateAnyoneCanAdd() called with groupId: %d, value: %b", groupId, value)
        var result: Resource<Boolean> = Resource.error(null, false, R.string.error_something_went_wrong, null)
        try {
            val payload =
                Protos.BooleanValue.newBuilder()
                    .setValue(value)
                    .build()
            val response =
                contactService.updateAnyoneCanAdd(groupId, payload)
                    .execute()
            result = Resource.success(response.isSuccessful)
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error updateAnyoneCanAdd...groupId: %d, value: %b", groupId, value)
            if (e is UnknownHostException) {
                result = Resource.error(e, false, R.string.network_error, null)
            }
        }
        return result
    }

    /**
     * Retrieve the contact name, or the "unknown" label when the contact is not found.
     *
     * @param contactId contact id
     */
    open fun getContactDisplayName(contactId: Long): String {
        // Local lookup only. Contacts that are not stored locally get the localized "unknown"
        // label.
        val contact = findById(contactId)
        return if (contact != null) contact.name else context.getString(R.string.unknown)
    }

    /**
     * Retrieve the first word of the contact display name.
     *
     * @param contactId contact id
     */
    open fun getContactFirstName(contactId: Long): String {
        // StringTokenizer splits on whitespace. A name that is empty or only whitespace is
        // returned as it is.
        val displayName = getContactDisplayName(contactId)
        val tokenizer = StringTokenizer(displayName)
        return if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else displayName
    }

    /**
     * Check if the contact is of WALL type
     *
     * @param contactId contact id
     * @return boolean value, true if is a WALL contact.
     */
    open fun isWallContact(contactId: Long): Boolean {
        // Local lookup only. The possibly null contact is handed to the isContactFromType
        // extension.
        return findById(contactId).isContactFromType(ContactType.WALL)
    }

    /**
     * Check if a group is both a group contact and has participants
     *
     * @param contactId contact id
     * @return boolean value, true if is Active group contact.
     */
    open fun isGroupActive(contactId: Long): Boolean {
        // The && skips the participant count query unless the contact is a group.
        return isGroupContact(contactId) && getGroupParticipantsCount(contactId) > 0
    }

    /**
     * Check if the contact is of GROUP type
     *
     * @param contactId contact id
     * @return boolean value, true if is a GROUP contact.
     */
    open fun isGroupContact(contactId: Long): Boolean {
        return findById(contactId).isGroupContact()
    }

    open fun getGroupParticipantsCount(groupId: Long): Int {
        return contactDao.getGroupParticipantsCount(groupId)
    }

    /**
     * Check if the contact has a specific contact's status
     *
     * @param contactId contact id
     * @return boolean value, true if the contact has the given status.
     */
    open fun hasContactStatus(contactId: Long, contactStatus: ContactStatus): Boolean {
        return findById(contactId).hasContactStatus(contactStatus)
    }

    /**
     * Retrieve the group information
     *
     * @param groupId group id
     * @return GroupInfo which hold the needed information for a group
     */
    open fun retrieveGroupInfo(groupId: Long, forceRefresh: Boolean): GroupInfo? {
        // May reach the network for the group and for each participant, since every id goes
        // through retrieveById. The returned GroupInfo lists participant ids in the sorted order
        // computed below.
        val groupContact: Contact? = retrieveById(groupId, forceRefresh)
        val result =
            groupContact?.let { group ->
                val participants = retrieveGroupParticipants(groupId)
                val pledges = retrieveGroupPledges(groupId)
                val medicallyUnverifiedParticipants =
                    getMedicallyUnverifiedParticipants(participants)
                val groupAdminIds = contactDao.retrieveGroupAdminsIds(groupId)
                // With forceRefresh, participants are ordered newest lastSeen first. Otherwise
                // admins come first and each tier is ordered by name. Example: admins {5}, with 5
                // "Zoe", 7 "Ann" and 9 "Bob", gives the order 5, 7, 9.
                Collections.sort(participants) { lhs, rhs ->
                    if (forceRefresh) {
                        rhs.lastSeen.compareTo(lhs.lastSeen)
                    } else {
                        // Both admins or both non-admins: the pair is in the same tier, so the
                        // names decide.
                        if (groupAdminIds.contains(lhs.contactId) && groupAdminIds.contains(rhs.contactId) || (!groupAdminIds.contains(
                                lhs.contactId
                            ) && !groupAdminIds.contains(rhs.contactId))
                        ) {
                            lhs.name.compareTo(rhs.name)
                        } else {
                            // Exactly one of the pair is an admin, and that one sorts first.
                            if (groupAdminIds.contains(lhs.contactId)) -1 else 1
                        }
                    }
                }
                GroupInfo(
                    groupId,
                    CollectionUtils.orEmpty(participants).map { it.contactId },
                    groupAdminIds,
                    pledges,
                    group.name,
                    group.identifierLine,
                    group.listed,
                    group.avatarUrl,
                    group,
                    null,
                    medicallyUnverifiedParticipants
                )
            }
        // Logs the whole GroupInfo, or "null" when the group contact could not be found.
        Timber.d("groupId: " + groupId + "..." + result)
        return result
    }

    fun retrieveGroupPledges(groupId: Long): List<Contact> {
        // Pledges are participants stored with status PLEDGE and are returned as full contacts.
        return retrieveGroupParticipants(groupId, GroupParticipantStatus.PLEDGE)
    }

    open fun retrieveGroupParticipants(groupId: Long): List<Contact> {
        // Admins and members only, so pledges are excluded.
        return retrieveGroupParticipants(
            groupId,
            GroupParticipantStatus.ADMIN,
            GroupParticipantStatus.MEMBER
        )
    }

    /**
     * Retrieve information of all participants belonging to a group
     *
     * @param groupId group id
     * @param statuses specify type of participants to filter by
     * @return List of Contact
     */
    open fun retrieveGroupParticipants(
        groupId: Long,
        vararg statuses: GroupParticipantStatus
    ): List<Contact> {
        // Ids for which retrieveById finds nothing are skipped, so the result can be shorter than
        // the id list.
        val result: MutableList<Contact> = ArrayList()
        val participantIds = retrieveGroupParticipantsIds(groupId, *statuses)
        for (id in CollectionUtils.orEmpty(participantIds)) {
            retrieveById(id, false)?.also {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Retrieve information of IDs of the participants belonging to a group
     *
     * @param groupId group id
     * @param statuses specify type of participants to filter by
     * @return List of Long
     */
    open fun retrieveGroupParticipantsIds(
        groupId: Long,
        vararg statuses: GroupParticipantStatus
    ): List<Long> {
        val participantIds: MutableList<Long> = ArrayList()
        var cursor: Cursor? = null
        try {
            // Statuses are joined with OR inside parentheses using their numVal. An empty vararg
            // adds no status filter. Example: group 10 with ADMIN and MEMBER gives "WHERE group_id
            // = 10 AND ( status = <ADMIN numVal> OR  status = <MEMBER numVal>) ".
            val sql = StringBuilder("SELECT * FROM group_participants").also {
                it.append(" WHERE group_id = $groupId")
                if (statuses.isNotEmpty()) {
                    it.append(" AND (")
                    for (index in statuses.indices) {
                        it.append(" status = " + statuses[index].numVal)
                        if (index < statuses.size - 1) {
                            it.append(" OR ")
                        }
                    }
                    it.append(") ")
                }
            }
            // Queries the client's readable database directly rather than going through
            // contactDao.
            cursor = client.readableDatabase.rawQuery(sql.toString(), null)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val participantId = cursor.getLong(cursor.getColumnIndexOrThrow("participant_id"))
                    participantIds.add(participantId)
                } while (cursor.moveToNext())
            }
        } catch (e: java.lang.Exception) {
            // On failure the ids read so far are returned instead of an error.
            Timber.e(e, "error group participants for groupId: %d", groupId)
        } finally {
            // Closing in finally releases the cursor whether or not the read threw.
            cursor?.close()
        }
        return participantIds
    }

    open fun getMedicallyUnverifiedParticipants(groupParticipants: List<Contact>): Int {
        // Counts participants whose status is one of the four listed values. Any other status,
        // including null, is not counted. The stream's long count is narrowed to Int.
        return groupParticipants.stream().filter { participant ->
            val verificationStatus: Profile.VerificationStatus? =
                participant.verificationStatus
            (verificationStatus == Profile.VerificationStatus.UNVERIFIED ||
                verificationStatus == Profile.VerificationStatus.IDENTIFIED ||
                verificationStatus == Profile.VerificationStatus.PENDING ||
                verificationStatus == Profile.VerificationStatus.UNVERIFIED_NONMEDICAL)
        }.count().toInt()
    }

    @WorkerThread
    open fun scan(code: String?, deepLink: String?): Resource<ScanResponse> {
        // A non-empty deepLink wins and is sent as the URL; otherwise the raw code is sent. The
        // request is built outside the try, so a failure here propagates instead of becoming an
        // error Resource.
        val request = ContactsProto.QRCode.ScanRequest.newBuilder().also {
            if (!TextUtils.isEmpty(deepLink)) {
                it.setUrl(deepLink)
            } else {
                it.setCode(code)
            }
        }.build()
        return try {
            val scanResponse = contactService.scanQR(request).execute().body()
            if (scanResponse != null) {
                Resource.success(scanResponse)
            } else {
                // A null body is turned into an error Resource carrying an
                // IllegalArgumentException.
                Resource.error(IllegalArgumentException("ScanResponse"), null, null)
            }
        } catch (e: java.lang.Exception) {
            Resource.error(e, null, null)
        }
    }

    @WorkerThread
    open fun retrieveGroupLink(groupId: Long): ScanRequest? {
        return try {
            // Returns the body as received, or null when the call throws or the body is null.
            contactService.retrieveGroupLink(groupId).execute().body()
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error retrieving group link for: %d", groupId)
            null
        }
    }

    @WorkerThread
    open fun retrieveMyContactQRCode(): ScanRequest? {
        return try {
            // Same contract as retrieveGroupLink: returns the body, or null when the call fails.
            contactService.retrieveMyContactQRCode().execute().body()
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error retrieving my contact QRCode")
            null
        }
    }

    @WorkerThread
    open fun revokeMyContactQRCode(): ScanRequest? {
        return try {
            // Returns the ScanRequest body from the revoke call, or null when the call throws.
            contactService.revokeMyContactQRCode().execute().body()
        } catch (e: java.lang.Exception) {
            Timber.e(e, "error revoking my contact QRCode")
            null
        }
    }


    /**
     * Mark a contact as deleted locally, refresh it from the backend and notify listeners
     * that the contact was updated.
     *
     * @param deletedContactId contact to be deleted
     */
    open fun markContactAsDeleted(deletedContactId: Long) {
        // Marks the contact locally first, then forces a remote refresh. That refresh may post its
        // own CONTACT_UPDATED, so subscribers can receive two.
        contactDao.markContactAsDeleted(deletedContactId)
        retrieveById(deletedContactId, true)
        eventBus.post(ContactEvent(CONTACT_UPDATED, deletedContactId))
    }

    open fun disableGroup(groupId: Long) {
        // Local change only; no backend call is made.
        contactDao.disableGroup(groupId)
        eventBus.post(ContactEvent(GROUP_UPDATED, groupId))
    }

    open fun getContactsMemorySnapshot() = contactDao.getContactsMemorySnapshot()

    open fun loadContactsFromDatabase() = contactDao.loadContactsFromDatabase(null)

    /**
     * The repository comes from the client and is not held by this class.
     */
    open fun getContactRepo(): ContactRepository = client.contactRepository

    open val isContactsSyncedWithBackendThisSession: Boolean
        get() {
            // Lets other components check whether a backend fetch completed in this process.
            return contactsSyncedThisSession
        }

    /**
     * Called by the Otto bus for every DatabaseEvent. Only UPGRADED forces a sync, which marks the
     * list dirty and replaces any queued sync work.
     */
    @Subscribe
    open fun onDatabaseEvent(event: DatabaseEvent) {
        Timber.d("onDatabaseEvent() called with  event: %s", event)
        if (event.type == DatabaseEvent.Type.UPGRADED) {
            Timber.i("Database Version recently upgraded...marking contact list sync as required")
            ensureContactsSynced(true)
        }
    }
}
