/*
 * Chat variant of the media viewer that adds deleting the chat message behind an attachment and a
 * footer naming the sender and date. Deleting runs in three steps: onDeleteIconClicked loads the
 * message and opens a bottom sheet tagged "DELETE_MESSAGE_BOTTOMSHEET_TAG" with a bundle.
 * onBottomSheetItemActionEvent reads that bundle back when an item is picked.
 * handleDeleteMessageConfirmation then runs the deletion through the view model, reloading the
 * pager on success or offering a retry.
 */
package com.lanvovo.android.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.lanvovo.android.R;
import com.lanvovo.android.chat.data.model.Message;
import com.lanvovo.android.media.ui.activity.MediaViewerActivity;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.ui.fragment.DeleteMessageBottomSheetMenuFragmentKt;
import com.lanvovo.android.ui.util.BottomSheetActionListener;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.CollectionUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;

import timber.log.Timber;

public class ChatMediaViewerActivity extends MediaViewerActivity {

    @Override
    public String getEventContext() {
        return "chat";
    }

    /**
     * Handle actions performed in the delete message bottomsheet
     */
    @Override
    public void onBottomSheetItemActionEvent(@NonNull BottomSheetActionListener.Action action) {
        super.onBottomSheetItemActionEvent(action);

        // Only actions from the sheet opened in onDeleteIconClicked are handled, matched by the
        // same tag string; all others go only to super.
        if ("DELETE_MESSAGE_BOTTOMSHEET_TAG".equals(action.getTag())) {
            BottomSheetActionListener.ItemClicked it = action.getItemClicked();
            if (!ActivityUtils.isAlive(this) || it == null) {
                return;
            }

            // Reads the keys written in onDeleteIconClicked. A missing contact id yields the -1
            // sentinel, and a null list (the message could not be loaded) skips deletion.
            Bundle bundle = (Bundle) it.getData();
            long contactId = bundle.getLong("contact_id", -1L);
            ArrayList<Message> messages = bundle.getParcelableArrayList("message_info_list");

            if (contactId != -1L && !CollectionUtils.isEmpty(messages)) {
                // The id of the clicked item tells whether to delete for everyone
                boolean deleteForBoth = it.getId() == R.id.bottomsheet_delete_for_all;
                handleDeleteMessageConfirmation(contactId, messages, deleteForBoth);
            }
        }
    }

    /**
     * Actually do the deletion of an attachment
     *
     * @param contactId      The contact Id to perform the deletion
     * @param messagesToShow The related message infos/ids
     * @param deleteForBoth  Indicate whether it's going to be deleted for both sender and receiver
     */
    public final void handleDeleteMessageConfirmation(Long contactId, ArrayList<Message> messagesToShow, boolean deleteForBoth) {
        // The blocking dialog stays up until the LiveData returned by the view model emits its
        // result.
        blockingDialogHelper.showBlockingDialog();
        LiveData<Boolean> deletingState = mediaViewerViewModel.dispatchDeleteMessage(contactId, messagesToShow, deleteForBoth);
        deletingState.observe(this, success -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (success) {
                // Instead of update the current attachment list, we just reinitiate it.
                loadData(null, viewPager.getCurrentItem(), -1, -1L);
            } else {
                // On failure the snackbar's retry action calls this method again with the same
                // arguments, showing the blocking dialog and dispatching anew.
                SnackbarExtensionsKt.showNetworkErrorSnackbar(viewPager,
                        R.string.network_error,
                        () -> {
                            handleDeleteMessageConfirmation(contactId, messagesToShow, deleteForBoth);
                            return null;
                        });
            }
        });
    }

    @Override
    public void onDeleteIconClicked(AttachmentInfo attachmentInfo) {
        Bundle extras = attachmentInfo.getExtras();
        // Can't proceed to delete without all the necessary info
        if (extras == null || !extras.containsKey("contact_id") || !extras.containsKey("msg_id") || !extras.containsKey("msg_ts")) {
            super.onDeleteIconClicked(attachmentInfo);
            return;
        }

        long contactId = extras.getLong("contact_id");
        int msgId = extras.getInt("msg_id");
        long msgTs = extras.getLong("msg_ts");

        LiveData<Message> liveData = mediaViewerViewModel.loadMessage(contactId, msgId, msgTs);
        liveData.observe(this, message -> {
            Timber.d("Message for attachment: %s", message);
            // If no message is found the list stays null and the sheet still opens, but
            // onBottomSheetItemActionEvent will then skip deletion.
            ArrayList<Message> messagesToShow = null;
            if (message != null) {
                messagesToShow = new ArrayList<>();
                messagesToShow.add(message);
            }

            Bundle bundle = new Bundle();
            bundle.putLong("contact_id", contactId);
            bundle.putParcelableArrayList("message_info_list", messagesToShow);

            // Delete-for-both applies only when the loaded message was sent by the current user;
            // this flag selects the plural title (count 1) and is passed to the sheet.
            boolean deleteForBoth = message != null && message.getSenderId() == AppExtensionsKt.getLanvovoUserId(getApplicationContext());
            Resources resources = getResources();
            String bottomSheetTitle = deleteForBoth ? resources.getQuantityString(R.plurals.delete_message_xxx, 1, 1) :
                    resources.getQuantityString(R.plurals.delete_message_only_for_me, 1, 1);
            DeleteMessageBottomSheetMenuFragmentKt.showDeleteMessageBottomSheetMenuFragment(getSupportFragmentManager(), bottomSheetTitle, deleteForBoth, false, "DELETE_MESSAGE_BOTTOMSHEET_TAG", bundle);

        });
    }

    @Override
    public String setupFooterText(@NonNull AttachmentInfo attachmentInfo) {
        // Get intended contact id, message timestamp
        // Within the extras bundle there should be something like this
        // Bundle -> contact_id, msg_ts
        Bundle extras = attachmentInfo.getExtras();

        // Example: with extras holding contact_id and msg_ts the footer reads "<display name>,
        // <formatted date>". With no extras it falls back to the attachment timestamp and shows
        // the date alone, or an empty string when that timestamp is not positive.
        Long timestamp = null, contactId = null;
        if (extras != null) {
            timestamp = extras.getLong("msg_ts");
            contactId = extras.getLong("contact_id");
        }
        if (timestamp == null) {
            long ts = attachmentInfo.getTimestamp();
            timestamp = ts > 0 ? ts : null;
        }
        // When timestamp is still null, no date is shown.
        final String date = timestamp != null ? dateFormat.format(new Date(timestamp)) : "";
        String senderSpecifier = "";
        if (contactId != null) {
            senderSpecifier = contactControl.getContactDisplayName(contactId) + ", ";
        }
        senderSpecifier += date;
        return senderSpecifier;
    }

    /**
     * Annotated here so the Otto bus registers this override as a DialogEvent handler; the body
     * only delegates to the parent.
     */
    @Subscribe
    @Override
    public void onDialogEvent(DialogEvent event) {
        super.onDialogEvent(event);
    }
}
