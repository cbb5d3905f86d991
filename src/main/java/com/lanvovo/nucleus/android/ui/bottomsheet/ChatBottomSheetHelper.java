/*
 * Extends the media-access bottom sheet with an agreement item that opens the chat case creation
 * screen for the fragment's contact. Every click first checks that the client is online, so with
 * no connection even the media items only show a toast. The agreement item is hidden for patient
 * contacts and for topic chats. The fragment's client, screen navigator and contact control are
 * read through the chatFragment reference.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.Screens;
import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.ui.fragment.ChatFragment;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;

@Deprecated
public class ChatBottomSheetHelper extends MediaAccessBottomSheetHelper {
    public final ChatFragment chatFragment;
    public final FragmentActivity activity;
    public final Client client;

    public ChatBottomSheetHelper(ChatFragment chatFragment) {
        this(chatFragment, chatFragment.getChildFragmentManager());
    }

    public ChatBottomSheetHelper(ChatFragment fragment, FragmentManager childFragmentManager) {
        // The three media items plus the agreement item.
        super(childFragmentManager, new int[]{R.id.bottom_menu_camera, R.id.bottom_menu_gallery, R.id.bottom_menu_archive, R.id.bottom_menu_agreement});
        this.chatFragment = fragment;
        // Captured once. getActivity is null while the fragment is detached, so the helper should
        // be built after attachment.
        this.activity = fragment.getActivity();
        client = fragment.client;
    }

    @Override
    public void onBottomSheetItemClicked(View view, int viewId) {
        // The online check comes before any item handling; when offline, super is not reached
        // either.
        if (!client.isOnline()) {
            showNoInternetToast();
            return;
        }
        if (viewId == R.id.bottom_menu_agreement) {
            long chatContactId = chatFragment.getContactId();
            Bundle args = new Bundle();
            // The contact id travels under "contact_id" in the screen arguments.
            args.putLong("contact_id", chatContactId);
            getScreenNavigator().openScreen(Screens.CHAT_CASE_CREATE, activity, args);
        } else {
            // Camera, gallery and archive clicks go to the media-access parent.
            super.onBottomSheetItemClicked(view, viewId);
        }
    }

    public ScreenNavigator getScreenNavigator() {
        return chatFragment.screenNavigator;
    }

    public void showNoInternetToast() {
        Toast.makeText(activity, activity.getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isBottomSheetItemVisible(int bottomMenuItem) {
        // Agreement is visible only when the contact is not a patient contact and the fragment has
        // no topic id. A patient contact hides it whatever the topic is.
        if (bottomMenuItem == R.id.bottom_menu_agreement) {
            boolean isPatientChat = getContactControl().isPatientContact(chatFragment.getContactId());
            if (isPatientChat) {
                return false;
            }
            boolean isTopicChat = chatFragment.getTopicId() != null;
            return !isTopicChat;
        }
        // The parent reports true for the three media items and false for anything else.
        return super.isBottomSheetItemVisible(bottomMenuItem);
    }

    public ContactControl getContactControl() {
        return chatFragment.contactControl;
    }

}
