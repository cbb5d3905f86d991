/*
 * Shows the picked contacts as a strip in the order they were picked. Each setItems call drops ids
 * no longer present, appends new ones at the end, and then sends a single insert or remove
 * notification when exactly one contact changed.
 */
package com.lanvovo.android.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.viewholder.PickedContactViewHolder;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class PickedContactsAdapter extends TypedRecyclerViewAdapter {
    /**
     * Picked contact ids in display order; this order survives later setItems calls.
     */
    public final List<Long> contacts = new ArrayList<>();
    /**
     * Ids as of the previous setItems call, used to tell newly picked contacts apart from ones
     * already listed.
     */
    public final Set<Long> previousContacts = new HashSet<>();
    /**
     * Ids leave this set when their contact drops out of the list; nothing else in this class
     * changes it.
     */
    public final Set<Long> revealedContacts = new HashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter has a single view type, so every holder is a PickedContactViewHolder.
        onBindViewHolder((PickedContactViewHolder) holder, position);
    }

    public PickedContactsAdapter(ContactsPickerFragment fragment) {
        super(fragment);
    }


    @Override
    public PickedContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PickedContactViewHolder(this, getLayoutInflater().inflate(R.layout.row_contact_picker, parent, false));
    }

    /**
     * Every item must be a Contact. Items sharing an id collapse to the last one in the map.
     */
    @Override
    public void setItems(List items) {
        Map<Long, ContactsProto.ContactList.Contact> contactMap = new HashMap<>();
        for(Object item : items) {
            contactMap.put(((ContactsProto.ContactList.Contact) item).getContactId(), (ContactsProto.ContactList.Contact) item);
        }
        ListIterator<Long> iterator = contacts.listIterator();
        // i counts every element, removed ones included, so missingIndex is a position in the old
        // list, which is what notifyItemRemoved needs.
        int i = 0;
        int missingIndex = -1;
        while(iterator.hasNext()){
            Long contactId = iterator.next();
            if (!contactMap.containsKey(contactId)){
                iterator.remove();
                // The missing position is kept only when it is the sole removal, so it can be animated.
                missingIndex = missingIndex == -1 ? i : -2;
                revealedContacts.remove(contactId);
            }
            i++;
        }


        // Existing order is kept; newly picked contacts are appended
        for (Object item : items) {
            long contactId = ((ContactsProto.ContactList.Contact) item).getContactId();
            if (!previousContacts.contains(contactId)) {
                contacts.add(contactId);
            }
        }
        int previousCount = previousContacts.size();
        previousContacts.clear();
        previousContacts.addAll(contacts);

        List contactsToShow = new ArrayList();
        for(Long contactId : contacts) {
            contactsToShow.add(contactMap.get(contactId));
        }
        super.setItems(contactsToShow, false);

        // Say [7, 3, 9] is listed and the items are for 7 and 9. Then id 3 goes at index 1, the
        // count falls from 3 to 2, and only row 1 is removed. With [7, 3] listed and items for 7,
        // 3 and 5, row 2 is inserted. Any mix of additions and removals refreshes everything.
        if (missingIndex == -1 && previousCount == contacts.size() - 1) {
            notifyItemInserted(contacts.size() - 1);
        } else if (missingIndex >= 0 && previousCount == contacts.size() + 1){
            notifyItemRemoved(missingIndex);
        } else {
            notifyDataSetChanged();
        }
    }

    public void onBindViewHolder(PickedContactViewHolder holder, int position) {
        holder.bindWith((ContactsProto.ContactList.Contact) getItem(position));
    }
}
