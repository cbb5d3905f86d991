/*
 * Reads and writes contact rows in the contacts and group_participants tables of an SQLCipher
 * database. It keeps the in-memory contact map held by ContactDaoHelper in step with those writes.
 * After a write to a single contact, the map entry is either refreshed from the re-read row or
 * removed. syncContactListOnDatabase upserts a whole fresh list in one transaction and rebuilds
 * each group's participant and pledge rows. Most read methods catch and log exceptions and return
 * null, an empty collection or zero. Group contacts are built by combining every participant row
 * with the connected group rows, ordered by latest conversation timestamp.
 */
package com.lanvovo.android.persistence.db.dao

import android.content.ContentValues
import android.content.Context
import com.lanvovo.android.contacts.data.model.GroupContact
import com.lanvovo.android.contacts.data.model.GroupParticipant
import com.lanvovo.android.contacts.data.model.hasGroupAnyoneCanAddParticipantsCapabilities
import com.lanvovo.android.contacts.data.model.supportsParticipants
import com.lanvovo.android.contacts.data.model.toGroupContact
import com.lanvovo.android.model.GroupParticipantStatus
import com.lanvovo.android.persistence.db.dao.helper.ContactDaoHelper
import com.lanvovo.android.util.CollectionUtils
import com.lanvovo.protocol.ContactsProto.ContactList
import com.lanvovo.protocol.ContactsProto.ContactList.Contact
import java.text.Collator
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import net.sqlcipher.database.SQLiteDatabase
import timber.log.Timber

open class ContactDao @Inject constructor
(
        context: Context,
        private val contactDaoHelper: ContactDaoHelper) : BaseDao(context) {

    // Delegates to the helper, the counterpart of queryById that does not go straight to the
    // database.
    fun findById(contactId: Long): Contact? {
        return contactDaoHelper.findById(contactId)
    }

    /*
    This does a search on the db without using the cache.
     */
    open fun queryById(contactId: Long): Contact? {
        Timber.d("queryById() called for contactId: $contactId")
        // When the readable database is closed, nothing is queried and the method falls through to
        // return null.
        if (client.readableDatabase.isOpen) {
            // contactId is a Long, so interpolating it into the SQL only ever inserts digits and
            // an optional minus sign.
            val cursor = client.readableDatabase.rawQuery("SELECT * FROM contacts WHERE contact_id = $contactId", null)
            cursor?.use {
                try {
                    // Only the first mapped row is returned. An exception while mapping is logged,
                    // and the method then returns null.
                    return contactDaoHelper.cursorToContactsResult(it).firstOrNull()

                } catch (ex: Exception) {
                    Timber.e(ex, "error queryById from database for contactId: $contactId")
                }
            }
        }
        return null
    }

    /*
    This does a search on the db without using the cache.
     */
    open fun queryByPatientCaseId(patientCaseId: String): Contact? {
        Timber.d("queryById() called for contactId: $patientCaseId")
        if (client.readableDatabase.isOpen) {
            // The patient case id is a free-form string, so it is bound as a selection argument
            // rather than spliced into the SQL.
            val cursor = client.readableDatabase.rawQuery("SELECT * FROM contacts WHERE patient_case_id = ?", arrayOf(patientCaseId))
            cursor?.use {
                try {
                    return contactDaoHelper.cursorToContactsResult(it).firstOrNull()

                } catch (ex: Exception) {
                    Timber.e(ex, "error queryById from database for contactId: $patientCaseId")
                }
            }
        }
        return null
    }

    // Going through updateContactDataOnDb means the cached contact is refreshed from the stored
    // row after the write.
    fun updateLastSeen(contactId: Long, lastSeen: Long) {
        val cv = ContentValues()
        cv.put("last_seen", lastSeen)
        updateContactDataOnDb(contactId, cv)
    }

    // Returns early when the helper knows no contact for the case, or when the version already
    // matches. Stored 3 with incoming 3 writes nothing; incoming 4 writes key_version 4 and
    // refreshes the cache.
    fun updateKeyVersionForPatientCaseContact(patientCaseId: String, keyVersion: Long) {
        //we find the id of the contact for that pateint case
        val updatedContact = contactDaoHelper.findByPatientCaseId(patientCaseId) ?: return
        //we only update if the keyVersions are different
        if (updatedContact.keyVersion == keyVersion) {
            return
        }
        //we update the key version for this getContact
        val conctactId = updatedContact.contactId
        val cv = ContentValues()
        cv.put("key_version", keyVersion)
        updateContactDataOnDb(conctactId, cv)
    }

    // The update runs in its own transaction. isUpdated becomes true whenever update returns
    // without throwing, even if no row matched the id. The result is false only when update threw.
    fun updateContactDataOnDb(contactId: Long, cv: ContentValues): Boolean {
        var isUpdated = false
        val database = client.writableDatabase
        database.beginTransaction()
        try {
            database.apply {
                update("contacts", cv, "contact_id=?", arrayOf(contactId.toString()))
                setTransactionSuccessful()
                isUpdated = true
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error updating data for contactId: $contactId")
        } finally {
            database.endTransaction()
        }
        // The row is re-read after endTransaction, so the map receives the committed values. If no
        // row exists, the map is left as it was.
        val updatedContact = queryById(contactId)
        updatedContact?.let { contactDaoHelper.addContactToMap(it) }
        return isUpdated
    }


    // Collects the participant ids with ADMIN status for one group. If the query fails, the ids
    // gathered so far are returned, possibly none.
    fun retrieveGroupAdminsIds(groupId: Long): Set<Long> {
        val adminsSet = HashSet<Long>()
        try {
            val whereClauseAdmins = " WHERE group_id = $groupId AND status IS ${GroupParticipantStatus.ADMIN.numVal}"

            client.readableDatabase.rawQuery("SELECT * FROM group_participants$whereClauseAdmins", null)?.use {
                if (it.moveToFirst()) {
                    do {
                        val participantId = it.getLong(it.getColumnIndexOrThrow("participant_id"))
                        adminsSet.add(participantId)

                    } while (it.moveToNext())
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error group admins for groupId: $groupId")
        }
        return adminsSet
    }

    // Builds a map from group id to every participant of that group, whatever its status (admin,
    // member or pledge). On error, the groups read so far are returned.
    fun retrieveGroupParticipantsMap(): Map<Long, List<GroupParticipant>> {
        val map: MutableMap<Long, MutableList<GroupParticipant>> = HashMap()
        try {
            client.readableDatabase.rawQuery("SELECT * FROM group_participants ORDER BY group_id", null)?.use {
                if (it.moveToFirst()) {
                    do {
                        val groupIdIndex = it.getColumnIndexOrThrow("group_id")
                        val participantIdIndex = it.getColumnIndexOrThrow("participant_id")
                        val statusIndex = it.getColumnIndexOrThrow("status")

                        val groupId = it.getLong(groupIdIndex)
                        val participantId = it.getLong(participantIdIndex)
                        val status = GroupParticipantStatus.valueOf(it.getInt(statusIndex))

                        val groupParticipant = GroupParticipant(groupId, participantId, status)

                        // A list is created the first time a group id is seen and then reused for
                        // that group's later rows.
                        var participantsList = map[groupId]
                        if (participantsList == null) {
                            participantsList = ArrayList()
                            map[groupId] = participantsList
                        }
                        participantsList.add(groupParticipant)

                    } while (it.moveToNext())
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error retrieving group participants map")
        }
        return map
    }

    // Counts admins and members through the cursor's row count; pledges are excluded. A group with
    // 2 admins, 3 members and 1 pledge gives 5.
    fun getGroupParticipantsCount(groupId: Long): Int {
        var count = 0
        try {
            val queryCount = "SELECT * FROM group_participants WHERE group_id = $groupId AND (status = ${GroupParticipantStatus.ADMIN.numVal} OR status = ${GroupParticipantStatus.MEMBER.numVal})"
            client.readableDatabase.rawQuery(queryCount, null)?.use {
                count = it.count
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error counting the number of participants of a group")
        }
        return count
    }

    // Counts only PLEDGE rows, so the group in the example above gives 1.
    fun getGroupPledgesCount(groupId: Long): Int {
        var count = 0
        try {
            val queryCount = "SELECT * FROM group_participants WHERE group_id = $groupId AND status = ${GroupParticipantStatus.PLEDGE.numVal}"
            client.readableDatabase.rawQuery(queryCount, null)?.use {
                count = it.count
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error counting the number of pledges of a group")
        }
        return count
    }

    // Marks the group UNKNOWN, deletes its participant rows and drops it from the map, all inside
    // one transaction. Exceptions are not caught here and reach the caller.
    fun disableGroup(groupId: Long) {
        Timber.d("disableGroup() called with groupId $groupId")
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            val cv = ContentValues()
            cv.put("contact_status", ContactList.Contact.ContactStatus.UNKNOWN_VALUE)
            db.update("contacts", cv, "contact_id=?", arrayOf(groupId.toString()))
            removeGroupParticipants(db, groupId)

            // The map entry is removed before the commit, so a rollback would not bring it back.
            contactDaoHelper.removeContactFromMap(groupId)

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // The contact row is kept and only its status changes to DELETED. The contact leaves the map,
    // but the row stays in the table.
    fun markContactAsDeleted(contactId: Long) {
        Timber.d("markContactAsDeleted() called with contactId $contactId")
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            val cv = ContentValues()
            cv.put("contact_status", ContactList.Contact.ContactStatus.DELETED_VALUE)
            db.update("contacts", cv, "contact_id=?", arrayOf(contactId.toString()))

            contactDaoHelper.removeContactFromMap(contactId)

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun getContactsMemorySnapshot(): List<Contact> {
        return contactDaoHelper.getContactsMemorySnapshot()
    }

    // Deletes by group_id using the caller's database handle, so it joins whatever transaction the
    // caller has open.
    fun removeGroupParticipants(db: SQLiteDatabase, contactId: Long) {
        db.delete("group_participants", "group_id=?", arrayOf(contactId.toString()))
    }

    // Deletes the row only; the in-memory map is not touched here.
    fun deleteContact(db: SQLiteDatabase, contactId: Long) {
        db.delete("contacts", "contact_id=?", arrayOf(contactId.toString()))
    }

    // An empty list returns false without opening a transaction. Otherwise the method returns
    // true, and any exception propagates after endTransaction rolls back.
    open fun syncContactListOnDatabase(freshList: List<Contact>): Boolean {
        if (CollectionUtils.isEmpty(freshList)) {
            return false
        }
        val db = client.writableDatabase
        db.beginTransaction()
        try {
            freshList.forEach newList@{ freshContact ->
                val contactId = freshContact.contactId
                val type = freshContact.type
                val cv = ContentValues()

                // contact_id is part of the values so that insertOrUpdate can create the row when
                // it does not exist yet.
                cv.put("contact_id", contactId)
                cv.put("name", freshContact.name)
                cv.put("type", type.number)
                cv.put("avatar_url", freshContact.avatarUrl)
                cv.put("identifier_line", freshContact.identifierLine)
                cv.put("last_seen", freshContact.lastSeen)
                // A null key is stored as a null column value.
                cv.put("public_box_key", freshContact.publicBoxKey?.toByteArray())
                cv.put("verified", freshContact.verificationStatus.number)
                cv.put("capabilities", freshContact.capabilities)
                cv.put("listed", if (freshContact.listed) 1 else 0)
                cv.put("key_version", freshContact.keyVersion)
                cv.put("colour", freshContact.colour)
                cv.put("contact_status", freshContact.contactStatus.number)
                cv.put("patient_case_id", freshContact.patientCaseId)

                insertOrUpdate(db, "contacts", cv, "contact_id=?", arrayOf(contactId.toString()))

                // The previous state is read from the map before addContactToMap runs at the end
                // of the loop. Previously CONNECTED now PENDING unhides the conversation. PENDING
                // again does nothing. A contact missing from the map (null) also unhides.
                if (freshContact.contactStatus == ContactList.Contact.ContactStatus.PENDING) {
                    val existingContact = contactDaoHelper.findById(contactId)
                    if (existingContact?.contactStatus != freshContact.contactStatus) {
                        Timber.d("Ensure conversation for contact $contactId is not hidden")
                        unDeleteConversation(db, contactId)
                    }
                }

                //we need to store the groups participant and pledges
                if (freshContact.supportsParticipants()) {
                    // Old participant rows are deleted before inserting, so a repeated sync
                    // replaces the group's members instead of duplicating them.
                    deleteGroupParticipants(db, contactId)
                    val participantsList = freshContact.participantsList
                    val adminsList = freshContact.adminsList
                    insertGroupParticipants(db, contactId, participantsList, adminsList)
                    val pledgesList = freshContact.pledgesList
                    insertGroupPledges(db, contactId, pledgesList)
                }
                // The map is updated contact by contact inside the transaction. Entries added
                // before a later failure stay in the map even though the database rolls back.
                contactDaoHelper.addContactToMap(freshContact)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return true
    }

    // The participant map is loaded once and reused for every group, avoiding one query per group.
    fun retrieveGroupContacts(): List<GroupContact> {
        val groupParticipantsMap = retrieveGroupParticipantsMap()

        val groups: MutableList<GroupContact> = ArrayList()

        // The LEFT JOIN keeps groups that have no conversation. SQLite sorts their null ts as the
        // smallest value, so DESC places them last.
        val queryGroups = ("SELECT c.*, cv.ts FROM contacts c LEFT JOIN conversations cv ON (cv.contact_id= c.contact_id) "
                + "WHERE c.type = " + ContactList.Contact.ContactType.GROUP.number + " AND c.contact_status = " + ContactList.Contact.ContactStatus.CONNECTED_VALUE + " ORDER BY cv.ts DESC")

        try {
            client.readableDatabase.rawQuery(queryGroups, null)?.use {
                val contacts = contactDaoHelper.cursorToContactsResult(it)
                for (groupContact in contacts) {

                    val groupParticipants = groupParticipantsMap[groupContact.contactId]
                    var currentUserAdmin: Boolean

                    // Any group with the anyone-can-add capability gives true. Otherwise the
                    // result is true only if the current user's row in that group has ADMIN
                    // status. A group with no participant rows gives false.
                    currentUserAdmin = when {
                        //this condition will be true if the feature 'anyone can add participants" is enabled
                        groupContact.hasGroupAnyoneCanAddParticipantsCapabilities() -> true

                        groupParticipantsMap[groupContact.contactId] != null -> {

                            //this condition will be true if the feature 'anyone cannot add participants" is enabled but the current user is an admin
                            val currentUserGroupParticipant = groupParticipantsMap[groupContact.contactId]?.find { it.participantId == userId }
                            currentUserGroupParticipant?.groupParticipantStatus == GroupParticipantStatus.ADMIN
                        }

                        // in any other case, current user cannot add participants
                        else -> false
                    }

                    // groupParticipants stays null for a group with no participant rows, and that
                    // null is passed on.
                    groups.add(groupContact.toGroupContact(currentUserAdmin, groupParticipants?.toList()))
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error fetching contacts from database")
        }
        return groups
    }

    // Clears is_hidden on every conversation row for the contact, using the caller's handle so the
    // change belongs to the sync transaction.
    fun unDeleteConversation(database: SQLiteDatabase, contactId: Long) {
        val args = arrayOf(contactId.toString())
        val cv = ContentValues()
        cv.put("is_hidden", 0)
        database.update("conversations", cv, "contact_id = ?", args)
    }

    fun deleteGroupParticipants(database: SQLiteDatabase, groupId: Long) {
        database.delete("group_participants", "group_id=?", arrayOf(groupId.toString()))
    }

    // Admin ids are placed in a HashSet so each participant's admin check is a constant-time
    // lookup.
    fun insertGroupParticipants(database: SQLiteDatabase, groupId: Long, participantsList: List<Long>, adminsList: List<Long>) {
        val mapAdmins = HashSet<Long>()
        adminsList.forEach { participantId ->
            mapAdmins.add(participantId)
        }

        // Only ids in participantsList get rows. Participants [1,2,3] with admins [2,9] insert 1
        // MEMBER, 2 ADMIN and 3 MEMBER; 9 gets no row.
        participantsList.forEach nextParticipant@{
            val isAdmin = mapAdmins.contains(it)

            val cv = ContentValues()
            cv.put("group_id", groupId)
            cv.put("participant_id", it)
            cv.put("status", if (isAdmin) GroupParticipantStatus.ADMIN.numVal else GroupParticipantStatus.MEMBER.numVal)
            database.insert("group_participants", null, cv)
        }
    }

    // Each pledge id gets its own PLEDGE row. An id that is also a participant ends up with two
    // rows for the group.
    fun insertGroupPledges(database: SQLiteDatabase, groupId: Long, pledgesList: List<Long>) {
        pledgesList.forEach nextParticipant@{
            val cv = ContentValues()
            cv.put("group_id", groupId)
            cv.put("participant_id", it)
            cv.put("status", GroupParticipantStatus.PLEDGE.numVal)
            database.insert("group_participants", null, cv)
        }
    }

    // The current user's own contact row is always excluded.
    fun loadContactsFromDatabase(typesToSkip: List<ContactList.Contact.ContactType>?): List<Contact> {
        val contactsList: MutableList<Contact> = ArrayList()
        try {
            val query = StringBuilder("SELECT * FROM contacts")
                    .append(" WHERE contact_id != $userId")

            // The built clause keeps only the listed types. [GROUP, X] appends "AND (type =
            // groupNumber OR type = xNumber)". A null or empty list adds no type filter.
            if (!typesToSkip.isNullOrEmpty()) {
                query.append(" AND (")
                var appendCondition = ""
                typesToSkip.forEach {
                    query.append(appendCondition)
                    query.append("type = ${it.number}")
                    appendCondition = " OR "
                }
                query.append(") ")
            }
            query.append(" ORDER BY name ASC")

            client.readableDatabase.rawQuery(query.toString(), null)?.use {
                contactsList.addAll(contactDaoHelper.cursorToContactsResult(it))
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error fetching contacts from database")
        }
        // The collator sort replaces the SQL name order. It also runs on a partial or empty list
        // after a query error.
        sortContactsWithCollator(contactsList)
        return contactsList
    }

    companion object {
        /**
         * Sorts the list in place with a Collator for the default locale. PRIMARY strength ignores
         * case and accent differences, so "Émile" and "emile" compare equal. Collections.sort is
         * stable, so such names keep their incoming order.
         */
        fun sortContactsWithCollator(contactList: MutableList<Contact>) {
            Collections.sort(contactList, object : Comparator<Contact> {
                val coll: Collator = Collator.getInstance(Locale.getDefault()).apply {
                    strength = Collator.PRIMARY
                }

                override fun compare(o1: Contact, o2: Contact): Int {
                    return coll.compare(o1.name, o2.name)
                }
            })
        }
    }
}
