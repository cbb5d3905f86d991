/*
 * Shows the attachments of one archive set, named by the intent, in a swipeable pager with one
 * fragment per item chosen by media type. Each item can be deleted, forwarded to a contact,
 * shared, opened externally or saved, and an edited photo can be imported. loadData fetches the
 * list on a background task, finds the start index of the requested URI, and stores both in the
 * session view model. The view model's LiveData observer then rebuilds the pager through
 * setupResult, which calls configureViewPagerPosition to refresh the toolbar, footer and
 * current-item fields. Deletion, saving and photo-edit results all feed back through that view
 * model list or through loadData, so the view model is the shared state. Dialog confirmations
 * arrive as bus events, which are received only between onResume and onPause.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaDescriptor;
import com.lanvovo.nucleus.android.media.MediaMetadata;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.ui.fragment.AudioViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PdfViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.ReferenceFileViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.VideoViewFragment;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.proto.util.ForwardingMessagesContactLoadCallback;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.util.MediaViewerSessionViewModel;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.ui.util.LanvovoMediaUiUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.EventfulOnPageChangeListener;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.squareup.otto.Subscribe;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class MediaViewerActivity extends Hilt_MediaViewerActivity implements BottomSheetHelper.BottomSheetHelperHolder {

    /**
     * Formats footer timestamps as a medium date with a short time in the default locale; it is
     * used only by setupFooterText.
     */
    public final DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
    @Inject
    public ConversationControl conversationControl;
    @Inject
    public ContactControl contactControl;
    @Inject
    public MediaControl mediaControl;
    @Inject
    public ScreenNavigator screenNavigator;
    @Inject
    public EventBus eventBus;

    public TextView footerTitle;
    public TextView footerSideInfo;
    public ViewPager viewPager;
    public Handler handler;
    public MediaViewerBottomSheetHelper mediaViewerBottomSheetHelper;
    /**
     * Set by configureViewPagerPosition for the page on screen, together with currentMediaUri and
     * currentPinningEnabled. They stay null or false until the first page is configured, and the
     * bottom sheet and the forwarding callback read them.
     */
    public AttachmentInfo currentAttachmentInfo;

    /**
     * URI of the item to open first; onCreate takes it from saved state before falling back to the
     * intent extra.
     */
    public String selectedMediaUri;
    public WrappedUri currentMediaUri;
    public boolean currentPinningEnabled;

    /**
     * The latest loadData task; it is cancelled when a newer load starts or when the activity is
     * destroyed while finishing.
     */
    public AsyncTask loadingTask;
    /**
     * Cached attachment info scoped to this activity; saveToPhotosAndFiles resets one entry after
     * pinning succeeds.
     */
    public AttachmentInfoViewModel attachmentInfoCache;
    /**
     * Holds the viewed list, expected position, pending deletion target and intent flags; being
     * activity-scoped, it outlives configuration changes.
     */
    public MediaViewerSessionViewModel mediaViewerSessionViewModel;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning here skips every later field assignment in onCreate, so the rest of setup runs
        // only when the app-state check passes.
        if (!checkAppState()) {
            return;
        }

        displayBackArrow();

        // Created on the main thread, so it binds to the main looper; saveEditedPhoto uses it to
        // delay a reload.
        handler = new Handler();

        attachmentInfoCache = ViewModelProviders.of(this).get(AttachmentInfoViewModel.class);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                // Lay out behind the status bar, with dark status bar icons
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        footerTitle = findViewById(R.id.media_viewer_footer_title);
        footerSideInfo = findViewById(R.id.media_viewer_footer_right_info);

        // Because the decor flags above let content draw under the status bar, the toolbar is
        // pushed down by the status bar height. The cast requires the toolbar's parent to be a
        // RelativeLayout.
        toolbar = getToolbar();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        layoutParams.setMargins(0, AndroidUtils.getStatusBarHeight(this), 0, 0);
        toolbar.setLayoutParams(layoutParams);

        Intent intent = getIntent();
        // Copies the intent options into the view model: deletion is allowed unless "no_delete" is
        // true, inline action defaults to true, and swipe-down-to-close is always on.
        mediaViewerSessionViewModel = ViewModelProviders.of(this).get(MediaViewerSessionViewModel.class);
        mediaViewerSessionViewModel.setDeleteEnabled(!intent.getBooleanExtra("no_delete", false));
        mediaViewerSessionViewModel.setForceRedownload(intent.getBooleanExtra("force_redownload", false));
        mediaViewerSessionViewModel.setInlineAction(intent.getBooleanExtra("inline_action", true));
        mediaViewerSessionViewModel.setOrigin(intent.getStringExtra("origin"));
        mediaViewerSessionViewModel.setSwipeDownToClose(true);

        // Runs each time the list is set, whether by loadData or by deleteAttachment, and rebuilds
        // the pager. An empty list finishes the activity, for example after deleting the only
        // item. After recreation LiveData also replays the retained list to this new observer.
        mediaViewerSessionViewModel.getViewingItems().observe(this, (List<AttachmentInfo> attachmentInfos) -> {
            int count = setupResult(attachmentInfos);
            if (count == 0) finish();
        });

        viewPager = findViewById(R.id.media_viewer_view_pager);
        // The super call keeps the base listener's behaviour; afterwards the toolbar, footer and
        // current-item fields are updated for the newly selected page.
        viewPager.addOnPageChangeListener(new EventfulOnPageChangeListener(eventBus) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                configureViewPagerPosition(position);
            }
        });

        // Start-item resolution: the page saved before recreation wins, then the intent's
        // "media_uri". If both are empty it stays null, and loadData then starts at index 0.
        selectedMediaUri = null;
        if (savedInstanceState != null) {
            selectedMediaUri = savedInstanceState.getString(SAVED_STATE_SELECTED_MEDIA_URI);
        }

        if (TextUtils.isEmpty(selectedMediaUri)) {
            selectedMediaUri = intent.getStringExtra("media_uri");
        }

        // A single instance; getBottomSheetHelper returns it for every fragment tag.
        mediaViewerBottomSheetHelper = new MediaViewerBottomSheetHelper();

        View moreIcon = findViewById(R.id.menu_item_more);
        // The more icon may be missing from the layout, so the click listener is attached only
        // when it exists.
        if (moreIcon != null) {
            moreIcon.setOnClickListener((View view) -> mediaViewerBottomSheetHelper.showBottomSheet());
        }

        // Runs on every creation, including recreation, so the list is always fetched again; the
        // selected URI restores the page by id.
        loadData(selectedMediaUri);
    }

    private static final String SAVED_STATE_SELECTED_MEDIA_URI = "SAVED_STATE_SELECTED_MEDIA_URI";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current item as its full-size id URI rather than as an index, so a reloaded
        // list that has changed still reopens the same item. The count check avoids an
        // out-of-range lookup when the adapter is missing or empty.
        int position = viewPager.getCurrentItem();
        AttachmentInfo viewerData = null;
        MediaViewerPagerAdapter adapter = (MediaViewerPagerAdapter) viewPager.getAdapter();
        if (adapter != null && position < adapter.getCount()) {
            viewerData = adapter.getViewerDataItemForPosition(position);
        }
        // With no current item nothing is stored, and onCreate falls back to the intent URI.
        Long mediaId = viewerData != null ? viewerData.getId() : null;
        String uri = mediaId != null ? AttachmentUtils.getIdUri(mediaId, AttachmentFile.Size.FULL) : null;
        if (!TextUtils.isEmpty(uri)) {
            outState.putString(SAVED_STATE_SELECTED_MEDIA_URI, uri);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Called on every page selection and from setupResult. Position must be below the adapter
     * count, because the item lookup below does not guard against it.
     */
    public void configureViewPagerPosition(int position) {
        Timber.d("configureViewPagerPosition(" + position + ")");

        List<AttachmentInfo> viewingItems = mediaViewerSessionViewModel.getViewingItems().getValue();
        int total = CollectionUtils.sizeOf(viewingItems);
        MediaViewerPagerAdapter adapter = (MediaViewerPagerAdapter) viewPager.getAdapter();
        Timber.d("total: %d, adapter items count: %d", total, adapter.getCount());

        // The page number is 1-based: position 0 of a 5-item list formats 1 and 5 into
        // photo_viewer_title. The total comes from the view model list, which setupResult also
        // copied into the adapter.
        toolbar.setTitle(getResources().getString(R.string.photo_viewer_title,
                position + 1, total));

        AttachmentInfo item = adapter.getViewerDataItemForPosition(position);
        currentAttachmentInfo = item;

        Long mediaId = item.getId();
        String uri = AttachmentUtils.getIdUri(mediaId, AttachmentFile.Size.FULL);
        MediaMetadata metadata = item.getMediaMetadata();
        // Built the same way as toWrappedUri; forwarding and the share and open actions use this
        // value.
        currentMediaUri = new WrappedUri.Builder(uri, metadata).build();

        Intent intent = getIntent();
        // Pinning and delete permissions are read again from the intent extras on each page
        // change, not from the view model.
        currentPinningEnabled = !intent.getBooleanExtra("no_pinning", false);

        // INVISIBLE keeps the button's layout space. The listener captures this page's item, so a
        // tap deletes the item that was current when the page was configured.
        boolean deletionEnabled = !intent.getBooleanExtra("no_delete", false);
        View deleteBtn = findViewById(R.id.menu_item_delete);
        if (deleteBtn != null) {
            if (deletionEnabled) {
                deleteBtn.setVisibility(View.VISIBLE);
                deleteBtn.setOnClickListener((View v) -> showConfirmDeletionDialog(item));
            } else {
                deleteBtn.setVisibility(View.INVISIBLE);
            }
        }

        String footer = setupFooterText(item);
        footerTitle.setText(footer);
        String info = null;
        MediaMetadata mediaMetadata = item.getMediaMetadata();
        // Side info only appears for PDFs: a size of 350 KB formats 350 into
        // reference_file_size_kb, and a size of zero or less shows an empty string. For other
        // types the text is set to null, which clears it.
        if (mediaMetadata.getMediaType() == MediaType.PDF) {
            long sizeInKb = mediaMetadata.getSizeInKb();
            info = sizeInKb > 0 ? getResources().getString(R.string.reference_file_size_kb,
                    sizeInKb) : "";
        }
        footerSideInfo.setText(info);
        // Refreshes the options menu so it reflects the new current item.
        supportInvalidateOptionsMenu();
    }

    /**
     * Storing the item in the view model keeps it available across rotation while the dialog is
     * open; onDialogEvent reads it back on confirmation.
     */
    public void showConfirmDeletionDialog(AttachmentInfo item) {
        mediaViewerSessionViewModel.setAttachmentForDeletion(item);
        LanvovoMediaUiUtils.showConfirmDeletionDialog(this, item.getId());
    }

    /**
     * Returns an empty string for a null item, a null timestamp or a timestamp of zero or less;
     * otherwise it formats the epoch-millisecond value with dateFormat.
     */
    public String setupFooterText(AttachmentInfo item) {
        Long dateCreated = item != null ? item.getTimestamp() : null;
        if (dateCreated != null && dateCreated <= 0) dateCreated = null;
        return dateCreated != null ? dateFormat.format(new Date(dateCreated)) : "";
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadData(@Nullable String selectedMediaUri) {
        if (loadingTask != null) loadingTask.cancel(true);
        loadingTask = new LoadingAsyncTask<Void, Void, Pair<Integer, List<AttachmentInfo>>>(this) {
            @Override
            public Pair<Integer, List<AttachmentInfo>> doInBackground(Void... aVoid) {
                List<AttachmentInfo> allItems = fetchItems();
                List<AttachmentInfo> supportedViewerDataItems = new ArrayList<>();
                int position = 0;
                // The selected value may be a serialized WrappedUri; in that case the inner URI is
                // extracted before mediaControl resolves it to a media id. An empty value gives no
                // id.
                Long selectedItemId = TextUtils.isEmpty(selectedMediaUri) ? null :
                        mediaControl.retrieveMediaId(WrappedUri.isWrappedUri(selectedMediaUri) ?
                                WrappedUri.parse(selectedMediaUri).getUri() : selectedMediaUri);

                Integer foundPosition = null;
                AttachmentInfo viewerData;
                // Every fetched item is kept unchanged, and the first index whose id matches is
                // recorded. With ids [7, 3, 9] and selected id 3 the position is 1; with no match
                // it is 0.
                for (int index = 0, size = allItems.size(); index < size; index++) {
                    viewerData = allItems.get(index);
                    supportedViewerDataItems.add(viewerData);
                    if (foundPosition == null && selectedItemId != null && selectedItemId.equals(viewerData.getId())) {
                        foundPosition = index;
                    }
                }
                position = foundPosition != null ? foundPosition : 0;

                // An empty list yields null, which onPostExecute turns into an error toast and
                // finish().
                return !CollectionUtils.isEmpty(supportedViewerDataItems) ?
                        new Pair<>(position, supportedViewerDataItems) : null;
            }

            @Override
            public void onPostExecute(Pair<Integer, List<AttachmentInfo>> data) {
                super.onPostExecute(data);
                Activity activity = MediaViewerActivity.this;
                if (ActivityUtils.isAlive(activity)) {
                    if (data != null) {
                        // The position must be set before setValue, because setValue notifies the
                        // active observer synchronously and setupResult reads the expected
                        // position immediately.
                        mediaViewerSessionViewModel.setExpectedPosition(data.first);
                        mediaViewerSessionViewModel.getViewingItems().setValue(data.second);
                    } else {
                        AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                        finish();
                    }
                }
            }
        };
        loadingTask.execute();
    }

    /**
     * Runs on the background thread inside loadData. The "archive_set" extra must name a
     * MediaControl.ArchiveSet constant: valueOf throws IllegalArgumentException for an unknown
     * name and NullPointerException when the extra is absent.
     */
    public List<AttachmentInfo> fetchItems() {
        Intent intent = getIntent();
        MediaControl.ArchiveSet mediaSet = MediaControl.ArchiveSet.valueOf(intent.getStringExtra("archive_set"));
        return mediaControl.retrieveAttachmentInfos(mediaSet, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so dialog events are handled only
        // while the activity is in the foreground.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    /**
     * Builds a fresh adapter each time, so the pager recreates its fragments. The expected
     * position is clamped to the last index: 5 with 3 items becomes 2. With 0 items it becomes -1,
     * configuration is skipped, and the returned 0 makes the observer finish.
     */
    public final int setupResult(List<AttachmentInfo> results) {
        MediaViewerPagerAdapter adapter = new MediaViewerPagerAdapter(getSupportFragmentManager());
        int expectedPosition = mediaViewerSessionViewModel.getExpectedPosition();
        int itemCount = results.size();
        if (expectedPosition >= itemCount) {
            expectedPosition = itemCount - 1;
        }
        adapter.setItems(results);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(expectedPosition, false);
        int count = adapter.getCount();
        if (count > 0) {
            // Called explicitly because setCurrentItem does not report onPageSelected when the
            // target page equals the pager's current page.
            configureViewPagerPosition(expectedPosition);
        }
        return count;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult() called with resultCode: " + resultCode + ", requestCode: " + requestCode + ", data: " + data);

        if (ActivityUtils.isAlive(this)) {
            // For code 200, a successful result's data string is looked up as a PhotoEditor
            // registered in mediaControl, and a found editor is saved.
            if (requestCode == 200) {
                if (resultCode == Activity.RESULT_OK) {
                    String contentUri = data.getDataString();
                    PhotoEditor photoEditor = mediaControl.getPhotoEditor(contentUri);
                    if (photoEditor != null) {
                        saveEditedPhoto(photoEditor);
                    }
                }
            } else if (requestCode == 360) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    long[] selectedContactIds = data.getLongArrayExtra("list_ids");
                    if (selectedContactIds != null) {
                        // The picker opens in single-selection mode, so only the first id is used.
                        final long contactId = selectedContactIds[0];
                        // The extras carry the current media as a wrapped URI tagged with
                        // "contact_id" under "media_uri_list". These are the keys onDialogEvent's
                        // "confirm_forward_messages" branch reads from the dialog extras.
                        ContactUtils.doAfterContactLoaded(contactControl, new ForwardingMessagesContactLoadCallback(this, contactId) {
                            @Override
                            public Bundle prepareExtras() {
                                Bundle extras = super.prepareExtras();
                                // Uses the page shown when the picker returned, because
                                // currentMediaUri changes with every page selection.
                                WrappedUri.Builder wrappedUriBuilder = new WrappedUri.Builder(currentMediaUri.getUri(), currentMediaUri.getMediaMetadata());
                                wrappedUriBuilder.putStringExtra("contact_id", String.valueOf(contactId));
                                String[] uriStrings = new String[]{wrappedUriBuilder.build().asString()};
                                extras.putStringArray("media_uri_list", uriStrings);
                                return extras;
                            }
                        });
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void saveEditedPhoto(final PhotoEditor photoEditor) {
        Timber.d("saveEditedPhoto() called with data: %s", photoEditor);
        MediaViewerActivity activity = MediaViewerActivity.this;
        if (ActivityUtils.isAlive(activity)) {
            new LoadingAsyncTask<PhotoEditor, Void, Boolean>(activity) {
                @Override
                public void onPreExecute() {
                    super.onPreExecute();
                    setErrorVisible(false);
                }

                @Override
                public Boolean doInBackground(PhotoEditor... params) {
                    boolean success = false;
                    final PhotoEditor photoEditor = params[0];
                    if (photoEditor == null) {
                        return success;
                    }
                    MediaDescriptor linkedMediaDescriptor = null;
                    try {
                        // The edited file is linked as a temp file, so the finally block deletes
                        // it whether the save succeeds or fails.
                        linkedMediaDescriptor = MediaDescriptor.createMediaDescriptor(photoEditor);
                        linkedMediaDescriptor.addLinkedTempFile(photoEditor.getEditedFile());
                        WrappedUri wrappedUri = WrappedUri.parse(photoEditor.getContentUri());
                        MediaMetadata mediaMetadata = wrappedUri.getMediaMetadata();
                        if (mediaMetadata != null) {
                            String name = mediaMetadata.getName();
                            // The saved copy gets "(alt)" inserted before the last dot:
                            // "beach.jpg" becomes "beach(alt).jpg" and "a.b.png" becomes
                            // "a.b(alt).png". Names without a dot keep the descriptor's own name.
                            if (name != null && name.contains(".")) {
                                int indexOf = name.lastIndexOf(".");
                                String extension = name.substring(indexOf);
                                name = name.substring(0, indexOf);
                                name = name + "(alt)" + extension;
                                MediaMetadata METADATA = linkedMediaDescriptor.getMediaMetadata();
                                METADATA.setName(name);
                            }
                        }

                        // A non-null id from saveAndPinMedia counts as success.
                        Long id = mediaControl.saveAndPinMedia(linkedMediaDescriptor);
                        success = id != null;
                    } catch (Exception e) {
                        Timber.e(e, "Error importing edited image");
                    } finally {
                        mediaControl.removePhotoEditor(photoEditor);
                        MediaAccessHelper.deleteTempLinkedFilesIfNecessary(linkedMediaDescriptor);
                    }
                    return success;
                }

                @Override
                public void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    FragmentActivity activity = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        if (Boolean.TRUE.equals(success)) {
                            AndroidUtils.showToast(activity, R.string.photo_edit_success, Toast.LENGTH_SHORT);
                            // After a successful edit the pager reloads 200 ms later with no
                            // selected URI, so it opens at the first item.
                            mediaViewerSessionViewModel.setExpectedPosition(0);
                            handler.postDelayed(() -> loadData(null), 200L);
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }.execute(photoEditor);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling only when finishing means a configuration change leaves the running load
        // untouched; its onPostExecute still checks whether its activity is alive.
        if (isFinishing() && loadingTask != null) {
            loadingTask.cancel(true);
        }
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
    public boolean handleBackPress() {
        if (isImmersiveModeEnabled()) {
            // turn off hidey bar
            toggleHideyBar();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    public boolean isPinProtected() {
        return true;
    }

    @Subscribe
    public void onDialogEvent(DialogEvent dialogEvent) {
        Timber.d("onDialogEvent() called with: " + dialogEvent);
        if (ActivityUtils.isAlive(this)) {
            BaseDialog dialog = dialogEvent.getDialog();
            switch (dialogEvent.getButton()) {
                case DialogInterface.BUTTON_POSITIVE: {
                    String dialogTag = dialog.getTag();
                    if ("confirm_forward_messages".equals(dialogTag)) {
                        Bundle extras = dialog.getExtras();
                        long contactId = extras.getLong("contact_id");
                        String[] mediaUriList = extras.getStringArray("media_uri_list");
                        Bundle forwardingExtras = new Bundle();
                        forwardingExtras.putStringArray("media_uri_list", mediaUriList);
                        screenNavigator.openChat(this, contactId, forwardingExtras, true);
                    } else if ("confirm_media_deletion".equals(dialogTag)) {
                        AttachmentInfo attachmentInfo = mediaViewerSessionViewModel.getAttachmentForDeletion();
                        mediaViewerSessionViewModel.setAttachmentForDeletion(null);
                        deleteAttachment(attachmentInfo);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Offers forward, share, save-to-device and open-external in this order;
     * isBottomSheetItemVisible filters them for the current item.
     */
    public class MediaViewerBottomSheetHelper extends DefaultListBottomSheetHelper {

        public MediaViewerBottomSheetHelper() {
            super(getSupportFragmentManager(),
                    new int[]{R.id.menu_item_forward_thread,
                            R.id.menu_action_share_to_lanvovo,
                            R.id.menu_action_save_device,
                            R.id.menu_action_open_external});
        }

        @Override
        public void onBottomSheetItemClicked(View view, int itemId) {
            MediaViewerActivity activity = MediaViewerActivity.this;
            if (itemId == R.id.menu_action_open_external) {
                LanvovoUtils.shareOrViewItem(activity, activity.currentMediaUri, false, getEventContext());
            } else if (itemId == R.id.menu_action_share_to_lanvovo) {
                LanvovoUtils.shareOrViewItem(activity, activity.currentMediaUri, true, getEventContext());
            } else if (itemId == R.id.menu_item_forward_thread) {
                String title = activity.getString(R.string.title_send_to);
                ContactPicker.openContactPicker(activity, title, null, ContactPicker.PickerMode.FORWARD_TO, ContactPicker.SelectionMode.SINGLE, "compose", 360);
            } else if (itemId == R.id.menu_action_save_device) {
                saveToPhotosAndFiles(activity.currentAttachmentInfo);
            } else {
                super.onBottomSheetItemClicked(view, itemId);
            }
        }

        @Override
        public boolean isBottomSheetItemVisible(int itemId) {
            // Save-to-device shows only when pinning is enabled and the current item is UNPINNED.
            // A null current item gives a null status, which hides it; the other three items are
            // always visible.
            AttachmentInfo.ArchiveStatus status = currentAttachmentInfo != null ?
                    currentAttachmentInfo.getArchiveStatus() : null;
            return itemId == R.id.menu_item_forward_thread ||
                    itemId == R.id.menu_action_share_to_lanvovo ||
                    (itemId == R.id.menu_action_save_device && currentPinningEnabled && status == AttachmentInfo.ArchiveStatus.UNPINNED) ||
                    itemId == R.id.menu_action_open_external;
        }

    }

    /**
     * Produces the same full-size id URI with metadata that configureViewPagerPosition builds for
     * currentMediaUri.
     */
    public static WrappedUri toWrappedUri(AttachmentInfo mediaViewerData) {
        String uri = AttachmentUtils.getIdUri(mediaViewerData.getId(), AttachmentFile.Size.FULL);
        return new WrappedUri.Builder(uri, mediaViewerData.getMediaMetadata()).build();
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page's fragment reach RESUMED;
     * neighbouring pages stay at STARTED.
     */
    public static class MediaViewerPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * A private copy of the list; setItems replaces its contents and notifies the pager.
         */
        public final List<AttachmentInfo> attachmentInfos = new ArrayList<>();

        private MediaViewerPagerAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        public void setItems(List<AttachmentInfo> attachmentInfos) {
            this.attachmentInfos.clear();
            this.attachmentInfos.addAll(attachmentInfos);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return attachmentInfos.size();
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            Fragment fragment;
            AttachmentInfo item = getViewerDataItemForPosition(position);
            MediaType mediaType = item.getMediaType();
            if (mediaType == MediaType.VIDEO) {
                fragment = new VideoViewFragment();
            } else if (mediaType == MediaType.PDF) {
                fragment = new PdfViewFragment();
            } else if (mediaType == MediaType.AUDIO) {
                fragment = new AudioViewFragment();
            } else if (mediaType == MediaType.REFERENCE) {
                fragment = new ReferenceFileViewFragment();
            } else {
                fragment = new PhotoViewFragment();
            }

            WrappedUri wrappedUri = toWrappedUri(item);
            bundle.putInt("index", position);
            bundle.putString("media_uri", wrappedUri.asString());
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside the list.
         */
        public AttachmentInfo getViewerDataItemForPosition(int position) {
            return attachmentInfos.get(position);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void deleteAttachment(AttachmentInfo attachmentInfo) {
        final long mediaId = attachmentInfo.getId();
        Timber.d("trashMedia()....mediaId: %d", mediaId);

        OnResult<Boolean> afterDeletionResult = (Boolean success) -> {
            Activity activity = MediaViewerActivity.this;
            if (ActivityUtils.isAlive(activity)) {
                if (Boolean.TRUE.equals(success)) {
                    List<AttachmentInfo> updatedAttachmentInfos = new ArrayList<>();
                    for (AttachmentInfo sortedItem : CollectionUtils.orEmpty(mediaViewerSessionViewModel.getViewingItems().getValue())) {
                        if (mediaId != sortedItem.getId()) {
                            updatedAttachmentInfos.add(sortedItem);
                        }
                    }
                    // The expected position has to be set before setValue, because setValue
                    // triggers setupResult synchronously.
                    mediaViewerSessionViewModel.setExpectedPosition(viewPager.getCurrentItem());
                    mediaViewerSessionViewModel.getViewingItems().setValue(updatedAttachmentInfos);
                } else {
                    AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                }
            }
        };

        new BlockingAsyncTask<Void, Void, Boolean>(this, getString(R.string.msg_please_wait_while_we_process)) {
            @Override
            public Boolean doInBackground(Void... params) {
                return trashMedia(attachmentInfo);
            }

            @Override
            public void onPostExecute(Boolean success) {
                if (ActivityUtils.isAlive(activity)) {
                    afterDeletionResult.onFinish(success);
                }
                super.onPostExecute(success);
            }
        }.execute();
    }

    /**
     * Passes false to pinMediaFile for this id and returns its result; the pager is updated only
     * by deleteAttachment's callback.
     */
    public boolean trashMedia(AttachmentInfo attachmentInfo) {
        return mediaControl.pinMediaFile(attachmentInfo.getId(), false);
    }

    @Override
    public BottomSheetHelper getBottomSheetHelper(String fragmentTag) {
        return mediaViewerBottomSheetHelper;
    }

    @SuppressLint("StaticFieldLeak")
    public void saveToPhotosAndFiles(AttachmentInfo attachmentInfo) {
        final int position = viewPager.getCurrentItem();
        final WrappedUri wrappedUri = toWrappedUri(attachmentInfo);
        new AsyncTask<Long, Void, Boolean>() {
            @Override
            public Boolean doInBackground(Long... args) {
                final Long mediaId = args[0];
                return mediaControl.pinMediaFile(mediaId, true);
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                Activity activity = MediaViewerActivity.this;
                if (ActivityUtils.isAlive(activity)) {
                    if (Boolean.TRUE.equals(result)) {
                        // Clears the cached info for this URI and rebuilds the pager from the same
                        // list at the captured position, so fragments are recreated and read fresh
                        // info.
                        attachmentInfoCache.resetAttachmentInfo(wrappedUri.asString());
                        mediaViewerSessionViewModel.setExpectedPosition(position);
                        setupResult(mediaViewerSessionViewModel.getViewingItems().getValue());
                        AndroidUtils.showToast(activity, R.string.photo_edit_success, Toast.LENGTH_SHORT);
                    } else {
                        AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                    }
                }
            }
        }.execute(attachmentInfo.getId());
    }

    /**
     * Context label passed to shareOrViewItem by the open and share actions.
     */
    public String getEventContext() {
        return "Photos and Files";
    }
}
