/*
 * Screen for creating a case from a chat. It loads the contact for the activity-scoped view
 * model's contact id into a CaseInfo. It collects a title, a description and attachment URIs shown
 * in a three-column grid, and shows the create menu item once both text fields are filled.
 * Attachments arrive through MediaAccessHelper callbacks, which replace the shared attachmentUris
 * list and rebuild the adapter. Creating first uploads the attachments through the view model,
 * then an AsyncTask fills caseInfo and calls ConversationControl.createTopic, so loadData must
 * have finished beforehand; createCaseTask and uploadingAttachments together block a second create
 * while one is in flight.
 */
package com.lanvovo.nucleus.android.ui.fragment;

import android.annotation.SuppressLint;
import com.lanvovo.protocol.AnalyticsProtos;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.ui.util.ViewExtensionsKt;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.control.ConversationControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.nucleus.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.nucleus.android.media.util.MediaAccessHelper;
import com.lanvovo.nucleus.android.model.CaseInfo;
import com.lanvovo.nucleus.android.proto.ui.util.AttachmentInfoViewModel;
import com.lanvovo.nucleus.android.ui.adapters.AttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.adapters.WrappedUriAttachmentsAdapter;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.AttachmentViewHolder;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseAttachmentRowHelper;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.WrappedUriAttachmentRowHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.MediaAccessBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.nucleus.android.ui.helper.CaseSpacingItemDecoration;
import com.lanvovo.nucleus.android.ui.helper.bottomsheet.OldCreateCaseBottomSheetHelper;
import com.lanvovo.nucleus.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class ChatCaseCreateFragment extends Hilt_ChatCaseCreateFragment implements MediaAccessHelper.MediaAccessHelperHolder, BottomSheetHelper.BottomSheetHelperHolder {

    public EditText titleEditText;
    public EditText descriptionEditText;
    @Inject public MediaControl mediaControl;
    @Inject public ContactControl contactControl;
    @Inject public ConversationControl conversationControl;
    /**
     * Null until loadData's task finishes; performCreateCase writes the contact, title,
     * description and attachments into this same object, and hasAttachments reports false while it
     * is null.
     */
    public CaseInfo caseInfo;
    public RecyclerView attachmentsRecyclerView;
    public AttachmentsAdapter adapter;

    /**
     * Non-null from the moment a create task is built until that task fails; while set, the create
     * item stays hidden and further taps are ignored. On success it is not cleared because the
     * activity finishes.
     */
    public AsyncTask<Void, Void, Boolean> createCaseTask;

    /**
     * True while the attachments are being uploaded, before createCaseTask exists.
     */
    private boolean uploadingAttachments;

    @Inject
    public SharedPreferences sharedPreferences;
    @Inject
    public EventBus eventBus;

    public BottomSheetHelper bottomSheetHelper;

    public ChatCreateCaseViewModel viewModel;

    /**
     * Final and synchronized so every caller of getAttachmentUris shares one instance;
     * setAttachmentUris replaces its contents, never the reference.
     */
    public final List<String> attachmentUris = Collections.synchronizedList(new ArrayList<>());

    public MediaAccessHelper mediaAccessHelper;

    public ChatCaseCreateFragment() {
        // Passing the layout to the super constructor lets the fragment inflate it itself;
        // setHasOptionsMenu makes onCreateOptionsMenu and onPrepareOptionsMenu run for this
        // fragment.
        super(R.layout.fragment_create_case);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        NucleusActivity activity = (NucleusActivity) getActivity();
        // Both view models are scoped to the activity, so they outlive this fragment's view;
        // ChatCreateCaseViewModel supplies the contact id and the attachment upload.
        viewModel = new ViewModelProvider(activity).get(ChatCreateCaseViewModel.class);
        AttachmentInfoViewModel attachmentInfoViewModel = new ViewModelProvider(activity).get(AttachmentInfoViewModel.class);

        titleEditText = findViewById(R.id.title_edit_text);
        titleEditText.setHint(R.string.case_label_title);

        descriptionEditText = findViewById(R.id.description_edit_text);
        descriptionEditText.setHint(R.string.add_case_description);

        // Both fields share one watcher; every text change invalidates the menu so
        // onPrepareOptionsMenu re-checks isCaseFilled and shows or hides the create item.
        TextWatcher textListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Activity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    activity.invalidateOptionsMenu();
                }
            }
        };

        titleEditText.addTextChangedListener(textListener);
        descriptionEditText.addTextChangedListener(textListener);

        // Created before the bottom sheet helper so it can be handed to it, and kept in a field so
        // permission and activity results can be forwarded to it later.
        MediaAccessHelper mediaAccessHelper = new MediaAccessHelper(this, createMediaAccessCallbacks());
        mediaAccessHelper.setSupportsAddMultiple(true);
        this.mediaAccessHelper = mediaAccessHelper;

        MediaAccessBottomSheetHelper bottomSheetHelper = new OldCreateCaseBottomSheetHelper(this);
        bottomSheetHelper.setMediaAccessHelper(mediaAccessHelper);
        this.bottomSheetHelper = bottomSheetHelper;

        AndroidUtils.disableAutofillCompat(titleEditText);

        // set attachments recycler view for viewing attachments
        attachmentsRecyclerView = findViewById(R.id.recycler_view);
        attachmentsRecyclerView.setHasFixedSize(true);

        AttachmentsAdapter adapter = new WrappedUriAttachmentsAdapter(this) {

            @Override
            public BaseAttachmentRowHelper<?> createAttachmentRowHelper() {
                WrappedUriAttachmentRowHelper helper = new WrappedUriAttachmentRowHelper();

                helper.setCorners(8);

                return helper;
            }
        };

        // Tapping an AttachmentViewHolder opens the preview, with editing allowed only when that
        // row has the IMAGE view type; any other holder toggles the media bottom sheet. Taps after
        // the activity is gone are ignored.
        adapter.setOnAttachmentItemClickListener((sourceAdapter, viewHolder, position) -> {
            if (ActivityUtils.isAlive(getActivity())) {
                if (viewHolder instanceof AttachmentViewHolder) {
                    showMediaPreview((String) sourceAdapter.getItem(position), AttachmentsAdapter.ViewType.IMAGE.ordinal() == sourceAdapter.getItemViewType(position));
                } else {
                    bottomSheetHelper.toggleBottomSheet();
                }
            }
        });

        adapter.setAddButtonRowLayoutResId(R.layout.row_attachment_add_button_cases);

        this.adapter = adapter;

        int gridColumns = 3;
        // 8 dp converted to pixels and truncated by the cast, e.g. density 2.625 gives 21 px; it
        // is passed with the column count to the spacing decoration.
        int padding = (int) (8.0F * getResources().getDisplayMetrics().density);
        attachmentsRecyclerView.addItemDecoration(new CaseSpacingItemDecoration(padding, gridColumns));
        GridLayoutManager manager = new GridLayoutManager(activity, gridColumns);
        // Header rows span all three columns and every other item takes one, so attachments flow
        // three per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //Make the header occupy a whole row
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        attachmentsRecyclerView.setLayoutManager(manager);
        attachmentsRecyclerView.setAdapter(adapter);
        // -- end

        loadData();
    }

    /**
     * Returns the live synchronized list, not a copy, so callers see later changes.
     */
    public List<String> getAttachmentUris() {
        return attachmentUris;
    }

    /**
     * Replaces the whole selection rather than appending; null or an empty list clears it. The
     * grid is rebuilt afterwards, and the menu refresh is skipped once the activity is gone.
     */
    public void setAttachmentUris(List<String> attachmentUris) {
        this.attachmentUris.clear();

        if( attachmentUris != null ) {
            this.attachmentUris.addAll(attachmentUris);
        }

        configureCaseInfoAttachments();

        Activity activity = getActivity();
        if( ActivityUtils.isAlive(activity) ) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * The same helper is returned whatever id is asked for.
     */
    @Override
    public BottomSheetHelper getBottomSheetHelper(String bottomSheetHelperId) {
        return bottomSheetHelper;
    }

    /* MediaAccess callbacks */
    public final MediaAccessHelper.MediaAccessCallbacks createMediaAccessCallbacks() {
        // Each confirmed pick is turned into URI strings and passed to setAttachmentUris, so the
        // new set replaces the previous attachments, and an empty or null array clears them.
        // Preview intents opened by the helper get the current attachments prepended through
        // configureExtendedMode.
        return new MultiMediaAccessCallbacks(this) {
            @Override
            public void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode mediaRequestCode,
                                                    WrappedUri... mediaUris) {

                Timber.d("Receiving URIs: %s", Arrays.toString(mediaUris));

                List<String> uriStrings = null;
                if( !ArrayUtils.isEmpty(mediaUris) ) {
                    uriStrings = new ArrayList<>();

                    for( WrappedUri uri : mediaUris ) {
                        uriStrings.add(uri.asString());
                    }
                }

                setAttachmentUris(uriStrings);
            }

            @Override
            public void configureMediaPreviewIntent(Intent mediaPreviewActivityIntent) {
                configureExtendedMode(mediaPreviewActivityIntent);
            }
        };
    }
    /* end MediaAccessCallbacks methods */

    /**
     * Puts the intent in extended mode and sets its "media_uri_list" extra to
     * {@link ChatCaseCreateFragment#getAttachmentUris()} followed by the URIs the intent already had.
     */
    public final void configureExtendedMode(Intent intent) {
        // Example: attachments [a, b] and an intent already holding [c] give [a, b, c]; the
        // current attachments always come first and duplicates are kept.
        String[] intentMediaUris = intent.getStringArrayExtra("media_uri_list");

        List<String> extensionMediaUris = new ArrayList<>(getAttachmentUris());

        extensionMediaUris.addAll(ArrayUtils.asList(intentMediaUris));

        intent.putExtra("media_uri_list", extensionMediaUris.toArray(new String[0]));
        intent.putExtra("extended_mode", true);
    }

    /**
     * The preview receives every attachment URI through configureExtendedMode plus the tapped one
     * as media_uri; its result returns through onActivityResult, which passes it to
     * mediaAccessHelper like every other request code.
     */
    public void showMediaPreview(String mediaUri, boolean canEditMedia) {
        MediaAccessHelper.MediaRequestCode requestCode;
        Activity activity = getActivity();
        Intent mediaPreviewActivityIntent = new Intent(activity, MediaPreviewActivity.class);

        configureExtendedMode(mediaPreviewActivityIntent);

        requestCode = MediaAccessHelper.MediaRequestCode.REQUEST_CODE_ARCHIVE;
        mediaPreviewActivityIntent.putExtra("media_uri", mediaUri);
        mediaPreviewActivityIntent.putExtra("edit_mode", canEditMedia);

        startActivityForResult(mediaPreviewActivityIntent, requestCode.getCode());
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mediaAccessHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads the contact on a background thread and wraps it in a new CaseInfo; onPostExecute
     * stores it, rebuilds the attachment grid and refreshes the menu. If the activity is gone at
     * either end nothing is stored and caseInfo stays null.
     */
    @SuppressLint("StaticFieldLeak")
    public void loadData() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            LoadingAsyncTask<Long, Void, CaseInfo> loadContactTask = new LoadingAsyncTask<Long, Void, CaseInfo>(activity) {
                @Override
                public CaseInfo doInBackground(Long... params) {
                    CaseInfo caseInfo = new CaseInfo();
                    caseInfo.setContact(contactControl.retrieveById(params[0], true));
                    return caseInfo;
                }

                @Override
                public void onPostExecute(CaseInfo caseInfo) {
                    super.onPostExecute(caseInfo);

                    NucleusActivity activity = (NucleusActivity) getActivity();
                    if (ActivityUtils.isAlive(activity)) {
                        ChatCaseCreateFragment.this.caseInfo = caseInfo;

                        if (ChatCaseCreateFragment.this.caseInfo != null) {
                            caseInfo.getContact();
                            configureCaseInfoAttachments();
                            activity.supportInvalidateOptionsMenu();
                        } else {
                            AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT);
                            activity.finish();
                        }
                    }
                }
            };
            loadContactTask.execute(viewModel.getContactId());
        }
    }

    /**
     * Fills the adapter with the attachment URIs and, while there is room, an add button.
     */
    public final void configureCaseInfoAttachments() {
        // Builds a fresh list on each call. Example: five URIs give five items plus the add
        // button; six or more give only the URIs, all of which are shown.
        List<Object> attachments = new ArrayList<>();

        attachments.addAll(getAttachmentUris());

        // Add an attachment button if the max not exceeded yet.
        int maxAttachmentCapacity = 6;
        if (attachments.size() < maxAttachmentCapacity) {
            attachments.add(AttachmentsAdapter.ViewType.ADD_BUTTON);
        }

        adapter.setItems(attachments);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.case_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (ActivityUtils.isAlive(getActivity())) {
            // The create item shows only while no create task exists and both text fields are
            // non-empty; upload progress is checked in onOptionsItemSelected instead.
            menu.findItem(R.id.menu_create)
                    .setVisible(createCaseTask == null && isCaseFilled());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public boolean onOptionsItemSelected(MenuItem item) {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            // Taps are ignored while the upload or the create task is running, so a second tap
            // cannot start a second case.
            if (item.getItemId() == R.id.menu_create && createCaseTask == null && !uploadingAttachments) {
                createCase(activity);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the two text fields count; attachments are optional for creating.
     */
    public final boolean isCaseFilled() {
        return isTitleFilled() && isDescriptionFilled();
    }

    /**
     * Also false while caseInfo is still loading, even when URIs are selected.
     */
    public final boolean hasAttachments() {
        return caseInfo != null && !CollectionUtils.isEmpty(getAttachmentUris());
    }
    public final boolean isDescriptionFilled() {
        return !TextUtils.isEmpty(descriptionEditText.getText());
    }
    public final boolean isTitleFilled() {
        return !TextUtils.isEmpty(titleEditText.getText());
    }

    /**
     * Reads title and description once, on the main thread, so the background task uses the text
     * as it was at the tap, and does nothing unless both are filled. The upload result is observed
     * with the view lifecycle, so updates stop once the view is destroyed; the application context
     * is kept for toasts shown after the activity finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void performCreateCase(Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        Context appContext = activity.getApplicationContext();
        String description = descriptionEditText.getText().toString();
        String title = titleEditText.getText().toString();

        if (isCaseFilled()) {
            // Set before the upload starts so onOptionsItemSelected rejects further taps until
            // SUCCESS or ERROR clears it.
            uploadingAttachments = true;
            // Upload the attachments, then create the case
            viewModel.uploadCaseAttachments(contentResolver, getAttachmentUris()).observe(getViewLifecycleOwner(), resource -> {
                switch (resource.getStatus()) {
                    case SUCCESS: {
                        uploadingAttachments = false;
                        // Uploaded attachment data from the view model, handed unchanged to
                        // caseInfo.setAttachmentFiles.
                        List attachments = resource.getData();
                        // create the case with the given data
                        createCaseTask = new LoadingAsyncTask<Void, Void, Boolean>(activity) {
                            @Override
                            public void onPreExecute() {
                                super.onPreExecute();

                                // Invalidating the menu makes onPrepareOptionsMenu re-check
                                // createCaseTask and hide the create item.
                                FragmentActivity activity = (FragmentActivity) getActivity();
                                if (ActivityUtils.isAlive(activity)) {
                                    activity.invalidateOptionsMenu();
                                }
                            }

                            @Override
                            public Boolean doInBackground(Void... voids) {
                                // Runs off the main thread and writes into the caseInfo loaded by
                                // loadData; the contact is fetched again by id before the topic is
                                // created.
                                caseInfo.setContact(contactControl.findById(viewModel.getContactId()));
                                caseInfo.setTitle(title);
                                caseInfo.setDescription(description);
                                caseInfo.setAttachmentFiles(attachments);

                                return conversationControl.createTopic(caseInfo);
                            }

                            @Override
                            public void onPostExecute(Boolean result) {
                                super.onPostExecute(result);

                                FragmentActivity activity = (FragmentActivity) getActivity();
                                if (ActivityUtils.isAlive(activity)) {
                                    // A null result counts as failure, the same as false.
                                    boolean success = Boolean.TRUE.equals(result);
                                    if (success) {
                                        viewModel.setEventTypeToLog(AnalyticsProtos.Analytics.UserAnalytic.Type.forNumber(43));
                                        // The application context keeps the toast showing after
                                        // finish closes the activity.
                                        ToastExtensionsKt.showToast(appContext, R.string.msg_case_created, Toast.LENGTH_SHORT);
                                        activity.finish();
                                    } else {
                                        // allows create again
                                        createCaseTask = null;
                                        ToastExtensionsKt.showToast(appContext, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                                        activity.invalidateOptionsMenu();
                                    }
                                }
                            }
                        }.execute();
                        // falls through: the loading state stays while the case is created
                    }
                    // Reached for LOADING and, by fall-through, right after SUCCESS starts the
                    // create task, so the fields stay disabled and the progress views stay visible
                    // from then on.
                    case LOADING:
                        // Disable the fields and show a loading indicator
                        ViewExtensionsKt.show(findViewById(R.id.layout_progress_bar));
                        ViewExtensionsKt.show(findViewById(R.id.progress_bar));
                        descriptionEditText.setEnabled(false);
                        titleEditText.setEnabled(false);
                        break;
                    case ERROR:
                        // Clearing the flag and re-enabling the fields lets the user change the
                        // attachments and tap create again; the view model's message is shown when
                        // present, otherwise a generic one.
                        uploadingAttachments = false;
                        // Dismiss the progress dialog
                        ViewExtensionsKt.hide(findViewById(R.id.layout_progress_bar));
                        ViewExtensionsKt.hide(findViewById(R.id.progress_bar));
                        descriptionEditText.setEnabled(true);
                        titleEditText.setEnabled(true);
                        // Show the upload error
                        String message = resource.getMessage() != null ? resource.getMessage() : getString(R.string.unable_to_add_attachment);
                        ToastExtensionsKt.showToast(appContext, message, Toast.LENGTH_SHORT);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Entry point for the create menu item; all the work is in performCreateCase.
     */
    public final void createCase(Activity activity) {
        performCreateCase(activity);
    }

    @Override
    public boolean onBackPressed() {

        NucleusActivity parent = (NucleusActivity) getActivity();
        // Any typed text, or a loaded case with attachments, shows the exit confirmation and
        // returns true to consume the press; otherwise false lets the caller handle back normally.
        if (ActivityUtils.isAlive(parent) && (isTitleFilled() || isDescriptionFilled() || hasAttachments())) {
            parent.showConfirmExitScreenDialog(parent.getString(R.string.create_case_exit_screen_confirmation));
            return true;
        }

        return false;
    }
}
