/*
 * Builds the long-press context menu for a conversation row. The row's contact is looked up by id,
 * and the menu gets no items when no local contact exists. A contact with status 3 gets only a
 * decline-request item; other contacts get the mute option that the base helper sets up.
 */
package com.lanvovo.android.ui.helper;

import android.content.Context;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.PatientControl;
import com.lanvovo.protocol.nano.ContactsProto;

public class PatientConversationRowContextMenuHelper extends ConversationRowContextMenuHelper {

    public PatientConversationRowContextMenuHelper(Context context) {
        super(context);
    }

    public PatientControl getPatientControl() {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        ContactControl contactControl = getContactControl();
        ContactsProto.ContactList.Contact contact = contactControl.findById(itemData.getContactId());
        if(contact == null) {
            return;
        }

        if(contact.contactStatus == 3) {
            // The item id is the enum ordinal, so reordering ConversationContextMenuItem changes
            // the ids that menu selections report.
            menu.add(Menu.NONE, ConversationRowContextMenuHelper.ConversationContextMenuItem.DECLINE_CONTACT_REQUEST.ordinal(), Menu.NONE, R.string.decline_contact_request);
        } else {
            setupMuteContextMenuOption(menu, itemData);
            if (contact.type == 2) {
                getPatientControl();
            }
        }
    }
}
