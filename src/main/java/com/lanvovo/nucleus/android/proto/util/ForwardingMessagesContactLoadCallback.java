/*
 * Confirms a message forward once the target contact has loaded, showing a dialog that names the
 * contact and carries its id in the dialog extras. Nothing is shown when the activity is no longer
 * alive or the contact is null.
 */
package com.lanvovo.nucleus.android.proto.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.util.ActivityUtils;

public class ForwardingMessagesContactLoadCallback extends ContactLoadCallback {

    public ForwardingMessagesContactLoadCallback(FragmentActivity activity, long contactId) {
        super(activity, contactId);
    }

    @Override
    public void onFinishContactLoad(Contact contact) {
        if (!ActivityUtils.isAlive((FragmentActivity) getActivity())) {
            return;
        }
        if (contact == null) {
            return;
        }

        Bundle extras = prepareExtras();
        // The title is empty; the message embeds the contact's name, with yes and cancel as the
        // two buttons.
        ConfirmationDialog dialog = ConfirmationDialog.Creator.create("",
                getResources().getString(R.string.forward_messages_confirmation, contact.name), getResources().getString(R.string.yes), getResources().getString(R.string.cancel), extras);
        showConfirmationDialog(dialog);
    }

    public Bundle prepareExtras() {
        Bundle extras = new Bundle();
        // The id comes from the callback, not from the loaded contact.
        extras.putLong("contact_id", contactId);

        return extras;
    }

    public void showConfirmationDialog(ConfirmationDialog dialog) {
        // The FragmentActivity cast holds because the constructor only accepts a FragmentActivity;
        // the tag names this dialog in the fragment manager.
        dialog.show(((FragmentActivity) getActivity()).getSupportFragmentManager(), "confirm_forward_messages");
    }

}
