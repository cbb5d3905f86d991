/*
 * Shows a swipeable pager of one conversation's attachments, opening one fragment per page chosen
 * by media type, and offers delete, share, forward, open-with and save actions for the item on
 * screen. Loading, edits, deletions and saves go through MediaViewerSessionViewModel; whenever its
 * viewing-items LiveData emits a list, setupResult rebuilds the pager adapter. Each page selection
 * then runs configureViewPagerPosition, which sets the toolbar, footer, trash button and
 * currentMediaUri that the bottom sheet actions later use. Forwarding and deletion are two-step: a
 * confirmation dialog posts a DialogEvent on the event bus, which this activity only receives
 * between onResume and onPause. Every async call shows the blocking dialog and dismisses it when
 * its LiveData emits.
 */
package com.lanvovo.android.media.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.android.R;
import com.lanvovo.android.R.id;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.fragment.AudioViewFragment;
import com.lanvovo.android.media.ui.fragment.DownloadWarningBottomSheetFragment;
import com.lanvovo.android.media.ui.fragment.PdfViewFragment;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.media.ui.fragment.ReferenceFileViewFragment;
import com.lanvovo.android.media.ui.fragment.VideoViewFragment;
import com.lanvovo.android.media.ui.viewmodel.MediaViewerViewModel;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.AttachmentInfo.ArchiveStatus;
import com.lanvovo.android.model.media.AttachmentFile.Size;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.ui.helper.BlockingDialogHelper;
import com.lanvovo.android.ui.util.BottomSheetActionListener;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.protocol.ContactsProto.ContactList;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

import static com.lanvovo.android.ui.activity.ContactsPickerActivityKt.getContactPickerIntent;
import static com.lanvovo.android.util.AppExtensionsKt.showConfirmDeleteMediaDialog;
import static com.lanvovo.android.util.AttachmentUtils.getIdUri;
import static com.lanvovo.android.util.ToastExtensionsKt.showToast;

@AndroidEntryPoint
public class MediaViewerActivity extends Hilt_MediaViewerActivity implements BottomSheetHelper.BottomSheetHelperHolder, BottomSheetActionListener {

    /**
     * Date and time - localized for current Locale
     */
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    @Inject
    protected ContactControl contactControl;
    @Inject
    protected ConversationControl conversationControl;
    @Inject
    protected MediaControl mediaControl;

    /**
     * Drawn under the status bar because of the fullscreen layout flags, so onCreate gives it a
     * top margin equal to the status bar height.
     */
    public Toolbar toolbar;

    /**
     * Shows the selected item's formatted timestamp, or nothing when the item has no positive
     * timestamp.
     */
    public TextView footerTitle;
    /**
     * Holds the file size for PDF pages only; other media types set it to null, which clears it.
     */
    public TextView footerSideInfo;

    /**
     * Created in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper.
     */
    public Handler handler;

    /**
     * Obtained from a ViewModelProvider scoped to this activity, so the viewing list, expected
     * position and attachment pending deletion survive configuration changes.
     */
    public MediaViewerSessionViewModel mediaViewerSessionViewModel;
    /**
     * Per-item info looked up by the current wrapped uri; the entry for an item is reset after it
     * is saved so its archive status is read again.
     */
    public AttachmentInfoViewModel attachmentInfoCache;
    public MediaViewerViewModel mediaViewerViewModel;
    /**
     * Shown before each async load, edit, trash or save and dismissed when that call's LiveData
     * emits.
     */
    public BlockingDialogHelper blockingDialogHelper;

    public ViewPager viewPager;
    /**
     * Set only by configureViewPagerPosition, so bottom sheet actions and forward confirmations
     * act on the page selected most recently.
     */
    public WrappedUri currentMediaUri;
    /**
     * Negation of the "no_pinning" intent extra; the save-to-secure-photos item is visible only
     * while this is true.
     */
    public boolean currentPinningEnabled;
    public MediaViewerBottomSheetHelper mediaViewerBottomSheetHelper;

    /**
     * Registered in onResume and unregistered in onPause, so dialog button events are handled only
     * while the activity is resumed.
     */
    @Inject
    EventBus eventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a failed app-state check onCreate stops here and leaves every field null; onDestroy
        // null-checks the blocking dialog helper for this reason.
        if (!checkAppState()) {
            return;
        }

        blockingDialogHelper = new BlockingDialogHelper(this, getString(R.string.msg_please_wait_while_we_process));

        displayBackArrow();
        handler = new Handler();

        mediaViewerViewModel = new ViewModelProvider(this).get(MediaViewerViewModel.class);
        attachmentInfoCache = new ViewModelProvider(this).get(AttachmentInfoViewModel.class);

        // Lets content draw behind the status bar with dark status icons; the toolbar margin set
        // below keeps the toolbar clear of it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        footerTitle = findViewById(R.id.footer_title);
        footerSideInfo = findViewById(R.id.footer_side_info);

        toolbar = getToolbar();
        // The cast requires the toolbar's parent in activity_media_viewer to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        lp.setMargins(0, AndroidUtils.getStatusBarHeight(this), 0, 0);
        toolbar.setLayoutParams(lp);

        Intent intent = getIntent();
        mediaViewerSessionViewModel = new ViewModelProvider(this).get(MediaViewerSessionViewModel.class);
        // The input is taken from the launching intent before the load in loadData and before the
        // observer below begins receiving lists.
        mediaViewerSessionViewModel.configureInput(getIntent());

        // A null emission is ignored. A non-null list rebuilds the pager, and a list with zero
        // items gives an adapter count of 0, which closes the viewer.
        mediaViewerSessionViewModel.getViewingItemsLiveData().observe(this, attachmentInfos -> {
            if (attachmentInfos != null && setupResult(attachmentInfos) == 0) {
                // No items to show => finish
                finish();
            }
        });

        viewPager = findViewById(R.id.viewpager);
        // The super call keeps the listener's own event-bus behaviour before the toolbar, footer
        // and buttons are updated for the new page.
        viewPager.addOnPageChangeListener(new EventfulOnPageChangeListener(eventBus) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                configureViewPagerPosition(position);
            }
        });

        String savedInstanceMediaUri = null;
        // After recreation the uri saved in onSaveInstanceState takes priority, so the viewer
        // reopens on the item last shown rather than the one that launched it.
        if (savedInstanceState != null) {
            savedInstanceMediaUri = savedInstanceState.getString("SAVED_STATE_SELECTED_MEDIA_URI");
        }

        // An empty or missing saved uri falls back to the "media_uri" extra, which can also be
        // null; loadData accepts a null uri.
        String mediaUri = TextUtils.isEmpty(savedInstanceMediaUri) ? intent.getStringExtra("media_uri") : savedInstanceMediaUri;
        mediaViewerBottomSheetHelper = new MediaViewerBottomSheetHelper();

        View shareButton = findViewById(R.id.share);
        if (shareButton != null) {
            shareButton.setOnClickListener(v -> mediaViewerBottomSheetHelper.showBottomSheet());
        }

        // -1 marks an absent extra; loadData passes null to processResults instead.
        int msgId = intent.getIntExtra("msg_id", -1);
        long ts = intent.getLongExtra("ts", -1);
        // The pager's current position is passed as the fallback position for locating the
        // requested item.
        loadData(mediaUri, viewPager.getCurrentItem(), msgId, ts);
    }

    /**
     * The action is not run here but handed to the warning sheet; showNow adds the fragment
     * immediately instead of waiting for an asynchronous commit.
     */
    public final void showDownloadWarningBottomSheet(final Runnable action) {
        new DownloadWarningBottomSheetFragment(action).showNow(getSupportFragmentManager(), "downloadWarningBottomSheet");
    }

    /**
     * Saves the selected item's full-size id uri. If there is no adapter, the index is out of
     * range, or the item has no id, nothing is saved and onCreate falls back to the intent extra.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Retrieve the currently selected item uri and save it to the instance state.
        int selectedItem = viewPager.getCurrentItem();

        String selectedMediaUri = null;
        MediaViewerPagerAdapter pagerAdapter = (MediaViewerPagerAdapter) viewPager.getAdapter();
        if (pagerAdapter != null && selectedItem < pagerAdapter.getCount()) {
            AttachmentInfo attachmentInfo = pagerAdapter.getViewerDataItemForPosition(selectedItem);
            Long attachmentId = (attachmentInfo != null) ? attachmentInfo.getId()
                    : null;
            selectedMediaUri = (attachmentId != null) ? getIdUri(attachmentId, Size.FULL)
                    : null;
        }

        if (!TextUtils.isEmpty(selectedMediaUri)) {
            outState.putString("SAVED_STATE_SELECTED_MEDIA_URI", selectedMediaUri);
        }

        // Now call the super implementation with the just modified Bundle
        super.onSaveInstanceState(outState);
    }

    /**
     * Called from the page-change listener and from setupResult. Title numbers are 1-based against
     * the session's total; for example, position 0 of 12 items passes 1 and 12 into
     * photo_viewer_title.
     */
    public void configureViewPagerPosition(int position) {
        Timber.d("configureViewPagerPosition(" + position + ")");

        int total = mediaViewerSessionViewModel.getTotalViewingItems();
        MediaViewerPagerAdapter mediaViewerPagerAdapter = (MediaViewerPagerAdapter) viewPager.getAdapter();
        Timber.d("total: %d, adapter items count: %d", total, mediaViewerPagerAdapter.getCount());
        toolbar.setTitle(getResources().getString(R.string.photo_viewer_title, position + 1, total));

        AttachmentInfo viewerDataItem = mediaViewerPagerAdapter.getViewerDataItemForPosition(position);
        final String uri = getIdUri(viewerDataItem.getId(), Size.FULL);
        currentMediaUri = new WrappedUri.Builder(uri,
                                    viewerDataItem.getMediaMetadata()).build();

        // The pinning and delete flags are read from the intent again on every page change.
        final Intent intent = getIntent();
        currentPinningEnabled = !intent.getBooleanExtra("no_pinning", false);
        boolean isDeleteEnabled = !intent.getBooleanExtra("no_delete", false);

        View trashButton = findViewById(R.id.trash);
        if (trashButton != null) {
            if (isDeleteEnabled) {
                trashButton.setVisibility(View.VISIBLE);
                // The listener captures this page's item, so a tap deletes the item that was
                // selected when the page was configured.
                trashButton.setOnClickListener(v -> onDeleteIconClicked(viewerDataItem));
            } else {
                trashButton.setVisibility(View.INVISIBLE);
            }
        }

        String footerText = setupFooterText(viewerDataItem);
        footerTitle.setText(footerText);

        MediaMetadata metadata = viewerDataItem.getMediaMetadata();
        String footerSideText = null;
        // Only PDFs get side text: a positive size, for example 340, is shown through
        // reference_file_size_kb, and a size of 0 or less gives an empty string.
        if (metadata.getMediaType() == Type.PDF) {
            long fileSize = metadata.getSizeInKbRaw();
            footerSideText = (fileSize > 0) ? getResources().getString(R.string.reference_file_size_kb, fileSize)
                    : "";
        }

        footerSideInfo.setText(footerSideText);

        // Makes the options menu rebuild for the newly selected item.
        supportInvalidateOptionsMenu();
    }

    public void onDeleteIconClicked(AttachmentInfo item) {
        showConfirmDeletionDialog(item);
    }

    /**
     * Bottom sheet actions are only logged here; the real handling is in
     * MediaViewerBottomSheetHelper.onBottomSheetItemClicked.
     */
    @Override
    public void onBottomSheetItemActionEvent(@Nullable Action action) {
        Timber.d("onBottomSheetItemActionEvent() called with %s", action);
    }

    /**
     * The item is stored in the session view model because the confirmation arrives later as a
     * DialogEvent; onDialogEvent reads it back for the "confirm_media_deletion" tag.
     */
    public void showConfirmDeletionDialog(AttachmentInfo item) {
        // Make sure to prevent accidental clicks
        mediaViewerSessionViewModel.setAttachmentForDeletion(item);
        showConfirmDeleteMediaDialog(this, item.getId());
    }

    /**
     * A timestamp of 0 or less returns null, which leaves the footer title blank; a positive
     * millisecond value is formatted as a medium date with a short time in the default locale.
     */
    public String setupFooterText(AttachmentInfo item) {
        long timestamp = item.getTimestamp();
        Long effectiveTimeStamp = timestamp > 0 ? timestamp : null;
        return effectiveTimeStamp != null ? dateFormat.format(new Date(effectiveTimeStamp)) : null;
    }

    /**
     * The pager is not built here; processResults hands the list to the session view model, and
     * the viewing-items observer registered in onCreate rebuilds the pager. Each call adds a fresh
     * observer to the LiveData that loadData returns.
     */
    public void loadData(@Nullable final String mediaUri, final int position,
                         final int msgId, final long ts) {
        Timber.d("loadData() called with uri: %s, position: %d", mediaUri, position);
        blockingDialogHelper.showBlockingDialog();
        mediaViewerSessionViewModel.loadData().observe(this, list -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (list != null) {
                mediaViewerSessionViewModel.processResults(list, mediaUri, position, (msgId != -1) ? msgId : null, (ts!=-1) ? ts : null);
            } else {
                // A failure only shows a toast when a specific item was requested, so a reload
                // with a null uri, as after a photo edit, closes silently.
                if (!TextUtils.isEmpty(mediaUri)) {
                    showToast(this, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                }
                // Nothing to show => finish
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The register and unregister calls must stay paired across onResume and onPause so the
        // activity is never registered twice.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    /**
     * Builds a new adapter on every call. The expected position and list size go through
     * getSafePosition before the pager is moved without animation. The returned count drives the
     * finish check in onCreate's observer.
     */
    public final int setupResult(List<AttachmentInfo> data) {
        MediaViewerPagerAdapter pagerAdapter = new MediaViewerPagerAdapter(getSupportFragmentManager());
        int expectedPosition = mediaViewerSessionViewModel.getExpectedPosition();
        Timber.d("setupResult() called for expectedPosition: %d", expectedPosition);

        int total = data.size();
        int safePosition = mediaViewerSessionViewModel.getSafePosition(expectedPosition, total);
        pagerAdapter.setItems(data);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(safePosition, false);
        int adapterSize = pagerAdapter.getCount();

        // The page-change listener fires only when the position actually changes, so reopening at
        // the same index would otherwise leave the title, footer and currentMediaUri stale.
        if (adapterSize > 0) {
            // Explicitly configure the current view
            configureViewPagerPosition(safePosition);
        }

        return adapterSize;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_viewer;
    }

    @Override
    public Integer getExpectedScreenOrientation() {
        return null;
    }

    @Override
    public boolean isPinProtected() {
        return true;
    }

    /**
     * Results are ignored once the activity is no longer alive. Request 360 is the contact picker
     * started by the share-in-chats item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("onActivityResult() called with resultCode: " + resultCode + ", requestCode: " + requestCode + ", data: " + data);

        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                String resultKey = data.getDataString();
                // The result's data string is the key used to look up the edited photo in
                // MediaControl; a missing editor means nothing is saved.
                PhotoEditor photoEditor = mediaControl.getPhotoEditor(resultKey);
                if (photoEditor != null) {
                    saveEditedPhoto(photoEditor);
                }
            }
        } else if (requestCode == 360) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                long[] contactIds = data.getLongArrayExtra("list_ids");
                if (contactIds != null) {
                    // The picker runs in single-selection mode, so only the first returned id is
                    // used.
                    LiveData<ContactList.Contact> contact = mediaViewerViewModel.loadContact(contactIds[0]);
                    contact.observe(this, new Observer<ContactList.Contact>() {
                        @Override
                        public void onChanged(ContactList.Contact contact) {
                            if (contact != null) {
                                Bundle extras = new Bundle();
                                long contactId = contact.getContactId();
                                extras.putLong("contact_id", contactId); // needed later when dialog confirmed
                                // The forwarded uri is the current item's uri with the chosen
                                // contact id added as an extra, packed as a one-element
                                // "media_uri_list" array.
                                WrappedUri.Builder builder =
                                        new WrappedUri.Builder(currentMediaUri.getUri(), currentMediaUri.getMediaMetadata());
                                builder.putStringExtra("contact_id", String.valueOf(contactId));
                                WrappedUri tempUri = builder.build();
                                String[] mediaUriList = {tempUri.asString()};
                                extras.putStringArray("media_uri_list", mediaUriList);
                                ConfirmationDialog dialog = ConfirmationDialog.Creator.create("", getString(R.string.forward_messages_confirmation, contact.getName()),
                                        getString(R.string.yes), getString(R.string.cancel), extras);
                                // The forward itself waits for the positive button, which
                                // onDialogEvent matches by this tag.
                                dialog.show(getSupportFragmentManager(), "confirm_forward_messages");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * On success the list is reloaded from position 0 with no target uri, message id or timestamp,
     * so the pager shows the updated media.
     */
    public final void saveEditedPhoto(PhotoEditor photoEditor) {
        Timber.d("saveEditedPhoto() called with data: %s", photoEditor);

        blockingDialogHelper.showBlockingDialog();
        mediaViewerSessionViewModel.saveEditedPhoto(photoEditor).observe(this, success -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (Boolean.TRUE.equals(success)) {
                showToast(this, R.string.photo_edit_success, Toast.LENGTH_SHORT);
                // Bring in the updated data ASAP
                loadData(null, 0, -1, -1);
            } else {
                showToast(this, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public boolean handleBackPress() {
        // While immersive mode is on, back leaves immersive mode instead of closing the viewer.
        if (isImmersiveModeEnabled()) {
            toggleHideyBar();
            return true;
        }

        return super.handleBackPress();
    }

    /**
     * Builds the same full-size id uri plus metadata that configureViewPagerPosition builds, so
     * pager fragments, cache keys and the current uri agree.
     */
    public static WrappedUri toWrappedUri(AttachmentInfo viewerDataItem) {
        final String uri = getIdUri(viewerDataItem.getId(), Size.FULL);
        return new WrappedUri.Builder(uri,
                viewerDataItem.getMediaMetadata()).build();
    }

    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);
        if (!ActivityUtils.isAlive(this)) {
            return;
        }

        BaseDialog dialog = event.getDialog();
        // Only positive-button events act; cancel and other buttons are ignored.
        if (event.getButton() == DialogInterface.BUTTON_POSITIVE) {
            String tag = dialog.getTag();
            if ("confirm_forward_messages".equals(tag)) {
                BaseBundle extras = dialog.getExtras();
                long contactId = extras.getLong("contact_id");
                String[] mediaUris = extras.getStringArray("media_uri_list");
                // Only the uri list is copied into the chat extras; the contact id is passed
                // separately to openChat.
                Bundle newExtras = new Bundle();
                newExtras.putStringArray("media_uri_list", mediaUris);
                mediaViewerViewModel.openChat(this, contactId, newExtras);
                mediaViewerSessionViewModel.logMediaViewAction(this, "share_to_chat");
            } else if ("confirm_media_deletion".equals(tag)) {
                AttachmentInfo attachmentForDeletion = mediaViewerSessionViewModel.getAttachmentForDeletion();
                // The stored attachment is cleared before deletion so a later confirmation cannot
                // reuse it.
                mediaViewerSessionViewModel.setAttachmentForDeletion(null);
                deleteAttachment(attachmentForDeletion);
            }
        }
    }

    /**
     * Every emission dismisses the blocking dialog. On SUCCESS the item is removed at the current
     * pager index, and on ERROR the snackbar's retry calls this method again with the same
     * attachment. Other statuses do nothing else.
     */
    public void deleteAttachment(AttachmentInfo attachment) {
        blockingDialogHelper.showBlockingDialog();

        mediaViewerSessionViewModel.trashMedia(attachment).observe(this, result -> {
            blockingDialogHelper.dismissBlockingDialog();
            switch (result.getStatus()) {
                case SUCCESS: {
                    mediaViewerSessionViewModel.removeAttachmentFromList(attachment, viewPager.getCurrentItem());
                    break;
                }
                case ERROR: {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(viewPager, result.getErrorMessageId(), () -> {
                        deleteAttachment(attachment);
                        // The callback is a Kotlin function returning Unit, so the Java lambda
                        // returns null.
                        return null;
                    });
                    break;
                }
            }
        });
    }

    @Override
    public BottomSheetHelper getBottomSheetHelper(String title) {
        // Returns the same helper for every title.
        return mediaViewerBottomSheetHelper;
    }

    /**
     * Each page gets a new fragment from getItem; off-screen fragments are destroyed and their
     * saved state kept, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's
     * fragment is resumed.
     */
    public static class MediaViewerPagerAdapter
            extends FragmentStatePagerAdapter {
        public final List<AttachmentInfo> attachmentInfos = new ArrayList<>();

        public MediaViewerPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Copies the items into the adapter's own list, so later changes to the caller's list
         * object do not alter the pages.
         */
        public void setItems(List<AttachmentInfo> items) {
            attachmentInfos.clear();
            attachmentInfos.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attachmentInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            Bundle args = new Bundle();
            AttachmentInfo viewerDataItem = getViewerDataItemForPosition(position);
            // Video, PDF, audio and reference types get their own fragments; every other type,
            // photos included, falls through to PhotoViewFragment.
            Type type = viewerDataItem.getMediaType();
            if (type == Type.VIDEO) {
                fragment = new VideoViewFragment();
            } else if (type == Type.PDF) {
                fragment = new PdfViewFragment();
            } else if (type == Type.AUDIO) {
                fragment = new AudioViewFragment();
            } else if (type == Type.REFERENCE) {
                fragment = new ReferenceFileViewFragment();
            } else {
                fragment = new PhotoViewFragment();
            }

            final WrappedUri wrappedUri = toWrappedUri(viewerDataItem);

            // Each fragment receives its page index and the wrapped uri string built by
            // toWrappedUri.
            args.putInt("index", position);
            args.putString("media_uri", wrappedUri.asString());
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Indexes the list directly, so an out-of-range position throws; onSaveInstanceState
         * bound-checks before calling it.
         */
        public AttachmentInfo getViewerDataItemForPosition(int position) {
            return attachmentInfos.get(position);
        }
    }

    /**
     * An inner class because every action reads the activity's currentMediaUri, cache and session
     * view model; the four ids passed to super are the menu items it manages.
     */
    public class MediaViewerBottomSheetHelper extends DefaultListBottomSheetHelper {
        public MediaViewerBottomSheetHelper() {
            super(MediaViewerActivity.this.getSupportFragmentManager(),
                    new int[]{id.media_bottomsheet_item_share_in_chats, id.media_bottomsheet_item_share_with_apps,
                            id.media_bottomsheet_item_save_to_secure_photos, id.media_bottomsheet_item_open_with_apps});
        }

        @Override
        public void onBottomSheetItemClicked(View view, int itemId) {
            MediaViewerActivity activity = MediaViewerActivity.this;

            if (itemId == id.media_bottomsheet_item_open_with_apps) {
                // Reference items show the download warning first, and the shared action runs only
                // from that sheet; the open-with-other-app log call is made only on the direct
                // path.
                if (isReference(currentMediaUri)) {
                    showDownloadWarningBottomSheet(() ->
                            LanvovoUtils.shareOrViewItem(activity, currentMediaUri, false, getEventContext()));
                } else {
                    LanvovoUtils.shareOrViewItem(activity, currentMediaUri, false, getEventContext());
                    mediaViewerSessionViewModel.logMediaViewAction(activity, "open_with_other_app");
                }
            } else if (itemId == id.media_bottomsheet_item_share_with_apps) {
                if (isReference(currentMediaUri)) {
                    showDownloadWarningBottomSheet(() ->
                            LanvovoUtils.shareOrViewItem(activity, currentMediaUri, true, getEventContext()));
                } else {
                    LanvovoUtils.shareOrViewItem(activity, currentMediaUri, true, getEventContext());
                    mediaViewerSessionViewModel.logMediaViewAction(activity, "share_to_external_app");
                }
            } else if (itemId == id.media_bottomsheet_item_share_in_chats) {
                // Opens a single-selection forward picker; the choice comes back in
                // onActivityResult under request code 360.
                Intent intent = getContactPickerIntent(activity, new ContactPickerInfo(
                        ContactPickerInfo.PickerMode.FORWARD_TO, ContactPickerInfo.SelectionMode.SINGLE,
                        MediaViewerActivity.this.getString(R.string.title_send_to), null, "compose", null, null));
                activity.startActivityForResult(intent, 360);
            } else if (itemId == id.media_bottomsheet_item_save_to_secure_photos) {
                // The attachment is looked up from the cache by the current uri and passed to
                // saveToPhotosAndFiles.
                AttachmentInfo attachmentInfo = activity.attachmentInfoCache.getAttachmentInfo(currentMediaUri);
                saveToPhotosAndFiles(attachmentInfo);
                mediaViewerSessionViewModel.logMediaViewAction(activity, "save_to_lanvovo_media");
            } else {
                super.onBottomSheetItemClicked(view, itemId);
            }
        }

        @Override
        public boolean isBottomSheetItemVisible(int itemId) {
            AttachmentInfo item = attachmentInfoCache.getAttachmentInfo(currentMediaUri);
            ArchiveStatus archiveStatus = item != null ? item.getArchiveStatus()
                    : null;
            // Share-in-chats, share-with-apps and open-with-apps are always visible.
            // Save-to-secure-photos needs pinning enabled and an UNPINNED status; an item missing
            // from the cache has a null status, which hides the item.
            return itemId == id.media_bottomsheet_item_share_in_chats || itemId == id.media_bottomsheet_item_share_with_apps || (itemId == id.media_bottomsheet_item_save_to_secure_photos && currentPinningEnabled && archiveStatus == ArchiveStatus.UNPINNED) || itemId == id.media_bottomsheet_item_open_with_apps;
        }
    }

    /**
     * The page index and wrapped uri are captured before the async save. On success the cache
     * entry is dropped, the expected position restored and the pager rebuilt from the current
     * viewing list, so the same page stays selected. An error shows a snackbar whose retry repeats
     * the save.
     */
    public void saveToPhotosAndFiles(final AttachmentInfo attachment) {
        blockingDialogHelper.showBlockingDialog();

        final int position = viewPager.getCurrentItem();
        final WrappedUri wrappedUri = toWrappedUri(attachment);

        mediaViewerSessionViewModel.saveAttachment(attachment).observe(this, result -> {
            blockingDialogHelper.dismissBlockingDialog();
            switch (result.getStatus()) {
                case SUCCESS: {
                    // Drop the cached info of the modified media item
                    attachmentInfoCache.resetAttachmentInfo(wrappedUri.asString());

                    mediaViewerSessionViewModel.setExpectedPosition(position);
                    setupResult(mediaViewerSessionViewModel.getViewingItems());
                    showToast(this, R.string.photo_edit_success, Toast.LENGTH_SHORT);
                    break;
                }
                case ERROR: {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(viewPager, result.getErrorMessageId(), () -> {
                        saveToPhotosAndFiles(attachment);
                        return null;
                    });
                    break;
                }
            }
        });
    }

    /**
     * A fixed context string passed with every share or view action from the bottom sheet.
     */
    public String getEventContext() {
        return "Photos and Files";
    }

    public final boolean isReference(WrappedUri uri) {
        // Reference items are the ones that show the download warning before sharing or opening.
        return (uri.getMediaType() == Type.REFERENCE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here stops the blocking dialog from outliving the window. The null check
        // covers the case where onCreate returned before creating the helper.
        if (blockingDialogHelper != null) {
            blockingDialogHelper.dismissBlockingDialog();
        }
    }
}
