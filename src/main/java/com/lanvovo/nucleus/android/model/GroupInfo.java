/*
 * Holds the mutable state of one group: its id, name, description, listing flag, avatar, group
 * contact, and collections of administrators, participants, pledges and contacts. Participant ids
 * are kept twice, in an ordered duplicate-free list and in a concurrent lookup set, and
 * setParticipants rebuilds both together so hasParticipant agrees with getParticipants. Scalar
 * fields are guarded by the instance lock, while the collections are thread-safe wrappers returned
 * live to callers. Equality and hashing compare id, listing flag, name, description,
 * administrators, participants, pledges and group contact, but not contacts or avatar data.
 */
package com.lanvovo.nucleus.android.model;

import com.lanvovo.protocol.nano.ContactsProto.ContactList;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class GroupInfo {

    private final long groupId;
    /**
     * Backed by ConcurrentHashMap, so adding a null id throws NullPointerException.
     */
    private final Set<Long> admininstrators = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Keeps insertion order and, through performAddParticipant, holds each id once.
     */
    private final List<Long> participants = Collections.synchronizedList(new ArrayList<>());
    /**
     * Mirrors participants for constant-time membership checks in hasParticipant; it must be
     * cleared and filled alongside the list.
     */
    private final Set<Long> participantsLookupSet = Collections.newSetFromMap(new ConcurrentHashMap<>());

    private final List<Contact> pledges = Collections.synchronizedList(new ArrayList<>());
    private final List<Contact> contacts = Collections.synchronizedList(new ArrayList<>());
    private ContactList.Contact groupContact;
    private String name;
    private String description;
    private boolean listed;
    private byte[] avatarImageData;
    private String avatarUrl;



    public GroupInfo(final long groupId) {
        this(groupId, null, null);
    }

    /**
     * Either collection may be null, leaving that collection empty; both setters are final, so
     * these constructor calls cannot reach a subclass override.
     */
    public GroupInfo(final long groupId, final List<Long> participants, final Set<Long> admininstrators) {
        this.groupId = groupId;
        setParticipants(participants);
        setAdmininstrators(admininstrators);
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    /**
     * Replaces rather than merges: the list is cleared first and only the given entries are copied
     * in, so null yields an empty list.
     */
    public synchronized void setContacts(final List<Contact> contacts) {
        this.contacts.clear();

        if (contacts != null) {
            this.contacts.addAll(contacts);
        }
    }
    public synchronized void setPledges(final List<Contact> contacts) {
        this.pledges.clear();

        if (contacts != null) {
            this.pledges.addAll(contacts);
        }
    }

    public synchronized void setAvatarImageData(final byte[] avatarImageData) {
        this.avatarImageData = avatarImageData;
    }

    public synchronized byte[] getAvatarImageData() {
        return avatarImageData;
    }

    /**
     * Returns this so setter calls can be chained, as setGroupContact also does.
     */
    public synchronized GroupInfo setAvatarUrl(final String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public synchronized String getAvatarUrl() {
        return avatarUrl;
    }

    public List<Contact> getPledges() {
        return pledges;
    }

    public synchronized GroupInfo setGroupContact(final ContactList.Contact groupContact) {
        this.groupContact = groupContact;
        return this;
    }

    public synchronized ContactList.Contact getGroupContact() {
        return groupContact;
    }


    public synchronized void setName(final String name) {
        this.name = name;
    }

    public synchronized String getName() {
        return name;
    }

    public synchronized void setDescription(final String description) {
        this.description = description;
    }

    public synchronized String getDescription() {
        return description;
    }

    public synchronized void setListed(final boolean listed) {
        this.listed = listed;
    }

    public synchronized boolean isListed() {
        return listed;
    }

    public boolean hasParticipant(final long participantId) {
        return participantsLookupSet.contains(participantId);
    }

    /**
     * The contains check on the list is a linear scan that stops duplicates, while the set ignores
     * duplicates by itself. Example: ids 5, 7, 5 leave the list as [5, 7] and the set as {5, 7}.
     */
    private void performAddParticipant(final long participantId) {
        if (!participants.contains(participantId)) {
            participants.add(participantId);
        }

        participantsLookupSet.add(participantId);
    }

    /**
     * Clears both the list and the lookup set before refilling them so they hold the same ids; a
     * null element in the collection throws NullPointerException when unboxed to long.
     */
    public final void setParticipants(final Collection<Long> participants) {
        this.participants.clear();
        participantsLookupSet.clear();

        if (participants != null) {
            for (long participantId : participants) {
                performAddParticipant(participantId);
            }
        }
    }

    /**
     * Replaces the whole administrator set; duplicates collapse and a null collection leaves it
     * empty.
     */
    public final void setAdmininstrators(final Collection<Long> admininstrators) {
        this.admininstrators.clear();

        if (admininstrators != null) {
            this.admininstrators.addAll(admininstrators);
        }
    }

    public boolean hasAdmin(long admininstratorId) {
        return admininstrators.contains(admininstratorId);
    }

    public long getGroupId() {
        return groupId;
    }

    /**
     * Returns the live set, so changes made through it are seen by hasAdmin.
     */
    public Set<Long> getAdmininstrators() {
        return admininstrators;
    }

    public List<Long> getParticipants() {
        return participants;
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "groupId=" + groupId +
                ", admininstrators=" + admininstrators +
                ", participants=" + participants +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", listed=" + listed +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupInfo groupInfo = (GroupInfo) o;

        if (groupId != groupInfo.groupId) return false;
        if (listed != groupInfo.listed) return false;
        if (admininstrators != null ? !admininstrators.equals(groupInfo.admininstrators) : groupInfo.admininstrators != null)
            return false;
        if (participants != null ? !participants.equals(groupInfo.participants) : groupInfo.participants != null)
            return false;
        if (pledges != null ? !pledges.equals(groupInfo.pledges) : groupInfo.pledges != null)
            return false;
        if (name != null ? !name.equals(groupInfo.name) : groupInfo.name != null)
            return false;
        if (description != null ? !description.equals(groupInfo.description) : groupInfo.description != null)
            return false;
        return groupContact != null ? groupContact.equals(groupInfo.groupContact) : groupInfo.groupContact == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves; for id 4294967297
        // (2^32 + 1) both halves are 1, so the result is 0.
        int result = (int) (groupId ^ (groupId >>> 32));
        result = 31 * result + (admininstrators != null ? admininstrators.hashCode() : 0);
        result = 31 * result + (participants != null ? participants.hashCode() : 0);
        result = 31 * result + (pledges != null ? pledges.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (listed ? 1 : 0);
        result = 31 * result + (groupContact != null ? groupContact.hashCode() : 0);
        return result;
    }
}
