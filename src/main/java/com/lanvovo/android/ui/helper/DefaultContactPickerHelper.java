/*
 * Builds the grouped contact lists for a contact picker, choosing the source by picker mode and
 * search query. fetchList sends a non-empty query to backend search for modes that use it and
 * turns each response section into a titled group; otherwise it calls loadFromDB. loadFromDB
 * either lists the current group's participants or builds a recent-contacts group followed by a
 * full contacts group, both passed through shouldDisplayContact. Both view models are scoped to
 * the hosting activity, so contacts added here to the selected set are seen by other fragments of
 * that activity.
 */
package com.lanvovo.android.ui.helper;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.android.R;
import com.lanvovo.android.control.SearchControl;
import com.lanvovo.android.profile.group.ui.util.ContactPickerViewModel;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.Conversation;
import com.lanvovo.nucleus.android.model.GroupInfo;
import com.lanvovo.nucleus.android.model.ItemsGroup;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.ui.helper.ContactPickerHelper;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class DefaultContactPickerHelper extends ContactPickerHelper {
    public final SearchControl searchControl;

    public final ContactPickerViewModel contactPickerViewModel;
    public final GroupInfoViewModel groupInfoViewModel;

    public DefaultContactPickerHelper(Fragment fragment, ContactPicker.PickerMode pickerMode, SearchControl searchControl) {
        super(fragment, pickerMode);
        this.searchControl = searchControl;
        FragmentActivity activity = fragment.getActivity();
        // Scoped to the activity rather than the fragment, so every fragment of the activity
        // shares these instances and their selection state.
        contactPickerViewModel = ViewModelProviders.of(activity).get(ContactPickerViewModel.class);
        groupInfoViewModel = ViewModelProviders.of(activity).get(GroupInfoViewModel.class);
    }

    @Override
    public List<ItemsGroup<ContactsProto.ContactList.Contact>> fetchList() {
        ContactPicker.PickerMode pickMode = getPickMode();
        // Backend search runs only for a non-empty query in a mode that supports it; an empty
        // query, or a mode without backend search, reads from the database.
        if (!TextUtils.isEmpty(query) && pickMode.usesBackendSearch()) {
            List<ItemsGroup<ContactsProto.ContactList.Contact>> groups = new ArrayList<>();
            ContactsProto.Search.Request req = new ContactsProto.Search.Request();
            req.scope = (pickMode == ContactPicker.PickerMode.NEW_CHAT ? 1 : 2);
            req.query = query==null?"":query;
            req.supportVerificationBlock = true;
            req.supportRequestBlock = true;
            ContactsProto.Search.Response response = searchControl.contactSearch(req);
            // A null response gives an empty list with no database fallback, so a failed search
            // shows no results.
            if (response != null) {
                for (ContactsProto.Search.SearchSection section : response.sections) {
                    // Each section becomes one group under its own title, with the hits kept in
                    // response order.
                    groups.add(new ItemsGroup<ContactsProto.ContactList.Contact>(section.title, ArrayUtils.asList(section.hits)));
                }
            }
            return groups;
        }

        return loadFromDB();
    }

    public List<ItemsGroup<ContactsProto.ContactList.Contact>> loadFromDB() {
        ContactPicker.PickerMode pickMode = getPickMode();
        List<ItemsGroup<ContactsProto.ContactList.Contact>> groups = new ArrayList<>();
        final ContactControl contactControl = getContactControl();
        final boolean isGroupChat;
        switch (pickMode) {
            case GROUP_CHOOSE_ADMINS:
            // Returns one untitled group of the current group's participants, or an empty list if
            // none qualify, and skips the recent/all-contacts logic below.
            case GROUP_REMOVE_PARTICIPANTS : {
                GroupInfo groupInfo = groupInfoViewModel.getGroupInfo();
                List<Long> participants = new ArrayList<>(groupInfo.getParticipants());
                List<ContactsProto.ContactList.Contact> chatContacts = new ArrayList<>();
                for (Long pid : participants) {
                    ContactsProto.ContactList.Contact contact = contactControl.findById(pid);
                    // Skips participants with no local contact record, and the signed-in user.
                    if (contact == null || pid == getClient().getUserId()) {
                        continue;
                    }
                    if (pickMode == ContactPicker.PickerMode.GROUP_CHOOSE_ADMINS &&
                            groupInfo.getAdmininstrators().contains(pid)) {
                        // When the group id is not -1, current admins are left out of the list;
                        // when it is -1 they stay listed and are pre-selected in the shared view
                        // model.
                        if (groupInfo.getGroupId() != -1L) {
                            continue;
                        }
                        contactPickerViewModel.getSelectedContacts().add(pid);
                    }
                    chatContacts.add(contact);
                }
                if (!CollectionUtils.isEmpty(chatContacts)) {
                    groups.add(new ItemsGroup<ContactsProto.ContactList.Contact>(chatContacts));
                }
                return groups;
            }
            case NEW_CHAT:
            case GROUP_ADD_PARTICIPANTS:
            case GROUP_CREATE_NEW:
                isGroupChat = false;
                break;
            // Only FORWARD_TO treats group chats as valid targets; it requests contact info types
            // 0 and 1, while the other modes request only type 0 and skip group contacts.
            case FORWARD_TO:
                isGroupChat = true;
                break;
            // Any other mode gets an empty list.
            default:
                //Not supported
                return groups;
        }



        Integer[] contactInfoTypes = isGroupChat ?
                new Integer[] {0, 1} :
                new Integer[] {0};

        final List<Conversation> conversations = getConversationControl().retrieveLatestConversations(contactInfoTypes);
        //Display recent contacts first
        if(!CollectionUtils.isEmpty(conversations)) {
            List<ContactsProto.ContactList.Contact> recentContacts = new ArrayList<>();
            for(Conversation conversation : conversations) {
                long contactId = conversation.getContactId();
                // Group contacts are skipped unless group chats are valid targets.
                if(contactControl.isGroupContact(contactId) && !isGroupChat) {
                    continue;
                }

                // Conversations with a timestamp of zero or less never count as recent.
                if(conversation.getTs() <= 0)  {
                    continue;
                }

                // In GROUP_ADD_PARTICIPANTS mode this check can also add the contact to the
                // selected set.
                if(shouldDisplayContact(contactId)) {
                    ContactsProto.ContactList.Contact contact = contactControl.findById(contactId);
                    if(contact != null
                            &&  contact.contactStatus == 0) {
                        // Outside forwarding, a recent contact is kept only if it has group
                        // capabilities.
                        if(isGroupChat ||
                                ContactUtils.hasGroupCapabilities(contact)) {
                            recentContacts.add(contact);
                        }
                    }
                }

                // Caps the recent group at three: with five eligible conversations, the loop stops
                // after the third and the other two appear only in the full list.
                if(recentContacts.size() == 3) {
                    break;
                }
            }

            // Recent contacts are not removed from the full list below, so a contact can appear in
            // both groups.
            if(!CollectionUtils.isEmpty(recentContacts)) {
                groups.add(new ItemsGroup<ContactsProto.ContactList.Contact>(context.getString(R.string.recent_contacts), recentContacts));
            }
        }

        //Add remaining contacts
        List<ContactsProto.ContactList.Contact> contacts = contactControl.retrieveContactsByStatus(contactInfoTypes, new Integer[] {0});
        if(!CollectionUtils.isEmpty(contacts)) {
            List<ContactsProto.ContactList.Contact> filteredContacts = new ArrayList<>();
            for (ContactsProto.ContactList.Contact contact : contacts) {
                // NEW_CHAT and FORWARD_TO accept any displayable contact; the other modes also
                // need group capabilities.
                if(shouldDisplayContact(contact.contactId) &&
                        (pickMode == ContactPicker.PickerMode.NEW_CHAT || isGroupChat ||
                        ContactUtils.hasGroupCapabilities(contact))) {
                    filteredContacts.add(contact);
                }
            }

            if(!CollectionUtils.isEmpty(filteredContacts)) {
                groups.add(new ItemsGroup<ContactsProto.ContactList.Contact>(context.getString(R.string.contacts), filteredContacts));
            }
        }

        return groups;
    }

    @Override
    public boolean shouldDisplayContact(long contactId) {
        // Extra filtering applies only when adding participants; all other modes use the base
        // check alone.
        if(pickMode == ContactPicker.PickerMode.GROUP_ADD_PARTICIPANTS) {
            FragmentActivity activity = fragment.getActivity();
            GroupInfo groupInfo = groupInfoViewModel.getGroupInfo();
            // Admins are always hidden when adding participants.
            if(groupInfo.hasAdmin(contactId)) {
                return false;
            } else if(groupInfo.hasParticipant(contactId))   {
                // Existing participants are hidden when the group id is not -1; for -1 they are
                // pre-selected and still go through the base check.
                if(groupInfo.getGroupId() != -1L) {
                    return false;
                } else {
                    contactPickerViewModel.getSelectedContacts().add(contactId);
                }
            }
        }

        return super.shouldDisplayContact(contactId);
    }
}
