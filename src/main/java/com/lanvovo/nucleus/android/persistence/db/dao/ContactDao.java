/*
 * Stores contacts and group membership in the SQLCipher database and keeps an in-memory cache of
 * contacts keyed by id. Any query decoded by cursorToContactsResult also refreshes that cache, and
 * the write methods update the cache and then post a ContactEvent once their transaction has
 * ended. Group membership lives in group_participants as one row per group and participant, with
 * an admin, member or pledge status, and a sync replaces all of a group's rows. Methods that take
 * a SQLiteDatabase run on the caller's handle and so join the caller's transaction. The query
 * helpers log and swallow exceptions and return null, empty or zero, while disableGroup,
 * markContactAsDeleted and syncContactListOnDatabase let exceptions propagate after the
 * transaction rolls back.
 */
package com.lanvovo.nucleus.android.persistence.db.dao;

import android.content.ContentValues;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.lanvovo.broker.nano.KeyProtos$KeyBundleList;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.model.GroupParticipantStatus;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import timber.log.Timber;

/**
 * Singleton scope means every injected user shares one instance and so one contactMap.
 */
@Singleton
public class ContactDao extends BaseDao {

    /**
     * Used only during sync, to un-delete a contact's conversation inside the same transaction.
     */
    public final ConversationDao conversationDao;
    /**
     * Receives a ContactEvent after each group, contact or batch write.
     */
    public final EventBus eventBus;
    // In-memory cache of contacts, keyed by contact id.
    public final Map<Long, ContactsProto.ContactList.Contact> contactMap = new ConcurrentHashMap<>();

    @Inject
    public ContactDao(Context context, EventBus eventBus, ConversationDao conversationDao) {
        super(context);
        this.conversationDao = conversationDao;
        this.eventBus = eventBus;
    }

    /**
     * Reads only the cache and never the database, so it returns null for a contact that no query
     * or sync has loaded yet.
     */
    public ContactsProto.ContactList.Contact findById(final long contactId) {
        return contactMap.get(contactId);
    }

    /**
     * Decodes every row into a Contact. A null or empty cursor yields an empty list. The cursor is
     * left open, so the caller must close it.
     */
    public List<ContactsProto.ContactList.Contact> cursorToContactsResult(final Cursor cursor) {
        List<ContactsProto.ContactList.Contact> contacts = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Indexes are looked up again for each row, and getColumnIndexOrThrow throws if a
                // column is absent, so the query must select all thirteen of these columns.
                final int contactIdColumnIndex = cursor.getColumnIndexOrThrow("contact_id");
                final int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
                final int typeColumnIndex = cursor.getColumnIndexOrThrow("type");
                final int avatarUrlColumnIndex = cursor.getColumnIndexOrThrow("avatar_url");
                final int identifierLineColumnIndex = cursor.getColumnIndexOrThrow("identifier_line");
                final int lastSeenColumnIndex = cursor.getColumnIndexOrThrow("last_seen");
                final int boxKeyColumnIndex = cursor.getColumnIndexOrThrow("public_box_key");
                final int verifiedColumnIndex = cursor.getColumnIndexOrThrow("verified");
                final int contactStatusColumnIndex = cursor.getColumnIndexOrThrow("contact_status");
                final int capabilitiesColumnIndex = cursor.getColumnIndexOrThrow("capabilities");
                final int keyVersionColumnIndex = cursor.getColumnIndexOrThrow("key_version");
                final int colourColumnIndex = cursor.getColumnIndexOrThrow("colour");
                final int listedColumnIndex = cursor.getColumnIndexOrThrow("listed");

                ContactsProto.ContactList.Contact contact = new ContactsProto.ContactList.Contact();
                contact.type = cursor.getInt(typeColumnIndex);
                contact.lastSeen = cursor.getLong(lastSeenColumnIndex);
                contact.contactId = cursor.getLong(contactIdColumnIndex);
                contact.name = cursor.getString(nameColumnIndex);
                contact.identifierLine = cursor.getString(identifierLineColumnIndex);
                contact.avatarUrl = cursor.getString(avatarUrlColumnIndex);
                contact.publicBoxKey = cursor.getBlob(boxKeyColumnIndex);
                contact.verificationStatus = cursor.getInt(verifiedColumnIndex);
                contact.contactStatus = cursor.getInt(contactStatusColumnIndex);
                contact.capabilities = cursor.getLong(capabilitiesColumnIndex);
                contact.keyVersion = cursor.getLong(keyVersionColumnIndex);
                contact.colour = cursor.getString(colourColumnIndex);
                // The column stores an integer, so any nonzero value, not only 1, reads as true.
                contact.listed = cursor.getInt(listedColumnIndex) != 0;
                contacts.add(contact);
                // This side effect is how queryById and loadContactsFromDatabase keep the cache in
                // step with the rows they read.
                contactMap.put(contact.contactId, contact);
            } while (cursor.moveToNext());
        }
        return contacts;
    }

    /**
     * Always reads the database and bypasses the cache, and caches the row it finds as a side
     * effect.
     */
    @Nullable
    public ContactsProto.ContactList.Contact queryById(final long contactId) {
        ContactsProto.ContactList.Contact result = null;

        Timber.d("queryById() called for contactId: " + contactId);

        Cursor cursor = null;

        try {
            String where = " WHERE contact_id == " + contactId;
            final String sql = "SELECT * FROM contacts" + where;
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql, null);
            List<ContactsProto.ContactList.Contact> contacts = cursorToContactsResult(cursor);
            // If several rows match, only the first one is returned.
            if (!CollectionUtils.isEmpty(contacts)) {
                result = contacts.get(0);
            }
        } catch (Exception e) {
            // A failed query is logged and reported as null, the same result as a missing contact.
            Timber.e(e, "error queryById from database for contactId: " + contactId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Only last_seen changes, and updateContactDataOnDb then reloads the whole row into the cache.
     */
    public void updateLastSeen(final long contactId, final long lastSeen) {
        ContentValues dataToUpdate = new ContentValues();
        dataToUpdate.put("last_seen", lastSeen);
        updateContactDataOnDb(contactId, dataToUpdate);
    }

    /**
     * Writes the bundle's key field and key version for the contact, then refreshes its cache
     * entry.
     */
    public void updateContactKeys(final long contactId, KeyProtos$KeyBundleList.KeyBundle keys) {
        ContentValues dataToUpdate = new ContentValues();
        dataToUpdate.put("public_box_key", keys.secretKey);
        dataToUpdate.put("key_version", keys.keyVersion);
        updateContactDataOnDb(contactId, dataToUpdate);
    }

    /**
     * Applies the given columns to one contact row in its own transaction. A failure is logged and
     * rolled back, not thrown.
     */
    public void updateContactDataOnDb(final long contactId, ContentValues dataToUpdate) {
        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            db.update("contacts", dataToUpdate, "contact_id=?", new String[]{String.valueOf(contactId)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e, "error updating data for contactId: " + contactId);
        } finally {
            db.endTransaction();
        }
        // The row is read back after the transaction ends, so the cache holds what the database
        // now stores, even when the update failed.
        ContactsProto.ContactList.Contact cachedContact = queryById(contactId);
        // When no row exists, any earlier cache entry for this id is left as it is.
        if (cachedContact != null) {
            contactMap.put(contactId, cachedContact);
        }
    }

    /**
     * Returns the ids of the participants whose status is ADMIN in this group. The set is empty
     * when there are none or the query fails.
     */
    @NonNull
    public Set<Long> retrieveGroupAdminsIds(final long groupId) {
        final Set<Long> groupAdmins = new HashSet<>();

        Cursor cursor = null;

        try {
            String where = " WHERE group_id = " + groupId +
                    " AND status IS " + GroupParticipantStatus.ADMIN.getNumVal();
            final String sql = "SELECT * FROM group_participants" + where;
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final int participantIdColumnIndex = cursor.getColumnIndexOrThrow("participant_id");

                    groupAdmins.add(cursor.getLong(participantIdColumnIndex));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Timber.e(e, "error group admins for groupId: " + groupId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return groupAdmins;
    }

    /**
     * Builds a map from group id to a list of (participant id, status) pairs that covers every
     * group in group_participants.
     */
    @NonNull
    public Map<Long, List<Pair<Long, GroupParticipantStatus>>> retrieveGroupParticipantsMap() {
        final Map<Long, List<Pair<Long, GroupParticipantStatus>>> groupsParticipantsMap = new HashMap<>();

        Cursor cursor = null;

        try {
            // The sort gives each group's rows in a run, but the HashMap does not keep the groups
            // in that order.
            final String sql = "SELECT * FROM group_participants ORDER BY group_id";
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    final int groupIdColumnIndex = cursor.getColumnIndexOrThrow("group_id");
                    final int participantIdColumnIndex = cursor.getColumnIndexOrThrow("participant_id");
                    final int statusColumnIndex = cursor.getColumnIndexOrThrow("status");

                    final long groupId = cursor.getLong(groupIdColumnIndex);
                    final long participantId = cursor.getLong(participantIdColumnIndex);
                    final GroupParticipantStatus participantStatus = GroupParticipantStatus.valueOf(cursor.getInt(statusColumnIndex));
                    final Pair<Long, GroupParticipantStatus> participantIdToParticipantStatusPair =
                            new Pair<>(participantId, participantStatus);

                    // The first row seen for a group creates its list. Later rows append in cursor
                    // order, so pairs (5,10,ADMIN) then (5,11,MEMBER) give 5 ->
                    // [(10,ADMIN),(11,MEMBER)].
                    List<Pair<Long, GroupParticipantStatus>> groupParticipants = groupsParticipantsMap.get(groupId);
                    if (groupParticipants == null) {
                        groupParticipants = new ArrayList<>();
                        groupsParticipantsMap.put(groupId, groupParticipants);
                    }
                    groupParticipants.add(participantIdToParticipantStatusPair);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Rows added before the failure stay in the returned map, so a partial result is
            // possible.
            Timber.e(e, "error retrieving group participants map");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return groupsParticipantsMap;
    }

    /**
     * Counts admins and members but not pledges, so a group with 2 admins, 3 members and 1 pledge
     * gives 5.
     */
    public int getGroupParticipantsCount(long groupId) {
        int participantsCount = 0;

        Cursor cursor = null;

        try {
            String where = " WHERE group_id = " + groupId
                    + " AND (status = " + GroupParticipantStatus.ADMIN.getNumVal()
                    + " OR status = " + GroupParticipantStatus.MEMBER.getNumVal()
                    + ")";
            final String sql = "SELECT * FROM group_participants" + where;
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql, null);
            if (cursor != null) {
                // The count is the number of rows the query matched. Zero is returned if the query
                // fails.
                participantsCount = cursor.getCount();
            }
        } catch (Exception e) {
            Timber.e(e, "error counting the number of participants of a group");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return participantsCount;
    }

    /**
     * Counts only PLEDGE rows, so the same group with 2 admins, 3 members and 1 pledge gives 1.
     */
    public int getGroupPledgesCount(long groupId) {
        int pledgesCount = 0;

        Cursor cursor = null;

        try {
            String where = " WHERE group_id = " + groupId
                    + " AND status = " + GroupParticipantStatus.PLEDGE.getNumVal();
            final String sql = "SELECT * FROM group_participants" + where;
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql, null);
            if (cursor != null) {
                pledgesCount = cursor.getCount();
            }
        } catch (Exception e) {
            Timber.e(e, "error counting the number of pledges of a group");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return pledgesCount;
    }

    /**
     * Sets the group's contact_status, removes all of its participant rows and drops it from the
     * cache, all in one transaction.
     */
    public void disableGroup(final long groupId) {
        Timber.d("disableGroup() called with groupId " + groupId);

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues groupContact = new ContentValues();
            groupContact.put("contact_status", 1);
            db.update("contacts", groupContact, "contact_id=?", new String[]{String.valueOf(groupId)});

            removeGroupParticipants(db, groupId);

            // The cache entry is removed only after both database writes have succeeded, so a
            // failure in either leaves the cache untouched.
            contactMap.remove(groupId);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Posted after endTransaction, so it is skipped when an exception escapes the try block.
        eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_UPDATED, groupId));
    }

    /**
     * Keeps the row but sets its status, then drops the contact from the cache so findById returns
     * null until a later query or sync loads it again.
     */
    public void markContactAsDeleted(final long contactId) {
        Timber.d("markContactAsDeleted() called with contactId " + contactId);

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues contact = new ContentValues();
            contact.put("contact_status", 6);
            db.update("contacts", contact, "contact_id=?", new String[]{String.valueOf(contactId)});

            contactMap.remove(contactId);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        eventBus.post(new ContactEvent(ContactEvent.Type.CONTACT_UPDATED, contactId));
    }

    /**
     * Copies the cached values into a new list. Changing the list does not touch the cache, but
     * the Contact objects are the cached ones.
     */
    @NonNull
    public List<ContactsProto.ContactList.Contact> getContactsMemorySnapshot() {
        return new ArrayList<>(contactMap.values());
    }

    /**
     * Deletes every participant, admin and pledge row of the group through the caller's handle,
     * inside whatever transaction the caller holds.
     */
    public void removeGroupParticipants(SQLiteDatabase db, long groupId) {
        db.delete("group_participants", "group_id=?", new String[]{String.valueOf(groupId)});
    }

    /**
     * The cache entry is removed at once, whether or not the caller's transaction commits later.
     */
    public void deleteContact(SQLiteDatabase db, long contactId) {
        db.delete("contacts", "contact_id=?", new String[]{String.valueOf(contactId)});
        contactMap.remove(contactId);
    }

    /**
     * Writes each contact, and for contacts that support participants it also writes their full
     * participant set, all in one transaction. It returns false and does nothing for a null or
     * empty array, and otherwise returns true after posting a single event.
     */
    public boolean syncContactListOnDatabase(final ContactsProto.ContactList.Contact[] contacts) {
        if (ArrayUtils.isEmpty(contacts)) {
            return false;
        }

        SQLiteDatabase db = getDatabaseHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContactsProto.ContactList.Contact contact : contacts) {
                long contactId = contact.contactId;
                int contactType = contact.type;

                ContentValues values = new ContentValues();
                values.put("contact_id", contactId);
                values.put("name", contact.name);
                values.put("type", contactType);
                values.put("avatar_url", contact.avatarUrl);
                values.put("identifier_line", contact.identifierLine);
                values.put("last_seen", contact.lastSeen);
                values.put("public_box_key", contact.publicBoxKey);
                values.put("verified", contact.verificationStatus);
                values.put("capabilities", contact.capabilities);
                values.put("listed", contact.listed ? 1 : 0);
                values.put("key_version", contact.keyVersion);
                values.put("colour", contact.colour);
                values.put("contact_status", contact.contactStatus);
                // Every column is written from the proto, so a synced contact fully overwrites the
                // stored row.
                insertOrUpdate(db, "contacts", values, "contact_id=?", new String[]{String.valueOf(contactId)});

                // A contact that just became active must have its conversation visible again
                if (contact.contactStatus == 2) {
                    // The cache still holds the previous sync's version here, because this contact
                    // is put into contactMap only at the end of the loop body.
                    ContactsProto.ContactList.Contact prevSyncedContact = findById(contactId);
                    // An uncached contact counts as -1, so it always differs from 2. Cached status
                    // 1 with incoming 2 un-deletes the conversation, while cached 2 with incoming
                    // 2 skips it.
                    int prevSyncedContactStatus = prevSyncedContact != null ? prevSyncedContact.contactStatus : -1;
                    if (contact.contactStatus != prevSyncedContactStatus) {
                        Timber.d("Ensure conversation for contact " + contactId + " is not hidden");
                        conversationDao.unDeleteConversation(db, contactId);
                    }
                }

                // Existing rows are deleted before the new ones are inserted, so members who left
                // the group disappear rather than accumulate.
                if (ContactUtils.supportsParticipants(contact)) {
                    deleteGroupParticipants(db, contactId);
                    insertGroupParticipants(db, contactId, contact.participants, contact.admins);
                    insertGroupPledges(db, contactId, contact.pledges);
                }

                // The cache is updated per contact before the transaction commits, so entries
                // written before a failure stay even though their rows roll back.
                contactMap.put(contactId, contact);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Posted once for the whole batch, and only when the transaction ended without an
        // exception.
        eventBus.post(new ContactEvent(ContactEvent.Type.CONTACTS_UPDATED));

        return true;
    }

    /**
     * Runs the same delete as removeGroupParticipants.
     */
    public final void deleteGroupParticipants(SQLiteDatabase db, long groupId) {
        db.delete("group_participants", "group_id=?", new String[]{String.valueOf(groupId)});
    }

    /**
     * Both arrays must be non-null. With participants [10,11,12] and admins [11,99], it writes 10
     * MEMBER, 11 ADMIN and 12 MEMBER. An admin id that is not also a participant, such as 99, gets
     * no row.
     */
    public final void insertGroupParticipants(SQLiteDatabase db, long groupId, long[] participantIds,
                                              long[] adminIds) {
        final Set<Long> admins = new HashSet<>();
        for (long adminId : adminIds) {
            admins.add(adminId);
        }

        for (long participantId : participantIds) {
            final boolean isAdmin = admins.contains(participantId);

            ContentValues values = new ContentValues();
            values.put("group_id", groupId);
            values.put("participant_id", participantId);
            values.put("status", (isAdmin ? GroupParticipantStatus.ADMIN : GroupParticipantStatus.MEMBER).getNumVal());
            db.insert("group_participants", null, values);
        }
    }

    /**
     * Each pledge id gets its own PLEDGE row, and no check is made against the participant ids, so
     * an id in both arrays ends up with two rows.
     */
    public final void insertGroupPledges(SQLiteDatabase db, long groupId, long[] pledges) {
        for (long pledge : pledges) {
            ContentValues values = new ContentValues();
            values.put("group_id", groupId);
            values.put("participant_id", pledge);
            values.put("status", GroupParticipantStatus.PLEDGE.getNumVal());
            db.insert("group_participants", null, values);
        }
    }

    /**
     * Returns every contact except the current user, optionally limited to some types. A null or
     * empty filter applies no type clause, and a query failure yields an empty list.
     */
    @NonNull
    public List<ContactsProto.ContactList.Contact> loadContactsFromDatabase(@Nullable Integer[] typesFilter) {
        final List<ContactsProto.ContactList.Contact> contacts = new ArrayList<>();

        Cursor cursor = null;

        try {
            StringBuilder sql = new StringBuilder("SELECT * FROM contacts");

            StringBuilder where = new StringBuilder();
            where.append(" WHERE contact_id != " + getUserId());

            if (!ArrayUtils.isEmpty(typesFilter)) {
                where.append(" AND (");
                // The separator starts empty and becomes " OR " after the first type, so a filter
                // of [1,3] builds " AND (type = 1 OR type = 3) ".
                String glue = "";
                // Each Integer is unboxed here, so a null element throws. The exception is caught
                // below and an empty list is returned.
                for (int type : typesFilter) {
                    where.append(glue);
                    where.append("type = " + type);
                    glue = " OR ";
                }
                where.append(") ");
            }

            sql.append(where);
            sql.append(" ORDER BY name ASC");
            cursor = getDatabaseHelper().getReadableDatabase().rawQuery(sql.toString(), null);
            // Rows are copied into the result only after the whole cursor has been decoded, but
            // any rows decoded before a failure are already in the cache.
            List<ContactsProto.ContactList.Contact> cursorResults = cursorToContactsResult(cursor);
            contacts.addAll(cursorResults);
        } catch (Exception e) {
            Timber.e(e, "error fetching contacts from database");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reorders with ContactUtils after the SQL ORDER BY. It runs on the empty list too when
        // the query failed.
        ContactUtils.sortContacts(contacts);

        return contacts;
    }
}
