/*
 * Extends the base contact row with a social-distance label. Binding runs the base setup first. It
 * then hides the label and shows it again only when the owning adapter is a ContactListAdapter
 * with social distance turned on. A layout without the label view is handled by the null check.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.ContactListAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseContactViewHolder;
import com.lanvovo.nucleus.android.ui.util.ContactUiUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;

public class ContactViewHolder extends BaseContactViewHolder {

    public final TextView socialDistanceLabelTextView;

    public ContactViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        socialDistanceLabelTextView = (TextView) findViewById(R.id.social_distance_label_text_view);
    }

    @Override
    public void setupItemView(ContactsProto.ContactList.Contact contact) {
        super.setupItemView(contact);
        configureSocialDistanceLabel(contact);
    }

    private void configureSocialDistanceLabel(ContactsProto.ContactList.Contact contact) {
        if (socialDistanceLabelTextView != null) {
            // Hidden first, so a holder rebound to another contact never keeps the previous label;
            // only the enabled path below passes the label to the helper for this contact.
            socialDistanceLabelTextView.setVisibility(View.GONE);
            if (this.adapter instanceof ContactListAdapter) {
                if (((ContactListAdapter) this.adapter).isShowSocialDistance()) {
                    ContactUiUtils.configureSocialDistanceLabel(socialDistanceLabelTextView, contact, contact.socialDistance);
                }
            }
        }
    }
}
