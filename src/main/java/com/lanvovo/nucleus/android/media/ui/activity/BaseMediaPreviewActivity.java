/*
 * Shows a preview of picked or captured media entries, with a horizontal thumbnail strip and a
 * content area whose viewer fragment matches the selected entry's media type, and returns the
 * final list to the caller. Entries arrive from the launching intent, from camera captures and
 * from media access callbacks. Each passes through prepareNewEntries, which tags it with an
 * identifier, and configureUris, which adds it to the shared inputList up to selectionLimit.
 * configureAdapter then rebuilds the thumbnails and picks a selection, and setCurrentSelection,
 * updateCurrentDisplay and configureFragment swap the displayed fragment or open the camera.
 * handleDone saves any pending photo edit before returning inputList, and delete events from the
 * options fragment arrive over the event bus registered in onCreate.
 */
package com.lanvovo.nucleus.android.media.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.cases.ui.viewmodel.DialogViewModel;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.MediaType;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.nucleus.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.editor.fragment.MediaPreviewOptionsFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.AudioViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PdfViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.ReferenceFileViewFragment;
import com.lanvovo.nucleus.android.media.ui.fragment.VideoViewFragment;
import com.lanvovo.nucleus.android.media.ui.util.CameraCaptureCallback;
import com.lanvovo.nucleus.android.media.ui.util.CaptureMode;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.media.util.MetadataUtils;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.adapters.WrappedUriAttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.AttachmentViewHolder;
import com.lanvovo.nucleus.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.nucleus.android.ui.fragment.LanvovoCameraFragment;
import com.lanvovo.nucleus.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.tompoes.android.util.PermissionsUtils;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@SuppressLint("Registered")
@AndroidEntryPoint
public abstract class BaseMediaPreviewActivity extends Hilt_BaseMediaPreviewActivity implements MediaAccessHelper.MediaAccessHelperHolder, CameraCaptureCallback {

    /**
     * Static counter shared by every instance in the process; prepareNewEntries pre-increments it,
     * so the first generated identifier is 1 and the numbering is never reset per activity.
     */
    public static int increment = 0;

    @Inject
    public EventBus eventBus;

    @Inject
    public MediaControl mediaControl;

    public MediaAccessHelper mediaAccessHelper;

    public MediaPreviewOptionsFragment mediaOptionsFragment;
    public RecyclerView thumbnailsRecyclerView;
    public AttachmentsAdapter adapter;

    public AttachmentInfoViewModel attachmentInfoViewModel;
    public DialogViewModel dialogViewModel;

    public LanvovoCameraFragment cameraFragment;

    /**
     * Ordered string forms of the entries in the preview; configureUris adds to it, delete events
     * remove from it, and handleDone returns it, so its size is what selectionLimit and isReady
     * are measured against.
     */
    public final List<String> inputList = new ArrayList<>();

    /**
     * Chooses what the add button does, whether photos open in the edit fragment, and whether
     * thumbnails are hidden while the list is empty.
     */
    public MediaAccessHelper.MediaRequestCode requestCode;

    /**
     * Maximum number of entries, 6 unless the intent says otherwise; with a value of 1 a single
     * camera capture returns the result at once.
     */
    public int selectionLimit;

    public boolean modeChangeAllowed;
    public CaptureMode cameraMode;
    /**
     * When nothing is selected and no capture mode is set, the activity closes instead of showing
     * an empty content area.
     */
    public boolean autoCloseWhenEmpty;

    /**
     * In this mode back presses and auto-close return the current list as a result instead of
     * cancelling.
     */
    public boolean extendedMode;

    /**
     * Hides the thumbnail strip, and makes a delete return the result immediately.
     */
    public boolean editMode;

    public Handler handler;

    public String doneButtonText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter, recycler view and options fragment are all set up before configureUris and
        // configureAdapter run, because the selection they trigger uses every one of them.
        super.onCreate(savedInstanceState);

        handler = new Handler();
        dialogViewModel = ViewModelProviders.of(this).get(DialogViewModel.class);

        displayBackArrow();
        Intent intent = getIntent();

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        int statusBarHeight = AndroidUtils.getStatusBarHeight(this);
        // Pushes the toolbar below the status bar with a top margin; the cast requires the toolbar
        // to sit in a RelativeLayout.
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        toolbar.setLayoutParams(layoutParams);

        autoCloseWhenEmpty = intent.getBooleanExtra("auto_close_when_empty", true);
        requestCode = retrieveRequestCode();
        modeChangeAllowed = intent.getBooleanExtra("allow_change_capture_mode", true);
        cameraMode = retrieveCameraMode();

        attachmentInfoViewModel = ViewModelProviders.of(this).get(AttachmentInfoViewModel.class);
        // Refresh the thumbnails whenever the cached identifiers change
        attachmentInfoViewModel.getCachedIdentifiers().observe(this, strings -> adapter.notifyDataSetChanged());

        adapter = new WrappedUriAttachmentsAdapter(this);
        adapter.setOnAttachmentItemClickListener(getOnAttachmentItemClickListener());
        adapter.setImageRowLayoutResId(R.layout.row_attachment_image_preview);
        adapter.setThumbnailSize(80);

        extendedMode = intent.getBooleanExtra("extended_mode", false);
        editMode = getIntent().getBooleanExtra("edit_mode", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        thumbnailsRecyclerView = findViewById(R.id.recycler_view);
        thumbnailsRecyclerView.setHasFixedSize(true);
        thumbnailsRecyclerView.setLayoutManager(layoutManager);
        thumbnailsRecyclerView.setNestedScrollingEnabled(false);
        thumbnailsRecyclerView.setAdapter(adapter);

        selectionLimit = intent.getIntExtra("selection_limit", 6);
        mediaAccessHelper = new MediaAccessHelper(this, createMediaAccessCallbacks());
        mediaAccessHelper.setSupportsAddMultiple(true);

        mediaOptionsFragment = findFragmentById(R.id.media_editor_options_fragment);
        doneButtonText = getIntent().getStringExtra("done_button_text");
        if (extendedMode) {
            inputList.clear();
        }
        // Intent entries get identifiers and are added only up to selectionLimit, so entries
        // beyond the limit are dropped with a toast.
        configureUris(prepareNewEntries(intent.getStringArrayExtra("media_uri_list")));
        String preselectedUri = intent.getStringExtra("media_uri");
        // Without an explicit choice the most recently added entry is shown first.
        if (preselectedUri == null && !CollectionUtils.isEmpty(inputList)) {
            preselectedUri = inputList.get(inputList.size() - 1);
        }
        // A non-null capture mode forces an empty selection, which makes updateCurrentDisplay open
        // the camera instead of showing an entry.
        configureAdapter(preselectedUri, cameraMode != null);

        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    /**
     * A tap on a thumbnail selects it; a tap on any other holder, the add button, acts by request
     * code. Camera codes clear the selection so the camera reappears. Gallery opens the picker.
     * Archive asks only for the free slots, for example 6 minus 4 items gives 2.
     */
    public AttachmentsAdapter.OnAttachmentItemClickListener getOnAttachmentItemClickListener() {
        return (adapter, holder, position) -> {
            if (ActivityUtils.isAlive(BaseMediaPreviewActivity.this)) {
                Runnable action = () -> {
                    if (holder instanceof AttachmentViewHolder) {
                        setCurrentSelection(position);
                        BaseMediaPreviewActivity.this.adapter.notifyDataSetChanged();
                    } else {
                        switch (requestCode) {
                            case REQUEST_CODE_CAMERA:
                            case REQUEST_CODE_CAMERA_VIDEO:
                                setCurrentSelection(-1);
                                break;
                            case REQUEST_CODE_GALLERY:
                                mediaAccessHelper.pickFromGallery();
                                break;
                            case REQUEST_CODE_ARCHIVE:
                                int itemsAmount = getItemsAmount();
                                int remainingSlots = selectionLimit - itemsAmount;
                                mediaAccessHelper.pickFromArchive(null, remainingSlots);
                                break;
                        }
                    }
                };
                Fragment currentFragment = findFragmentById(R.id.content_frame_layout);
                // A photo being edited is saved first and the action runs from the save callback,
                // so switching items does not lose unsaved edits.
                if (currentFragment instanceof PhotoEditFragment) {
                    // Save pending photo edits before switching to another item
                    PhotoEditFragment photoEditFragment = (PhotoEditFragment) currentFragment;
                    photoEditFragment.savePhoto(bitmap -> action.run(), false);
                } else {
                    action.run();
                }
            }
        };
    }

    public List<String> getInputList() {
        return inputList;
    }

    public CaptureMode retrieveCameraMode() {
        // Yields null when the extra is absent, and a null mode means the preview never opens the
        // camera on its own.
        return (CaptureMode) getIntent().getSerializableExtra("camera_mode");
    }

    public MediaAccessHelper.MediaRequestCode retrieveRequestCode() {
        return MediaAccessHelper.MediaRequestCode.valueOf(getIntent().getIntExtra("activity_request_code", -1));
    }

    public MediaControl getMediaControl() {
        return mediaControl;
    }

    @Override
    public boolean isModeChangeAllowed() {
        return modeChangeAllowed;
    }

    @Override
    public CaptureMode getCaptureMode() {
        return cameraMode;
    }

    @Override
    public void setCaptureMode(CaptureMode captureMode) {
        this.cameraMode = captureMode;
    }

    /**
     * Picked entries take the same path as intent entries, and passing null to configureAdapter
     * selects the last one added.
     */
    public final MediaAccessHelper.MediaAccessCallbacks createMediaAccessCallbacks() {
        return new MultiMediaAccessCallbacks(this) {
            @Override
            public void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode requestCode, WrappedUri... entries) {
                if (ActivityUtils.isAlive(BaseMediaPreviewActivity.this)) {
                    configureUris(prepareNewEntries(entries));
                    configureAdapter(null);
                }
            }
        };
    }

    @Override
    public void onCameraCapture(WrappedUri wrappedUri) {
        Timber.d("onCameraCapture() called with: %s", wrappedUri);

        configureUris(prepareNewEntries(wrappedUri));
        // With a limit of 1 the capture is returned at once. Otherwise the selection stays empty
        // while below the limit, keeping the camera open. With limit 6, after the sixth capture
        // the test 6 < 6 fails and the last entry is shown.
        if (selectionLimit == 1) {
            handleDone();
        } else {
            configureAdapter(null, getItemsAmount() < selectionLimit);
        }
    }

    /**
     * A null selection opens the camera when a mode is set, closes when auto-close is on, or
     * clears the content area; the early return skips menu and selection updates once the activity
     * is finishing.
     */
    public void updateCurrentDisplay(String currentSelectedUri) {
        if (currentSelectedUri == null) {
            if (cameraMode != null) {
                openCamera(cameraMode);
            } else if (autoCloseWhenEmpty) {
                if (extendedMode) {
                    handleDone();
                } else {
                    finish();
                }
                return;
            } else {
                configureFragment(null);
            }
        } else {
            Bundle arguments = new Bundle();
            WrappedUri wrappedUri = WrappedUri.parse(currentSelectedUri);
            arguments.putString("media_uri", currentSelectedUri);
            Fragment fragment = getFragmentForMediaType(wrappedUri.getMediaType(), arguments);
            configureFragment(fragment);
        }

        supportInvalidateOptionsMenu();
        updateCurrentSelection(currentSelectedUri);
    }

    /**
     * Types not matched by the earlier branches fall through to a photo viewer, which becomes the
     * editing fragment when the preview was launched for camera capture.
     */
    public Fragment getFragmentForMediaType(MediaType type, Bundle fragmentArguments) {
        Fragment fragment;
        if (type == MediaType.VIDEO) {
            fragment = new VideoViewFragment();
        } else if (type == MediaType.PDF) {
            fragment = new PdfViewFragment();
        } else if (type == MediaType.AUDIO) {
            fragment = new AudioViewFragment();
        } else if (type == MediaType.REFERENCE || type == MediaType.OTHER) {
            fragment = new ReferenceFileViewFragment();
        } else if (isInlinePhotoEditing()) {
            fragment = new PhotoEditFragment();
        } else {
            fragment = new PhotoViewFragment();
        }
        fragment.setArguments(fragmentArguments);

        return fragment;
    }

    public boolean isInlinePhotoEditing() {
        return (requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA ||
                requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO);
    }

    public void updateCurrentSelection(String currentSelectedUri) {
        // Clearing first guarantees at most the given entry is selected; an empty or null value
        // leaves nothing selected.
        adapter.clearSelection();
        if (!TextUtils.isEmpty(currentSelectedUri)) {
            adapter.select(currentSelectedUri);
        }
    }

    /**
     * The camera fragment is created once and reused, so the requested mode is applied only on
     * creation; resetting cameraFragment to null is what lets a new mode take effect.
     */
    public void openCamera(CaptureMode cameraFragmentMode) {
        if (cameraFragment == null) {
            setCaptureMode(cameraFragmentMode);
            cameraFragment = new LanvovoCameraFragment();
            Bundle args = new Bundle();
            args.putBoolean("allow_change_capture_mode", modeChangeAllowed);
            cameraFragment.setArguments(args);
        }

        configureFragment(cameraFragment);
    }

    @Override
    public Integer getExpectedStatusBarColor() {
        return getResources().getColor(android.R.color.black);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.media_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem doneItem = menu.findItem(R.id.menu_item_done);
        if (doneItem != null) {
            // Done is offered only with at least one entry and while no video is recording; a
            // custom label from the intent replaces the default title.
            doneItem.setVisible(isReady() && !isRecordingVideo());
            if (!TextUtils.isEmpty(doneButtonText)) {
                doneItem.setTitle(doneButtonText);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    public boolean isRecordingVideo() {
        // Relies on mediaOptionsFragment having been found in onCreate.
        return mediaOptionsFragment.isRecordingVideo();
    }

    public String getCurrentSelection() {
        // Returns the first selected attachment, or null when the adapter is missing or has no
        // selection.
        return adapter != null && !CollectionUtils.isEmpty(adapter.getSelectedAttachments()) ? (String) adapter.getSelectedAttachments().get(0) : null;
    }

    public boolean isReady() {
        return getItemsAmount() > 0;
    }

    public final int getItemsAmount() {
        return CollectionUtils.sizeOf(inputList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (ActivityUtils.isAlive(this) && item.getItemId() == R.id.menu_item_done) {
            handleDone();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleBackPress() {
        if (extendedMode) {
            handleDone();
            return true;
        } else {
            return super.handleBackPress();
        }
    }

    @Override
    public void finish() {
        // handleDone sets RESULT_OK before finishing, so this branch covers every other exit and
        // still marks the result as coming from the media confirmation.
        if (getResultCode() == null) {
            // No result set yet: report a cancellation coming from the media confirmation
            Intent intent = new Intent();
            intent.putExtra("from_media_confirmation", true);
            setResultCode(Activity.RESULT_CANCELED, intent);
        }

        super.finish();
    }

    public final void handleDone() {
        // The save callback receives the flag true here and false when switching items; either way
        // the list is returned only after saving completes.
        Runnable action = () -> handleDone(inputList);
        Fragment currentFragment = findFragmentById(R.id.content_frame_layout);
        if (currentFragment instanceof PhotoEditFragment) {
            // Save pending photo edits before returning the result
            PhotoEditFragment photoEditFragment = (PhotoEditFragment) currentFragment;
            photoEditFragment.savePhoto(bitmap -> action.run(), true);
        } else {
            action.run();
        }
    }

    public void handleDone(List<String> entries) {
        // Uses the same "media_uri_list" key that onCreate reads, so a returned list can be passed
        // back as input to a new preview.
        Intent intent = new Intent();
        List<String> entryList = new ArrayList<>();
        entryList.addAll(entries);
        intent.putExtra("media_uri_list", entryList.toArray(new String[entryList.size()]));
        intent.putExtra("from_media_confirmation", true);
        setResultCode(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Duplicates are skipped silently and each new entry past the limit shows its own toast. For
     * example, with limit 6, five entries and three new ones, one is added and two toasts appear.
     * The shared inputList itself is returned.
     */
    public final List<String> configureUris(List<String> uriStrings) {
        Timber.d("configureUris() called with uriStrings: %s", uriStrings);
        if (!CollectionUtils.isEmpty(uriStrings)) {
            for (int i = 0; i < uriStrings.size(); i++) {
                String newEntryUri = uriStrings.get(i);
                if (!inputList.contains(newEntryUri)) {
                    if (inputList.size() < selectionLimit) {
                        inputList.add(newEntryUri);
                    } else {
                        AndroidUtils.showToast(this, R.string.error_sorry_selection_limit_exceeded, Toast.LENGTH_SHORT);
                    }
                }
            }
        }

        return inputList;
    }

    public final List<String> prepareNewEntries(String... uriStrings) {
        WrappedUri[] wrappedUris = null;
        // A null or empty array passes null on, which yields an empty list.
        if (!ArrayUtils.isEmpty(uriStrings)) {
            wrappedUris = new WrappedUri[uriStrings.length];
            for (int i = 0; i < wrappedUris.length; i++) {
                wrappedUris[i] = WrappedUri.parse(uriStrings[i]);
            }
        }

        return prepareNewEntries(wrappedUris);
    }

    public final List<String> prepareNewEntries(WrappedUri... wrappedUris) {
        List<String> uriStrings = new ArrayList<>();
        if (!ArrayUtils.isEmpty(wrappedUris)) {
            for (WrappedUri wrappedUri : wrappedUris) {
                // Entries without an identifier are rebuilt with the next counter value, keeping
                // their URI and metadata; entries that already have one keep their string form
                // unchanged.
                if (wrappedUri.getIdentifier() == null) {
                    WrappedUri.Builder builder = new WrappedUri.Builder(wrappedUri.getUri(), wrappedUri.getMediaMetadata());
                    builder.setIdentifier(++increment);
                    wrappedUri = builder.build();
                }
                uriStrings.add(wrappedUri.toString());
            }
        }

        return uriStrings;
    }

    public final void configureAdapter(String preselectedUri) {
        // Does not ignore the selection, so a null argument selects the last entry.
        configureAdapter(preselectedUri, false);
    }

    /**
     * For inputList [a, b, c] with no preselection, c at index 2 is selected; with ignoreSelection
     * the index is -1 and the empty-selection path runs. The strip is hidden in edit mode, hidden
     * while empty for camera request codes, and otherwise shown.
     */
    public final void configureAdapter(String preselectedUri, boolean ignoreSelection) {
        Timber.d("configureAdapter() called with selectedUri: %s", preselectedUri);

        List<Object> attachments = new ArrayList<>();
        if (!CollectionUtils.isEmpty(inputList)) {
            attachments.addAll(inputList);

            if (preselectedUri == null) {
                preselectedUri = inputList.get(inputList.size() - 1);
            }
        }

        if (ignoreSelection) {
            preselectedUri = null;
        }

        // A preselected string that is not in inputList gives index -1, the same as no selection.
        int selectedIndex = preselectedUri != null ? inputList.indexOf(preselectedUri) : -1;
        adapter.setItems(attachments);
        boolean thumbnailsVisibility = true;
        if (!editMode) {
            if (requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA ||
                    requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO) {
                thumbnailsVisibility = !CollectionUtils.isEmpty(inputList);
            }
        } else {
            thumbnailsVisibility = false;
        }

        thumbnailsRecyclerView.setVisibility(thumbnailsVisibility ? View.VISIBLE : View.GONE);

        setCurrentSelection(selectedIndex);
    }

    /**
     * Index -1 means no selection; any other index is read from the adapter and scrolled into view
     * before the content area and menu are refreshed.
     */
    public void setCurrentSelection(int index) {
        String currentSelectedUri = null;
        if (index != -1) {
            currentSelectedUri = (String) adapter.getItem(index);
            thumbnailsRecyclerView.scrollToPosition(index);
        }

        adapter.select(currentSelectedUri);
        updateCurrentDisplay(currentSelectedUri);
        invalidateOptionsMenu();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The helper's state is saved and restored alongside the activity's own bundle, so a
        // pending pick survives recreation.
        if (mediaAccessHelper != null) {
            mediaAccessHelper.onRestoreInstanceState(savedInstanceState);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mediaAccessHelper != null) {
            mediaAccessHelper.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only permission results with code 16 are handled here; all others go to the media access
        // helper. Only the first permission is inspected, and nothing happens if camera or
        // microphone access was granted.
        if (requestCode == 16) {
            ConfirmationDialog confirmationDialog = null;
            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && !PermissionsUtils.hasGrantedPermission(this, Manifest.permission.CAMERA)) {
                confirmationDialog = ConfirmationDialog.Creator.create(
                        getString(R.string.dialog_error_permissions_camera_title),
                        getString(R.string.dialog_error_permissions_camera_message),
                        getString(R.string.app_settings),
                        getString(R.string.close));
            } else if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO) && !PermissionsUtils.hasGrantedPermission(this, Manifest.permission.RECORD_AUDIO)) {
                confirmationDialog = ConfirmationDialog.Creator.create(
                        getString(R.string.dialog_error_permissions_microphone_title),
                        getString(R.string.dialog_error_permissions_microphone_message),
                        getString(R.string.app_settings),
                        getString(R.string.close));
            } else {
                return;
            }

            // The content fragment is removed, and the dialog is shown on a later loop iteration
            // only if the activity is still alive.
            configureFragment(null);
            ConfirmationDialog finalConfirmationDialog = confirmationDialog;
            handler.post(() -> {
                if (ActivityUtils.isAlive(this)) {
                    // The callback is registered under the same tag as the dialog,
                    // "permission_denied", so the dialog's button presses reach it.
                    dialogViewModel.setDialogCallback("permission_denied", (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // When users select "app settings", we will open the app settings
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            // The request code 475 makes onActivityResult reopen the camera when
                            // the user returns from settings.
                            startActivityForResult(intent, 475);
                        } else if (cameraMode == CaptureMode.VIDEO) {
                            cameraFragment = null;
                            openCamera(CaptureMode.PHOTO);
                        } else {
                            // When users don't select "app settings", we will finish.
                            finish();
                        }
                    });

                    finalConfirmationDialog.show(getSupportFragmentManager(), "permission_denied");
                }
            });

        } else {
            mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Result of photo editing: select the returned item
        if (requestCode == 200) {
            String currentSelection = getCurrentSelection();
            if (resultCode == Activity.RESULT_OK) {
                List<WrappedUri> wrappedUris = MetadataUtils.retrieveDataFromIntent(this, intent);
                currentSelection = wrappedUris != null && !wrappedUris.isEmpty() ? wrappedUris.get(0).asString() : null;
            }

            // If the returned entry is not in inputList, indexOf gives -1 and Math.max turns it
            // into 0, the first entry; no selection at all gives -1.
            setCurrentSelection(currentSelection != null ? Math.max(inputList.indexOf(currentSelection), 0) : -1);
        } else if (requestCode == 475) {
            openCamera(getCaptureMode());
        } else {
            mediaAccessHelper.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_preview;
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    public void configureFragment(Fragment fragment) {
        // The add button is hidden while the camera is shown, and shown for other content only
        // while below the limit.
        if (fragment instanceof LanvovoCameraFragment) {
            adapter.hideAddButton();
        } else {
            if (inputList.size() < selectionLimit) {
                adapter.showAddButton();
            }
        }
        // The transaction runs on a later loop iteration and commits allowing state loss, so a
        // call after the state is saved does not throw. The options fragment's mode follows the
        // fragment type, and a null fragment just removes the current content.
        new Handler().post(() -> {
            FragmentManager fragmentManager = getSupportFragmentManager();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (fragment != null) {
                if (fragment instanceof LanvovoCameraFragment) {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Camera);
                } else if (fragment instanceof PhotoEditFragment) {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Photo);
                } else {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Other);
                }

                transaction.replace(R.id.content_frame_layout, fragment);
                transaction.disallowAddToBackStack();
            } else {
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.content_frame_layout);
                if (currentFragment != null) {
                    transaction.remove(currentFragment);
                }
            }

            transaction.commitAllowingStateLoss();
        });
    }

    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);
        // The previous position is computed before removal. Deleting b from [a, b, c] selects a;
        // deleting a gives max(-1, 0) = 0, which after removal is b. Deleting the only entry
        // yields null and the empty-selection path.
        if (event.getType() == MediaEditorOptionsEvent.Type.DELETE_CLICKED) {
            String currentItem = getCurrentSelection();

            if (currentItem != null) {
                int previousPosition = Math.max(inputList.indexOf(currentItem) - 1, 0);

                inputList.remove(currentItem);

                // Any photo editor cached for the deleted entry is released as well, so its edits
                // are not kept for an entry that no longer exists.
                PhotoEditor photoEditor = mediaControl.getPhotoEditor(currentItem);
                if (photoEditor != null) {
                    mediaControl.removePhotoEditor(photoEditor);
                }

                if (editMode) {
                    handleDone();
                } else {
                    configureAdapter(previousPosition < inputList.size() ? inputList.get(previousPosition) : null);
                }
            }
        }
    }
}
