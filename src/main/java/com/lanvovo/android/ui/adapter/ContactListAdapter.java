/*
 * Displays a mixed list of contact protos, header strings, icon-text rows, no-result markers and
 * HolderViewType markers, choosing a row type per item class and binding every row by handing its
 * item to the holder's configureWith. Search results are flattened by setSearchResults into an
 * optional get-access marker followed by section titles and their hits, then handed to the base
 * setItems. During filtering, a non-empty query keeps only contacts whose normalized name contains
 * it, and setupDisplayingItems shows each contact ID once. The contact holder class depends on the
 * row layout given to the constructor and on the public network flag.
 */
package com.lanvovo.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.adapter.ContactListAdapterEntryPoint;
import com.lanvovo.android.model.ModalInfo;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.NoContactsCardViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.ContactViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.GetAccessInfoViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.NetworkContactViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.HolderViewType;
import com.lanvovo.android.ui.adapter.viewholder.util.NoResultQueryItem;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.GroupLastSeenContactViewHolder;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.FilterableTypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.StringUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An Adapter used to display contacts in a recycler view.
 */
@Deprecated
public class ContactListAdapter extends FilterableTypedRecyclerViewAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Should be true when the adapter should display Network contacts.
     */
    public boolean network = false;

    /**
     * Defaults to false and is read through isShowSocialDistance; nothing in this class changes
     * it.
     */
    public boolean showSocialDistance;

    /**
     * Null until a caller assigns it; returned as-is by getModalInfo.
     */
    public ModalInfo modalInfo;

    /**
     * Field initializers run after the super constructor call and before the constructor's own
     * assignments, so getContext() is called only once the base adapter has been built from the
     * fragment's activity.
     */
    public ContactListAdapterEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(getContext(), ContactListAdapterEntryPoint.class);

    /**
     * Must stay declared after hiltEntryPoint: initializers run in source order, and moving this
     * above it would dereference a null entry point.
     */
    public final ContactControl contactControl = hiltEntryPoint.contactControl();

    /**
     * Supplies the user ID that insertGetAccessHeader looks up; the same ordering rule as
     * contactControl applies.
     */
    public final Client client = hiltEntryPoint.client();


    /**
     * Uses the standard contact row layout, so contact rows get ContactViewHolder or
     * NetworkContactViewHolder, never the last-seen holder.
     */
    public ContactListAdapter(final Fragment fragment) {
        this(fragment, R.layout.row_contact, R.layout.row_list_header);
    }

    /**
     * Both layout IDs are read later in onCreateViewHolder; rowContactResId also picks the holder
     * class, since passing row_contact_last_seen switches contact rows to
     * GroupLastSeenContactViewHolder.
     */
    public ContactListAdapter(final Fragment fragment, int rowContactResId, final int rowListHeaderResId) {
        super(fragment.getActivity());
        this.rowContactResId = rowContactResId;
        this.rowListHeaderResId = rowListHeaderResId;
    }

    public boolean isShowSocialDistance() {
        return showSocialDistance;
    }

    public final int rowContactResId;
    public final int rowListHeaderResId;

    public ModalInfo getModalInfo() {
        return modalInfo;
    }

    @Override
    public int getItemViewType(int position) {
        // The instanceof chain decides the row type; a HolderViewType stored directly as an item,
        // such as the GET_ACCESS_ITEM added by insertGetAccessHeader, uses its own ordinal, and
        // any other object, including null, throws.
        final Object object = getItem(position);
        if (object instanceof ContactsProto.ContactList.Contact) {
            return HolderViewType.CONTACT_ITEM.ordinal();
        } else if (object instanceof String) {
            return HolderViewType.HEADER.ordinal();
        } else if (object instanceof IconTextViewHolder.IconTextRowInfo) {
            return HolderViewType.TEXT_ITEM.ordinal();
        } else if (object instanceof NoResultQueryItem) {
            return HolderViewType.NO_CONTACTS_CARD.ordinal();
        } else if (object instanceof HolderViewType) {
            return ((HolderViewType) object).ordinal();
        }
        throw new IllegalArgumentException("Unsupported View Type for " + object);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final BaseViewHolder holder;
        if (viewType == HolderViewType.CONTACT_ITEM.ordinal()) {
            final View contact = getLayoutInflater().inflate(rowContactResId, parent, false);
            // The last-seen layout takes precedence over the network flag; otherwise the flag is
            // read as each holder is created, so holders RecyclerView already keeps for reuse are
            // not rebuilt if it changes later.
            if (rowContactResId == R.layout.row_contact_last_seen) {
                holder = new GroupLastSeenContactViewHolder(this, contact);
            } else {
                if (network) {
                    holder = new NetworkContactViewHolder(this, contact);
                } else {
                    holder = new ContactViewHolder(this, contact);
                }
            }
        } else if (viewType == HolderViewType.TEXT_ITEM.ordinal()) {
            final View textItem = getLayoutInflater().inflate(R.layout.row_contact_text_item, parent, false);
            holder = new IconTextViewHolder<>(this, textItem);
        } else if (viewType == HolderViewType.HEADER.ordinal()) {
            // Headers reuse IconTextViewHolder but with the layout chosen at construction, while
            // text items always use row_contact_text_item.
            final View header = getLayoutInflater().inflate(rowListHeaderResId, parent, false);
            holder = new IconTextViewHolder<>(this, header);
        } else if (viewType == HolderViewType.GET_ACCESS_ITEM.ordinal()) {
            final View accessItem = getLayoutInflater().inflate(R.layout.row_get_access_info, parent, false);
            holder = new GetAccessInfoViewHolder(this, accessItem);
        } else if (viewType == HolderViewType.SEPARATOR.ordinal()) {
            final View separator = getLayoutInflater().inflate(R.layout.row_contact_separator, parent, false);
            holder = new IconTextViewHolder<>(this, separator);
        } else if (viewType == HolderViewType.NO_CONTACTS_CARD.ordinal()) {
            holder = new NoContactsCardViewHolder(
                    this,
                    getLayoutInflater().inflate(R.layout.card_no_search_results, parent, false),
                    hiltEntryPoint.screenNavigator());
        } else {
            // Reached by any HolderViewType marker without a branch above, since getItemViewType
            // passes marker ordinals through unchecked.
            throw new IllegalArgumentException("Unsupported View Type: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Object object = getItem(position);
        // Every holder built in onCreateViewHolder is a BaseViewHolder, so this check only skips
        // holders created elsewhere.
        if (holder instanceof BaseViewHolder) {
            ((BaseViewHolder) holder).configureWith(object);
        }
    }

    @Override
    public boolean shouldFilterOut(Object item, final String query) {
        // With a non-empty query every non-contact item, including headers, markers and the
        // no-results card, is hidden; a contact survives only if its normalized name contains the
        // normalized query, for example "ann" within "joanna". Survivors and empty queries still
        // go through the base rule below.
        if (!TextUtils.isEmpty(query)) {
            if (!(item instanceof ContactsProto.ContactList.Contact)) {
                return true;
            }
            final ContactsProto.ContactList.Contact contact = (ContactsProto.ContactList.Contact) item;
            final String searchQuery = StringUtils.normalizeText(query);
            final String name = StringUtils.normalizeText(contact.name);
            if (!name.contains(searchQuery)) {
                return true;
            }
        }
        return super.shouldFilterOut(item, query);

    }

    /**
     * Replaces the items with a new empty list, dropping headers and any get-access marker as
     * well.
     */
    public void resetSearch() {
        super.setItems(new ArrayList<>());
    }

    /**
     * Builds the new list in order: existing items when append is true, then the get-access marker
     * when association is null and the user qualifies, then each section's title (skipped if
     * empty) followed by its hits. For example, a fresh load with an association and sections
     * ("Doctors", 2 hits) and ("", 1 hit) yields ["Doctors", hit1, hit2, hit3].
     */
    public void setSearchResults(List<ContactsProto.Search.SearchSection> hitSections, ContactsProto.User.AssociationView association, boolean append) {
        List<Object> result = new ArrayList<>();

        if (append) {
            result.addAll(getItems());
        }

        if (association == null) {
            insertGetAccessHeader(result);
        }

        if (hitSections != null) {

            for (ContactsProto.Search.SearchSection section : hitSections) {
                if (!TextUtils.isEmpty(section.title)) {
                    result.add(section.title);
                }
                result.addAll(ArrayUtils.asList(section.hits));
            }
        }

        super.setItems(result);
    }

    @Override
    public void setupDisplayingItems(boolean removeFilter) {
        // Rebuilds displayingItems from the full item list, keeping what shouldDisplayItem accepts
        // and dropping any contact whose contactId was already shown, so the first occurrence
        // wins: contact 7 listed in two sections appears only under the first. Non-contact items
        // are never deduplicated.
        if (!removeFilter) {
            final List<Object> items = super.getItems();

            displayingItems.clear();
            final Set<Long> shownContacts = new HashSet<>();
            for (Object item : items) {
                if (shouldDisplayItem(item)) {
                    if (item instanceof ContactsProto.ContactList.Contact) {
                        final ContactsProto.ContactList.Contact contact = (ContactsProto.ContactList.Contact) item;
                        final long contactId = contact.contactId;
                        if (shownContacts.contains(contactId)) {
                            continue;
                        }
                        shownContacts.add(contactId);
                    }
                    displayingItems.add(item);
                }
            }
            // The whole list is refreshed because filtering and deduplication can shift positions
            // arbitrarily.
            notifyDataSetChanged();
        } else {
            super.setupDisplayingItems(removeFilter);

        }
    }

    public void insertGetAccessHeader(List<Object> items) {
        contactControl.getContactDao().queryById(client.getUserId());

        // Adds the GET_ACCESS_ITEM marker only when the contact for the client's user ID is found
        // and its verificationStatus equals 2; a missing contact adds nothing.
        ContactsProto.ContactList.Contact user = contactControl.findById(client.getUserId());
        if (user != null && user.verificationStatus == 2) {
            items.add(HolderViewType.GET_ACCESS_ITEM);
        }
    }
}
