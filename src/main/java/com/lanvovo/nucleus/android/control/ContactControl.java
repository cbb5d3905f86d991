/*
 * Keeps the app's contacts and groups in step between a backend ContactService and a local
 * ContactDao, and answers contact lookups from the local copy. Reads go through retrieveById:
 * first the DAO's findById, then its queryById, then the backend, whose contacts are written with
 * syncContactListOnDatabase and read back through findById. Most group and contact changes call a
 * service endpoint, sync the returned contacts into the DAO, and several post a ContactEvent on
 * the EventBus. Shared state is the dirty flag in SharedPreferences, the in-memory key bundle
 * cache and the per-session sync flag. Backend calls use Retrofit's blocking execute(), so these
 * methods block the thread that calls them.
 */
package com.lanvovo.nucleus.android.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ContactControlEntryPoint;
import com.lanvovo.broker.nano.KeyProtos$KeyBundleList;
import com.lanvovo.broker.nano.KeyProtos$SharedKey$Request;
import com.lanvovo.broker.nano.KeyProtos$SharedKey$Response;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.events.ContactEvent;
import com.lanvovo.nucleus.android.model.GroupInfo;
import com.lanvovo.nucleus.android.model.GroupParticipantStatus;
import com.lanvovo.nucleus.android.persistence.db.dao.ContactDao;
import com.lanvovo.nucleus.android.proto.services.ContactService;
import com.lanvovo.nucleus.android.proto.util.ContactComparator;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.workers.ContactsSyncWorker;
import com.lanvovo.nucleus.android.workers.UploadAddressBookWorker;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.protocol.nano.Protos;
import com.lanvovo.tompoes.android.events.DatabaseEvent;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.SaneExecutor;
import com.lanvovo.tompoes.util.StringUtils;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.EntryPointAccessors;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.inject.Inject;
import javax.inject.Singleton;

import okio.ByteString;

import org.libsodium.jni.keys.KeyPair;
import org.libsodium.jni.keys.PublicKey;

import retrofit2.Response;

import timber.log.Timber;

@Singleton
public class ContactControl {

  public final EventBus eventBus;
  public final SharedPreferences sharedPreferences;

  /**
   * Decrypted key bundle lists keyed by contact id. fetchKeyBundleListById fills it, and
   * loadContactsFromBackend empties it after a full sync that changed the database or returned no
   * contacts. Entries are put only after parsing succeeds, so no null value reaches the map.
   */
  public final Map<Long, KeyProtos$KeyBundleList> contactKeyBundleListCache = new ConcurrentHashMap<>();

  /**
   * Set by loadContactsFromBackend, which may run on a worker thread, and read by
   * isContactsSyncedWithBackendThisSession; volatile makes the write visible across threads.
   * clear() resets it.
   */
  public volatile boolean contactsSyncedThisSession;

  /**
   * Held only in memory and not persisted; it is null until setSelectedContact is called.
   */
  public ContactsProto.ContactList.Contact selectedContact;

  public final Context context;

  /**
   * Resolved once from the application, but each getter below asks it again, so the client, DAO,
   * crypto control and service factory are looked up on every call.
   */
  public final ContactControlEntryPoint hiltEntryPoint;

  @Inject
  public ContactControl(
      Context context,
      EventBus eventBus,
      SharedPreferences sharedPreferences
  ) {
    this.context = context;
    this.eventBus = eventBus;
    this.sharedPreferences = sharedPreferences;
    eventBus.register(this);
    // Uses the application-level Hilt entry point because this class is created by injection and
    // does not receive those collaborators in its constructor.
    hiltEntryPoint = EntryPointAccessors.fromApplication(context, ContactControlEntryPoint.class);
  }

  /**
   * isContactListDirty defaults to true, so removing the key makes the list count as dirty. The
   * next loadContactsFromBackend() therefore sends a null key version and requests the full list
   * instead of an incremental one.
   */
  @SuppressLint("CommitPrefEdits")
  public void clear() {
    sharedPreferences.edit()
        .remove("PREF_CONTACT_LIST_DIRTY")
        .remove("PREF_CONTACT_ADDRESSBOOK_UPLOAD_TIME")
        .apply();
    contactsSyncedThisSession = false;
  }

  public Client getClient() {
    return hiltEntryPoint.client();
  }

  public ContactsProto.ContactList.Contact getSelectedContact() {
    return selectedContact;
  }

  public void setSelectedContact(ContactsProto.ContactList.Contact selectedContact) {
    this.selectedContact = selectedContact;
  }

  /**
   * An empty status array turns off the status filter. For example, statuses {} returns every
   * contact of the given types, while {1} keeps only contacts whose contactStatus is 1. The result
   * is ordered by ContactComparator, unlike retrieveContacts.
   */
  public List<ContactsProto.ContactList.Contact> retrieveContactsByStatus(Integer[] contactTypes, Integer[] contactStatus) {

    Set<Integer> statusSet = new HashSet<>(ArrayUtils.asList(contactStatus));
    List<ContactsProto.ContactList.Contact> filteredContacts = retrieveContacts(contactTypes);

    List<ContactsProto.ContactList.Contact> contactList = new ArrayList<>();
    for (ContactsProto.ContactList.Contact contact : filteredContacts) {
      if (CollectionUtils.isEmpty(statusSet) || statusSet.contains(contact.contactStatus)) {
        contactList.add(contact);
      }
    }
    Collections.sort(contactList, new ContactComparator());

    return contactList;
  }

  /**
   * Always asks the backend for the contact, even when a local copy exists.
   */
  public void refreshContact(long contactId) {
    retrieveById(contactId, true);
  }

  /**
   * Goes to the backend only for ids with no local copy. An id of 0 is skipped because
   * retrieveById returns null for it.
   */
  public void ensureContactsLoaded(long ...contactsIds) {
    for (long contactId : contactsIds) {
      retrieveById(contactId, false);
    }
  }

  public List<ContactsProto.ContactList.Contact> retrieveContacts(Integer[] contactType) {
    return getContactDao().loadContactsFromDatabase(contactType);
  }

  public boolean isContactListDirty() {
    // Defaults to true, so a missing key, for example on first run or after clear(), counts as
    // dirty.
    return sharedPreferences.getBoolean("PREF_CONTACT_LIST_DIRTY", true);
  }

  public Operation ensureContactsSynced() {
    return ensureContactsSynced(false);
  }

  public Operation ensureContactsSynced(boolean force) {
    // A forced sync marks the list dirty first. loadContactsFromBackend then skips the key version
    // and fetches the whole list.
    if (force) {
      sharedPreferences.edit()
          .putBoolean("PREF_CONTACT_LIST_DIRTY", true)
          .apply();
    }

    Data.Builder builder = new Data.Builder();
    // The flag also goes to the worker as input data under the key "force".
    builder.putBoolean("force", force);

    WorkManager workManager = WorkManager.getInstance(context);
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ContactsSyncWorker.class)
        .setInputData(builder.build())
        .build();
    // REPLACE under one unique name means repeated calls do not pile up: a pending or running sync
    // is replaced by the newest request. The returned Operation reports only the enqueue result,
    // not the sync's outcome.
    return workManager.beginUniqueWork(
        "work_id:contacts_sync",
        ExistingWorkPolicy.REPLACE,
        request
    ).enqueue();
  }

  /**
   * Chooses between incremental and full fetch. The own contact's keyVersion is sent only when the
   * list is not dirty and that contact exists locally. Example: clean flag and own contact with
   * keyVersion 42 gives contacts(42); a dirty flag or a missing own contact gives contacts(null).
   */
  public boolean loadContactsFromBackend() {
    Long keyVersion = null;
    ContactsProto.ContactList.Contact myContact = null;
    if (!isContactListDirty()) {
      myContact = getContactDao().queryById(getMyContactId());
      if (myContact != null) {
        keyVersion = myContact.keyVersion;
      }
    }

    return loadContactsFromBackend(keyVersion);
  }

  /**
   * Returns true whenever no exception was thrown, even if nothing changed.
   */
  public final boolean loadContactsFromBackend(Long keyVersion) {
    boolean success = false;
    try {
      //retrieve the contacts from the backend
      ContactService contactService = getContactService();
      Timber.d("fetching contacts using version: %d", keyVersion);
      Response<ContactsProto.ContactList> response = contactService.contacts(keyVersion).execute();
      ContactsProto.ContactList contactList = response.body();
      // A null body is treated the same as an empty contact array.
      ContactsProto.ContactList.Contact[] contacts = contactList != null ? contactList.contacts : null;

      // Short-circuit order matters: with no contacts the database sync is skipped, yet the cache
      // is still cleared and the session counts as synced. Otherwise both happen only when
      // syncContactListOnDatabase reports true.
      if (ArrayUtils.isEmpty(contacts) || getContactDao().syncContactListOnDatabase(contacts)) {
        contactKeyBundleListCache.clear();
        contactsSyncedThisSession = true;
      }
      success = true;
    } catch(Exception e) {
      Timber.e(e, "error retrieving contacts");
    } finally {
      // Runs after the catch as well, so a failed fetch leaves the list dirty and the next call
      // does a full fetch, while a success clears the flag. CONTACTS_UPDATED is posted on every
      // success, whether or not the database changed.
      sharedPreferences.edit().putBoolean("PREF_CONTACT_LIST_DIRTY", !success).apply();
      if (success) {
        eventBus.post(new ContactEvent(ContactEvent.Type.CONTACTS_UPDATED));
      }
    }

    return success;
  }

  /**
   * Runs in memory over the locally stored contacts. Both the search term and each name pass
   * through StringUtils.normalizeText before the substring test, so matching follows that
   * normalization. Results keep the DAO's order and are not sorted.
   */
  public List<ContactsProto.ContactList.Contact> localSearch(String searchTerm, Integer... contactTypes) {
    List<ContactsProto.ContactList.Contact> result = new ArrayList<>();

    List<ContactsProto.ContactList.Contact> contactList = retrieveContacts(contactTypes);
    String normalizedSearchTerm = StringUtils.normalizeText(searchTerm);
    for (ContactsProto.ContactList.Contact contact : contactList) {
      if (!StringUtils.normalizeText(contact.name).contains(normalizedSearchTerm)) {
        continue;
      }
      result.add(contact);
    }

    return result;
  }

  /**
   * Returns one secretKey per bundle, in bundle order. When no bundle list is available it logs an
   * error and returns an empty list rather than null.
   */
  public List<byte[]> retrieveKeys(long contactId) {

    List<byte[]> result = new ArrayList<>();

    KeyProtos$KeyBundleList keyBundleList = fetchKeyBundleListById(contactId);
    if (keyBundleList == null || ArrayUtils.isEmpty(keyBundleList.bundles)) {
      Timber.e("Unable to decrypt key bundle for contactId: %d", contactId);
    } else {
      KeyProtos$KeyBundleList.KeyBundle[] keyBundles = keyBundleList.bundles;
      for (KeyProtos$KeyBundleList.KeyBundle keyBundle : keyBundles) {
        result.add(keyBundle.secretKey);
      }
    }
    return result;
  }

  /**
   * Stores only the first bundle's keys on the contact. It returns the re-read contact even when
   * no bundle was available and nothing was stored.
   */
  public ContactsProto.ContactList.Contact populateContactKeys(final long contactId) {
    KeyProtos$KeyBundleList keyBundleList = fetchKeyBundleListById(contactId);
    if (keyBundleList != null && !ArrayUtils.isEmpty(keyBundleList.bundles)) {
      getContactDao().updateContactKeys(contactId, keyBundleList.bundles[0]);
    }

    return findById(contactId);
  }

  public KeyProtos$KeyBundleList fetchKeyBundleListById(long contactId) {

    KeyProtos$KeyBundleList result = contactKeyBundleListCache.get(contactId);
    // A cached entry with no bundles counts as a miss, so an empty list gets fetched again.
    if (result == null || ArrayUtils.isEmpty(result.bundles)) {
      ContactsProto.ContactList.Contact contact = retrieveById(contactId, false);
      // The backend is asked only for contacts that ContactUtils.isPatientContact accepts and
      // whose contactStatus is not 2. Any other contact gets the cached value, which may be null.
      if (ContactUtils.isPatientContact(contact) && contact.contactStatus != 2) {
        try {
          Timber.d("fetching the most recent KeyBundleList for contactId: %d", contactId);
          KeyProtos$SharedKey$Request sharedKeyRequest = new KeyProtos$SharedKey$Request();
          // A fresh key pair on each fetch; its public key goes in the request, and its private
          // key decrypts the reply within this call.
          KeyPair keyPair = new KeyPair();
          sharedKeyRequest.clientPk = keyPair.getPublicKey().toBytes();
          KeyProtos$SharedKey$Response sharedKeyResponse = getContactService().retrieveSharedKey(sharedKeyRequest, contactId).execute().body();
          ByteString encryptedKeyBundleInfo = ByteString.of(sharedKeyResponse.encryptedKeyBundleList);
          // The response bytes are split: the first 24 bytes are passed as the last argument of
          // decryptDataAsymmetric and the rest as the first. A response shorter than 24 bytes
          // makes substring throw, which the catch below logs.
          byte[] giveNonce = encryptedKeyBundleInfo.substring(0, 24).toByteArray();
          byte[] myNonce = encryptedKeyBundleInfo.substring(24).toByteArray();
          // The other party's public key comes from the response's phase2Pk field and is paired
          // with this call's private key.
          PublicKey patientPublicKey = new PublicKey(sharedKeyResponse.phase2Pk);
          byte[] decrypted = getCryptoControl().decryptDataAsymmetric(
              myNonce,
              patientPublicKey,
              keyPair.getPrivateKey(),
              giveNonce
          );
          result = KeyProtos$KeyBundleList.parseFrom(decrypted);
          contactKeyBundleListCache.put(contactId, result);
        } catch(Exception e) {
          Timber.e(e, "Error retrieving KeyBundleList for contactId: %d", contactId);
        }
      }
    }
    else {
      Timber.d("Using cached KeyBundleList for contactId: %d", contactId);
    }

    return result;
  }

  public CryptoControl getCryptoControl() {
    return hiltEntryPoint.cryptoControl();
  }

  /**
   * Contact id 0 returns null without touching the DAO or the backend.
   */
  public ContactsProto.ContactList.Contact retrieveById(long contactId, boolean forceRefresh) {
    if (contactId == 0) {
      return null;
    }

    ContactsProto.ContactList.Contact contact = findById(contactId);
    if (contact == null) {
      contact = getContactDao().queryById(contactId);
    }

    // Goes to the backend when neither the DAO's findById nor its queryById found the contact, or
    // when a refresh is forced. A backend failure is only logged, so callers fall back to whatever
    // the DAO holds.
    if (contact == null || forceRefresh) {
      Timber.d("retrieving contact by id: %d, forceRefresh: %b", contactId, forceRefresh);
      try {
        //contact not found or refresh forced...fetch it from backend
        ContactsProto.ContactList contactList = getContactService().contactById(contactId).execute().body();
        ContactsProto.ContactList.Contact[] contacts = contactList != null ? contactList.contacts : null;
        // An empty or missing response leaves local data untouched.
        if (!ArrayUtils.isEmpty(contacts)) {
          getContactDao().syncContactListOnDatabase(contacts);
        }
      } catch(Exception e) {
        Timber.e(e, "error retrieving contact by id %d", contactId);
      }
    }

    // The result always comes from findById after any sync, so callers see the DAO's current copy
    // rather than the network response.
    return findById(contactId);
  }

  public ContactDao getContactDao() {
    return hiltEntryPoint.contactDao();
  }

  /**
   * Returns -1 when the request throws or is not successful. Only a successful response updates
   * the database and posts an event, through updateLastSeen.
   */
  public long retrieveLastSeen(long contactId) {
    Timber.d("retrieveLastSeen() called with contactId: %d", contactId);
    long lastSeen = -1;
    try {
      ContactService contactService = getContactService();
      Response<ContactsProto.ContactLastSeenResponse> response = contactService.lastSeen(contactId).execute();
      if (response.isSuccessful()) {
        lastSeen = response.body().lastSeen;
        //Lets now update the local database
        updateLastSeen(contactId, lastSeen);
      }
    } catch (Exception e) {
      Timber.e(e, "error retrieving the last seen information for contactId: %d", contactId);
    }

    return lastSeen;
  }

  public void updateLastSeen(long contactId, long timestamp) {
    Timber.d("updateLastSeen() called with contactId: %d, lastSeen: %d", contactId, timestamp);
    getContactDao().updateLastSeen(contactId, timestamp);
    //notify subscribers about the updated last seen value
    Bundle extras = new Bundle();
    extras.putLong("last_seen", timestamp);
    // Subscribers get the new timestamp under "last_seen" in the event extras.
    eventBus.post(new ContactEvent(ContactEvent.Type.CONTACT_LAST_SEEN_UPDATED, contactId, extras));
  }

  /**
   * Syncs the contacts the backend returns and then posts CONTACT_ACCEPTED. Any exception along
   * the way returns false and posts no event.
   */
  public boolean acceptContact(long contactId) {
    Timber.d("acceptContact() called with contactId: %d", contactId);
    boolean success = false;
    try {
      ContactsProto.ContactList contactList = getContactService().acceptContact(contactId).execute().body();
      getContactDao().syncContactListOnDatabase(contactList.contacts);
      eventBus.post(new ContactEvent(ContactEvent.Type.CONTACT_ACCEPTED, contactId));
      success = true;
    } catch (Exception e) {
      Timber.e(e, "error accepting contact with id: %d", contactId);
    }
    return success;
  }

  /**
   * deleteConversation is not sent to the backend. It travels only in the CONTACT_BLOCKED event
   * extras under "delete_conversation", for subscribers to act on.
   */
  public boolean blockContact(long contactId, boolean deleteConversation) {
    Timber.d("blockContact() called with contactId: %d", contactId);
    boolean success = false;
    try {
      ContactsProto.ContactList contactList = getContactService().blockContact(contactId).execute().body();
      getContactDao().syncContactListOnDatabase(contactList.contacts);
      Bundle extras = new Bundle();
      extras.putBoolean("delete_conversation", deleteConversation);
      eventBus.post(new ContactEvent(ContactEvent.Type.CONTACT_BLOCKED, contactId, extras));
      success = true;
    } catch (Exception e) {
      Timber.e(e, "error blocking contact with id: %d", contactId);
    }
    return success;
  }

  public boolean groupUpdate(GroupInfo groupInfo) {
    boolean success = false;
    Timber.d("updating group: %s", groupInfo);
    try {
      ContactsProto.GroupMutation.Request request = new ContactsProto.GroupMutation.Request();
      // Name and listed are always sent. The description is set only when non-empty, so an empty
      // one leaves the request field at its default.
      request.name = groupInfo.getName();
      request.listed = groupInfo.isListed();
      String description = groupInfo.getDescription();
      if (!TextUtils.isEmpty(description)) {
        request.description = description;
      }
      Response<ContactsProto.GroupMutation.Response> response = getContactService()
          .groupUpdate(groupInfo.getGroupId(), request)
          .execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      success = true;
      eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_UPDATED, groupInfo.getGroupId()));
    }
    catch (Exception e) {
      Timber.e(e, "error updating group: %s", groupInfo);
    }
    return success;
  }

  /**
   * Returns the server's groupId, or null on any failure. GROUP_ADDED is posted before the avatar
   * upload starts. The avatar is uploaded on SaneExecutor so creation does not wait for it, and
   * GROUP_UPDATED follows only if that upload succeeds.
   */
  public Long groupCreate(final GroupInfo groupInfo) {
    Timber.d("creating group: %s", groupInfo);
    Long result = null;
    try {
      ContactsProto.GroupMutation.Request request = new ContactsProto.GroupMutation.Request();
      String groupName = groupInfo.getName();
      if (!TextUtils.isEmpty(groupName)) {
        request.name = groupName;
      }
      request.admins = ArrayUtils.toLongArray(groupInfo.getAdmininstrators());
      request.listed = groupInfo.isListed();
      request.participants = ArrayUtils.toLongArray(groupInfo.getParticipants());
      String description = groupInfo.getDescription();
      if (!TextUtils.isEmpty(description)) {
        request.description = description;
      }
      Response<ContactsProto.GroupMutation.Response> groupMutationResponse = getContactService().groupCreate(request).execute();
      ContactsProto.GroupMutation.Response response = groupMutationResponse.body();
      result = response.groupId;
      getContactDao().syncContactListOnDatabase(response.contacts);

      eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_ADDED, result));

      final byte[] avatarImageData = groupInfo.getAvatarImageData();
      if (result != null && avatarImageData != null) {
        // Copied into a final primitive so the lambda can capture it.
        final long groupId = result;
        SaneExecutor.execute(() -> {
          boolean success = updateGroupAvatar(groupId, avatarImageData);
          if (success) {
            eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_UPDATED, groupId));
          }
        });
      }
    } catch (Exception e) {
      Timber.e(e, "error creating group: %s", groupInfo);
    }
    return result;
  }

  public final List<ContactsProto.ContactList.Contact> retrieveGroupPledges(long groupId) {
    return retrieveGroupParticipants(groupId, GroupParticipantStatus.PLEDGE);
  }

  public List<ContactsProto.ContactList.Contact> retrieveGroupParticipants(long groupId) {
    return retrieveGroupParticipants(groupId, GroupParticipantStatus.ADMIN, GroupParticipantStatus.MEMBER);
  }

  /**
   * Each participant id is resolved through retrieveById, so ids with no local copy can cost one
   * backend call each. Ids that still resolve to null are dropped, so the list may be shorter than
   * the id list.
   */
  public List<ContactsProto.ContactList.Contact> retrieveGroupParticipants(long groupId, GroupParticipantStatus... status) {
    List<Long> participants = retrieveGroupParticipantsIds(groupId, status);
    List<ContactsProto.ContactList.Contact> result = new ArrayList<>();
    for (Long contactId : CollectionUtils.orEmpty(participants)) {
      ContactsProto.ContactList.Contact contact = retrieveById(contactId, false);
      if (contact != null) result.add(contact);
    }
    return result;
  }

  public List<Long> retrieveGroupParticipantsIds(long groupId, GroupParticipantStatus... status) {
    List<Long> result = new ArrayList<>();
    Cursor cursor = null;
    try {
      // Builds the filter from the numeric values of the statuses. For example, group 9 with ADMIN
      // and MEMBER gives "WHERE group_id = 9 AND ( status = a OR  status = b) ", where a and b are
      // their getNumVal values. With no statuses, every participant of the group is returned.
      StringBuilder query = new StringBuilder("SELECT * FROM group_participants");
      query.append(" WHERE group_id = " + groupId);

      if (status != null && status.length > 0) {
        query.append(" AND (");
        for (int index = 0; index < status.length; index++) {
          query.append(" status = " + status[index].getNumVal());
          if (index < status.length - 1) {
            query.append(" OR ");
          }
        }
        query.append(") ");
      }

      // Reads through the client's database helper directly rather than through ContactDao.
      cursor = getClient().getDatabaseHelper().getReadableDatabase().rawQuery(query.toString(), null);
      if (cursor != null && cursor.moveToFirst()) {
        do {
          result.add(cursor.getLong(cursor.getColumnIndexOrThrow("participant_id")));
        }
        while (cursor.moveToNext());
      }
    }
    catch(Exception e) {
      Timber.e(e, "error group participants for groupId: %d", groupId);
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
    }

    return result;
  }

  public Map<Long, List<Pair<Long, GroupParticipantStatus>>> retrieveGroupParticipantsMap() {
    return getContactDao().retrieveGroupParticipantsMap();
  }

  public int getGroupParticipantsCount(long groupId) {
    return getContactDao().getGroupParticipantsCount(groupId);
  }

  public int getGroupPledgesCount(long groupId) {
    return getContactDao().getGroupPledgesCount(groupId);
  }

  public boolean isGroupContact(long contactId) {
    return ContactUtils.isGroupContact(findById(contactId));
  }

  public boolean isWallContact(long contactId) {
    return ContactUtils.isWallContact(findById(contactId));
  }

  public boolean hasContactStatus(long contactId, int status) {
    return ContactUtils.hasContactStatus(findById(contactId), status);
  }

  public boolean isPatientContact(long contactId) {
    return ContactUtils.isPatientContact(findById(contactId));
  }

  /**
   * A group counts as active only if it is a group contact and the DAO's participant count is
   * above zero.
   */
  public boolean isGroupActive(long contactId) {
    return isGroupContact(contactId) && getGroupParticipantsCount(contactId) > 0;
  }

  /**
   * Like groupAddAdmins and groupRemoveContacts, it syncs the returned contacts but posts no
   * ContactEvent, so subscribers learn of the change only through the database.
   */
  public boolean groupAddContacts(long groupId, Collection<Long> contactIds) {
    boolean success = false;
    Timber.d("groupAddContacts: %d", groupId);
    try {
      ContactsProto.GroupMutation.Request request = new ContactsProto.GroupMutation.Request();
      request.participants = ArrayUtils.toLongArray(contactIds);
      Response<ContactsProto.GroupMutation.Response> response = getContactService().groupAddParticipants(groupId, request).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      success = true;
    }
    catch (Exception e) {
      Timber.e(e, "error groupAddContacts: %d", groupId);
    }
    return success;
  }

  public boolean groupAddAdmins(long groupId, Collection<Long> contactIds) {
    boolean success = false;
    Timber.d("groupAddAdmins:  %d", groupId);
    try {
      ContactsProto.GroupMutation.Request request = new ContactsProto.GroupMutation.Request();
      request.admins = ArrayUtils.toLongArray(contactIds);
      Response<ContactsProto.GroupMutation.Response> response = getContactService().groupAddAdmins(groupId, request).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      success = true;
    }
    catch (Exception e) {
      Timber.e(e, "error groupAddAdmins:  %d", groupId);
    }
    return success;
  }

  public boolean groupRemoveContacts(long groupId, Collection<Long> contactIds) {
    boolean success = false;
    Timber.d("groupRemoveContacts: %d", groupId);
    try {
      ContactsProto.GroupMutation.Request request = new ContactsProto.GroupMutation.Request();
      request.participants = ArrayUtils.toLongArray(contactIds);
      Response<ContactsProto.GroupMutation.Response> response = getContactService().groupRemoveParticipants(groupId, request).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      success = true;
    }
    catch (Exception e) {
      Timber.e(e, "error groupRemoveContacts: %d", groupId);
    }
    return success;
  }

  public boolean deleteGroupAvatar(long groupId) {
    boolean success = false;
    Timber.d("deleteAvatar() called");
    try {
      Response<ContactsProto.GroupMutation.Response> response = getContactService().groupDeleteAvatar(groupId).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      ContactsProto.ContactList.Contact[] contacts = groupMutationResponse.contacts;
      getContactDao().syncContactListOnDatabase(contacts);
      success = true;
    } catch (Exception e) {
      Timber.e(e, "error while deleteAvatar");
    }

    return success;
  }

  public boolean updateGroupAvatar(long groupId, byte[] image) {
    boolean success = false;
    Timber.d("updateGroupAvatar() called");
    try {
      ContactService contactService = getContactService();
      ContactsProto.User.UploadAvatarRequest uploadAvatarRequest = new ContactsProto.User.UploadAvatarRequest();
      // Sends a copy of the caller's array. A null image throws inside the try, so the method
      // returns false.
      byte[] avatarData = Arrays.copyOf(image, image.length);
      uploadAvatarRequest.data = avatarData;
      Response<ContactsProto.GroupMutation.Response> response = contactService.groupUpdateAvatar(groupId, uploadAvatarRequest).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      success = true;
    } catch (Exception e) {
      Timber.e(e, "error while updateAvatar");
    }

    return success;
  }

  /**
   * Posts GROUP_LEAVE on success and GROUP_LEAVE_FAILED on any exception, so subscribers hear
   * about either outcome.
   */
  public boolean leaveGroup(long groupId) {
    Timber.d("leaveGroup() called with groupId: %d", groupId);
    boolean result = false;
    try {
      Response<ContactsProto.GroupMutation.Response> response = getContactService().groupLeave(groupId).execute();
      ContactsProto.GroupMutation.Response groupMutationResponse = response.body();
      getContactDao().syncContactListOnDatabase(groupMutationResponse.contacts);
      result = true;

      eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_LEAVE, groupId));
    }
    catch(Exception e){
      Timber.e(e, "error groupLeave: %d", groupId);
      eventBus.post(new ContactEvent(ContactEvent.Type.GROUP_LEAVE_FAILED, groupId));
    }
    return result;
  }

  /**
   * Reports only whether the HTTP call succeeded; it does not sync the local database, so the
   * pledge shows up locally only after a later sync.
   */
  public boolean groupJoin(long groupId){
    Timber.d("groupJoin() called with groupId: %d", groupId);
    boolean result = false;
    try {
      result = getContactService().groupPledge(groupId).execute().isSuccessful();
    } catch (Exception e) {
      Timber.e(e, "error groupJoin: %d", groupId);
    }
    return result;
  }

  /**
   * Returns the HTTP success flag, or false if the call throws; nothing local is changed.
   */
  public boolean sendChatRequest(long participantId) {
    Timber.d("sendChatRequest() called with contactId: %d", participantId);
    final boolean result[] = {false};
    try {
      result[0] = getContactService().sendChatRequest(participantId).execute().isSuccessful();
    } catch (Exception e) {
      Timber.e(e, "error sendChatRequest: %d", participantId);
    }

    return result[0];
  }

  /**
   * Wraps the flag in a BooleanValue message. It returns only HTTP success and updates no local
   * data.
   */
  public boolean updateAnyoneCanAdd(long groupId, boolean value) {
    Timber.d("updateAnyoneCanAdd() called with groupId: %d, value: %b", groupId, value);
    boolean result = false;
    try {
      Protos.BooleanValue booleanValue = new Protos.BooleanValue();
      booleanValue.value = value;
      result = getContactService().updateAnyoneCanAdd(groupId, booleanValue).execute().isSuccessful();
    } catch (Exception e) {
      Timber.e(e, "error updateAnyoneCanAdd...groupId: %d, value: %b", groupId, value);
    }
    return result;
  }

  public String getContactDisplayName(long contactId) {
    ContactsProto.ContactList.Contact contact = findById(contactId);
    // Contacts not found locally show the localized unknown label instead of null.
    return contact != null ? contact.name : context.getString(R.string.unknown);
  }

  /**
   * Takes the first whitespace-separated token, so "Ada Lovelace" gives "Ada". A name with no
   * tokens, such as "", is returned unchanged.
   */
  public String getContactFirstName(long contactId) {
    String fullName = getContactDisplayName(contactId);
    StringTokenizer tokenizer = new StringTokenizer(fullName);
    return tokenizer.hasMoreTokens() ? tokenizer.nextToken() : fullName;
  }

  public ContactService getContactService() {
    // Asks the factory for the service on every call instead of keeping one.
    return (ContactService) hiltEntryPoint.clientServiceFactory().getService(ContactService.class);
  }

  public ContactsProto.ContactList.Contact findById(long contactId) {
    return getContactDao().findById(contactId);
  }

  public OneTimeWorkRequest doUploadAddressBook() {
    Timber.d("doUploadAddressBook() called");
    WorkManager workManager = WorkManager.getInstance(context);
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(UploadAddressBookWorker.class)
        .build();
    // Unique work with REPLACE, so a new upload supersedes one that is pending or running. The
    // request is returned so callers can track it by id.
    workManager.beginUniqueWork(
        "work_id:upload_addressbook",
        ExistingWorkPolicy.REPLACE,
        request
    ).enqueue();
    return request;
  }

  public ContactsProto.ContactList.Contact getMyContact() {
    return retrieveById(getMyContactId(), false);
  }

  public long getMyContactId() {
    // Our own contact id is the client's user id, and getMyContact resolves it through
    // retrieveById.
    return getClient().getUserId();
  }

  @Subscribe
  public void onDatabaseEvent(DatabaseEvent event) {
    Timber.d("onDatabaseEvent() called with  event: %s", event);
    // After a database upgrade a forced sync is queued, so the next fetch pulls the full contact
    // list.
    if (event.getType() == DatabaseEvent.Type.UPGRADED) {
      Timber.i("Database Version recently upgraded...marking contact list sync as required");
      ensureContactsSynced(true);
    }
  }

  @Subscribe
  public void onAppEvent(AppEvent event) {
    Timber.d("onAppEvent() called with  event: %s", event);
    // Each time the app becomes active, the address book is uploaded again, but only when the
    // worker reports the needed permissions.
    if (event.getType() == AppEvent.Type.ACTIVE && UploadAddressBookWorker.hasAddressBookPermissions(context)) {
      doUploadAddressBook();
    }
  }

  public boolean isContactsSyncedWithBackendThisSession() {
    return contactsSyncedThisSession;
  }

  /**
   * Returns null when the group contact cannot be found, even after a backend fetch. Otherwise it
   * builds GroupInfo from local participant, pledge and admin data.
   */
  public GroupInfo retrieveGroupInfo(long groupId, boolean forceRefresh){
    GroupInfo result = null;
    ContactsProto.ContactList.Contact contact = retrieveById(groupId, forceRefresh);
    if (contact != null) {
      List<ContactsProto.ContactList.Contact> groupParticipants = retrieveGroupParticipants(groupId);
      List<ContactsProto.ContactList.Contact> groupPledges = retrieveGroupPledges(groupId);
      final Set<Long> adminsIds = getContactDao().retrieveGroupAdminsIds(groupId);

      // With forceRefresh, participants sort by lastSeen, most recent first. Otherwise admins come
      // first and names sort ascending within each side. Example: admin 5 "Zed" and member 7 "Amy"
      // give order 5, 7.
      Collections.sort(groupParticipants, (lhs, rhs) -> {
        if (forceRefresh) {
          return Long.valueOf(rhs.lastSeen).compareTo(lhs.lastSeen);
        }
        if (adminsIds.contains(lhs.contactId) && adminsIds.contains(rhs.contactId)) {
          return lhs.name.compareTo(rhs.name);
        }
        if (!adminsIds.contains(lhs.contactId) && !adminsIds.contains(rhs.contactId)) {
          return lhs.name.compareTo(rhs.name);
        }
        if (!adminsIds.contains(lhs.contactId)) {
          return 1;
        }

        return -1;
      });

      List<Long> sortedParticipants = new ArrayList<>();
      for (ContactsProto.ContactList.Contact participant : CollectionUtils.orEmpty(groupParticipants)) {
        sortedParticipants.add(participant.contactId);
      }

      result = new GroupInfo(groupId, sortedParticipants, adminsIds)
          .setGroupContact(contact);
      result.setName(contact.name);
      result.setListed(contact.listed);
      // The group's description is read from the contact's identifierLine.
      result.setDescription(contact.identifierLine);
      result.setPledges(groupPledges);
      result.setAvatarUrl(contact.avatarUrl);
    }
    Timber.d("groupId: " + groupId + "..." + result);

    return result;
  }

  /**
   * A non-empty URL takes precedence and the code is then ignored. Unlike most methods here,
   * IOException goes to the caller instead of being logged.
   */
  public ContactsProto.QRCode.ScanResponse scan(String code, String urlString) throws IOException {
    ContactsProto.QRCode.ScanRequest scanRequest = new ContactsProto.QRCode.ScanRequest();
    if (!TextUtils.isEmpty(urlString)) {
      scanRequest.url = urlString;
    }
    else {
      scanRequest.code = code;
    }
    ContactService contactService = getContactService();
    ContactsProto.QRCode.ScanResponse scanResponse = contactService.scanQR(scanRequest).execute().body();
    return scanResponse;
  }

  /**
   * Returns null when the request throws.
   */
  public ContactsProto.QRCode.ScanRequest retrieveGroupLink(long groupId) {
    ContactsProto.QRCode.ScanRequest result = null;
    try {
      ContactService contactService = getContactService();
      result = contactService.retrieveGroupLink(groupId).execute().body();
    } catch (Exception e) {
      Timber.e(e, "error retrieving group link for: %d", groupId);
    }
    return result;
  }

  /**
   * Returns null when the request throws.
   */
  @Deprecated
  public ContactsProto.QRCode.ScanRequest retrieveMyContactQRCode() {
    ContactsProto.QRCode.ScanRequest result = null;
    try {
      ContactService contactService = getContactService();
      result = contactService.retrieveMyContactQRCode().execute().body();
    } catch (Exception e) {
      Timber.e(e, "error retrieving my contact QRCode");
    }
    return result;
  }

  /**
   * Returns null when the request throws.
   */
  @Deprecated
  public ContactsProto.QRCode.ScanRequest revokeMyContactQRCode() {
    ContactsProto.QRCode.ScanRequest result = null;
    try {
      ContactService contactService = getContactService();
      result = contactService.revokeMyContactQRCode().execute().body();
    } catch (Exception e) {
      Timber.e(e, "error revoking my contact QRCode");
    }
    return result;
  }

  /**
   * Marks the contact deleted locally first, then forces a backend fetch. If the backend still
   * returns the contact, the sync overwrites the local copy.
   */
  public void markContactAsDeleted(long contactId){
    getContactDao().markContactAsDeleted(contactId);
    retrieveById(contactId, true);
  }

  /**
   * Changes only the local database; no backend call is made and no event is posted.
   */
  public void disableGroup(long groupId) {
    getContactDao().disableGroup(groupId);
  }

  public List<ContactsProto.ContactList.Contact> getContactsMemorySnapshot() {
    return getContactDao().getContactsMemorySnapshot();
  }

  public void loadContactsFromDatabase() {
    // The returned list is discarded; the call is made only for the DAO's own effect of loading
    // contacts, with null passed as the contact types.
    getContactDao().loadContactsFromDatabase(null);
  }
}
