/*
 * A contact row that differs from the base contact row in two ways. It supplies a
 * SearchContactRowHelper as its row helper, and it adds a social-distance label. The base class
 * calls createContactRowViewHolder to get the helper. setupItemView lets the base bind the contact
 * first and then sets up the label. The label follows the same rules as in ContactViewHolder: it
 * is hidden by default and shown only for a ContactListAdapter with social distance enabled.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.ContactListAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.SearchContactRowHelper;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseContactViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.OldContactRowHelper;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

public class NetworkContactViewHolder extends BaseContactViewHolder {

    public final TextView socialDistanceLabelTextView;

    public NetworkContactViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        socialDistanceLabelTextView = (TextView) findViewById(R.id.social_distance_label_text_view);
    }

    @Override
    public OldContactRowHelper createContactRowViewHolder(View itemView) {
        SearchContactRowHelper row = new SearchContactRowHelper(getContext());
        row.init(this, itemView);
        return row;
    }

    @Override
    public void setupItemView(ContactsProto.ContactList.Contact contact) {
        super.setupItemView(contact);
        configureSocialDistanceLabel(contact);
    }

    private void configureSocialDistanceLabel(ContactsProto.ContactList.Contact contact) {
        if (socialDistanceLabelTextView != null) {
            // Hidden on every bind so a rebound holder never shows a label left from the previous
            // contact.
            socialDistanceLabelTextView.setVisibility(View.GONE);
            // Only ContactListAdapter exposes the social-distance flag; with any other adapter
            // type the label stays hidden.
            if (this.adapter instanceof ContactListAdapter) {
                if (((ContactListAdapter) this.adapter).isShowSocialDistance()) {
                    ContactUiUtils.configureSocialDistanceLabel(socialDistanceLabelTextView, contact, contact.socialDistance);
                }
            }
        }
    }
}
