/*
 * Shows pinned attachments in a four-column grid grouped under date headers. The user can select
 * items, then delete, share to an app or forward to a contact; in picking mode the selection is
 * returned to the calling activity as a result instead. onActivityCreated configures the view
 * model from the host intent and wires the adapter, layout, toolbar and bottom-bar buttons.
 * onResume registers on the event bus and loads data, and onPause unregisters. Selection changes
 * flow from the adapter's callbacks into the title, bottom bars and options menu, while
 * confirmation dialogs report back through onDialogEvent, dispatched by dialog tag.
 */
package com.lanvovo.android.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.event.CloudEvent;
import com.lanvovo.android.event.MediaEvent;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.ImportAsyncTask;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.ui.activity.ContactsPickerActivityKt;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.ui.helper.BlockingDialogHelper;
import com.lanvovo.android.ui.helper.GridSpacingItemDecoration;
import com.lanvovo.android.ui.util.BottomSheetActionListener;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.ViewExtensionsKt;
import com.lanvovo.android.ui.util.custom.DateStickyHeaderItemDecorator;
import com.lanvovo.android.ui.util.custom.StickyHeaderItemDecorator;
import com.lanvovo.android.ui.viewmodel.MediaGalleryViewModel;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.Resource;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.util.io.IOUtils;
import com.lanvovo.android.util.permissions.PermissionsExtensionsKt;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

/**
 * Displays media in a grid layout and allows selecting some of them.
 * If not in picking mode, allows deleting,sharing and forwarding selection.
 * Otherwise, returns the selected media(s)
 */
@AndroidEntryPoint
public class MediaGalleryFragment extends Hilt_MediaGalleryFragment
        implements MediaAccessHelper.MediaAccessHelperHolder, BottomSheetActionListener, DialogCallback {

    /**
     * Request code for the contact picker started by forwardSelection; onActivityResult matches on
     * it to run the forward flow.
     */
    private static final int REQUEST_CODE_SHARE_ATTACHMENT = 360;

    /**
     * Main-looper handler used for the deferred gallery launch and title update; onDestroy removes
     * everything still queued on it so neither runs after destruction.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Modal "please wait" dialog shown while pickAttachments and trashMedia wait for the view
     * model; each observer dismisses it, and onDestroy dismisses it as a last resort.
     */
    public BlockingDialogHelper blockingDialogHelper;

    public AttachmentsAdapter adapter;
    public MediaGalleryViewModel viewModel;

    @Inject EventBus eventBus;
    @Inject MediaControl mediaControl;
    @Inject ContactRepository contactRepository;

    public MediaAccessHelper mediaAccessHelper;

    /**
     * Selection ids restored from saved state, held until the first load delivers items, then
     * consumed and nulled by loadData so later reloads don't reapply them.
     */
    public long[] savedSelectedIds;

    public Toolbar toolbar;
    /**
     * Maximum number of items the adapter lets the user select, read from the "selection_limit"
     * extra with a default of 5 and handed to the adapter through getSelectionLimit.
     */
    public int selectionLimit;
    /**
     * Plus container and selection container are toggled against each other by the selection
     * callbacks; in picking mode both stay hidden.
     */
    public View plusContainer;
    public View selectionContainer;
    
    public MediaGalleryFragment() {
        // setHasOptionsMenu is required for onCreateOptionsMenu, onPrepareOptionsMenu and
        // onOptionsItemSelected to be called on this fragment.
        super(R.layout.fragment_media_gallery);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cast to LanvovoActivity because getToolbar() is needed below; any other host activity
        // would throw ClassCastException here.
        final LanvovoActivity activity = (LanvovoActivity) getActivity();
        Intent intent = activity.getIntent();

        blockingDialogHelper = new BlockingDialogHelper(this, 
                getString(R.string.msg_please_wait_while_we_process));

        // The view model is scoped to this fragment and configured from the intent before anything
        // below asks it for picking mode, add-photos or delete flags.
        viewModel = new ViewModelProvider(this).get(MediaGalleryViewModel.class);
        viewModel.configureInput(intent);

        // The adapter must exist before the span lookup and both decorations are built, since they
        // all read it.
        adapter = new MediaGridAttachmentsAdapter(this);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        final GridLayoutManager manager = new GridLayoutManager(activity, 4);
        // Header rows take the full span count and media items take one cell, so with 4 columns
        // each date header sits on its own row above up to four thumbnails per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });

        StickyHeaderItemDecorator headerItemDecoration = new DateStickyHeaderItemDecorator(adapter);
        recyclerView.setLayoutManager(manager);
        headerItemDecoration.attachToRecyclerView(recyclerView);

        // One density-independent pixel of spacing converted to pixels and truncated, e.g. density
        // 2.75 gives 2 px.
        int padding = (int) (getResources().getDisplayMetrics().density * 1.0F);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(padding, adapter));

        // When the helper delivers picked uris they are passed straight to importMedia; picking
        // several at once is allowed.
        mediaAccessHelper = new MediaAccessHelper(this, (m, uris) -> importMedia(uris))
                .setSupportsAddMultiple(true);

        this.toolbar = activity.getToolbar();

        selectionLimit = intent.getIntExtra("selection_limit", 5);

        // Finish setting up the recycler view adapter
        recyclerView.setAdapter(adapter);

        plusContainer = findViewById(R.id.plus_container);
        selectionContainer = findViewById(R.id.selection_container);

        // Outside picking mode the plus container starts visible; in picking mode both bars are
        // hidden and results go back through the Done menu item or an item click.
        if (!viewModel.isOnPickingMode()) {
            plusContainer.setVisibility(View.VISIBLE);
        } else {
            plusContainer.setVisibility(View.GONE);
            selectionContainer.setVisibility(View.GONE);
        }

        View mediaAddView = activity.findViewById(R.id.media_add);
        // The add button and the share and trash buttons live in the host activity's layout, so
        // they are looked up on the activity rather than on this fragment's view.
        if (viewModel.shouldShowAddPhotos()) {
            mediaAddView.setVisibility(View.VISIBLE);
            mediaAddView.setOnClickListener(v -> mediaAccessHelper.pickFromGallery());
        } else {
            mediaAddView.setVisibility(View.GONE);
        }

        View shareView = activity.findViewById(R.id.share);
        shareView.setOnClickListener(v -> showBottomSheetOptions());

        View trashView = activity.findViewById(R.id.trash);
        if (viewModel.shouldShowDeleteOption()) {
            trashView.setVisibility(View.VISIBLE);
            trashView.setOnClickListener(v -> deleteSelection());
        } else {
            trashView.setVisibility(View.GONE);
        }

        // Restore selection, if any
        if (savedInstanceState != null) {
            savedSelectedIds = savedInstanceState.getLongArray("selected_ids");
            mediaAccessHelper.onRestoreInstanceState(savedInstanceState);
        }

        // Verify if we are in "add photos" mode
        final boolean addPhotos = getBooleanExtra("add_photos");
        // Posted rather than called directly so the gallery opens after this setup pass has
        // finished.
        if (addPhotos) {
            handler.post(mediaAccessHelper::pickFromGallery);
        }

        // Every later title change, from selection or from the delayed default below, goes through
        // this LiveData to the toolbar.
        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), toolbar::setTitle);

        // After 300 ms the title is set from the "title" extra, falling back to the pinned photos
        // string when that extra is missing or empty.
        handler.postDelayed(() -> {
            String givenTitle = intent.getStringExtra("title");
            String finalTitle = TextUtils.isEmpty(givenTitle) ? getString(R.string.pinned_photos) : givenTitle;
            viewModel.setTitle(finalTitle);
        }, 300);
    }

    /**
     * Shows a bottom sheet with the two share entries; the tapped entry comes back through
     * onBottomSheetItemActionEvent under the same tag string.
     */
    public void showBottomSheetOptions(){
        int[] views = {
                R.id.media_bottomsheet_item_share_in_chats,
                R.id.media_bottomsheet_item_share_with_apps
        };
        BottomSheetMenuFragmentKt.showBottomSheetMenuFragment(
                getChildFragmentManager(),
                views,
                "BOTTOMSHEET_OPTIONS_TAG",
                new BottomSheetMenuFragment());
    }

    /**
     * Returns silently if the activity is gone or nothing was picked; otherwise copies the array
     * into a list and runs an ImportAsyncTask that reports the outcome with a toast.
     */
    public void importMedia(WrappedUri[] mediaUris) {
        final FragmentActivity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        Timber.d("Importing media");
        if (!ArrayUtils.isEmpty(mediaUris)) {
            List<WrappedUri> uris = new ArrayList<>();
            uris.addAll(ArrayUtils.asList(mediaUris));

            new ImportAsyncTask(activity, mediaControl, getString(R.string.importing)) {
                /**
                 * Saves and pins the imported media off the UI thread.
                 */
                @Override
                public List<MediaDescriptor> doInBackground(List<WrappedUri>... params) {
                    // If saving or pinning any item fails, the whole import returns null, and
                    // onMediaDescriptorsReady reports it as an error even if other items were
                    // pinned.
                    List<MediaDescriptor> resultList = super.doInBackground(params);
                    if (!saveAndPinMedia(resultList)) {
                        return null;
                    }
                    return resultList;
                }

                @Override
                public void onMediaDescriptorsReady(List<MediaDescriptor> descriptors) {
                    // The activity is fetched again because the task can finish after the fragment
                    // has been detached.
                    final FragmentActivity activity = (FragmentActivity) getActivity();

                    if (!ActivityUtils.isAlive(activity)) {
                        return;
                    }

                    final boolean success = descriptors != null;
                    if (success) {
                        ToastExtensionsKt.showToast(activity, R.string.pinboard_import_success,
                                Toast.LENGTH_SHORT);
                    } else {
                        ToastExtensionsKt.showToast(activity, R.string.pinboard_import_error,
                                Toast.LENGTH_SHORT);
                    }
                }
            }.execute(uris);
        }
    }

    // Don't call on the UI thread
    public final boolean saveAndPinMedia(List<MediaDescriptor> mediaDescriptors) {
        // Each descriptor is handled on its own: a failure is logged and flagged but the loop
        // continues, and the input stream is closed in finally either way. An empty list returns
        // true.
        boolean success = true;
        for (MediaDescriptor queueItem : mediaDescriptors) {
            try {
                mediaControl.saveAndPinMedia(queueItem);
                // Temporary linked files are removed only after a successful save and pin; when an
                // exception is thrown this step is skipped.
                MediaAccessHelper.deleteTempLinkedFilesIfNecessary(queueItem);
            } catch (Exception e) {
                Timber.e(e, "Error importing media: " + queueItem);
                success = false;
            } finally {
                IOUtils.closeQuietly(queueItem.getInputStream());
            }
        }
        return success;
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    public void setTitleSelectMode(int selectedCount) {
        // A positive count picks the plural form and inserts the count, e.g. 3 selects the plural
        // entry formatted with 3; zero shows the plain select prompt.
        final String title = selectedCount > 0 ? getResources()
                .getQuantityString(R.plurals.selected_files_n, selectedCount, selectedCount) :
                getString(R.string.select);
        viewModel.setTitle(title);
    }

    @Override
    public boolean onBackPressed() {
        // While selecting, Back clears the selection and returns true to consume the press,
        // instead of leaving the screen.
        if (adapter.isOnSelectionMode() || this.hasItemsSelected()) {
            clearSelection();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Selection ids are written only when there are any, so the restore path in
        // onActivityCreated sees null and skips restoring.
        mediaAccessHelper.onSaveInstanceState(outState);

        long[] selectedIds = adapter.getSelectedAttachmentIdsAsArray();
        if (!ArrayUtils.isEmpty(selectedIds)) {
            outState.putLongArray("selected_ids", selectedIds);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with onPause, so bus events are not delivered while paused; data
        // is reloaded on every resume to pick up changes made meanwhile.
        eventBus.register(this);

        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    private void loadData() {
        loadData(true);
    }

    /**
     * Reloads items and reapplies a selection. Saved-state ids take priority and are used once;
     * otherwise, when keepSelection is true, the current selection is kept across the reload.
     */
    private void loadData(boolean keepSelection) {
        View loadingView = findViewById(R.id.generic_loading);
        ViewExtensionsKt.show(loadingView);
        viewModel.loadData().observe(getViewLifecycleOwner(), items -> {
            ViewExtensionsKt.hide(loadingView);

            // Save the current selection
            long[] savedSelectedIds = null;
            // Captured before setupResult replaces the adapter's items, so the ids can be matched
            // against the new list.
            if (!ArrayUtils.isEmpty(this.savedSelectedIds)) {
                // Restore saved selection state, once only
                savedSelectedIds = this.savedSelectedIds;
                this.savedSelectedIds = null;
            } else if (keepSelection) {
                savedSelectedIds = adapter.getSelectedAttachmentIdsAsArray();
            }

            setupResult(items);

            // Restore selection
            if (!ArrayUtils.isEmpty(savedSelectedIds)) {
                // Each saved id is matched against every new item; ids whose item no longer exists
                // are dropped without notice.
                adapter.setSelectionModeEnabled(true);
                for (long id : savedSelectedIds) {
                    for (AttachmentInfo info : CollectionUtils.orEmpty(items)) {
                        if (info.getId() == id) {
                            adapter.select(info);
                        }
                    }
                }
            }

            // Menu item visibility depends on item count and selection, so the menu is rebuilt
            // after every load.
            invalidateOptionsMenu();
        });
    }

    public final void setupResult(List<AttachmentInfo> list) {
        View emptyView = getActivity().findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);

        // The items are grouped by date into header and media rows before reaching the adapter, so
        // getItemCount includes header rows.
        List items = viewModel.groupItemsByDate(list);
        adapter.setItems(items);

        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.media_grid, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            final boolean isOnSelectionMode = hasItemsSelected();
            final boolean isPickingMode = viewModel.isOnPickingMode();
            // Done appears only in picking mode with at least one item selected.
            menu.findItem(R.id.action_done).setVisible(isPickingMode && isOnSelectionMode);

            // Select appears only outside picking mode, when there are items and selection mode is
            // not already on.
            final boolean shouldShowSelectionOption = !isPickingMode &&
                    adapter != null &&
                    adapter.getItemCount() > 0 && !adapter.isOnSelectionMode();

            menu.findItem(R.id.action_select).setVisible(shouldShowSelectionOption);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // Entering selection mode triggers onSelectionModeChanged, which updates the toolbar
            // and bars; both branches still fall through to the superclass call.
            if (item.getItemId() == R.id.action_select) {
                adapter.setSelectionModeEnabled(true);
            } else if (item.getItemId() == R.id.action_done) {
                // Get selected attachment infos
                long[] attachmentIds = adapter.getSelectedAttachmentIdsAsArray();
                pickAttachments(attachmentIds);
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up full infos for the selected ids behind the blocking dialog, then returns them to
     * the caller as an ACTION_SEND_MULTIPLE result holding wrapped uri strings, and finishes the
     * host.
     */
    public final void pickAttachments(final long[] attachmentIds) {
        blockingDialogHelper.showBlockingDialog();
        viewModel.retrieveAttachmentInfos(attachmentIds)
            .observe(this.getViewLifecycleOwner(), (List<AttachmentInfo> attachmentInfos) -> {
                final Activity act = this.getActivity();

                blockingDialogHelper.dismissBlockingDialog();

                // An empty result is treated as a network error,
                // so we display a snackbar
                if (attachmentInfos.isEmpty()) {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(getView(),
                            R.string.network_error,
                            () -> {
                                pickAttachments(attachmentIds);
                                return null;
                            });
                } else {
                    // Build the uri array
                    String[] uris = new String[attachmentInfos.size()];
                    for (int i = 0; i < attachmentInfos.size(); ++i) {
                        AttachmentInfo info = attachmentInfos.get(i);
                        String fileIdUri = info.getFileIdUri();
                        MediaMetadata md = info.getMediaMetadata();
                        uris[i] = new WrappedUri.Builder(fileIdUri, md)
                                .build().asString();
                    }

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.putExtra("media_uri_list", uris);

                    act.setResult(Activity.RESULT_OK, intent);
                    act.finish();
                }
            });
    }

    public void shareSelection() {
        // Only the first selected item is shared: its wrapped uri goes to shareOrViewItem, then
        // the action is logged.
        final long[] selected = adapter.getSelectedAttachmentIdsAsArray();
        AttachmentInfo attachmentInfo = mediaControl.retrieveAttachmentInfos(selected).get(0);
        WrappedUri.Builder builder = new WrappedUri.Builder(
                attachmentInfo.getFileIdUri(),
                attachmentInfo.getMediaMetadata());
        final FragmentActivity activity = getActivity();
        LanvovoUtils.shareOrViewItem(activity, builder.build(), true, "Photos and Files");

        viewModel.logMediaViewAction(activity, "share_to_external_app");
    }

    public void forwardSelection() {
        final long[] selected = adapter.getSelectedAttachmentIdsAsArray();

        // Does nothing without a selection; otherwise opens the contact picker in forward mode
        // with single selection, and the result is handled in onActivityResult.
        if (selected == null || selected.length <= 0) {
            return;
        }
        startActivityForResult(ContactsPickerActivityKt.getContactPickerIntent(this.getActivity(),
                new ContactPickerInfo(
                        ContactPickerInfo.PickerMode.FORWARD_TO,
                        ContactPickerInfo.SelectionMode.SINGLE,
                        getString(R.string.title_send_to), null,
                        "compose", null, null)),
                REQUEST_CODE_SHARE_ATTACHMENT);
    }

    public final void deleteSelection() {
        final FragmentActivity activity = getActivity();
        // Actual trashing happens later in onDialogEvent when the dialog tagged
        // confirm_media_deletion is confirmed, using the ids carried in the dialog extras.
        if (ActivityUtils.isAlive(activity)) {
            final long[] selected = adapter.getSelectedAttachmentIdsAsArray();
            if (selected != null) {
                AppExtensionsKt.showConfirmDeleteMediaDialog(activity, selected);
            }
        }
    }

    public boolean hasItemsSelected() {
        return !CollectionUtils.isEmpty(adapter.getSelectedAttachments());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed to the media helper, which owns the storage permission
        // flow for gallery picking.
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent payload) {
        super.onActivityResult(requestCode, resultCode, payload);
        // The media helper gets the first chance at every result; when it handles one, such as a
        // gallery pick, nothing else runs.
        if (mediaAccessHelper.onActivityResult(requestCode, resultCode, payload)) {
            return;
        }
        if (!ActivityUtils.isAlive(getActivity())) {
            return;
        }

        // Forward flow: the picker allows a single contact, so only the first id is used. Each
        // selected attachment becomes a wrapped uri tagged with the contact id, and the uris ride
        // in the dialog extras so onDialogEvent can open the chat after confirmation.
        if (requestCode == REQUEST_CODE_SHARE_ATTACHMENT && resultCode == Activity.RESULT_OK) {
            if (payload != null) {
                final long[] listIds = payload.getLongArrayExtra("list_ids");
                if (listIds != null) {
                    viewModel.loadContact(listIds[0]).observe(this, contact -> {
                        if (!ActivityUtils.isAlive(getActivity())) {
                            return;
                        }
                        if (contact != null) {
                            Bundle exts = new Bundle();
                            exts.putLong("contact_id", contact.getContactId());

                            // Forward attachment by passing the intent to the chat fragment
                            long[] attachmentIds = adapter.getSelectedAttachmentIdsAsArray();
                            List<AttachmentInfo> attachmentInfos = mediaControl.retrieveAttachmentInfos(attachmentIds);
                            String[] mediaUris = new String[attachmentInfos.size()];
                            for (int i = 0; i < attachmentInfos.size(); ++i) {
                                AttachmentInfo info = attachmentInfos.get(i);
                                String fileIdUri = info.getFileIdUri();
                                MediaMetadata md = info.getMediaMetadata();
                                WrappedUri.Builder builder = new WrappedUri.Builder(
                                        fileIdUri, md);
                                builder.putStringExtra("contact_id",
                                        String.valueOf(contact.getContactId()));
                                mediaUris[i] = builder.build().asString();
                            }
                            exts.putStringArray("media_uri_list", mediaUris);

                            // The confirmation dialog has an empty title; its tag is what
                            // onDialogEvent later uses to recognise it.
                            DialogFragment dialog = ConfirmationDialog.Creator.create("",
                                    getResources().getString(R.string.forward_messages_confirmation, contact.getName()),
                                    getResources().getString(R.string.yes),
                                    getResources().getString(R.string.cancel),
                                    exts);
                            dialog.show(getActivity().getSupportFragmentManager(), "confirm_forward_messages");
                        }
                    });
                }
            }
        }
    }

    /**
     * Handles positive presses only. Forward confirmation reads the contact id and uris from the
     * dialog extras rather than the current selection, opens the chat and logs the action;
     * deletion confirmation trashes the ids stored in the dialog.
     */
    @Subscribe
    @SuppressLint("StaticFieldLeak")
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);

        final BaseDialog dialog = event.getDialog();
        final int button = event.getButton();
        if (button == DialogInterface.BUTTON_POSITIVE) {
            final String tag = dialog.getTag();
            if ("confirm_forward_messages".equals(tag)) {
                final FragmentActivity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    // Get the contact
                    Bundle exts = dialog.getExtras();
                    long contactId = exts.getLong("contact_id");
                    String[] mediaUris = exts.getStringArray("media_uri_list");
                    Bundle extras = new Bundle();
                    extras.putStringArray("media_uri_list", mediaUris);
                    AppExtensionsKt.openChat(
                            activity, contactId, extras, null, true, contactRepository);
                    viewModel.logMediaViewAction(getActivity(), "share_to_chat");
                }
            } else if ("confirm_media_deletion".equals(tag)) {
                final long[] ids = dialog.getExtras().getLongArray("ids");
                trashMedia(ids);
            }
        }
    }

    public final void clearSelection() {
        adapter.clearSelection();
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        Timber.d("onMediaEvent() called with event: " + event);

        final Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // Bus events may arrive off the main thread, so the reload is run on the UI thread;
            // only deletions and archive-status changes trigger it, and the selection is kept.
            activity.runOnUiThread(() -> {
                if (event.getType() == MediaEvent.Type.ATTACHMENTS_DELETED ||
                        event.getType() == MediaEvent.Type.ARCHIVE_STATUS_UPDATED) {
                    loadData(true);
                }
            });
        }
    }

    @Subscribe
    public void onCloudEvent(CloudEvent cloudEvent) {
        Timber.d("onCloudEvent() called with event: " + cloudEvent);

        final Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                // A finished cloud sync may change the pinned set, so the list is reloaded with
                // the selection kept.
                if (cloudEvent.getType() == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
                    loadData(true);
                }
            });
        }
    }

    /**
     * Unpins the ids behind the blocking dialog, which is dismissed on every emission. Success
     * clears the selection and reloads; an error shows a snackbar whose retry reopens the delete
     * confirmation rather than unpinning again.
     */
    public void trashMedia(final long[] ids) {
        blockingDialogHelper.showBlockingDialog();
        viewModel.unpinAttachments(ids)
            .observe(getViewLifecycleOwner(), (Resource<Boolean> resource) -> {
                final FragmentActivity activity = getActivity();
                blockingDialogHelper.dismissBlockingDialog();

                // Only SUCCESS sets finished; ERROR and any other status leave the list unchanged.
                boolean finished = false;
                switch (resource.getStatus()) {
                    case SUCCESS:
                        clearSelection();
                        finished = true;
                        break;

                    case ERROR:
                        SnackbarExtensionsKt.showNetworkErrorSnackbar(
                                requireView(),
                                resource.getErrorMessageId(),
                                () -> {
                                    AppExtensionsKt.showConfirmDeleteMediaDialog(activity, ids);
                                    return null;
                                });
                       break;

                    default:
                        break;
                }

                // Refresh data if unpin operation succeeded
                if (finished) {
                    loadData();
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending gallery launch and delayed title update so neither touches a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null);

        if (blockingDialogHelper != null) {
            blockingDialogHelper.dismissBlockingDialog();
        }
    }

    /**
     * Inner, non-static class so its callbacks can read the fragment's view model, toolbar, bars
     * and selection limit.
     */
    public class MediaGridAttachmentsAdapter extends AttachmentsAdapter {
        public MediaGridAttachmentsAdapter(Fragment fragment) {
            super(fragment);

            // Listen for the selection changes
            setAttachmentSelectionCallbacks(createAttachmentSelectionCallbacks());
            // Listen for item click events
            setOnAttachmentItemClickListener(createOnAttachmentItemClickListener());
        }

        public final OnAttachmentItemClickListener createOnAttachmentItemClickListener() {
            // In picking mode a single tap returns that item's uri as the result data and
            // finishes. Otherwise it opens the media viewer; "no_delete" mirrors the delete
            // option, and chat-linked sets pass the contact id while other sets enable editing
            // instead.
            return (adapter, holder, position) -> {
                // Get object related to the clicked position
                Object item = adapter.getItem(position);
                WrappedUri uri = viewModel.getWrappedUriForItem(item);

                final Activity activity = getActivity();

                if (viewModel.isOnPickingMode()) {
                    // Return selected uri to whoever requested
                    final Intent intent = new Intent();
                    intent.setData(Uri.parse(uri.asString()));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    Bundle exts = new Bundle();
                    exts.putBoolean("no_delete", !viewModel.shouldShowDeleteOption());
                    exts.putBoolean("check_for_topics", false);

                    // Detect type to display and act accordingly
                    final Long contactId = MediaGalleryFragment.this.viewModel.getMediaSetInfo().getChatContactId();
                    String analyticsContext = viewModel.getAnalyticsContext();
                    if (contactId != null) {
                        // Set variables for shared chats
                        exts.putString("analytics_context", analyticsContext);
                        exts.putLong("contact_id", contactId);
                    } else {
                        // Set variables identical for all images, except for edit flag
                        exts.putString("analytics_context", analyticsContext);
                        exts.putBoolean("show_edit", true);
                    }

                    // Open media viewer
                    AppExtensionsKt.openMediaViewer(activity, uri, exts, analyticsContext, false);
                }
            };
        }

        /**
         * Creates a new {@link AttachmentSelectionCallbacks}
         *
         * @return the new {@link AttachmentSelectionCallbacks}
         **/
        public final AttachmentSelectionCallbacks createAttachmentSelectionCallbacks() {
            // The title follows the selected count, the bars switch to the selection bar, and the
            // menu is refreshed.
            return new AttachmentSelectionCallbacks() {
                @Override
                public void onSelectionChanged() {
                    // Get the selected items count
                    List<Object> selectedInfos = adapter.getSelectedAttachments();
                    int count = CollectionUtils.sizeOf(selectedInfos);
                    Timber.d("onSelectionChanged() called with count: " + count);
                    Activity activity = getActivity();
                    if (!ActivityUtils.isAlive(activity)) {
                        return;
                    }
                    // Set the title
                    setTitleSelectMode(count);
                    // If we have at least one selection, update bottom bar visibility
                    if (!viewModel.isOnPickingMode() && count > 0) {
                        plusContainer.setVisibility(View.GONE);
                        selectionContainer.setVisibility(View.VISIBLE);
                    }
                    // And the menu
                    invalidateOptionsMenu();
                }

                @Override
                public void onSelectionModeChanged() {
                    Timber.d("onSelectionModeChanged() called");
                    List<Object> selectedInfos = adapter.getSelectedAttachments();
                    int count = CollectionUtils.sizeOf(selectedInfos);
                    // Entering selection mode swaps in a close icon and count title; leaving
                    // restores the default title, the back arrow and the plus container.
                    if (adapter.isOnSelectionMode()) {
                        toolbar.setNavigationIcon(R.drawable.ic_close_dark);
                        setTitleSelectMode(count);
                        // And update bottom bar visibility
                        if (!viewModel.isOnPickingMode()) {
                            plusContainer.setVisibility(View.GONE);
                            if (count > 0) {
                                selectionContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        viewModel.resetTitle();
                        toolbar.setNavigationIcon(R.drawable.back_arrow);
                        // And update bottom bar visibility
                        if (!viewModel.isOnPickingMode()) {
                            plusContainer.setVisibility(View.VISIBLE);
                            selectionContainer.setVisibility(View.GONE);
                        }
                    }
                    invalidateOptionsMenu();
                }

                @Override
                public int getSelectionLimit() {
                    // Reads the field on each call, so it always reflects the value taken from the
                    // intent.
                    return selectionLimit;
                }

                @Override
                public void onSelectionLimitReached() {
                    Context context = getActivity();
                    // The limit picks the plural form and fills it in, e.g. with the default of 5
                    // the message is formatted with 5.
                    String text = context.getResources()
                            .getQuantityString(R.plurals.selection_limit_reached,
                                    selectionLimit, selectionLimit);
                    ToastExtensionsKt.showToast(context, text, Toast.LENGTH_SHORT);
                }
            };
        }
    }

    @Override
    public void onBottomSheetItemActionEvent(Action action) {
        // The tag must equal the one passed in showBottomSheetOptions; items with other tags are
        // ignored.
        if ("BOTTOMSHEET_OPTIONS_TAG".equals(action.getTag())) {
            int actionId = action.getItemClicked().getId();
            if (actionId == R.id.media_bottomsheet_item_share_in_chats) {
                forwardSelection();
            } else if (actionId == R.id.media_bottomsheet_item_share_with_apps) {
                shareSelection();
            }
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. On return from app settings, the gallery opens only
     * if read-storage permission is now granted.
     */
    public final ActivityResultLauncher openAppSettingsResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (PermissionsExtensionsKt.hasGrantedPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        mediaAccessHelper.pickFromGallery();
                    }
                }
            });

    @Override
    public void onDialogButtonClicked(DialogFragment dialog, int which) {
        String tag = dialog.getTag();
        // Only the storage-permission-denied dialog is handled here; its positive button opens the
        // app settings screen through the launcher above.
        if (tag.equals("read_external_storage_permission_denied")) {
            if(which == DialogInterface.BUTTON_POSITIVE) {
                final Activity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    openAppSettingsResult.launch(PermissionsExtensionsKt.getOpenAppSettingsIntent(activity));
                }
            }
        }
    }

}
