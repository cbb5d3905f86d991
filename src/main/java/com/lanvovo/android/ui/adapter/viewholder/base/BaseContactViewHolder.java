/*
 * Base for contact row holders: the constructor asks the subclass for an OldContactRowHelper built
 * on the row view, and bindWith passes each Contact to that helper's setupItemView.
 */
package com.lanvovo.android.ui.adapter.viewholder.base;

import android.view.View;

import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.adapter.viewholder.util.OldContactRowHelper;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.protocol.ContactsProto;

abstract public class BaseContactViewHolder extends BindableViewHolder<ContactsProto.ContactList.Contact> {
    public final OldContactRowHelper contactRowViewHelper;
    public final TypedRecyclerViewAdapter adapter;

    /**
     * createContactRowViewHolder runs inside this constructor, before any subclass constructor
     * body, so implementations cannot rely on the subclass's own fields being set yet.
     */
    public BaseContactViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        contactRowViewHelper = createContactRowViewHolder(itemView);
    }

    @Override
    public void bindWith(ContactsProto.ContactList.Contact item) {
        contactRowViewHelper.setupItemView(item);
    }

    abstract public OldContactRowHelper createContactRowViewHolder(View view);
}
