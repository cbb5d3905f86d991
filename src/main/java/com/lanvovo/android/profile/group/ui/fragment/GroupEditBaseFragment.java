/*
 * Base fragment for the group create and edit screens. It wires an activity-scoped
 * GroupInfoViewModel, a RecyclerView with a GroupInfoAdapter, a MediaAccessHelper for picking the
 * group photo and a tooltip helper, all created in onActivityCreated, so other methods rely on
 * that having run. Loaded data flows from the view model's detail LiveData into onDataLoaded,
 * which asks the subclass to build rows through setupItems and hands them to the adapter. User
 * actions from bottom sheets, switches and picker rows call view model operations that return
 * LiveData. The network-backed ones show a blocking dialog, hide it when the result arrives, then
 * either refresh the data or show a network-error snackbar whose retry repeats the same call.
 */
package com.lanvovo.android.profile.group.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.analytics.LanvovoEventData;
import com.lanvovo.android.contacts.util.ContactPickerInfo;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.control.MediaControl;
import com.lanvovo.android.media.MediaDescriptor;
import com.lanvovo.android.media.WrappedUri;
import com.lanvovo.android.media.util.MediaAccessHelper;
import com.lanvovo.android.model.AttachmentInfo;
import com.lanvovo.android.model.GroupInfo;
import com.lanvovo.android.model.MediaSetInfo;
import com.lanvovo.android.profile.group.ui.GroupInfoAdapter;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.settings.repository.FeaturesRepository;
import com.lanvovo.android.ui.activity.ContactsPickerActivityKt;
import com.lanvovo.android.ui.activity.ProfilePictureEditActivity;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.SwitchViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.dialog.EditTextDialog;
import com.lanvovo.android.ui.fragment.BottomSheetMenuFragment;
import com.lanvovo.android.ui.fragment.BottomSheetMenuFragmentKt;
import com.lanvovo.android.ui.helper.BlockingDialogHelper;
import com.lanvovo.android.ui.util.BottomSheetActionListener;
import com.lanvovo.android.ui.util.DialogCallback;
import com.lanvovo.android.ui.util.MultiMediaAccessCallbacks;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.TooltipHelper;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.ArrayUtils;
import com.lanvovo.android.util.AsyncRunnable;
import com.lanvovo.android.util.AutoDismissTooltipTouchListener;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.SaneExecutor;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.AttachmentsProto;
import com.lanvovo.protocol.ContactsProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Provides the implementation of BottomSheetActionListener and MediaAccessHelperHolder for the group screens.
 */
public abstract class GroupEditBaseFragment extends Hilt_GroupEditBaseFragment implements MediaAccessHelper.MediaAccessHelperHolder,
        BottomSheetActionListener, DialogCallback {

    /**
     * Injected through the generated Hilt base class. Used for the online check before avatar
     * actions and for the current user id in isGroupAdmin.
     */
    @Inject
    Client client;

    @Inject
    ContactRepository contactRepository;

    @Inject
    ContactControl contactControl;

    @Inject
    MediaControl mediaControl;

    @Inject
    FeaturesRepository featuresRepository;

    /**
     * Obtained from a ViewModelProvider keyed on the host activity, so other fragments of the same
     * activity share it. It is null until onActivityCreated runs.
     */
    public GroupInfoViewModel viewModel;

    public GroupInfoAdapter adapter;

    /**
     * Created in onActivityCreated. Both the list touch listener and onPause use it to dismiss the
     * shared-media tooltip.
     */
    public TooltipHelper tooltipHelper;
    /**
     * Receives the permission and activity results this fragment forwards, and reports confirmed
     * picks through the callbacks built in onActivityCreated.
     */
    public MediaAccessHelper mediaAccessHelper;

    /**
     * Shown around each asynchronous view model request and dismissed when that request's LiveData
     * emits.
     */
    public BlockingDialogHelper blockingDialogHelper;

    /**
     * The layout passed here must contain the recycler_view and generic_error views, because they
     * are looked up by id without null checks.
     */
    public GroupEditBaseFragment(@LayoutRes int resId) {
        super(resId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The helper is created first because later steps and observers use it.
        blockingDialogHelper = new BlockingDialogHelper(this, getString(R.string.msg_please_wait_while_we_process));

        FragmentActivity activity = requireActivity();
        viewModel = new ViewModelProvider(activity).get(GroupInfoViewModel.class);

        mediaAccessHelper = new MediaAccessHelper(this, new MultiMediaAccessCallbacks(this) {
            @Override
            public Intent createPhotoEditorIntent(Activity activity) {
                return new Intent(activity, ProfilePictureEditActivity.class);
            }

            @Override
            public void configureMediaPreviewIntent(Intent intent) {
                intent.putExtra("disable_event_logging", true);
            }

            @Override
            public void onMediaConfirmationFinished(@NonNull MediaAccessHelper.MediaRequestCode requestCode, WrappedUri... mediaUris) {
                // Only the first URI is used. The avatar pickers request a single image, so
                // normally only one arrives.
                if (!ArrayUtils.isEmpty(mediaUris)) {
                    // The resolver is fetched on the main thread so the background task only works
                    // with the resolver and the URI, not the fragment.
                    final ContentResolver contentResolver = getActivity().getContentResolver();
                    Timber.d("Receiving URIs: " + Arrays.toString(mediaUris));
                    final WrappedUri wrappedUri = mediaUris[0];
                    // Build the descriptor off the main thread, then save it as the group photo
                    SaneExecutor.execute(new AsyncRunnable<MediaDescriptor>() {
                        @Override
                        public MediaDescriptor doInBackground() {
                            // The descriptor is built in doInBackground because reading the media
                            // through the resolver can be slow.
                            return mediaControl.createMediaDescriptor(contentResolver, wrappedUri, null);
                        }

                        @Override
                        public void onPostExecute(MediaDescriptor mediaDescriptor) {
                            super.onPostExecute(mediaDescriptor);
                            // A null descriptor is dropped without feedback. Otherwise the
                            // subclass decides how to store the photo.
                            if (mediaDescriptor != null) {
                                savePhoto(mediaDescriptor);
                            }
                        }
                    });
                }
            }
        });

        tooltipHelper = new TooltipHelper(activity, R.layout.tooltip_profile_shared_media);

        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Any touch on the list dismisses a visible tooltip.
        recyclerView.setOnTouchListener(new AutoDismissTooltipTouchListener(tooltipHelper));

        // Set adapter
        adapter = new GroupInfoAdapter(this);
        recyclerView.setAdapter(adapter);

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Every emission rebuilds the whole item list.
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), this::onDataLoaded);
    }

    /**
     * Called with the descriptor built from the first confirmed media URI.
     */
    public abstract void savePhoto(MediaDescriptor mediaDescriptor);

    @Override
    public void onPause() {
        super.onPause();
        // The tooltip is dismissed on pause so it does not stay on screen while the fragment is
        // not in the foreground.
        dismissTooltip();
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches the STARTED state.
     */
    public final ActivityResultLauncher<Intent> lanvovoMediaGalleryActivityResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK triggers a reload. Cancelled or failed gallery sessions leave
                    // the current data in place.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        viewModel.refreshData();
                    }
                }
            });

    /**
     * Both arguments may be null and are passed through unchanged to the intent builder.
     */
    public void openLanvovoMediaGallery(@Nullable MediaSetInfo mediaSetInfo, @Nullable Bundle mediaOptions) {
        Intent mediaGalleryViewIntent = AppExtensionsKt.prepareMediaGalleryViewIntent(requireActivity(),
                mediaSetInfo, mediaOptions, null);
        lanvovoMediaGalleryActivityResult.launch(mediaGalleryViewIntent);
    }

    public void dismissTooltip() {
        tooltipHelper.dismissTooltip();
    }

    /**
     * A null pair means loading failed. It shows the generic error view with a retry button that
     * reloads through the view model, and the adapter is given null items. A non-null pair hides
     * the error view and builds rows from the group info and its attachments.
     */
    public void onDataLoaded(Pair<GroupInfo, ? extends List<AttachmentInfo>> groupInfo) {
        Timber.d("onDataLoaded() called with groupInfo: " + groupInfo);
        List items = null;
        final View genericError = findViewById(R.id.generic_error);

        if (groupInfo != null) {
            genericError.setVisibility(View.GONE);
            items = setupItems(groupInfo.first, groupInfo.second);
            // The options menu is rebuilt so menu entries reflect the newly loaded group.
            invalidateOptionsMenu();
        } else {
            genericError.setVisibility(View.VISIBLE);
            final View retry = genericError.findViewById(R.id.generic_error_retry_button);
            retry.setVisibility(View.VISIBLE);
            retry.setOnClickListener(v -> viewModel.refreshData());
        }

        adapter.setItems(items);
    }

    /**
     * Implemented by the create and edit screens to turn the loaded group and attachments into
     * adapter rows.
     */
    public abstract List<Object> setupItems(GroupInfo groupInfo, List<AttachmentInfo> attachments);

    public abstract void saveGroupInfo();

    @Override
    public void onBottomSheetItemActionEvent(BottomSheetActionListener.Action action) {
        Timber.d("onBottomSheetItemActionEvent() called with %s", action);
        final BottomSheetActionListener.ItemClicked itemClicked = action.getItemClicked();
        final String tag = action.getTag();

        switch (tag) {
            case "CONTACT_INFO_BOTTOMSHEET_TAG": {
                if (itemClicked == null) break;

                // Contact bottom sheet items carry a Bundle whose "contact_id" long identifies the
                // participant the sheet was opened for.
                final Bundle data = (Bundle) itemClicked.getData();
                final int id = itemClicked.getId();
                if (id == R.id.bottomsheet_item_start_chat) {
                    // Start chat
                    long contactId = data.getLong("contact_id");
                    AppExtensionsKt.openChat(getActivity(), contactId, null, null, false, contactRepository);
                } else if (id == R.id.bottomsheet_item_view_profile) {
                    // Show contact profile
                    openParticipantProfile(data.getLong("contact_id"));
                } else if (id == R.id.bottomsheet_item_dismiss_as_admin) {
                    // Remove admin
                    long contactId = data.getLong("contact_id");
                    // Removing an admin only removes the id from the set the view model returns,
                    // then reloads. There is no blocking dialog or retry here, unlike making an
                    // admin.
                    viewModel.getAdministrators().remove(contactId);
                    viewModel.refreshData();

                } else if (id == R.id.bottomsheet_item_make_as_admin) {
                    // Make as admin
                    long[] ids = new long[]{data.getLong("contact_id")};
                    addAdmins(ids);
                } else if (id == R.id.bottomsheet_item_remove_participant) {
                    // Remove Participant
                    removeParticipants(data.getLong("contact_id"));
                }
                break;
            }
            case "AVATAR_OPTIONS_BOTTOMSHEET_TAG": {
                if (itemClicked == null) break;

                // When offline, nothing is picked. The snackbar's retry action re-dispatches the
                // same action event, so the check runs again.
                if (!client.isOnline()) {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(getMainView(), R.string.network_error, () -> {
                        onBottomSheetItemActionEvent(action);
                        return null;
                    });
                    break;
                }
                final int id = itemClicked.getId();
                if (id == R.id.media_bottomsheet_item_camera) {
                    // A count of 1 limits the pick to one image, which matches the first-URI
                    // handling in onMediaConfirmationFinished.
                    getMediaAccessHelper().pickFromCamera(AttachmentsProto.Attachment.Type.IMAGE, 1);
                } else if (id == R.id.media_bottomsheet_item_gallery) {
                    getMediaAccessHelper().pickFromGallery(AttachmentsProto.Attachment.Type.IMAGE, 1);
                } else if (id == R.id.media_bottomsheet_item_delete_avatar) {
                    onDeleteAvatarSelected();
                }

                break;
            }
        }
    }

    public void openParticipantProfile(long contactId) {
        // orEmpty turns a missing pledges list into an empty one, so the loop simply does not run.
        final List<ContactsProto.ContactList.Contact> contacts = CollectionUtils.orEmpty(viewModel.getPledges());
        Bundle data = new Bundle();

        // add group_id & pledged status
        for (ContactsProto.ContactList.Contact contact : contacts) {
            // The group id and the pledged flag are added only when the contact appears among the
            // pledges. Otherwise the profile opens with an empty bundle.
            if (contact.getContactId() == contactId) {
                data.putLong("group_id", viewModel.getGroupId());
                data.putBoolean("pledged", true);
                break;
            }
        }
        AppExtensionsKt.openContactProfile(getActivity(), contactId, data, "group_info", false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results are handed to the media helper without calling super, so the media
        // flow sees them.
        mediaAccessHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the media helper after super runs, so camera and gallery picks
        // complete there.
        mediaAccessHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public MediaAccessHelper getMediaAccessHelper() {
        return mediaAccessHelper;
    }

    /**
     * The delete option appears only when there is avatar image data or a non-empty avatar URL.
     * With neither, the sheet offers just camera and gallery.
     */
    public void showAvatarOptions() {
        int[] options;
        if (viewModel.getAvatarImageData() == null && TextUtils.isEmpty(viewModel.getAvatarUrl())) {
            options = new int[]{R.id.media_bottomsheet_item_camera, R.id.media_bottomsheet_item_gallery};
        } else {
            options = new int[]{R.id.media_bottomsheet_item_camera, R.id.media_bottomsheet_item_gallery,
                    R.id.media_bottomsheet_item_delete_avatar};
        }
        BottomSheetMenuFragmentKt.showBottomSheetMenuFragment(getChildFragmentManager(), options,
                "AVATAR_OPTIONS_BOTTOMSHEET_TAG",
                new BottomSheetMenuFragment());
    }

    public void onDeleteAvatarSelected() {
        // The dialog blocks input until the delete request's LiveData emits. A null result counts
        // as failure, and its snackbar retry calls this whole method again, including a new
        // blocking dialog.
        blockingDialogHelper.showBlockingDialog();
        viewModel.deleteGroupAvatar(viewModel.getGroupId()).observe(getViewLifecycleOwner(), result -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (result != null) {
                viewModel.refreshData();
            } else {
                SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
                    onDeleteAvatarSelected();
                    return null;
                });
            }

            // The analytics event is logged on the create screen whether or not the deletion
            // succeeded.
            if (this instanceof GroupCreateFragment) {
                AnalyticsExtensionsKt.logEvent(
                        new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_CREATION_ADD_PHOTO)
                                .setAnalyticsContext("none")
                                .setStringParam("deleted"),
                        getActivity());
            }
        });
    }

    public FormRowItem createNameRow(@NonNull GroupInfo groupInfo) {
        // The title is formatted with 30, the same limit applied to the dialog and the row.
        final String title = getResources().getString(R.string.group_name_n, 30);
        String noResultsMessage = getResources().getString(R.string.group_name_hint);

        // On the create screen with more than one participant, the placeholder becomes their first
        // names joined by ", ". For example, first names X, Y and Z give "X, Y, Z" instead of the
        // generic hint.
        if (this instanceof GroupCreateFragment) {
            final List<Long> participants = groupInfo.getParticipants();
            if (CollectionUtils.sizeOf(participants) > 1) {
                StringBuilder participantNames = new StringBuilder();
                final String delimiter = ", ";
                // The separator starts empty, so it is written only between names, never before
                // the first one.
                String currentDelimiter = "";

                for (Long participantId : CollectionUtils.orEmpty(participants)) {
                    String firstName = contactControl.getContactFirstName(participantId);
                    participantNames.append(currentDelimiter).append(firstName);
                    currentDelimiter = delimiter;
                }
                if (participantNames.length() > 0) {
                    noResultsMessage = participantNames.toString();
                }
            }
        }
        return createNameRow(groupInfo, title, noResultsMessage);
    }

    /**
     * The row gets a click listener only in edit mode. It shows the edit affordance only when
     * canShowEditButton also holds, so the create screen is clickable without an edit button.
     */
    public FormRowItem createNameRow(@NonNull GroupInfo groupInfo, String title, String noResultsMessage) {
        final String currentName = groupInfo.getName();
        View.OnClickListener onClickListener = null;
        if (isEditMode()) {
            // The dialog refuses an empty name and caps input at 30 characters. The entered text
            // is delivered elsewhere through the dialog's callbacks.
            onClickListener = v -> new EditTextDialog.Builder(getResources())
                    .setTitle(title)
                    .setText(currentName)
                    .setTextHint(getResources().getString(R.string.group_name_hint))
                    .setAllowEmpty(false)
                    .setMaxChars(30)
                    .build()
                    .show(getChildFragmentManager(), "name_edit_dialog");
        }
        final FormRowItem item = new FormRowItem(title, noResultsMessage);
        item.setOriginalValue(currentName);
        item.setMaxChars(30);
        item.setEditable(onClickListener != null && canShowEditButton());
        item.setOnClickListener(onClickListener);
        return item;
    }

    public boolean canShowEditButton() {
        // Only the edit screen shows an explicit edit button on name and description rows.
        return this instanceof GroupEditFragment;
    }

    public FormRowItem createDescriptionRow(@NonNull GroupInfo groupInfo) {
        // The title is formatted with 140, which is also the description's character limit below.
        final String title = getResources().getString(R.string.group_description_n, 140);
        return createDescriptionRow(groupInfo, title);
    }

    public FormRowItem createDescriptionRow(@NonNull GroupInfo groupInfo, String title) {
        final String groupDescription = groupInfo.getDescription();
        // Unlike the name, the description may be left empty and spans multiple lines.
        final View.OnClickListener onClickListener = isEditMode()
                ? (v -> new EditTextDialog.Builder(getResources())
                .setTitle(title)
                .setText(groupDescription)
                .setTextHint(getResources().getString(R.string.group_description_hint))
                .setAllowEmpty(true)
                .setMultiline(true)
                .setMaxChars(140)
                .build()
                .show(getChildFragmentManager(), "description_edit_dialog"))
                : null;

        final FormRowItem item = new FormRowItem(title, getResources().getString(R.string.group_description_hint));
        item.setOriginalValue(groupDescription);
        item.setMaxChars(140);
        item.setEditable(onClickListener != null && canShowEditButton());
        item.setOnClickListener(onClickListener);
        return item;
    }

    private boolean isEditMode() {
        // The create screen is always editable. The edit screen is editable only while its own
        // edit flag is on, and any other subclass is never editable.
        return (this instanceof GroupCreateFragment) ||
                ((this instanceof GroupEditFragment) && ((GroupEditFragment) this).isEditMode());
    }

    public SwitchViewHolder.SwitchItemInfo createAddingByAdminOnlyItem(Long groupId, Boolean anyoneCanAdd) {
        final SwitchViewHolder.SwitchItemInfo adminOnly = new SwitchViewHolder.SwitchItemInfo(getString(R.string.group_adding_by_admin_only))
                .setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_admin_badge_24dp));

        adminOnly.isChecked();

        // Setup checkbox listener
        adminOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The event is ignored once the host activity is no longer alive, so no dialog or
                // request starts.
                if (!ActivityUtils.isAlive(getActivity())) return;
                blockingDialogHelper.showBlockingDialog();
                // The switch reads "admins only", so the value sent for anyoneCanAdd is the
                // inverse of the checked state.
                viewModel.updateAnyoneCanAdd(viewModel.getGroupId(), !isChecked).observe(getViewLifecycleOwner(), resp -> {
                    blockingDialogHelper.dismissBlockingDialog();
                    switch (resp.getStatus()) {
                        case SUCCESS:
                            // Ignore -> content has been updated accordingly
                            break;
                        case ERROR:
                            // After a failure, reloading puts the switch back to the server's
                            // state. The retry replays this handler with the same checked value.
                            viewModel.refreshData(); // To reset current state
                            SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
                                onCheckedChanged(buttonView, isChecked);
                                return null;
                            });
                            break;
                        default:
                            break;
                    }
                });
            }
        });

        // Setup initial state
        adminOnly.setChecked(!anyoneCanAdd); // Since ui has opposite logic to user for anyoneCanAdd
        return adminOnly;
    }

    /**
     * Opens the contact picker in add-participants mode with request code 320. The result returns
     * through onActivityResult.
     */
    public RowInfo createSearchNetworkItem(Long groupId, boolean isGroupAdmin) {
        return new RowInfo(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_seach_people, getContext().getTheme()),
                getString(R.string.search_the_network),
                R.color.callToAction, R.color.callToAction,
                view -> {
                    final FragmentActivity parentActivity = getActivity();
                    if (!ActivityUtils.isAlive(parentActivity)) return;

                    // Show contact picker and add new participants
                    final Set<Long> admins = viewModel.getAdministrators();
                    // The participant list is copied into a new HashSet before it goes to the
                    // picker. The admin set is passed exactly as the view model returns it.
                    final Set<Long> participantIds = new HashSet<>(viewModel.getParticipants());

                    // Start activity
                    startActivityForResult(ContactsPickerActivityKt.getContactPickerIntent(parentActivity,
                            new ContactPickerInfo(ContactPickerInfo.PickerMode.GROUP_ADD_PARTICIPANTS,
                                    ContactPickerInfo.SelectionMode.MULTI_ALWAYS,
                                    parentActivity.getString(R.string.group_add_participants),
                                    groupId, "compose_group", admins, participantIds, false)),
                            320);

                    // The event is logged when the picker opens, tagged "admin" or "member" from
                    // the caller-supplied flag.
                    AnalyticsExtensionsKt.logEvent(
                            new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_ADD_PARTICIPANT_OPEN)
                                    .setAnalyticsContext(isGroupAdmin ? "admin" : "member"),
                            getActivity());
                });
    }

    /**
     * Opens the picker in choose-admins mode with request code 310, passing true as the last
     * picker argument where the add-participants row passes false.
     */
    public RowInfo createChooseAdminsItem(Long groupId) {
        View.OnClickListener choseAdminsClickListener = view -> {
            final FragmentActivity parentActivity = getActivity();
            if (!ActivityUtils.isAlive(parentActivity)) return;
            Set<Long> admins = viewModel.getAdministrators();

            Set<Long> participantIds = new HashSet<>(viewModel.getParticipants());

            // Start activity
            startActivityForResult(ContactsPickerActivityKt.getContactPickerIntent(parentActivity,
                    new ContactPickerInfo(ContactPickerInfo.PickerMode.GROUP_CHOOSE_ADMINS,
                            ContactPickerInfo.SelectionMode.MULTI_ALWAYS,
                            parentActivity.getString(R.string.group_choose_admins),
                            groupId, "compose_group", admins, participantIds, true)),
                    310);
            // This analytics event is logged only when no group id was given.
            if (groupId == null) {
                AnalyticsExtensionsKt.logEvent(
                        new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_CREATION_ADMINS), parentActivity);
            }
        };
        return new RowInfo(getResources().getDrawable(R.drawable.ic_edit_admins),
                getString(R.string.group_choose_admins),
                choseAdminsClickListener);
    }

    /**
     * Calling with no ids does nothing. Otherwise the ids are boxed into a list and sent in one
     * request.
     */
    public void changeParticipants(long... participants) {
        final long groupId = viewModel.getGroupId();

        if (participants.length > 0) {
            List<Long> participantIds = new ArrayList<>();
            for (int i = 0; i < participants.length; i++) {
                participantIds.add(participants[i]);
            }

            blockingDialogHelper.showBlockingDialog();
            viewModel.groupAddContacts(groupId, participantIds).observe(getViewLifecycleOwner(), success -> {
                blockingDialogHelper.dismissBlockingDialog();

                // Boolean.TRUE.equals treats a null emission as failure, which leads to the retry
                // snackbar.
                if (!Boolean.TRUE.equals(success)) {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
                        changeParticipants(participants);
                        return null;
                    });
                } else {
                    viewModel.refreshData();
                }
            });

            // The event is logged right after the request starts, before its outcome is known,
            // with the number of ids as its int parameter.
            AnalyticsExtensionsKt.logEvent(
                    new LanvovoEventData(AnalyticsProtos.Analytics.UserAnalytic.Type.GROUP_ADD_PARTICIPANT)
                            .setAnalyticsContext(isGroupAdmin() ? "admin" : "member")
                            .setIntParam(participants.length),
                    getActivity());
        }
    }

    public boolean isGroupAdmin() {
        // The current user counts as admin when the view model's admin check accepts the client's
        // user id.
        return viewModel.hasAdmin(client.getUserId());
    }

    public final void addAdmins(long... admins) {
        // A LinkedHashSet keeps the ids in their given order and drops repeats, so ids 5, 5, 7
        // become {5, 7}.
        final Set<Long> adminSet = new LinkedHashSet<>(ArrayUtils.asList(admins));
        addAdmins(adminSet);
    }

    public void addAdmins(Set<Long> adminSet) {
        final long groupId = viewModel.getGroupId();
        // A null or empty set is a no-op, with no dialog and no request.
        if (!CollectionUtils.isEmpty(adminSet)) {
            blockingDialogHelper.showBlockingDialog();
            viewModel.groupAddAdmins(groupId, adminSet).observe(getViewLifecycleOwner(), success -> {
                blockingDialogHelper.dismissBlockingDialog();

                if (!Boolean.TRUE.equals(success)) {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(requireView(), R.string.network_error, () -> {
                        // The retry resends the same set instance.
                        addAdmins(adminSet);
                        return null;
                    });
                } else {
                    viewModel.refreshData();
                }
            });
        }
    }

    public void removeParticipants(long... ids) {
        // Nothing happens for an empty array. Otherwise the group id and the ids travel in the
        // dialog's bundle, and the removal happens only after the user confirms.
        if (ids.length > 0) {
            long groupId = viewModel.getGroupId();

            final Bundle bundle = new Bundle();
            // A group id of -1 is left out of the bundle. Note that the group id is stored under
            // the "contact_id" key.
            if (groupId != -1) {
                bundle.putLong("contact_id", groupId);
            }
            bundle.putLongArray("list_ids", ids);
            final Resources res = getResources();
            final String title = res.getString(R.string.group_remove_participants);
            // The count is passed twice: once to choose the plural form and once as the format
            // argument, so 3 ids pick the plural form and fill in 3.
            final String message = res.getQuantityString(
                    R.plurals.group_remove_participants_confirmation,
                    ids.length,
                    ids.length);
            final ConfirmationDialog dialog = ConfirmationDialog.Creator.create(
                    title,
                    message,
                    res.getString(R.string.yes),
                    res.getString(R.string.no),
                    bundle);
            dialog.show(getChildFragmentManager(), "confirm_remove_participants");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onActivityCreated created the helper.
        // Dismissing here keeps a blocking dialog from outliving the screen.
        if (blockingDialogHelper != null) blockingDialogHelper.dismissBlockingDialog();
    }

}
