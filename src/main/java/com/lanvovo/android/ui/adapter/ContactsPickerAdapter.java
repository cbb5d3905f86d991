/*
 * Shows a contact picker list made of contacts, String headers, text rows, separators and a
 * no-results card, and keeps the ids of picked contacts. A click is handled according to the
 * selection mode read from the host fragment. A single pick returns one id under "list_ids" and
 * finishes the activity. Multi-select modes toggle ids in selectedContacts and report each change
 * to the fragment. The fragment also acts as the PickerModeCallbacks, so it can refuse a selection
 * through onSelectContact. Filtering keeps only contacts whose normalized name contains the
 * normalized query, and on that path a contact id repeated in the list is shown once.
 */
package com.lanvovo.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.contacts.util.PickerModeCallbacks;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.NoContactsCardViewHolder;
import com.lanvovo.android.search.data.model.NoResultQueryItem;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.MultiSelectContactViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.HolderViewType;
import com.lanvovo.android.ui.fragment.ContactsPickerFragment;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.StringUtils;
import com.lanvovo.protocol.ContactsProto;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactsPickerAdapter extends FilterableTypedRecyclerViewAdapter {
    /**
     * Holds contact ids, not contact objects. The set is wrapped for synchronized access, and code
     * that iterates it goes through getSelectedContactsCopy.
     */
    public final Set<Long> selectedContacts = Collections.synchronizedSet(new HashSet<Long>());
    /**
     * Points at the host fragment, which approves each selection through onSelectContact and is
     * told of every mode or selection change.
     */
    public final PickerModeCallbacks selectionModeCallbacks;
    /**
     * Only read in MULTI_OPTIONAL mode, where it decides whether a plain click toggles a contact
     * or picks it outright. A long click turns it on, and a refused or emptying toggle turns it
     * off again.
     */
    public boolean multiSelectEnabled;

    /**
     * Read once from the fragment at construction, so a later change to the fragment's mode does
     * not reach this adapter.
     */
    public final ContactPickerInfo.SelectionMode selectionMode;

    public ContactsPickerAdapter(ContactsPickerFragment fragment) {
        super(fragment);
        this.selectionModeCallbacks = fragment;

        this.selectionMode = fragment.getSelectionMode();
    }

    /**
     * Iterating a synchronized set requires holding its lock, and the HashSet copy constructor
     * iterates. Callers get a snapshot that later toggles leave unchanged.
     */
    public Set<Long> getSelectedContactsCopy() {
        synchronized (selectedContacts) {
            return new HashSet<>(selectedContacts);
        }
    }

    /**
     * The selection is replaced before the rows are rebuilt, so rows bound during the rebuild
     * already see it. selectedItems must not be null.
     */
    public void setItems(List items, Set<Long> selectedItems) {
        selectedContacts.clear();
        selectedContacts.addAll(selectedItems);
        super.setItems(items);
    }

    public void handleClick(ContactsProto.ContactList.Contact contact) {
        Activity activity = getActivity();
        switch (selectionMode) {
            case MULTI_OPTIONAL:
                if (multiSelectEnabled) {
                    // A false result covers both a refused selection and a deselection that leaves
                    // nothing picked. Either way multi-select ends, and the fragment receives
                    // MODE_OFF with no set.
                    if (!toggleSelection(contact)) {
                        multiSelectEnabled = false;
                        selectionModeCallbacks.onSelectionChanged(PickerModeCallbacks.Mode.MULTI_SELECT_MODE_OFF, null);

                    }
                    break;
                }
                // Without multi-select active, a click picks the contact as in SINGLE mode
            case SINGLE:
                // The result carries a one-element id array, and finishing the activity hands it
                // back to whoever started the picker.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("list_ids", new long[]{contact.getContactId()}));
                activity.finish();
                break;
            case MULTI_ALWAYS:
                // In MULTI_ALWAYS a click only toggles; toggleSelection itself reports the new
                // selection to the fragment.
                toggleSelection(contact);
                break;
        }
    }

    /**
     * A long click in MULTI_OPTIONAL turns multi-select on and toggles the contact; if nothing
     * remains selected, the mode is forced off.
     */
    public void handleLongClick(ContactsProto.ContactList.Contact contact) {
        Activity activity = getActivity();
        switch (selectionMode) {
            case SINGLE:
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("list_ids", new long[]{contact.getContactId()}));
                activity.finish();
                break;
            case MULTI_OPTIONAL:
                // Multi-select is switched on before the toggle, so that if contacts stay
                // selected, later plain clicks toggle instead of picking.
                multiSelectEnabled = true;
                if (!toggleSelection(contact)) {
                    multiSelectEnabled = false;
                    // If the toggle was accepted but emptied the set, the fragment first receives
                    // MODE_ON with an empty copy from toggleSelection, then MODE_OFF here.
                    selectionModeCallbacks.onSelectionChanged(PickerModeCallbacks.Mode.MULTI_SELECT_MODE_OFF, null);
                } else {
                    // On success the fragment receives MODE_ON twice: once from toggleSelection
                    // and once here with a fresh copy.
                    selectionModeCallbacks.onSelectionChanged(PickerModeCallbacks.Mode.MULTI_SELECT_MODE_ON, getSelectedContactsCopy());
                }
                break;
            case MULTI_ALWAYS:
                toggleSelection(contact);
                // The toggle result is ignored here, so MODE_ON is reported even when the set is
                // now empty or the selection was refused.
                selectionModeCallbacks.onSelectionChanged(PickerModeCallbacks.Mode.MULTI_SELECT_MODE_ON, getSelectedContactsCopy());
                break;
        }
    }

    public boolean isRowSelected(long contactId) {
        return selectedContacts.contains(contactId);
    }

    /**
     * Maps each ordinal from getItemViewType to a holder. Text items, headers and separators share
     * IconTextViewHolder and differ only by layout, and only contact rows receive the selection
     * mode. Any other ordinal throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == HolderViewType.CONTACT_ITEM.ordinal()) {
            holder = new MultiSelectContactViewHolder(this, getLayoutInflater().inflate(R.layout.row_contact, parent, false), selectionMode);
        } else if (viewType == HolderViewType.TEXT_ITEM.ordinal()) {
            holder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_contact_text_item, parent, false));
        } else if (viewType == HolderViewType.HEADER.ordinal()) {
            holder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_list_header, parent, false));
        } else if (viewType == HolderViewType.SEPARATOR.ordinal()) {
            holder = new IconTextViewHolder(getContext(), getLayoutInflater().inflate(R.layout.row_contact_separator, parent, false));
        } else if (viewType == HolderViewType.NO_CONTACTS_CARD.ordinal()) {
            holder = new NoContactsCardViewHolder(this, getLayoutInflater().inflate(R.layout.card_no_contact_search_results, parent, false));
        } else {
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;

    }

    /**
     * @return true if any contacts remain selected after the toggle, false otherwise.
     */
    public boolean toggleSelection(ContactsProto.ContactList.Contact contact) {
        // The fragment's onSelectContact acts as a gate. When it returns false the set stays
        // unchanged, no listener is called and false is returned, which callers treat the same as
        // an emptied selection.
        if (selectionModeCallbacks.onSelectContact(contact)) {
            long id = contact.getContactId();
            if (selectedContacts.contains(id)) {
                selectedContacts.remove(id);
            } else {
                selectedContacts.add(id);
            }
            selectionModeCallbacks.onSelectionChanged(PickerModeCallbacks.Mode.MULTI_SELECT_MODE_ON, getSelectedContactsCopy());
            // Every row is rebound, since the adapter keeps no position for the toggled contact.
            notifyDataSetChanged();
            return !selectedContacts.isEmpty();
        }
        return false;
    }

    /**
     * The view type comes from the item's class. A HolderViewType placed directly in the list,
     * such as SEPARATOR, stands for its own row type. Any item of another class throws.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        int viewType;
        if (item instanceof ContactsProto.ContactList.Contact) {
            viewType = HolderViewType.CONTACT_ITEM.ordinal();
        } else if (item instanceof String) {
            viewType = HolderViewType.HEADER.ordinal();
        } else if (item instanceof RowInfo) {
            viewType = HolderViewType.TEXT_ITEM.ordinal();
        } else if (item instanceof NoResultQueryItem) {
            viewType = HolderViewType.NO_CONTACTS_CARD.ordinal();
        } else if (item instanceof HolderViewType) {
            viewType = ((HolderViewType) item).ordinal();
        } else {
            throw new IllegalArgumentException("Unsupported View Type for " + item);
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // Holders that are not a BindableViewHolder are left unbound.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bindWith(item);
        }
    }

    @Override
    public boolean shouldFilterOut(Object item, String filterString) {
        // With a non-empty filter only contacts can stay: headers, text rows, separators and cards
        // are all hidden. For example, if normalization leaves both strings unchanged, the filter
        // "an" keeps the name "Planet" and hides "Rover".
        if (!TextUtils.isEmpty(filterString)) {
            if (!(item instanceof ContactsProto.ContactList.Contact)) {
                return true;
            }
            String normalizedFilter = StringUtils.normalizeText(filterString);
            ContactsProto.ContactList.Contact contact = (ContactsProto.ContactList.Contact) item;
            String normalizedContactText = StringUtils.normalizeText(contact.getName());
            if (!normalizedContactText.contains(normalizedFilter)){
                return true;
            }
        }
        // Matching contacts, and every item when the filter is empty, still go through the base
        // rule.
        return super.shouldFilterOut(item, filterString);
    }

    @Override
    public void setupDisplayingItems(boolean allowDuplicates) {
        // setFilterString takes this branch. Plain setItems calls pass true, and every item then
        // shows as given. Non-contact items are never deduplicated here, unlike the base class,
        // which drops any item equal to an earlier one.
        if (!allowDuplicates){
            List items = super.getItems();
            displayingItems.clear();
            // Contacts are deduplicated by id rather than by equality
            Set<Long> addedContacts = new HashSet<>();
            for (Object displayingItem : items) {
                if (shouldDisplayItem(displayingItem)) {
                    if (displayingItem instanceof ContactsProto.ContactList.Contact){
                        long contactId = ((ContactsProto.ContactList.Contact) displayingItem).getContactId();
                        if (addedContacts.contains(contactId)){
                            continue;
                        } else {
                            addedContacts.add(contactId);
                        }
                    }
                    displayingItems.add(displayingItem);
                }
            }
            notifyDataSetChanged();
        } else {
            super.setupDisplayingItems(true);
        }
    }
}
