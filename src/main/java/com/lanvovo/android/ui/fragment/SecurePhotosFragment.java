/*
 * Shows the attachments of the SECURE_ONLY archive set as a four-column grid grouped under date
 * headers, and handles selecting, importing, opening, forwarding, sharing and removing them. Each
 * resume registers this fragment on the event bus and calls loadData, which fetches the set in the
 * background and passes it to setupResult to insert the date headers. Media, cloud-sync and dialog
 * events trigger further reloads or actions. Selection state lives in the adapter; the toolbar
 * title, options menu and bottom containers are recomputed from it, and selected ids survive
 * recreation through the saved-state bundle. When the host is the picker activity, a tap or the
 * Done action returns URIs as the activity result instead of opening the viewer.
 */
package com.lanvovo.android.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.activity.MediaStreamPickerActivity;
import com.lanvovo.android.ui.activity.SecurePhotosActivity;
import com.lanvovo.android.ui.helper.GridSpacingItemDecoration;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.android.ui.util.custom.DateStickyHeaderItemDecorator;
import com.lanvovo.android.base.ui.activity.LanvovoActivity;
import com.lanvovo.android.ui.util.custom.StickyHeaderItemDecorator;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.events.CloudEvent;
import com.lanvovo.nucleus.android.events.MediaEvent;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.model.media.MediaMetadata;
import com.lanvovo.protocol.AttachmentsProto.Attachment.Type;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.ImportAsyncTask;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.model.media.AttachmentFile;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.nucleus.android.proto.util.AttachmentUtils;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.proto.util.ForwardingMessagesContactLoadCallback;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.DefaultListBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;
import com.lanvovo.nucleus.android.ui.util.LanvovoMediaUiUtils;
import com.lanvovo.android.util.LanvovoUtils;
import com.lanvovo.nucleus.android.util.io.IOUtils;
import com.lanvovo.tompoes.ui.dialog.BaseDialog;
import com.lanvovo.tompoes.ui.dialog.DialogEvent;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.OnResult;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts both as the holder the MediaAccessHelper calls back into for permissions and activity
 * results, and as the holder that supplies the bottom-sheet helper for the options button.
 */
public class SecurePhotosFragment extends Hilt_SecurePhotosFragment implements MediaAccessHelper.MediaAccessHelperHolder, BottomSheetHelper.BottomSheetHelperHolder {

    /**
     * Stays null unless the host qualifies in createAttachmentSelectionCallbacks;
     * onPrepareOptionsMenu hides the Select action while it is null.
     */
    public AttachmentsAdapter.AttachmentSelectionCallbacks attachmentSelectionCallbacks;

    /**
     * Set from the launching intent's MIME type and passed to every fetch, so a null value means
     * no type filter.
     */
    public Type filteredMediaType;
    /**
     * Ids restored from the saved state, kept until the first load completes; loadData consumes
     * them and then sets this back to null so they are applied only once.
     */
    public long[] savedSelectedIds;
    public Toolbar toolbar;
    /**
     * Remembered before selection mode can change the toolbar title, so leaving selection mode can
     * restore it.
     */
    public CharSequence originalTitle;
    public View plusContainer, selectionContainer;
    /**
     * Maximum number of attachments the adapter lets the user select, read from the intent with a
     * default of 5.
     */
    public int selectionLimit;
    public AttachmentsAdapter adapter;
    public MediaAccessHelper mediaAccessHelper;

    public SecurePhotosBottomSheetHelper securePhotosBottomSheetHelper;

    @Inject
    public MediaControl mediaControl;
    @Inject
    public EventBus eventBus;
    @Inject
    public ScreenNavigator screenNavigator;
    @Inject
    public ContactControl contactControl;


    /**
     * The layout is handed to the superclass. Options-menu participation is requested here so
     * onCreateOptionsMenu and onPrepareOptionsMenu are called for this fragment.
     */
    public SecurePhotosFragment() {
        super(R.layout.fragment_secure_photos);
        setHasOptionsMenu(true);
    }

    /**
     * Wires the adapter, grid, decorations, toolbar, filters and buttons, then restores state. It
     * expects the host to be a LanvovoActivity and its layout to contain the recycler view, the
     * plus and selection containers, and the add, options and delete buttons.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LanvovoActivity activity = (LanvovoActivity) getActivity();
        attachmentSelectionCallbacks = createAttachmentSelectionCallbacks(activity);
        adapter = new AttachmentsAdapter(this) {};
        adapter.setAttachmentSelectionCallbacks(attachmentSelectionCallbacks);

        // AttachmentInfo items supply both metadata and an id. AttachmentFile items supply
        // metadata only, so id stays null. Any other item type throws.
        adapter.setOnAttachmentItemClickListener((adapter1, view1, position) -> {
            Object item = adapter1.getItem(position);
            if (!ActivityUtils.isAlive(activity)) {
                return;
            }
            MediaMetadata mediaMetadata = null;
            Long id = null;
            if (item instanceof AttachmentInfo) {
                AttachmentInfo attachmentInfo = (AttachmentInfo) item;
                mediaMetadata = attachmentInfo.getMediaMetadata();
                id = attachmentInfo.getId();
            } else if (item instanceof AttachmentFile) {
                AttachmentFile attachmentFile = (AttachmentFile) item;
                mediaMetadata = attachmentFile.getMediaMetadata();
            } else {
                throw new IllegalArgumentException("Unable to determine the MediaMetadata...OnAttachmentItemClickListener not compatible with usage?");
            }
            // Images are opened at FULL size and all other media types at THUMBNAIL size.
            String uriString = AttachmentUtils.getIdUri(id,
                    mediaMetadata.getMediaType() == Type.IMAGE ? AttachmentFile.Size.FULL : AttachmentFile.Size.THUMBNAIL);
            WrappedUri uri = new WrappedUri.Builder(uriString, mediaMetadata).build();
            // In the picker, a single tap is the whole interaction: the URI becomes the result
            // data and the activity closes. Elsewhere the media viewer opens, limited to the
            // SECURE_ONLY set.
            if (isFromPicker(activity)) {
                Intent resultIntent = new Intent();
                resultIntent.setData(Uri.parse(uri.asString()));
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
            } else {
                Bundle args = new Bundle();
                args.putBoolean("no_delete", false);
                args.putString("origin", "archive");
                args.putBoolean("show_edit", true);
                args.putString("archive_set", MediaControl.ArchiveSet.SECURE_ONLY.name());
                screenNavigator.openMediaViewer(activity, uri, args);
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // Header rows take the full span count of 4 so each date header fills a row. Attachment
        // cells take one column each.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isHeader(position) ? layoutManager.getSpanCount() : 1;
            }
        });
        StickyHeaderItemDecorator decorator = new DateStickyHeaderItemDecorator(adapter);
        recyclerView.setLayoutManager(layoutManager);
        decorator.attachToRecyclerView(recyclerView);
        Resources r = this.getResources();
        // Converts 1 dip to whole pixels for the grid spacing. At density 2.0 this gives 2 px; at
        // density 1.5 the cast truncates 1.5 to 1 px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(px, adapter));

        // Every set of URIs the helper delivers goes to importMedia, whatever the request code.
        // Multiple selection is enabled so one pick can import several items.
        mediaAccessHelper = new MediaAccessHelper(this, (requestCode, uris) -> importMedia(uris));
        mediaAccessHelper.setSupportsAddMultiple(true);

        // Uses the fragment's own toolbar if there is one, otherwise the activity's. A toolbar
        // must exist, because its title is read straight away.
        toolbar = getToolbar();
        if (toolbar == null) {
            toolbar = getActivityToolbar();
        }
        originalTitle = toolbar.getTitle();
        Intent intent = activity.getIntent();
        filteredMediaType = null;
        String intentType = intent.getType();
        // Maps the MIME type prefix to a media filter. For example, "image/jpeg" becomes IMAGE,
        // "video/mp4" becomes VIDEO, exactly "application/pdf" becomes PDF, and anything else such
        // as "text/plain" leaves the filter null.
        if (!TextUtils.isEmpty(intentType)) {
            if (intentType.startsWith("image/")) {
                filteredMediaType = Type.IMAGE;
            } else if (intentType.startsWith("video/")) {
                filteredMediaType = Type.VIDEO;
            } else if (intentType.equals("application/pdf")) {
                filteredMediaType = Type.PDF;
            }
            Timber.d("Filtering by: " + filteredMediaType);
        }
        selectionLimit = intent.getIntExtra("selection_limit", 5);
        recyclerView.setAdapter(adapter);

        //click listeners
        plusContainer = findViewById(R.id.container_plus);
        selectionContainer = findViewById(R.id.container_selection);
        // Outside the picker the plus container starts visible. In the picker both bottom
        // containers are hidden for good, because the selection callbacks never show them there.
        if (!isFromPicker(activity)) {
            plusContainer.setVisibility(View.VISIBLE);
        } else {
            plusContainer.setVisibility(View.GONE);
            selectionContainer.setVisibility(View.GONE);
        }
        securePhotosBottomSheetHelper = new SecurePhotosBottomSheetHelper(this);
        activity.findViewById(R.id.button_add).setOnClickListener(v -> mediaAccessHelper.pickFromGallery());
        View optionsView = activity.findViewById(R.id.button_options);
        View trashButton = activity.findViewById(R.id.button_delete);

        optionsView.setOnClickListener(view -> securePhotosBottomSheetHelper.showBottomSheet());

        trashButton.setOnClickListener(view -> deleteSelection());

        // Only the ids are read here; they are applied after the next load, because the adapter
        // has no items yet.
        if (savedInstanceState != null) {
            savedSelectedIds = savedInstanceState.getLongArray("selected_ids");

            mediaAccessHelper.onRestoreInstanceState(savedInstanceState);
        }
        // Posting to the main looper runs the gallery picker after the current lifecycle callback
        // returns, instead of in the middle of setup.
        if (getBooleanExtra("add_photos")) {
            new Handler(Looper.getMainLooper()).post(() -> mediaAccessHelper.pickFromGallery());
        }

    }

    /**
     * The host type alone decides picker behaviour throughout the fragment: tap handling,
     * container visibility, menu items and the Done action.
     */
    public boolean isFromPicker(Activity activity) {
        return activity instanceof MediaStreamPickerActivity;
    }

    /**
     * Returns at once when the activity is gone or no URIs arrived. Otherwise it copies the URIs
     * into a list and runs the import task with a "importing" progress message.
     */
    @SuppressLint("StaticFieldLeak")
    public void importMedia(WrappedUri[] uris) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        Timber.d("Importing media");
        if (!ArrayUtils.isEmpty(uris)) {
            List<WrappedUri> wrappedUris = new ArrayList<>();
            wrappedUris.addAll(ArrayUtils.asList(uris));
            new ImportAsyncTask(activity, mediaControl, getString(R.string.importing)) {

                @Override
                public List<MediaDescriptor> doInBackground(List<WrappedUri>... lists) {
                    List<MediaDescriptor> pinboardDescriptors = super.doInBackground(lists);
                    if (!saveAndPinMedia(pinboardDescriptors)) {
                        return null;
                    }
                    return pinboardDescriptors;
                }

                @Override
                public void onMediaDescriptorsReady(List<MediaDescriptor> descriptors) {
                    FragmentActivity activity = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        if (descriptors != null) {
                            AndroidUtils.showToast(activity, R.string.pinboard_import_success, Toast.LENGTH_SHORT);
                        } else {
                            AndroidUtils.showToast(activity, R.string.pinboard_import_error, Toast.LENGTH_SHORT);
                        }
                    }
                }

            }.execute(wrappedUris);
        }
    }

    /**
     * Goes through every descriptor even after a failure, so one bad item does not stop the rest.
     * It returns false if any save threw. For example, three descriptors with the second failing
     * still saves the first and third and returns false.
     */
    public final boolean saveAndPinMedia(List<MediaDescriptor> pinboardDescriptors) {
        boolean success = true;
        for (MediaDescriptor descriptor : pinboardDescriptors) {
            try {
                // Temporary linked files are deleted only after a successful save, because the
                // delete is skipped when saveAndPinMedia throws.
                mediaControl.saveAndPinMedia(descriptor);
                MediaAccessHelper.deleteTempLinkedFilesIfNecessary(descriptor);
            } catch (Exception ex) {
                Timber.e(ex, "Error importing media: " + descriptor);
                success = false;
            } finally {
                //close any open inputstreams
                IOUtils.closeQuietly(descriptor.getInputStream());
            }

        }
        return success;
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    /**
     * Builds callbacks only when the host is SecurePhotosActivity, the picker, or a host with a
     * detail view. For any other host it assigns nothing and returns the field as it already is.
     * The result is also stored in the field, which onPrepareOptionsMenu checks.
     */
    public AttachmentsAdapter.AttachmentSelectionCallbacks createAttachmentSelectionCallbacks(final LanvovoActivity activity) {
        if (activity instanceof SecurePhotosActivity
                || isFromPicker(activity)
                || ScreenNavigator.hasDetailView(activity)) {
            attachmentSelectionCallbacks = new AttachmentsAdapter.AttachmentSelectionCallbacks() {

                // Runs on each selection change. It updates the title with the count and, outside
                // the picker, swaps the plus container for the selection container once at least
                // one item is selected.
                @Override
                public void onSelectionChanged() {
                    int count = CollectionUtils.sizeOf(adapter.getSelectedAttachments());
                    Timber.d("onSelectionChanged() called with count: " + count);
                    boolean alive = ActivityUtils.isAlive(getActivity());
                    if (alive) {
                        setTitleSelectMode(count);
                        if (!isFromPicker(activity)) {
                            if (count > 0) {
                                plusContainer.setVisibility(View.GONE);
                                selectionContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        invalidateOptionsMenu();
                    }
                }

                @Override
                public void onSelectionModeChanged() {
                    Timber.d("onSelectionModeChanged() called");
                    FragmentActivity activity = getActivity();
                    if (!ActivityUtils.isAlive(activity)) {
                        return;
                    }
                    int count = CollectionUtils.sizeOf(adapter.getSelectedAttachments());
                    if (adapter.isOnSelectionMode()) {
                        toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp);
                        setTitleSelectMode(count);
                        if (!isFromPicker(activity)) {
                            plusContainer.setVisibility(View.GONE);
                            if (count > 0) {
                                selectionContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        toolbar.setTitle(originalTitle);
                        if (isHasDetailView()) {
                            toolbar.setNavigationIcon(null);
                        } else {
                            toolbar.setNavigationIcon(R.drawable.back);
                        }
                        if (!isFromPicker(activity)) {
                            plusContainer.setVisibility(View.VISIBLE);
                            selectionContainer.setVisibility(View.GONE);
                        }
                    }
                    invalidateOptionsMenu();
                }

                @Override
                public int getSelectionLimit() {
                    return selectionLimit;
                }

                @Override
                public void onSelectionLimitReached() {
                    if (ActivityUtils.isAlive(activity)) {
                        AndroidUtils.showToast(activity, activity.getResources().getQuantityString(R.plurals.selection_limit_reached, selectionLimit, selectionLimit), Toast.LENGTH_SHORT);
                    }
                }
            };
        }
        return attachmentSelectionCallbacks;
    }

    /**
     * With a count above zero the title is the plural "n selected" string; with zero it falls back
     * to the plain select title.
     */
    public void setTitleSelectMode(int selectedCount) {
        String title;
        if (selectedCount > 0) {
            title = getResources().getQuantityString(R.plurals.selected_files_n, selectedCount, selectedCount);
        } else {
            title = getString(R.string.select);
        }
        toolbar.setTitle(title);
    }

    /**
     * While in selection mode or with items selected, back only clears the selection and reports
     * the press as handled. It leaves the screen only when nothing is selected.
     */
    @Override
    public boolean onBackPressed() {
        if (adapter.isOnSelectionMode() || hasItemsSelected()) {
            clearSelection();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onNavigationIconClicked() {
        if (adapter.isOnSelectionMode() || hasItemsSelected()) {
            clearSelection();
        } else {
            super.onNavigationIconClicked();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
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
        eventBus.register(this);
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(eventBus, this);
    }

    /**
     * A plain reload keeps the current selection across the refresh.
     */
    public final void loadData() {
        loadData(true);
    }

    @SuppressLint("StaticFieldLeak")
    public final void loadData(final boolean newData) {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        new LoadingAsyncTask<Void, Void, List<AttachmentInfo>>(activity) {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                setErrorVisible(false);
            }

            @Override
            public List<AttachmentInfo> doInBackground(Void... params) {
                // Runs off the main thread and fetches only the SECURE_ONLY set, narrowed by
                // filteredMediaType when that is set.
                return mediaControl.retrieveAttachmentInfos(MediaControl.ArchiveSet.SECURE_ONLY, filteredMediaType);
            }

            @Override
            public void onPostExecute(List<AttachmentInfo> result) {
                super.onPostExecute(result);
                if (ActivityUtils.isAlive((FragmentActivity) getActivity())) {
                    long[] savedSelectedIds = null;
                    // Restored ids take priority over the live selection and are cleared once
                    // used. This read happens before setupResult replaces the adapter items,
                    // because afterwards the adapter's own selection may no longer match.
                    if (!ArrayUtils.isEmpty(SecurePhotosFragment.this.savedSelectedIds)) {
                        savedSelectedIds = SecurePhotosFragment.this.savedSelectedIds;
                        SecurePhotosFragment.this.savedSelectedIds = null;
                    } else if (newData) {
                        savedSelectedIds = adapter.getSelectedAttachmentIdsAsArray();
                    }

                    setupResult(result);
                    // Re-selects by matching ids against the new result, so ids that have
                    // disappeared are dropped silently. For example, saved ids {7, 9} with only 7
                    // still present turns selection mode on with just 7 selected.
                    if (!ArrayUtils.isEmpty(savedSelectedIds)) {
                        adapter.setSelectionModeEnabled(true);
                        for (long id : savedSelectedIds) {
                            for (AttachmentInfo info : CollectionUtils.orEmpty(result)) {
                                if (info.getId() == id) {
                                    adapter.select(info);
                                }
                            }
                        }
                    }
                    invalidateOptionsMenu();
                }
            }

        }.execute();
    }

    /**
     * Flattens the attachments into one adapter list, inserting a Date object before each run of
     * attachments that share a calendar day. The empty view is shown only when the resulting list
     * has no items.
     */
    public final void setupResult(List<AttachmentInfo> result) {
        Activity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }

        View emptyView = activity.findViewById(R.id.empty);
        emptyView.setVisibility(View.GONE);
        Calendar dayCal = Calendar.getInstance();
        Calendar todayCal = Calendar.getInstance();
        // Starting from tomorrow's date makes the first attachment get a header unless it is
        // itself dated tomorrow.
        todayCal.add(Calendar.DATE, 1); //initialize with tomorrow
        int year = todayCal.get(Calendar.YEAR);
        int month = todayCal.get(Calendar.MONTH);
        int day = todayCal.get(Calendar.DAY_OF_MONTH);

        List<Object> items = new ArrayList<>();

        for (AttachmentInfo info : result) {
            Date date = new Date(info.getTimestamp());
            dayCal.setTime(date);

            int currentDay = dayCal.get(Calendar.DAY_OF_MONTH);
            int currentMonth = dayCal.get(Calendar.MONTH);
            int currentYear = dayCal.get(Calendar.YEAR);
            // Each attachment is compared only with the day of the previous header, so the
            // grouping depends on the order of the result. For example, timestamps on day A, day
            // A, day B give [A, info, info, B, info], while A, B, A would produce three headers.
            if (currentDay != day || currentMonth != month || currentYear != year) {
                //new date -> add date header
                todayCal.setTime(date);
                day = todayCal.get(Calendar.DAY_OF_MONTH);
                month = todayCal.get(Calendar.MONTH);
                year = todayCal.get(Calendar.YEAR);

                items.add(date);
            }

            items.add(info);
        }
        adapter.setItems(items);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.secure_photos, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            boolean hasItemsSelected = hasItemsSelected();
            boolean fromPicker = activity instanceof MediaStreamPickerActivity;
            menu.findItem(R.id.action_import_done).setVisible(fromPicker && hasItemsSelected);

            boolean hasSelectionCallbacks = false;
            if (!fromPicker && adapter != null && adapter.getItemCount() > 0 && attachmentSelectionCallbacks != null) {
                hasSelectionCallbacks = true;
            }
            menu.findItem(R.id.action_select).setVisible(hasSelectionCallbacks && !adapter.isOnSelectionMode());
        }

        super.onPrepareOptionsMenu(menu);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            if (item.getItemId() == R.id.action_select) {
                adapter.setSelectionModeEnabled(true);
            } else if (item.getItemId() == R.id.action_import_done) {
                // For the picker's Done action, the selected ids are resolved in the background
                // into wrapped URI strings. These are put in a SEND_MULTIPLE intent under
                // media_uri_list, which becomes the activity result before the activity closes.
                final long[] selectedAttachments = adapter.getSelectedAttachmentIdsAsArray();
                if (selectedAttachments != null) {
                    new LoadingAsyncTask<Void, Void, Intent>(activity) {
                        @Override
                        public Intent doInBackground(Void... params) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                            List<AttachmentInfo> attachmentInfos = mediaControl.retrieveAttachmentInfos(selectedAttachments);
                            int attCount = attachmentInfos.size();
                            String[] uris = new String[attCount];
                            for (int i = 0; i < attCount; i++) {
                                AttachmentInfo attachmentInfo = attachmentInfos.get(i);
                                String uriString = attachmentInfo.getFileIdUri();
                                MediaMetadata metadata = attachmentInfo.getMediaMetadata();
                                WrappedUri uri = new WrappedUri.Builder(uriString, metadata).build();
                                uris[i] = uri.toString();
                            }
                            intent.putExtra("media_uri_list", uris);
                            return intent;
                        }

                        @Override
                        public void onPostExecute(Intent intent) {
                            super.onPostExecute(intent);
                            FragmentActivity activity = (FragmentActivity) getActivity();
                            if (ActivityUtils.isAlive(activity)) {
                                activity.setResult(Activity.RESULT_OK, intent);
                                activity.finish();
                            }
                        }
                    }.execute();
                }
            }
        }
        // The superclass result is returned even after handling an item here, so handled items are
        // also passed up.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Uses only the first attachment resolved from the selection. The bottom sheet offers Share
     * only when exactly one item is selected.
     */
    public void shareSelection() {
        long[] selectedAttachments = adapter.getSelectedAttachmentIdsAsArray();
        List<AttachmentInfo> attachmentInfos = mediaControl.retrieveAttachmentInfos(selectedAttachments);
        AttachmentInfo info = attachmentInfos.get(0);

        WrappedUri.Builder uriBuilder = new WrappedUri.Builder(info.getFileIdUri(), info.getMediaMetadata());
        LanvovoUtils.shareOrViewItem(getActivity(), uriBuilder.build(), true, "Photos and Files");
    }

    /**
     * Opens a single-choice contact picker in FORWARD_TO mode. The request code 360 is the one
     * onActivityResult checks to continue the forward.
     */
    public void forwardSelection() {
        long[] selectedAttachments = adapter.getSelectedAttachmentIdsAsArray();
        if (selectedAttachments != null && selectedAttachments.length > 0) {
            String forwardMessagesTitle = getActivity().getString(R.string.title_send_to);
            ContactPicker.openContactPicker(this, forwardMessagesTitle, null,
                    ContactPicker.PickerMode.FORWARD_TO, ContactPicker.SelectionMode.SINGLE, "compose", 360);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void deleteSelection() {
        FragmentActivity activity = getActivity();
        if (!ActivityUtils.isAlive(activity)) {
            return;
        }
        long[] attachmentIds = adapter.getSelectedAttachmentIdsAsArray();
        if (attachmentIds != null) {
            LanvovoMediaUiUtils.showConfirmDeletionDialog(activity, attachmentIds);
        }
    }

    public boolean hasItemsSelected() {
        return !CollectionUtils.isEmpty(adapter.getSelectedAttachments());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The media helper gets the first chance at every result. Only results it does not handle, and
     * only while the activity is alive, reach the forward-to-contact branch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mediaAccessHelper.onActivityResult(requestCode, resultCode, data)) {
            //do nothing -> handled by helper
        } else if (ActivityUtils.isAlive(getActivity())) {
            if (requestCode == 360) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    long[] ids = data.getLongArrayExtra("list_ids");
                    if (ids != null) {
                        // Only the first picked contact is used, matching the single-choice picker
                        // opened in forwardSelection.
                        final long id = ids[0];
                        ContactUtils.doAfterContactLoaded(contactControl, new ForwardingMessagesContactLoadCallback(getActivity(), id) {
                            @Override
                            public Bundle prepareExtras() {
                                Bundle extras = super.prepareExtras();
                                long[] selectedAttachments = adapter.getSelectedAttachmentIdsAsArray();
                                List<AttachmentInfo> attachmentInfos = mediaControl.retrieveAttachmentInfos(selectedAttachments);
                                String[] mediaUriList = new String[attachmentInfos.size()];
                                for (int i = 0; i < mediaUriList.length; i++) {
                                    final AttachmentInfo attachmentInfo = attachmentInfos.get(i);
                                    String uriString = attachmentInfo.getFileIdUri();
                                    MediaMetadata metadata = attachmentInfo.getMediaMetadata();
                                    WrappedUri.Builder uriBuilder = new WrappedUri.Builder(uriString, metadata);
                                    uriBuilder.putStringExtra("contact_id", String.valueOf(id));
                                    mediaUriList[i] = uriBuilder.build().toString();
                                }
                                extras.putStringArray("media_uri_list", mediaUriList);
                                return extras;
                            }
                        });
                    }
                }
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    @Subscribe
    public void onDialogEvent(DialogEvent event) {
        Timber.d("onDialogEvent() called with: " + event);
        BaseDialog dialog = event.getDialog();
        if (event.getButton() == DialogInterface.BUTTON_POSITIVE) {
            String tag = dialog.getTag();
            if ("confirm_forward_messages".equals(tag)) {
                if (ActivityUtils.isAlive(getActivity())) {
                    Bundle extras = dialog.getExtras();
                    long id = extras.getLong("contact_id");
                    String[] mediaUris = extras.getStringArray("media_uri_list");
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("media_uri_list", mediaUris);
                    screenNavigator.openChat(getActivity(), id, bundle, true);
                }
            } else if ("confirm_media_deletion".equals(tag)) {
                long[] ids = dialog.getExtras().getLongArray("ids");
                trashMedia(getActivity(), ids);
            }
        }
    }

    public final void clearSelection() {
        adapter.clearSelection();
    }

    @Subscribe
    public void onMediaEvent(MediaEvent event) {
        Timber.d("onMediaEvent() called with event: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == MediaEvent.Type.ATTACHMENTS_DELETED || event.getType() == MediaEvent.Type.ARCHIVE_STATUS_UPDATED) {
                    loadData();
                }
            });
        }
    }

    @Subscribe
    public void onCloudEvent(CloudEvent event) {
        Timber.d("onCloudEvent() called with event: " + event);
        Activity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            activity.runOnUiThread(() -> {
                if (event.getType() == CloudEvent.Type.CLOUD_SYNC_FINISHED) {
                    loadData();
                }
            });
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void trashMedia(final Activity activity, long[] ids) {
        OnResult<Boolean> onResult = (result) -> {
            if (ActivityUtils.isAlive(activity)) {
                if (Boolean.TRUE.equals(result)) {
                    clearSelection();
                    loadData();
                } else {
                    AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                }
            }
        };
        new BlockingAsyncTask<Void, Void, Boolean>(activity, activity.getString(R.string.msg_please_wait_while_we_process)){

            @Override
            public Boolean doInBackground(Void... params) {
                Timber.d("trashMedia()....ids: %s", Arrays.toString(ids));
                return mediaControl.pinMediaFiles(ids, false);
            }

            @Override
            public void onPostExecute(Boolean aBoolean) {
                if (ActivityUtils.isAlive(activity)) {
                    onResult.onFinish(aBoolean);
                }
                super.onPostExecute(aBoolean);
            }

        }.execute();
    }

    @Override
    public BottomSheetHelper getBottomSheetHelper(String args) {
        return securePhotosBottomSheetHelper;
    }

    /**
     * Offers Forward and Share on the current selection from the options button. Which items
     * appear depends on how many attachments are selected.
     */
    public class SecurePhotosBottomSheetHelper extends DefaultListBottomSheetHelper {

        private SecurePhotosBottomSheetHelper(SecurePhotosFragment fragment) {
            super(fragment.getChildFragmentManager(), new int[] {R.id.item_forward, R.id.item_share});
        }

        @Override
        public void onBottomSheetItemClicked(View view, int id) {
            if (id == R.id.item_forward) {
                forwardSelection();
            } else if (id == R.id.item_share) {
                shareSelection();
            }
        }

        @Override
        public boolean isBottomSheetItemVisible(int itemResId) {
            if (itemResId == R.id.item_forward) {
                return true;
            } else if (itemResId == R.id.item_share) {
                return CollectionUtils.sizeOf(adapter.getSelectedAttachments()) != 1 ? false : true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int getTitleStringResId() { return R.string.pinned_photos; }
}
