/*
 * Opens the chat for a loaded contact, or sends it to the contact's group_info profile when the
 * contact is a group or patient in certain statuses. A null contact only shows an error toast.
 * Dependencies are resolved once, through a Hilt entry point created in the constructor.
 * Subclasses override openChat to change which screen opens.
 */
package com.lanvovo.nucleus.android.proto.util;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.OpenChatLoadCallbackEntryPoint;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.protocol.nano.ContactsProto.ContactList.Contact;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;

import dagger.hilt.android.EntryPointAccessors;

public class OpenChatLoadCallback extends ContactLoadCallback {

    public final Bundle extras;
    public final boolean finishAfterOpening;
    public final OpenChatLoadCallbackEntryPoint hiltEntryPoint;

    public OpenChatLoadCallback(Activity activity, long contactId, Bundle extras, boolean finishAfterOpening) {
        super(activity, contactId);
        this.extras = extras;
        this.finishAfterOpening = finishAfterOpening;
        // Resolved from the application context, so it does not keep the activity itself.
        hiltEntryPoint = EntryPointAccessors.fromApplication(activity, OpenChatLoadCallbackEntryPoint.class);
    }

    public ConversationControl getConversationControl() {
        return hiltEntryPoint.conversationControl();
    }

    @Override
    public void onFinishContactLoad(Contact contact) {
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        // A null contact never reaches navigation, so shouldRedirectToProfile and openChat can
        // read its fields.
        if (contact != null) {
            ScreenNavigator screenNavigator = getScreenNavigator();
            Bundle bundle = new Bundle();

            if (extras != null) {
                // Copying into a new bundle keeps the caller's extras unchanged when openChat adds
                // entries.
                bundle.putAll(extras);
            }

            // Put after the copy, so this id overrides any contact_id already in the extras.
            bundle.putLong("contact_id", contactId);

            if (shouldRedirectToProfile(contact)) {
                // The profile opens for the loaded contact's own id, and finishAfterOpening
                // applies here as well.
                screenNavigator.openContactProfile(activity, contact.contactId, bundle, finishAfterOpening, "group_info");
            } else {
                openChat(contact, bundle);
            }
        } else {
            AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
        }
    }

    public void openChat(Contact contact, Bundle extras) {
        getScreenNavigator().openScreen(Screens.CHAT, activity, extras, finishAfterOpening);
    }

    public boolean shouldRedirectToProfile(Contact contact) {
        int contactStatus = contact.contactStatus;
        // Groups redirect for statuses 1, 2 or 5, and patients only for status 2. For example, a
        // patient with status 1 opens the chat, while a group with status 5 opens its profile.
        return (ContactUtils.isGroupContact(contact)
                && (contactStatus == 1 || contactStatus == 2 || contactStatus == 5)
                || (ContactUtils.isPatientContact(contact) && (contactStatus == 2)));
    }

    public ScreenNavigator getScreenNavigator() {
        return hiltEntryPoint.screenNavigator();
    }
}
