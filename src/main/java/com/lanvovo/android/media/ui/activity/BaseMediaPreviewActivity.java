/*
 * Hosts a preview screen for picked or captured media: a horizontal thumbnail strip backed by
 * inputList, and a placeholder area that shows a camera, a viewer or a photo editor for the
 * current selection. onCreate reads limits and modes from intent extras. Every new URI, whether
 * from the intent, the camera or the gallery and archive callbacks, passes through
 * prepareNewEntries (assigns identifiers), then configureUris (drops duplicates, enforces the
 * limit), then configureAdapter. configureAdapter picks a position and drives setCurrentSelection,
 * updateCurrentDisplay and configureFragment. Done returns the list, with edited photo URIs
 * swapped in, as an OK result; any other exit reports cancellation.
 */
package com.lanvovo.android.media.ui.activity;

import android.Manifest;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent;
import com.lanvovo.android.media.editor.fragment.MediaPreviewOptionsFragment;
import com.lanvovo.android.media.ui.fragment.AudioViewFragment;
import com.lanvovo.android.media.ui.fragment.PdfViewFragment;
import com.lanvovo.android.media.ui.fragment.PhotoViewFragment;
import com.lanvovo.android.media.ui.fragment.ReferenceFileViewFragment;
import com.lanvovo.android.media.ui.fragment.VideoViewFragment;
import com.lanvovo.android.media.ui.util.CameraCaptureCallback;
import com.lanvovo.android.media.ui.util.CaptureMode;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.media.util.MetadataUtils;
import com.lanvovo.android.media.util.photoeditor.PhotoEditor;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.ui.adapter.WrappedUriAttachmentsAdapter;
import com.lanvovo.android.ui.adapter.viewholder.AttachmentViewHolder;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.fragment.PhotoEditFragment;
import com.lanvovo.android.ui.fragment.LanvovoCameraFragment;
import com.lanvovo.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.android.ui.viewmodel.AttachmentInfoViewModel;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.util.permissions.PermissionsExtensionsKt;
import com.lanvovo.protocol.AttachmentsProto;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Abstract base. It serves MediaAccessHelperHolder through getMediaAccessHelper and
 * CameraCaptureCallback through the capture-mode accessors and onCameraCapture.
 */
public abstract class BaseMediaPreviewActivity extends Hilt_BaseMediaPreviewActivity implements MediaAccessHelper.MediaAccessHelperHolder, CameraCaptureCallback {

    /**
     * Ordered serialized WrappedUri strings the user has gathered. It is the source for the
     * thumbnails, the item count and the returned result. configureUris only appends entries that
     * are not already present while the size is below selectionLimit; the delete event removes
     * entries.
     */
    public final List<String> inputList = new ArrayList<>();

    public RecyclerView thumbnailsRecyclerView;

    public AttachmentsAdapter adapter;

    @Inject
    EventBus eventBus;

    @Inject
    MediaControl mediaControl;

    /**
     * Read from the intent with a default of 6. Caps inputList and controls whether the add button
     * shows. A value of 1 makes a single camera capture finish the screen at once.
     */
    public int selectionLimit;

    /**
     * When non-null, an empty selection opens the camera in this mode instead of closing or
     * blanking the screen.
     */
    public CaptureMode cameraMode;

    public boolean modeChangeAllowed;

    public MediaAccessHelper mediaAccessHelper;

    public MediaPreviewOptionsFragment mediaOptionsFragment;

    public AttachmentInfoViewModel attachmentInfoViewModel;

    /**
     * Created on the first openCamera call and reused afterwards. It is set back to null before
     * falling back to photo capture after a denied permission, so that a fresh fragment is built.
     */
    public LanvovoCameraFragment cameraFragment;

    /**
     * Decides what tapping the non-thumbnail add item does, and whether photos open in
     * PhotoEditFragment instead of the plain viewer.
     */
    public MediaAccessHelper.MediaRequestCode requestCode;

    public Handler handler;

    public String doneButtonText;

    /**
     * Defaults to true. When the selection becomes empty and no camera mode is set, the screen
     * closes instead of showing an empty placeholder.
     */
    public boolean autoCloseWhenEmpty;

    /**
     * In this mode, back presses and auto-close return the list as an OK result, and edited photo
     * URIs are not substituted in handleDone.
     */
    public boolean extendedMode;

    /**
     * Hides the thumbnail strip, and makes a delete return the result immediately.
     */
    public boolean editMode;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_media_preview;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used later to post the permission-denied dialog so that it is shown after the current
        // callback returns.
        handler = new Handler();
        displayBackArrow();
        Intent intent = getIntent();

        Toolbar toolbar = getToolbar();
        toolbar.setNavigationIcon(R.drawable.ic_close_light);

        // The cast requires the toolbar to sit in a RelativeLayout. The top margin equals the
        // status bar height, which pushes the toolbar below the bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        params.setMargins(0, AndroidUtils.getStatusBarHeight(this), 0, 0);
        toolbar.setLayoutParams(params);

        autoCloseWhenEmpty = intent.getBooleanExtra("auto_close_when_empty", true);

        requestCode = retrieveRequestCode();

        modeChangeAllowed = intent.getBooleanExtra("allow_change_capture_mode", true);

        cameraMode = retrieveCameraMode();

        attachmentInfoViewModel = new ViewModelProvider(this).get(AttachmentInfoViewModel.class);
        // The lambda reads the adapter field when it fires, so it refreshes the adapter assigned
        // just below, redrawing the whole strip on any cache change.
        attachmentInfoViewModel.getCacheUpdates().observe(this, changedInfo -> adapter.notifyDataSetChanged());

        adapter = new WrappedUriAttachmentsAdapter(this)
                .setOnAttachmentItemClickListener(getOnAttachmentItemClickListener())
                .setImageRowLayoutResId(R.layout.row_attachment_image_preview)
                .setThumbnailSize(80);
        extendedMode = getIntent().getBooleanExtra("extended_mode", false);
        editMode = getIntent().getBooleanExtra("edit_mode", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailsRecyclerView = findViewById(R.id.recycler_view);
        thumbnailsRecyclerView.setLayoutManager(layoutManager);
        thumbnailsRecyclerView.setNestedScrollingEnabled(false);
        thumbnailsRecyclerView.setAdapter(adapter);

        selectionLimit = intent.getIntExtra("selection_limit", 6);

        mediaAccessHelper = new MediaAccessHelper(this, createMediaAccessCallbacks())
                .setSupportsAddMultiple(true);

        mediaOptionsFragment = (MediaPreviewOptionsFragment) findFragmentById(R.id.media_options);

        doneButtonText = getIntent().getStringExtra("done_button_text");

        // Extended mode starts from an empty list before the intent entries are added.
        if (extendedMode) {
            inputList.clear();
        }

        // Intent entries go through the same path as later additions: they get identifiers,
        // duplicates are dropped and the selection limit is enforced.
        configureUris(prepareNewEntries(intent.getStringArrayExtra("media_uri_list")));

        // An explicit media_uri wins, otherwise the newest entry is chosen. Passing cameraMode !=
        // null as clearSelection drops that choice whenever a camera mode is set. The resulting -1
        // selection makes updateCurrentDisplay open the camera.
        String uri = intent.getStringExtra("media_uri");
        if (uri == null && !CollectionUtils.isEmpty(inputList)) {
            uri = inputList.get(inputList.size() - 1);
        }
        configureAdapter(uri, cameraMode != null);

        // Registering last means MediaEditorOptionsEvent handling can only run once the list,
        // adapter and strip exist.
        eventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unregister(eventBus, this);
    }

    public AttachmentsAdapter.OnAttachmentItemClickListener getOnAttachmentItemClickListener() {
        // A tap on a thumbnail (AttachmentViewHolder) selects that position. Any other holder is
        // treated as the add item and acts by requestCode. Camera codes clear the selection so the
        // camera reopens, gallery opens the picker, and archive asks for only the remaining room.
        // For example, a limit of 6 with 4 items allows 2.
        return (adapter, viewHolder, selectedPosition) -> {
            if (!ActivityUtils.isAlive(BaseMediaPreviewActivity.this)) {
                return;
            }

            Runnable runnable = () -> {
                if (viewHolder instanceof AttachmentViewHolder) {
                    setCurrentSelection(selectedPosition);
                    this.adapter.notifyDataSetChanged();
                } else {
                    switch (requestCode) {
                        case REQUEST_CODE_CAMERA_VIDEO:
                        case REQUEST_CODE_CAMERA:
                            setCurrentSelection(-1);
                            break;
                        case REQUEST_CODE_GALLERY:
                            mediaAccessHelper.pickFromGallery();
                            break;
                        case REQUEST_CODE_ARCHIVE:
                            int totalSize = getItemsAmount();
                            int allowed = selectionLimit - totalSize;
                            mediaAccessHelper.pickFromArchive(null, allowed);
                            break;
                    }
                }
            };

            // When the photo editor is showing, the photo is saved first and the action runs in
            // the save callback, so edits are written before the placeholder content changes.
            Fragment fragment = findFragmentById(R.id.fragment_placeholder);
            if (fragment instanceof PhotoEditFragment) {
                ((PhotoEditFragment) fragment).savePhoto((shouldContinue) -> {
                    runnable.run();
                }, false);
            } else {
                runnable.run();
            }

        };
    }

    public List<String> getInputList() {
        return inputList;
    }

    /**
     * Null when the extra is missing, which turns off the camera fallback for an empty selection.
     */
    public CaptureMode retrieveCameraMode() {
        return (CaptureMode) getIntent().getSerializableExtra("camera_mode");
    }

    /**
     * The int extra defaults to -1 when absent, and that value is passed to valueOf as is.
     */
    public MediaAccessHelper.MediaRequestCode retrieveRequestCode() {
        return MediaAccessHelper.MediaRequestCode.valueOf(getIntent()
                .getIntExtra("activity_request_code", -1));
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
    public void setCaptureMode(CaptureMode mode) {
        cameraMode = mode;
    }

    private MediaAccessHelper.MediaAccessCallbacks createMediaAccessCallbacks() {
        // Media confirmed from the gallery or archive is merged into inputList, and
        // configureAdapter(null) then selects the last list entry. That entry may be an older one
        // if the new items were dropped as duplicates or over the limit.
        return new MultiMediaAccessCallbacks(this) {
            @Override
            public void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode mediaRequestCode, WrappedUri... uris) {
                if (ActivityUtils.isAlive(BaseMediaPreviewActivity.this)) {
                    configureUris(prepareNewEntries(uris));
                    configureAdapter(null);
                }
            }
        };
    }

    @Override
    public void onCameraCapture(WrappedUri wrappedUri) {
        Timber.d("onCameraCapture() called with: %s", wrappedUri);
        configureUris(prepareNewEntries(wrappedUri));

        if (selectionLimit == 1) {
            handleDone();
        } else {
            configureAdapter(null, getItemsAmount() < selectionLimit);
        }
    }

    public void updateCurrentDisplay(final String currentSelection) {
        // For an empty selection the order of checks matters: camera mode first, then auto-close,
        // then an empty placeholder. Auto-close returns early, so a finishing screen skips the
        // menu and selection updates.
        if (currentSelection == null) {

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
            Bundle bundle = new Bundle();
            // The parsed URI's media type picks the fragment, and the bundle carries the raw
            // string for that fragment to read.
            WrappedUri wrappedUri = WrappedUri.parse(currentSelection);
            bundle.putString("media_uri", currentSelection);
            configureFragment(getFragmentForMediaType(wrappedUri.getMediaType(), bundle));
        }

        supportInvalidateOptionsMenu();
        updateCurrentSelection(currentSelection);
    }

    /**
     * Video, PDF, audio and reference or unrecognized types get their own viewers. Every other
     * type opens the editor in camera flows and the plain photo viewer otherwise. The bundle
     * becomes the fragment's arguments.
     */
    public Fragment getFragmentForMediaType(AttachmentsProto.Attachment.Type type, Bundle bundle) {
        Fragment fragment;

        if (type == AttachmentsProto.Attachment.Type.VIDEO) {
            fragment = new VideoViewFragment();
        } else if (type == AttachmentsProto.Attachment.Type.PDF) {
            fragment = new PdfViewFragment();
        } else if (type == AttachmentsProto.Attachment.Type.AUDIO) {
            fragment = new AudioViewFragment();
        } else if (type == AttachmentsProto.Attachment.Type.REFERENCE || type == AttachmentsProto.Attachment.Type.UNRECOGNIZED) {
            fragment = new ReferenceFileViewFragment();
        } else if (isInlinePhotoEditing()) {
            fragment = new PhotoEditFragment();
        } else {
            fragment = new PhotoViewFragment();
        }

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * True only for the two camera request codes; gallery and archive picks never get inline
     * editing.
     */
    public boolean isInlinePhotoEditing() {
        return requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA
                || requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO;
    }

    public void updateCurrentSelection(String currentSelection) {
        // The selection is cleared first, so a null or empty string leaves nothing selected.
        this.adapter.clearSelection();
        if (!TextUtils.isEmpty(currentSelection)) {
            this.adapter.select(currentSelection);
        }
    }

    public void openCamera(CaptureMode targetMode) {
        // A new fragment and the capture mode are set only on the first call. Later calls reuse
        // the cached fragment and do not apply targetMode.
        if (cameraFragment == null) {
            setCaptureMode(targetMode);
            cameraFragment = new LanvovoCameraFragment();
            Bundle args = new Bundle();
            args.putBoolean("allow_change_capture_mode", modeChangeAllowed);
            cameraFragment.setArguments(args);
        }

        configureFragment(cameraFragment);
    }

    @Override
    public Integer getExpectedStatusBarColor() {
        return getResources().getColor(R.color.nightshift_900);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.media_preview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The done item shows only when at least one item exists and no video is recording, and a
        // non-empty custom text replaces its title. This reruns on each menu invalidation from the
        // selection and display updates.
        MenuItem item = menu.findItem(R.id.action_done);
        if (item != null) {
            item.setVisible(isReady() && !isRecordingVideo());
            if (!TextUtils.isEmpty(doneButtonText)) {
                item.setTitle(doneButtonText);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public boolean isRecordingVideo() {
        return mediaOptionsFragment.isRecordingVideo();
    }

    public String getCurrentSelection() {
        // Takes the adapter's first selected attachment as a String. Returns null when the adapter
        // is unset or nothing is selected.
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
        // The isAlive check keeps a tap on a dying screen from sending a result.
        if (ActivityUtils.isAlive(this) && item.getItemId() == R.id.action_done) {
            handleDone();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleBackPress() {
        // In extended mode, back returns the current list as an OK result instead of cancelling.
        if (extendedMode) {
            handleDone();
            return true;
        }

        return super.handleBackPress();
    }


    @Override
    public void finish() {
        if (getResultCode() == null) {
            // Nobody set a result, so report the screen as cancelled
            Intent intent = new Intent();
            // The same flag is set on the cancel result here and on the OK result in handleDone.
            intent.putExtra("from_media_confirmation", true);
            setResultCode(Activity.RESULT_CANCELED, intent);
        }

        super.finish();
    }

    public final void handleDone() {
        // The lambda reads inputList only when it runs, so it sees the list as it stands after any
        // photo save finishes.
        Runnable runnable = () -> handleDone(inputList);

        Fragment fragment = findFragmentById(R.id.fragment_placeholder);
        if (fragment instanceof PhotoEditFragment) {
            ((PhotoEditFragment) fragment).savePhoto((shouldContinue) -> {
                runnable.run();
            }, true);
        } else {
            runnable.run();
        }
    }

    /**
     * Keeps the list order. Outside extended mode, each entry that has a PhotoEditor in
     * MediaControl is replaced by the editor's edited URI, and the editor is removed from
     * MediaControl. A null list yields an empty array. Finishing after setting the result keeps
     * finish from overwriting it with a cancellation.
     */
    public void handleDone(List<String> list) {
        Intent intent = new Intent();

        List<String> toReturn = new ArrayList<>();
        for (String str : CollectionUtils.orEmpty(list)) {
            if (!extendedMode) {
                PhotoEditor editor = mediaControl.getPhotoEditor(str);
                if (editor != null) {
                    String newUri = editor.getEditedUri();
                    mediaControl.removePhotoEditor(editor);
                    str = newUri;
                }
            }
            toReturn.add(str);
        }

        intent.putExtra("media_uri_list", toReturn.toArray(new String[toReturn.size()]));
        intent.putExtra("from_media_confirmation", true);
        setResultCode(RESULT_OK, intent);
        finish();
    }

    /**
     * Duplicates are found by exact string match. Each distinct new item past the limit shows its
     * own toast: with a limit of 6, 5 present and 3 new distinct items, 1 is added and 2 toasts
     * appear. Returns the live inputList, not a copy.
     */
    public final List<String> configureUris(List<String> incomingEntries) {
        Timber.d("configureUris() called with uriStrings: %s", incomingEntries);
        if (!CollectionUtils.isEmpty(incomingEntries)) {
            for (int i = 0; i < incomingEntries.size(); i++) {
                String item = incomingEntries.get(i);
                if (!inputList.contains(item)) {
                    if (inputList.size() < selectionLimit) {
                        inputList.add(item);
                    } else {
                        ToastExtensionsKt.showToast(BaseMediaPreviewActivity.this, R.string.error_sorry_selection_limit_exceeded, Toast.LENGTH_SHORT);
                    }
                }
            }
        }

        return inputList;
    }

    /**
     * Static, so the counter is shared by all instances in the process and is never reset;
     * identifiers keep rising across screens.
     */
    public static int increment;

    /**
     * Parses each string and delegates. A null or empty array becomes a null WrappedUri array,
     * which the other overload turns into an empty list.
     */
    public final List<String> prepareNewEntries(String... newUris) {
        WrappedUri[] newEntries = null;
        if (!ArrayUtils.isEmpty(newUris)) {
            newEntries = new WrappedUri[newUris.length];
            for (int i = 0; i < newEntries.length; i++) {
                newEntries[i] = WrappedUri.parse(newUris[i]);
            }
        }

        return prepareNewEntries(newEntries);
    }

    /**
     * Entries that already have an identifier are serialized unchanged. Entries without one are
     * rebuilt with the same URI, metadata, file size and extras plus the next counter value. The
     * first such entry in a process gets 1, the next 2, and so on.
     */
    public final List<String> prepareNewEntries(WrappedUri... newUris) {
        List<String> result = new ArrayList<>();
        if (!ArrayUtils.isEmpty(newUris)) {
            for (WrappedUri wrappedUri : newUris) {
                if (wrappedUri.getIdentifier() == null) {
                    WrappedUri.Builder builder = new WrappedUri.Builder(wrappedUri.getUri(), wrappedUri.getMediaMetadata()).setFileSize(wrappedUri.getFileSize());

                    builder.setIdentifier(++increment);

                    if (wrappedUri.getExtras() != null) {
                        builder.putStringExtras(wrappedUri.getExtras());
                    }

                    wrappedUri = builder.build();
                }

                result.add(wrappedUri.asString());
            }
        }

        return result;
    }

    public final void configureAdapter(final String selectedUri) {
        configureAdapter(selectedUri, false);
    }

    /**
     * The selection defaults to the newest item, and clearSelection overrides any choice. The
     * position is found by comparing only the underlying Uri, so identifier and extras are ignored
     * and the first match wins. No match leaves -1, which means no selection.
     */
    public final void configureAdapter(String selectedUri, boolean clearSelection) {
        Timber.d("configureAdapter() called with selectedUri: %s", selectedUri);
        List<String> uris = new ArrayList<>();
        if (!CollectionUtils.isEmpty(inputList)) {
            uris.addAll(inputList);
            if (selectedUri == null) {
                selectedUri = inputList.get(inputList.size() - 1);
            }
        }

        if (clearSelection) {
            selectedUri = null;
        }

        // find the position of the selected uri
        int selectedPosition = -1;
        if (selectedUri != null) {
            WrappedUri selectedWrappedUri = WrappedUri.parse(selectedUri);
            int index = 0;
            while (index < inputList.size()) {
                WrappedUri item = WrappedUri.parse(inputList.get(index));
                if (item.getUri().equals(selectedWrappedUri.getUri())) {
                    selectedPosition = index;
                    break;
                }
                index++;
            }
        }

        adapter.setItems(uris);

        // The strip is hidden always in edit mode, and in a camera flow only while the list is
        // empty. The && binds tighter than the ||.
        boolean describedCase = !editMode && (this.requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA
                || this.requestCode == MediaAccessHelper.MediaRequestCode.REQUEST_CODE_CAMERA_VIDEO);

        thumbnailsRecyclerView.setVisibility(
                editMode || describedCase && CollectionUtils.isEmpty(inputList)
                        ? View.GONE
                        : View.VISIBLE
        );

        setCurrentSelection(selectedPosition);
    }

    /**
     * -1 maps to a null selection. Otherwise the string at that adapter position is selected and
     * scrolled into view. The display update can open the camera, close the screen or swap the
     * fragment.
     */
    public void setCurrentSelection(int selectedPosition) {
        String currentSelection = null;
        if (selectedPosition != -1) {
            currentSelection = (String) adapter.getItem(selectedPosition);
            thumbnailsRecyclerView.scrollToPosition(selectedPosition);
        }

        adapter.select(currentSelection);
        updateCurrentDisplay(currentSelection);
        invalidateOptionsMenu();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // The helper restores its own state before super. The null check covers a restore with no
        // helper.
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
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Only the first permission is inspected, and a dialog is built only when camera or
        // microphone is still not granted. Any other case returns here without further handling.
        if (requestCode == 16) {
            // Tell the user about the denied permission
            ConfirmationDialog dialog = null;

            if (permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) &&
                    !PermissionsExtensionsKt.hasGrantedPermission(this, Manifest.permission.CAMERA)) {
                dialog = ConfirmationDialog.Creator.create(
                        getString(R.string.dialog_error_permissions_camera_title) ,
                        getString(R.string.permission_request_message_denial_error_camera),
                        getString(R.string.go_to_settings),
                        getString(R.string.close)
                );
            } else if (permissions.length > 0 && permissions[0].equals(Manifest.permission.RECORD_AUDIO) &&
                    !PermissionsExtensionsKt.hasGrantedPermission(this, Manifest.permission.RECORD_AUDIO)) {
                dialog = ConfirmationDialog.Creator.create(
                        getString(R.string.dialog_error_permissions_microphone_title),
                        getString(R.string.permission_request_message_denial_error_record_audio),
                        getString(R.string.go_to_settings),
                        getString(R.string.close)
                );
            }

            if (dialog == null) {
                return;
            }

            // The placeholder is emptied before the dialog shows. The post delays showing until
            // the current callback ends, and skips it if the screen is no longer alive.
            configureFragment(null);
            final ConfirmationDialog finalDialog = dialog;
            handler.post(() -> {
                if (ActivityUtils.isAlive(BaseMediaPreviewActivity.this)) {
                    finalDialog.show(getSupportFragmentManager(), "permission_denied_dialog_tag");
                }
            });
        } else {
            // Every other request code is handed to the media helper.
            mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // On OK, the first URI returned becomes the selection. indexOf gives -1 if that string is
        // not in the list, and Math.max maps that to the first item. Any other result keeps the
        // current selection, and a null selection maps to -1.
        if (requestCode == 200) {
            String selected = getCurrentSelection();

            if (resultCode == RESULT_OK) {
                List<WrappedUri> parsedList = MetadataUtils.retrieveDataFromIntent(this, intent);
                if (!CollectionUtils.isEmpty(parsedList)) {
                    selected = parsedList.get(0).asString();
                } else {
                    selected = null;
                }
            }

            setCurrentSelection(selected != null ? Math.max(inputList.indexOf(selected), 0) : -1);
            return;
        }

        // 475 is the code used when opening app settings from the permission dialog, so returning
        // from settings reopens the camera in the current mode.
        if (requestCode == 475) {
            openCamera(getCaptureMode());
            return;
        }

        mediaAccessHelper.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    public void configureFragment(final Fragment fragment) {
        // The add button is hidden while the camera shows. For other content it is shown only
        // below the limit; at the limit it is left as it was.
        if (fragment instanceof LanvovoCameraFragment) {
            adapter.hideAddButton();
        } else if (inputList.size() < selectionLimit) {
            adapter.showAddButton();
        }

        // The transaction is posted to run later on the main looper and commits with state loss
        // allowed. The options fragment mode is set to match the new content.
        new Handler().post(() -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment != null) {
                if (fragment instanceof LanvovoCameraFragment) {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Camera);
                } else if(fragment instanceof PhotoEditFragment) {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Photo);
                } else {
                    mediaOptionsFragment.setMode(MediaPreviewOptionsFragment.Mode.Other);
                }

                transaction.replace(R.id.fragment_placeholder, fragment);
                transaction.disallowAddToBackStack();
            } else {
                // A null fragment clears whatever occupies the placeholder.
                Fragment previous = getSupportFragmentManager().findFragmentById(R.id.fragment_placeholder);
                if (previous != null) {
                    transaction.remove(previous);
                }
            }

            transaction.commitAllowingStateLoss();
        });
    }

    @Subscribe
    public void onMediaEditorOptionsEvent(MediaEditorOptionsEvent event) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event);
        if (event.getType() == MediaEditorOptionsEvent.Type.DELETE_CLICKED) {
            String currentSelection = getCurrentSelection();
            if (currentSelection != null) {
                int index = inputList.indexOf(currentSelection);
                //We get to determine which is the next image that is going to be selected
                int nextIndex = Math.max(index - 1, 0);
                inputList.remove(currentSelection);
                PhotoEditor photoEditor = mediaControl.getPhotoEditor(currentSelection);
                if (photoEditor != null) {
                    mediaControl.removePhotoEditor(photoEditor);
                }

                // Edit mode returns the remaining list right away.
                if (editMode) {
                    handleDone();
                } else {
                    configureAdapter(nextIndex < inputList.size() ? inputList.get(nextIndex) : null);
                }
            }
        }
    }

    @Override
    public void handleDialogButtonClicked(final DialogFragment dialogFragment, final int button) {
        // The positive button opens this app's settings page with 475, so returning reopens the
        // camera. The other button clears the cached fragment in video mode so that photo capture
        // starts fresh; in any other mode it closes the screen with a cancelled result.
        if ("permission_denied_dialog_tag".equals(dialogFragment.getTag())) {
            if (button == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 475);
            } else {
                if (cameraMode == CaptureMode.VIDEO) {
                    cameraFragment = null;
                    openCamera(CaptureMode.PHOTO);
                } else {
                    finish();
                }
            }
        }
    }
}
