/*
 * Screen for creating a case for a contact, with a title, a description and up to six attachment
 * URIs held in an activity-scoped ChatCreateCaseViewModel. onActivityCreated wires the fields, the
 * media helpers and a three-column attachment grid, then loadData fetches the contact in the
 * background, stores a CaseInfo in the view model and fills the grid. The Done menu item appears
 * once both text fields are non-empty and is disabled while the loading view is visible.
 * Submitting shows the loading state and observes viewModel.createTopic: success finishes the
 * activity, failure restores the form and offers a retry. A denied permission leads through a
 * dialog to the app settings, and returning from there resumes the pick that was blocked.
 */
package com.lanvovo.android.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.base.ui.activity.NucleusActivity;
import com.lanvovo.android.chat.data.model.CaseInfo;
import com.lanvovo.android.chat.data.repository.ConversationControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.ui.activity.MediaPreviewActivity;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.ui.adapter.AttachmentsAdapter;
import com.lanvovo.android.ui.adapter.WrappedUriAttachmentsAdapter;
import com.lanvovo.android.ui.adapter.viewholder.AttachmentViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.BaseAttachmentRowHelper;
import com.lanvovo.android.ui.adapter.viewholder.util.WrappedUriAttachmentRowHelper;
import com.lanvovo.android.ui.bottomsheet.helper.BottomSheetHelper;
import com.lanvovo.android.ui.helper.CaseSpacingItemDecoration;
import com.lanvovo.android.ui.helper.bottomsheet.OldCreateCaseBottomSheetHelper;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.ui.util.LoadingAsyncTask;
import com.lanvovo.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.ViewExtensionsKt;
import com.lanvovo.android.ui.viewmodel.ChatCreateCaseViewModel;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AndroidUtils;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.android.util.permissions.PermissionsExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import timber.log.Timber;

@AndroidEntryPoint
public class ChatCaseCreateFragment extends Hilt_ChatCaseCreateFragment
        implements MediaAccessHelper.MediaAccessHelperHolder,
        BottomSheetHelper.BottomSheetHelperHolder, DialogCallback {

    /**
     * Fields filled by Hilt through the base class the annotation processor provides for this
     * fragment.
     */
    @Inject
    ConversationControl conversationControl;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MediaControl mediaControl;
    @Inject
    ContactControl contactControl;
    @Inject
    EventBus eventBus;

    public EditText titleEditText;
    public EditText descriptionEditText;

    public AttachmentsAdapter adapter;

    public MediaAccessHelper mediaAccessHelper;
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Dialog tag derived from the last permission request code; saved and restored so the
     * settings-return callback can still branch on it after recreation.
     */
    public String permissionTag;

    /**
     * Registered while the fragment is being constructed, since result launchers must be
     * registered before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> openAppSettingsResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // permissionTag is set in onRequestPermissionsResult and kept in the
                            // saved instance state across recreation; returning from
                            // settings before any permission request means a switch on null, which
                            // throws.
                            switch (permissionTag) {
                                case "camera_permission_denied":
                                    // The picker is reopened only if the permission was actually
                                    // granted in settings; otherwise returning does nothing.
                                    if (PermissionsExtensionsKt.hasGrantedPermission(requireContext(), Manifest.permission.CAMERA)) {
                                        mediaAccessHelper.pickFromCamera(AttachmentsProto.Attachment.Type.IMAGE);
                                    }
                                    break;
                                case "read_external_storage_permission_denied":
                                    if (PermissionsExtensionsKt.hasGrantedPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                        mediaAccessHelper.pickFromGallery();
                                    }
                                    break;
                            }
                        }
                    }
            );

    public ChatCreateCaseViewModel viewModel;

    public ChatCaseCreateFragment() {
        super(R.layout.fragment_create_case);
        // Needed so the host calls onCreateOptionsMenu and onPrepareOptionsMenu for this fragment.
        this.setHasOptionsMenu(true);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            permissionTag = savedInstanceState.getString("permission_tag");
        }
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("permission_tag", permissionTag);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is a NucleusActivity; scoping the view model to the activity keeps the
        // case info and attachments across fragment recreation.
        NucleusActivity activity = (NucleusActivity) getActivity();
        viewModel = (new ViewModelProvider(activity)).get(ChatCreateCaseViewModel.class);

        titleEditText = findViewById(R.id.case_title);
        titleEditText.setHint(R.string.case_label_title);
        descriptionEditText = findViewById(R.id.case_description);
        descriptionEditText.setHint(R.string.add_case_description);


        // Each edit of either field invalidates the menu, so onPrepareOptionsMenu re-evaluates
        // whether Done is shown.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Activity activity = getActivity();
                if (ActivityUtils.isAlive(activity)) {
                    activity.invalidateOptionsMenu();
                }
            }
        };
        titleEditText.addTextChangedListener(textWatcher);
        descriptionEditText.addTextChangedListener(textWatcher);

        mediaAccessHelper =
                new MediaAccessHelper(this, createMediaAccessCallbacks()).setSupportsAddMultiple(true);
        // The bottom sheet gets the same MediaAccessHelper, so its picks come back through
        // createMediaAccessCallbacks.
        bottomSheetHelper = new OldCreateCaseBottomSheetHelper(this).setMediaAccessHelper(mediaAccessHelper);

        AndroidUtils.disableAutofillCompat(titleEditText);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new WrappedUriAttachmentsAdapter(this) {
            @Override
            public BaseAttachmentRowHelper createAttachmentRowHelper() {
                return new WrappedUriAttachmentRowHelper(this).setCorners(8);
            }
        }.setOnAttachmentItemClickListener((parent, holder, position) -> {
            if (ActivityUtils.isAlive(getActivity())) {
                if (holder instanceof AttachmentViewHolder) {
                    showMediaPreview((String) parent.getItem(position),
                            AttachmentsAdapter.ViewType.IMAGE.ordinal()
                                    == parent.getItemViewType(position));
                } else {
                    bottomSheetHelper.toggleBottomSheet();
                }
            }
        }).setAddButtonRowLayoutResId(R.layout.row_attachment_add_button_cases);

        // 8dp converted to pixels, e.g. a density of 2.0 gives 16px of spacing for the 3-column
        // grid.
        float density = getResources().getDisplayMetrics().density;
        int gridSpacingPx = (int) (8 * density);
        recyclerView.addItemDecoration(new CaseSpacingItemDecoration(gridSpacingPx, 3));

        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header positions fill all 3 spans of a row; every other item takes one cell.
                return adapter.isHeader(position) ? manager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Called last because its result path fills the adapter created above.
        loadData();
    }

    public List<String> getAttachmentUris() {
        return viewModel.getAttachmentUris();
    }

    @Override public BottomSheetHelper getBottomSheetHelper(String tag) {
        return bottomSheetHelper;
    }

    private MediaAccessHelper.MediaAccessCallbacks createMediaAccessCallbacks() {
        return new MultiMediaAccessCallbacks(this) {
            @Override public void onMediaConfirmationFinished(MediaAccessHelper.MediaRequestCode code,
                    WrappedUri... uris) {
                Timber.d("Receiving URIs: %s", Arrays.toString(uris));
                // Left null when no URIs arrived and passed on as-is; the grid is then rebuilt
                // from the view model's list.
                List<String> uriList = null;
                if (!ArrayUtils.isEmpty(uris)) {
                    uriList = new ArrayList<>();
                    for (WrappedUri uri : uris) {
                        uriList.add(uri.asString());
                    }
                }
                viewModel.configureAttachments(uriList);
                configureCaseInfoAttachments();
            }

            @Override public void configureMediaPreviewIntent(@NonNull Intent intent) {
                ChatCaseCreateFragment.this.configureExtendedMode(intent);
            }
        };
    }

    /**
     * Puts the current attachment URIs before any already in the intent's list, e.g. attachments
     * [a, b] plus intent list [c] gives [a, b, c], and switches the preview to extended mode.
     */
    private void configureExtendedMode(Intent intent) {
        String[] uriList = intent.getStringArrayExtra("media_uri_list");
        List<String> caseInfoUris = new ArrayList<>(getAttachmentUris());
        caseInfoUris.addAll(ArrayUtils.asList(uriList));
        intent.putExtra("media_uri_list",
                caseInfoUris.toArray(new String[0]));
        intent.putExtra("extended_mode", true);
    }

    public void showMediaPreview(String imageUri, boolean editMode) {
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        configureExtendedMode(intent);
        intent.putExtra("media_uri", imageUri);
        intent.putExtra("edit_mode", editMode);
        // Goes through BaseFragment.startActivityForResult, which adds the request code as an
        // extra; the result returns via onActivityResult to mediaAccessHelper.
        startActivityForResult(intent, MediaAccessHelper.MediaRequestCode.REQUEST_CODE_ARCHIVE.getCode());
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // The tag is recorded before delegating, so a later return from app settings knows which
        // permission to check again.
        permissionTag = PermissionsExtensionsKt.getDialogTagByRequestCode(requestCode);
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mediaAccessHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void loadData() {
        FragmentActivity activity = getActivity();
        if (ActivityUtils.isAlive(activity)) {
            new LoadingAsyncTask<Long, Void, CaseInfo>(activity) {
                // Runs off the main thread; params[0] is the contact id passed to execute from
                // viewModel.getContactId().
                @Nullable @Override public CaseInfo doInBackground(Long... params) {
                    ContactsProto.ContactList.Contact contact =
                            contactControl.retrieveById(params[0], true);
                    return new CaseInfo(contact);
                }

                @Override public void onPostExecute(CaseInfo result) {
                    super.onPostExecute(result);
                    Activity activity = (NucleusActivity) getActivity();
                    // Checked again because the activity may have been destroyed while the
                    // background lookup ran.
                    if (ActivityUtils.isAlive(activity)) {
                        viewModel.setCaseInfo(result);
                        if (result == null) {
                            ToastExtensionsKt.showToast(activity, R.string.error_something_went_wrong, 0);
                            activity.finish();
                        } else {
                            configureCaseInfoAttachments();
                        }
                    }
                }
            }.execute(viewModel.getContactId());
        }
    }

    public final void configureCaseInfoAttachments() {
        // The add button is appended only below 6 attachments: 5 URIs give 6 grid items including
        // the button, while 6 URIs give no button, so no further attachments can be added from the
        // grid.
        List<Object> attachments = new ArrayList<>(getAttachmentUris());
        if (attachments.size() < 6) {
            attachments.add(AttachmentsAdapter.ViewType.ADD_BUTTON);
        }
        adapter.setItems(attachments);
        // Attachment changes can affect the menu, so it is rebuilt after every grid update.
        invalidateOptionsMenu();
    }

    @Override public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.case_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onPrepareOptionsMenu(final Menu menu) {
        if (ActivityUtils.isAlive(getActivity())) {
            MenuItem item = menu.findItem(R.id.action_done);
            item.setVisible(isCaseFilled());
            // Shown only when both fields hold text; disabled while loading so a request already
            // in progress cannot be submitted again.
            item.setEnabled(!isShowingLoading());
        }
        super.onPrepareOptionsMenu(menu);
    }

    public final boolean isShowingLoading() {
        // The visibility of loading_view, toggled by showLoading, is the only "request in
        // progress" state this fragment keeps.
        return findViewById(R.id.loading_view).getVisibility() == View.VISIBLE;
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        FragmentActivity activity = getActivity();
        // Done is ignored while loading, matching the disabled menu item.
        if (ActivityUtils.isAlive(activity) && item.getItemId() == R.id.action_done && !isShowingLoading()) {
            createCase(activity);
        }
        return super.onOptionsItemSelected(item);
    }

    public final boolean isCaseFilled() {
        return isTitleFilled() && isDescriptionFilled();
    }

    public final boolean hasAttachments() {
        // Counts attachments only once the case info has loaded.
        return viewModel.getCaseInfo() != null
                && !CollectionUtils.isEmpty(getAttachmentUris());
    }

    public final boolean isDescriptionFilled() {
        // Tests the raw text without trimming, so whitespace-only input counts as filled.
        return !TextUtils.isEmpty(descriptionEditText.getText());
    }

    public final boolean isTitleFilled() {
        return !TextUtils.isEmpty(titleEditText.getText());
    }

    public void performCreateCase(Activity activity) {
        Context context = activity.getApplicationContext();
        ContentResolver resolver = activity.getContentResolver();
        String description = descriptionEditText.getText().toString();
        String title = titleEditText.getText().toString();
        // Checked again here because the retry path calls this method directly, without the menu's
        // visibility check.
        if (isCaseFilled()) {
            showLoading(true);
            invalidateOptionsMenu();
            // The observer is bound to the view's lifecycle, so no result is delivered after the
            // view is destroyed.
            viewModel.createTopic(resolver, title, description)
                    .observe(getViewLifecycleOwner(),
                            result -> {
                                if (ActivityUtils.isAlive(activity)) {
                                    // Boolean.TRUE.equals treats a null result the same as false,
                                    // i.e. as a failure.
                                    if (Boolean.TRUE.equals(result)) {
                                        viewModel.setEventTypeToLog(AnalyticsProtos.Analytics.UserAnalytic.Type.CASE_CREATED);
                                        ToastExtensionsKt.showToast(context, R.string.msg_case_created, 0);
                                        activity.finish();
                                    } else {
                                        showLoading(false);
                                        SnackbarExtensionsKt.showNetworkErrorSnackbar(titleEditText, R.string.network_error,
                                                () -> {
                                                    // The retry runs the whole flow again against the
                                                    // current activity; returning null satisfies the
                                                    // Kotlin function type of the callback.
                                                    performCreateCase(requireActivity());
                                                    return null;
                                                }
                                        );
                                        invalidateOptionsMenu();
                                    }
                                }
                            }
                    );
        }
    }

    private void showLoading(boolean show) {
        if (show) {
            // block_view is shown with the spinner and both fields are disabled, so the form
            // cannot change while a request is in progress.
            ViewExtensionsKt.show(findViewById(R.id.loading_view));
            ViewExtensionsKt.show(findViewById(R.id.block_view));
            descriptionEditText.setEnabled(false);
            titleEditText.setEnabled(false);
        } else {
            ViewExtensionsKt.hide(findViewById(R.id.loading_view));
            ViewExtensionsKt.hide(findViewById(R.id.block_view));
            descriptionEditText.setEnabled(true);
            titleEditText.setEnabled(true);
        }
    }

    public final void createCase(final Activity activity) {
        performCreateCase(activity);
    }

    @Override public boolean onBackPressed() {
        NucleusActivity activity = (NucleusActivity) getActivity();
        // Any title, description or attachment triggers the exit confirmation; returning true
        // tells the caller this back press was consumed.
        if (ActivityUtils.isAlive(activity) && (isTitleFilled() || isDescriptionFilled() || hasAttachments())) {
            activity.showConfirmExitScreenDialog(activity.getString(R.string.create_case_exit_screen_confirmation));
            return true;
        }
        return false;
    }

    @Override public void onDialogButtonClicked(DialogFragment dialog, int which) {
        // Only the positive button of the two permission-denied dialogs opens app settings; the
        // result returns through openAppSettingsResult.
        if((dialog.getTag().equals("camera_permission_denied")
                || dialog.getTag().equals("read_external_storage_permission_denied"))
                && which == DialogInterface.BUTTON_POSITIVE) {
            FragmentActivity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                openAppSettingsResult.launch(PermissionsExtensionsKt.getOpenAppSettingsIntent(activity));
            }
        }
    }
}
