/*
 * Contact-list view holder that hands all binding to an OldContactRowHelper built in the
 * constructor on the same itemView, so its views exist before the first setupItemView.
 */
package com.lanvovo.nucleus.android.ui.adapters.viewholders.util;

import android.view.View;

import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class BaseContactViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, ContactsProto.ContactList.Contact> {

    public final OldContactRowHelper contactRowViewHelper;

    public BaseContactViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);
        contactRowViewHelper = createContactRowViewHolder(itemView);
    }

    /**
     * Override to supply another helper; it runs inside the base constructor, before a subclass's
     * own fields are assigned.
     */
    public OldContactRowHelper createContactRowViewHolder(View itemView) {
        OldContactRowHelper helper = new OldContactRowHelper(getContext());
        helper.init(this, itemView);
        return helper;
    }

    @Override
    public void setupItemView(ContactsProto.ContactList.Contact contact) {
        contactRowViewHelper.setupItemView(contact);
    }

}
