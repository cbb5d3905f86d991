/*
 * Adapts the shared contact row for search results. setupItemView stores the row position, an
 * analytics string and the owning search adapter, then binds the icon click, the contact row and
 * the row click. Contacts flagged for verification open a modal bottom sheet instead of the
 * profile or the normal row action. A normal row click also logs an analytics event with the
 * one-based position, the stored string and the active filter's name when one is set.
 * setupItemView has to run before any click, because the click paths read those stored fields.
 */
package com.lanvovo.android.ui.adapter.viewholder.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lanvovo.android.model.ModalInfo;
import com.lanvovo.android.ui.adapter.ContactListAdapter;
import com.lanvovo.android.ui.adapter.SearchResultAdapter;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.OldContactRowHelper;
import com.lanvovo.nucleus.android.ui.fragment.OldModalBottomSheetFragment;
import com.lanvovo.protocol.nano.ContactsProto;

import timber.log.Timber;

public class SearchContactRowHelper extends OldContactRowHelper {

    /**
     * The value -1 means no position was set, and onRowClicked then logs no analytics event.
     */
    public int position = -1;
    public String analyticsParam;
    public SearchResultAdapter adapter;

    public SearchContactRowHelper(Context context) {
        super(context);
    }

    public void setupItemView(ContactsProto.ContactList.Contact contact, int position,
                              String analyticsParam, SearchResultAdapter adapter) {
        this.position = position;
        this.analyticsParam = analyticsParam;
        this.adapter = adapter;
        iconView.setOnClickListener(createOpenProfileOnClickListener(contact));
        setupContactRow(contact);
        View.OnClickListener rowOnClickListener = createRowOnClickListener(contact);
        itemView.setOnClickListener(rowOnClickListener);
    }

    @Override
    public void openContactProfile(Activity activity, ContactsProto.ContactList.Contact contact) {
        if (contact.showVerificationBlock) {
            showVerificationBlock();
        } else {
            super.openContactProfile(activity, contact);
        }
    }

    @Override
    public void onRowClicked(ContactsProto.ContactList.Contact contact) {
        if (contact.showVerificationBlock) {
            showVerificationBlock();
        } else {
            super.onRowClicked(contact);
            if (position > -1) {
                final LanvovoEventData eventData = new LanvovoEventData(9);
                // The list position is zero-based but is logged one-based, so the first row,
                // position 0, is sent as 1.
                eventData.setIntParam(position + 1);
                eventData.setStringParam(analyticsParam);
                if (adapter != null && adapter.getSearchQuery().getFilter() != null) {
                    eventData.setContext(adapter.getSearchQuery().getFilter().getAnalyticsName());
                }
                eventData.log(getActivity());
            }
        }
    }

    public final void showVerificationBlock() {
        ModalInfo modal;
        // Modal info comes from the base helper's adapter when it is a ContactListAdapter,
        // otherwise from the search adapter stored by setupItemView. When no modal info is
        // returned, nothing is shown.
        if (getAdapter() instanceof ContactListAdapter) {
            modal = ((ContactListAdapter)getAdapter()).getModalInfo();
        } else {
            modal = adapter.getModalInfo();
        }
        if (modal != null) {
            Timber.d("showVerificationBlock() called with modal %s", modal);
            OldModalBottomSheetFragment.newModal(modal)
                    .show(getActivity().getSupportFragmentManager(), OldModalBottomSheetFragment.class.getSimpleName());
        }
    }

}
