/*
 * Adds a create-case item to the media bottom sheet for a chat screen. Every tap first checks the
 * network, and when there is none it shows a snackbar whose retry runs the same tap again. Create
 * case starts the case-creation activity for the chat's contact, and any other item goes to the
 * media handling in the parent. Create case is offered only when the chat view model has no topic
 * id.
 */
package com.lanvovo.android.ui.bottomsheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lanvovo.android.R;
import com.lanvovo.android.chat.chatcase.ui.ChatCaseCreateActivity;
import com.lanvovo.android.injection.entrypoints.helper.ChatBottomSheetHelperEntryPoint;
import com.lanvovo.android.ui.fragment.ChatFragment;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;

import dagger.hilt.android.EntryPointAccessors;

public class ChatBottomSheetHelper extends MediaAccessBottomSheetHelper {
    public final ChatFragment chatFragment;
    public final FragmentActivity activity;
    public final ChatBottomSheetHelperEntryPoint hiltEntryPoint;

    public ChatBottomSheetHelper(ChatFragment chatFragment, int[] ids) {
        // Defaults to the chat fragment's child fragment manager.
        this(chatFragment, chatFragment.getChildFragmentManager(), ids);
    }

    public ChatBottomSheetHelper(ChatFragment chatFragment, FragmentManager fragmentManager, int[] ids) {
        super(fragmentManager, ids);
        this.chatFragment = chatFragment;
        // The fragment must be attached when this is constructed, because its activity is read
        // here, kept for launching activities and used to resolve the entry point.
        activity = chatFragment.getActivity();

        this.hiltEntryPoint = EntryPointAccessors.fromApplication(activity, ChatBottomSheetHelperEntryPoint.class);
    }

    @Override
    public void onBottomSheetItemClicked(View view, int viewId) {
        // While offline nothing is launched; the retry action calls this method again, so it
        // rechecks the network and can show the snackbar again.
        if(!AppExtensionsKt.isNetworkAvailable(chatFragment.getContext())){
            SnackbarExtensionsKt.showNetworkErrorSnackbar(chatFragment.getView(), R.string.network_error,
                () -> {
                    onBottomSheetItemClicked(view, viewId);
                    return null;
                });
        }
        else {
            if (viewId == R.id.media_bottomsheet_item_create_case) {
                long contactId = chatFragment.getChatViewModel().getContactId();
                Bundle extras = new Bundle();
                // The contact id is read from the view model at tap time and sent under the key
                // "contact_id".
                extras.putLong("contact_id", contactId);
                activity.startActivity(new Intent(activity, ChatCaseCreateActivity.class).putExtras(extras));
            } else {
                super.onBottomSheetItemClicked(view, viewId);
            }
        }
    }

    @Override
    public boolean isBottomSheetItemVisible(int viewId) {
        if(viewId == R.id.media_bottomsheet_item_create_case){
            // Any other id falls back to the parent, which shows only the camera, gallery and
            // archive items.
            return chatFragment.getChatViewModel().getTopicId() == null;
        }
        else {
            return super.isBottomSheetItemVisible(viewId);
        }
    }
}
