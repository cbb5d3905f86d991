/*
 * Contact picker row holder that adds a check mark to show selection. It gives the base class a
 * row helper whose setupItemView routes click and long click to the picker adapter and picks the
 * checked or unchecked circle from the adapter's selection state. The helper then fills the shared
 * contact row.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.lanvovo.android.R;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.ui.adapter.ContactsPickerAdapter;
import com.lanvovo.android.ui.adapter.viewholder.base.BaseContactViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.OldContactRowHelper;
import com.lanvovo.protocol.ContactsProto;

public class MultiSelectContactViewHolder extends BaseContactViewHolder {

    public final ImageView selectedCheckMarkIndicatorView;

    public MultiSelectContactViewHolder(ContactsPickerAdapter adapter, View itemView, ContactPickerInfo.SelectionMode mode) {
        super(adapter, itemView);

        selectedCheckMarkIndicatorView = findViewById(R.id.selected_checkmark);
        // The indicator is made visible in every mode except SINGLE; in SINGLE mode its visibility
        // stays as the layout sets it.
        if(mode != ContactPickerInfo.SelectionMode.SINGLE) {
            selectedCheckMarkIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public OldContactRowHelper createContactRowViewHolder(View itemView) {
        OldContactRowHelper attachmentRowHelper = new OldContactRowHelper(adapter) {
            @Override
            public void setupItemView(ContactsProto.ContactList.Contact model) {
                ContactsPickerAdapter adapter = getMultiSelectContactListAdapter();

                long contactId = model.getContactId();
                // Returning true marks the long click as consumed, so it does not also fire the
                // click listener.
                itemView.setOnLongClickListener(view -> {
                    getMultiSelectContactListAdapter().handleLongClick(model);
                    return true;
                });

                itemView.setOnClickListener(view -> {
                    MultiSelectContactViewHolder.this.getMultiSelectContactListAdapter().handleClick(model);
                });

                // Only the unselected branch sets the ripple background; a selected row keeps
                // whatever background the view already has.
                if (adapter.isRowSelected(contactId)) {
                    selectedCheckMarkIndicatorView.setImageResource(R.drawable.ic_checkbox_circle_dark);
                } else {
                    selectedCheckMarkIndicatorView.setImageResource(R.drawable.ic_checkbox_circle_uncheck);
                    itemView.setBackgroundResource(R.drawable.ripple_bg);
                }

                setupContactRow(model);
            }
        };
        attachmentRowHelper.init(this, itemView);

        return attachmentRowHelper;
    }

    public final ContactsPickerAdapter getMultiSelectContactListAdapter() { return (ContactsPickerAdapter) adapter; }
}
