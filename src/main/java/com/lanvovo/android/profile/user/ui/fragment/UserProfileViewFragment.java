/*
 * Shows one contact's profile as a single RecyclerView list and lets the viewer mute the chat,
 * keep the conversation, block or unblock the contact, and accept or reject a pending group
 * participant. onActivityCreated gets the activity-scoped view model, reads the group id and
 * pledged flag from the extras, attaches the adapter and observes the view model's content. Each
 * emission goes through onDataLoaded, which builds an ordered list of mixed item types and hands
 * the whole list to the adapter. User actions call into the view model or ContactUiUtils, and
 * failures offer a retry snackbar. Dialog answers arrive through the event bus, which is
 * registered only between onResume and onPause.
 */
package com.lanvovo.android.profile.user.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.contacts.data.model.ContactKt;
import com.lanvovo.android.control.CryptoControl;
import com.lanvovo.android.data.model.UserProfileInfo;
import com.lanvovo.android.model.MediaSetInfo;
import com.lanvovo.android.model.SectionHeader;
import com.lanvovo.android.profile.user.ui.adapter.UserProfileAdapter;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.AssociationFormRowItemViewHelper;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.util.WorkplacesFormRowItem;
import com.lanvovo.android.profile.user.viewmodel.UserProfileViewModel;
import com.lanvovo.android.repository.ContactRepository;
import com.lanvovo.android.ui.adapter.util.RowInfo;
import com.lanvovo.android.ui.adapter.viewholder.SwitchViewHolder;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.adapter.viewholder.util.StringsFormRowItem;
import com.lanvovo.android.ui.dialog.BaseDialog;
import com.lanvovo.android.ui.dialog.ConfirmationDialog;
import com.lanvovo.android.ui.dialog.DialogEvent;
import com.lanvovo.android.ui.helper.BlockingDialogHelper;
import com.lanvovo.android.ui.util.ContactUiUtils;
import com.lanvovo.android.ui.util.SnackbarExtensionsKt;
import com.lanvovo.android.ui.util.Spacer;
import com.lanvovo.android.ui.util.TooltipHelper;
import com.lanvovo.android.ui.util.UiUtilsKt;
import com.lanvovo.android.ui.util.ViewExtensionsKt;
import com.lanvovo.android.util.AnalyticsExtensionsKt;
import com.lanvovo.android.util.AppExtensionsKt;
import com.lanvovo.android.util.AutoDismissTooltipTouchListener;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.EventBus;
import com.lanvovo.android.util.ToastExtensionsKt;
import com.lanvovo.protocol.AnalyticsProtos;
import com.lanvovo.protocol.ContactsProto;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserProfileViewFragment extends Hilt_UserProfileViewFragment {

    @Inject
    EventBus eventBus;

    @Inject
    Client client;

    @Inject
    CryptoControl cryptoControl;

    @Inject
    ContactRepository contactRepository;

    /**
     * The public fields below are null until onActivityCreated assigns them, so nothing may use
     * them earlier.
     */
    public UserProfileViewModel viewModel;
    public RecyclerView recyclerView;
    public UserProfileAdapter adapter;
    /**
     * Group whose pending participant is accepted or rejected, read from the "group_id" extra and
     * used only by acceptParticipant and rejectParticipant.
     */
    public Long groupId;
    /**
     * Read from the "pledged" extra; when true, setupAcceptRejectButtons shows the accept and
     * reject bar under the list.
     */
    public boolean pledged;
    public TooltipHelper tooltipHelper;
    public BlockingDialogHelper blockingDialogHelper;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Only RESULT_OK from the media gallery reloads the
     * profile; a cancel or any other code leaves the current list as it is.
     */
    public final ActivityResultLauncher lanvovoMediaGalleryActivityResult =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.refreshData();
                }
            }
        });

    /**
     * The layout id passed to the Fragment constructor supplies the view, and setHasOptionsMenu
     * makes the options-menu callbacks below run.
     */
    public UserProfileViewFragment() {
        super(R.layout.fragment_user_profile_recyclerview);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = requireActivity();

        blockingDialogHelper = new BlockingDialogHelper(this, getString(R.string.msg_please_wait_while_we_process));

        // Scoping to the activity rather than the fragment means any other user of this activity's
        // UserProfileViewModel sees the same instance and data.
        viewModel = new ViewModelProvider(activity).get(UserProfileViewModel.class);

        groupId = getLongExtra("group_id");
        pledged = getBooleanExtra("pledged");

        tooltipHelper = new TooltipHelper(activity, R.layout.tooltip_profile_shared_media);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnTouchListener(new AutoDismissTooltipTouchListener(tooltipHelper));

        // The adapter is attached before the observer is added, so the first emission always has
        // an adapter to fill.
        adapter = new UserProfileAdapter(this, contactRepository);
        recyclerView.setAdapter(adapter);

        // Bound to the view lifecycle so onDataLoaded stops running once the view is destroyed,
        // and it never touches a dead recyclerView.
        viewModel.getContentLiveData()
            .observe(getViewLifecycleOwner(), this::onDataLoaded);

        // Logs a PROFILE_VIEW analytic that carries the caller's "analytics_context" extra and the
        // viewed contact id.
        AnalyticsExtensionsKt.logEvent(
            AnalyticsProtos.Analytics.UserAnalytic.Type.PROFILE_VIEW,
            activity,
            getStringExtra("analytics_context"),
            viewModel.getContactId(),
            null,
            null
        );
    }

    /**
     * Goes through the registered launcher so that a RESULT_OK return refreshes the profile.
     */
    public void openLanvovoMediaGallery(MediaSetInfo mediaSetInfo, Bundle extras) {
        FragmentActivity activity = requireActivity();
        Intent intent = AppExtensionsKt.prepareMediaGalleryViewIntent(activity, mediaSetInfo, extras, null);
        lanvovoMediaGalleryActivityResult.launch(intent);
    }

    public Long getContactId() {
        return viewModel.getContactId();
    }

    /**
     * A null pair means the load failed, and the retry snackbar asks the view model to load again.
     * Otherwise first is the profile and second is the shared-media list.
     */
    private void onDataLoaded(@Nullable Pair<UserProfileInfo, ? extends List<?>> pair) {
        Timber.d("onDataLoaded() called with " + pair);

        FragmentActivity activity = getActivity();

        if (pair == null) {
            SnackbarExtensionsKt.showNetworkErrorSnackbar(recyclerView, R.string.network_error, () -> {
                viewModel.refreshData();
                return null;
            });
        } else {
            // The contact can be null, in which case the deleted check is skipped and the public
            // key falls back further down.
            ContactsProto.ContactList.Contact contact = pair.first.getUserContact();
            // A deleted contact closes the whole activity before any list is built, so the adapter
            // keeps whatever it showed before.
            if (contact != null && contact.getContactStatus() == ContactsProto.ContactList.Contact.ContactStatus.DELETED) {
                ToastExtensionsKt.showToast(activity, R.string.removed_contact_warning_message, 0);
                activity.finish();
                return;
            }

            UserProfileInfo profileInfo = pair.first;
            long userId = profileInfo.getUserId();

            // The order of adds here is the order of rows on screen: header, optional form rows,
            // chat actions, shared media, associations, public key, then the bottom spacer.
            List<Object> items = new ArrayList<>();

            items.add(profileInfo);

            // The profession, headline and specialisations rows appear only when
            // notYetMedicallyVerified is false for the status. The title, workplaces and interests
            // rows depend only on having a value.
            if (!UiUtilsKt.notYetMedicallyVerified(profileInfo.getVerificationStatus()) &&
                    !TextUtils.isEmpty(profileInfo.getProfession())) {
                FormRowItem professionRowItem = new FormRowItem(
                        getResources().getString(R.string.profession),
                        getResources().getString(R.string.profession_hint));
                professionRowItem.setOriginalValue(profileInfo.getProfession());
                items.add(professionRowItem);
            }

            if (!UiUtilsKt.notYetMedicallyVerified(profileInfo.getVerificationStatus()) &&
                    !TextUtils.isEmpty(profileInfo.getHeadline())) {
                items.add(createHeadlineRow(profileInfo));
            }

            if (!TextUtils.isEmpty(profileInfo.getTitle())) {
                items.add(createTitleRow(profileInfo));
            }


            if (!CollectionUtils.isEmpty(profileInfo.getWorkPlaces())) {
                items.add(createWorkplacesRow(profileInfo));
            }

            if (!CollectionUtils.isEmpty(profileInfo.getInterests())) {
                items.add(createInterestsRow(profileInfo));
            }

            if (!UiUtilsKt.notYetMedicallyVerified(profileInfo.getVerificationStatus()) &&
                    !CollectionUtils.isEmpty(profileInfo.getSpecialisations())) {
                items.add(createSpecialisationsRow(profileInfo));
            }

            // A plain String item comes before the mute and keep rows.
            items.add(activity.getString(R.string.chat_actions));
            items.add(createChatActionMuteItem());
            items.add(createChatActionKeepItem());

            items.add(new Spacer(8));
            // The header's click handler places the shared-media tooltip. x leaves room at the
            // right edge for the tooltip width, twice getPx(20) and the parent's horizontal
            // padding. For example, a 1080 px wide parent, a 600 px tooltip, getPx(20) returning
            // 60 and no padding give x = 1080 − (600 + 120) = 360. y is the header's top minus
            // twice the parent's height.
            items.add(new SectionHeader(
                            getResources().getString(R.string.shared_media),
                            (view) -> {
                                // Any tooltip already showing is dismissed first, so repeated taps
                                // never stack two tooltips.
                                tooltipHelper.dismissTooltip();
                                ViewGroup viewParent = (ViewGroup) view.getParent();
                                int px = getResources().getDimensionPixelSize(R.dimen.tooltip_width);
                                requireActivity();
                                int x = viewParent.getMeasuredWidth() - (px + ViewExtensionsKt.getPx(20) * 2 + viewParent.getPaddingStart() + viewParent.getPaddingEnd());
                                int y = (int) (view.getY() - viewParent.getMeasuredHeight() * 2);
                                Timber.d("x: %d, y: %d", x, y);
                                tooltipHelper.showTooltip(viewParent, x, y);
                            }));
            // Pairs a MediaSetInfo for this profile's user id with the media list that came with
            // the profile, pair.second.
            items.add(new Pair<>(new MediaSetInfo(userId), pair.second));
            items.add(new Spacer(8));

            List<?> associationRows = AssociationFormRowItemViewHelper.setupAssociationItems(getResources(), profileInfo.getAssociationViews());
            // The extra spacer is added only when association rows exist, so it stacks with the
            // one after them to widen the gap.
            if (!CollectionUtils.isEmpty(associationRows)) {
                items.add(new Spacer(8));
                items.addAll(associationRows);
            }

            items.add(new Spacer(8));
            // Uses the local crypto key when viewing one's own profile and the contact's public
            // box key for a known contact. Otherwise it uses an empty array, and that item is
            // still added.
            byte [] publicKey;
            if (client.getUserId() == userId) {
                publicKey = cryptoControl.getPublicKey().toBytes();
            } else if (contact != null) {
                publicKey = contact.getPublicBoxKey().toByteArray();
            } else {
                publicKey = new byte[0];
            }
            items.add(publicKey);
            items.add(new Spacer(30));
            // Replaces the full list on every emission instead of patching rows.
            adapter.setItems(items);

            setupAcceptRejectButtons();

            // Forces onPrepareOptionsMenu to run again, so block and unblock visibility follows
            // the freshly loaded contact status.
            invalidateOptionsMenu();
        }
    }

    @NonNull
    private RowInfo createChatActionMuteItem() {
        Long mutedUntil = viewModel.getMutedUntil();

        View.OnClickListener clickListener = v -> {
            long contactId = viewModel.getContactId();
            if (mutedUntil == null) {
                AppExtensionsKt.showMuteDialog(UserProfileViewFragment.this, muteOption -> {
                    viewModel.performMuteUnmute(contactId, true, muteOption);
                });
            } else {
                viewModel.performMuteUnmute(contactId, false, null);
            }
        };
        String title = getString(mutedUntil == null ? R.string.mute : R.string.muted);
        return new RowInfo(
            UserProfileAdapter.ViewType.MUTE_ITEM.ordinal(),
            ContextCompat.getDrawable(requireContext(), mutedUntil == null ? R.drawable.ic_notifications_unmuted : R.drawable.ic_notifications_muted),
            title,
            mutedUntil,
            clickListener
        );
    }

    /**
     * The switch starts from the view model's current keep flag, and every toggle is passed
     * straight to viewModel.keepConversation.
     */
    public SwitchViewHolder.SwitchItemInfo createChatActionKeepItem() {
        boolean keepConversation = viewModel.isKeepConversation();
        SwitchViewHolder.SwitchItemInfo info = new SwitchViewHolder.SwitchItemInfo(getString(R.string.keep_conversation))
                .setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_keep));
        info.setChecked(keepConversation);
        info.setOnCheckedChangeListener((buttonView, isChecked) -> viewModel.keepConversation(isChecked));
        return info;
    }

    /**
     * Each create*Row method pairs a label and hint string resource with the profile's value as
     * the row's original value.
     */
    @NonNull
    public final FormRowItem createHeadlineRow(UserProfileInfo profileInfo) {
        FormRowItem headlineRowItem = new FormRowItem(
            getResources().getString(R.string.headline),
            getResources().getString(R.string.headline_hint));
        headlineRowItem.setOriginalValue(profileInfo.getHeadline());
        return headlineRowItem;
    }

    @NonNull
    public final FormRowItem createTitleRow(UserProfileInfo profileInfo) {
        FormRowItem titleRowItem = new FormRowItem(
            getResources().getString(R.string.title),
            getResources().getString(R.string.title_hint));
        titleRowItem.setOriginalValue(profileInfo.getTitle());
        return titleRowItem;
    }

    /**
     * StringsFormRowItem takes the whole list of specialisations as its value, not a single
     * string.
     */
    @NonNull
    public final StringsFormRowItem createSpecialisationsRow(UserProfileInfo profileInfo) {
        StringsFormRowItem specialisationsRowItem = new StringsFormRowItem(
            getResources().getString(R.string.specialisation),
            getResources().getString(R.string.specialisation_hint));
        specialisationsRowItem.setOriginalValue(profileInfo.getSpecialisations());
        return specialisationsRowItem;
    }

    @NonNull
    public final StringsFormRowItem createInterestsRow(UserProfileInfo profileInfo) {
        StringsFormRowItem interestsRowItem = new StringsFormRowItem(
            getResources().getString(R.string.interest),
            getResources().getString(R.string.interest_hint));
        interestsRowItem.setOriginalValue(profileInfo.getInterests());
        return interestsRowItem;
    }

    /**
     * Workplaces use their own row type, which takes the profile's list of workplaces as its
     * value.
     */
    @NonNull
    public final WorkplacesFormRowItem createWorkplacesRow(UserProfileInfo profileInfo) {
        WorkplacesFormRowItem workplacesRowItem = new WorkplacesFormRowItem(
            getResources().getString(R.string.workplace),
            getResources().getString(R.string.workplace_hint));
        workplacesRowItem.setOriginalValue(profileInfo.getWorkPlaces());
        return workplacesRowItem;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks the profile data invalidated on every resume, so changes made on other screens are
        // picked up when the user comes back.
        viewModel.markProfileDataAsInvalidated();
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with the register in onResume, so dialog events are handled
        // only while the fragment is resumed.
        EventBus.unregister(eventBus, this);
        // The tooltip is dismissed so it does not stay over a paused screen.
        dismissTooltip();
    }

    private void dismissTooltip() {
        tooltipHelper.dismissTooltip();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.user_profile_view, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Block shows only for a blockable contact that is not blocked, and unblock only for a
     * blockable contact that is blocked. Before any data arrives, the contact is null and blocked
     * is false, so visibility depends on what isBlockable returns for null.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        UserProfileInfo data = viewModel.getUserProfileInfo();
        ContactsProto.ContactList.Contact contact = data != null ? data.getUserContact() : null;
        boolean canBeBlocked = ContactKt.isBlockable(contact);
        boolean blocked = contact != null && contact.getContactStatus() == ContactsProto.ContactList.Contact.ContactStatus.BLOCKED;
        menu.findItem(R.id.action_block_contact).setVisible(canBeBlocked && !blocked);
        menu.findItem(R.id.action_unblock_contact).setVisible(canBeBlocked && blocked);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        long contactId = viewModel.getContactId();
        // Blocking first asks for confirmation; the dialog carries contact_id in its extras and is
        // tagged "block_contact", and the answer is handled in onDialogEvent.
        if (menuItem.getItemId() == R.id.action_block_contact) {
            Bundle data = new Bundle();
            data.putLong("contact_id", contactId);
            ConfirmationDialog.Creator.create(
                    getResources().getString(R.string.block_contact),
                    getResources().getString(R.string.block_contact_confirmation),
                    getString(R.string.yes),
                    getString(R.string.no),
                    data
            )
                    .show(getActivity().getSupportFragmentManager(), "block_contact");
        } else if (menuItem.getItemId() == R.id.action_unblock_contact) {
            // Unblocking runs at once; on failure the snackbar's retry runs this same menu
            // handling again with the same item.
            ContactUiUtils.blockUnBlockContact(getActivity(), contactId, false, success -> {
                if (Boolean.TRUE.equals(success)) {
                    viewModel.markProfileDataAsInvalidated();
                } else {
                    SnackbarExtensionsKt.showNetworkErrorSnackbar(recyclerView, R.string.network_error, () -> {
                        onOptionsItemSelected(menuItem);
                        return null;
                    });
                }
            });
        }
        // The superclass result is returned for every item, including the two handled here.
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Called after each data load, so the click listeners are set again and the bar's visibility
     * follows pledged every time.
     */
    public final void setupAcceptRejectButtons() {
        final View acceptRejectButtons = findViewById(R.id.accept_reject_buttons);
        if (pledged) {
            acceptRejectButtons.setVisibility(View.VISIBLE);
            final TextView acceptButton = findViewById(R.id.accept_button);
            final TextView rejectButton = findViewById(R.id.reject_button);
            acceptButton.setOnClickListener(view -> acceptParticipant());
            rejectButton.setOnClickListener(view -> rejectParticipant());
        } else {
            acceptRejectButtons.setVisibility(View.GONE);
        }
    }

    public final void acceptParticipant() {
        // A true result finishes the screen; a false one offers a retry that sends the accept
        // request again.
        viewModel.acceptParticipant(groupId).observe(getViewLifecycleOwner(), success -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (!success) {
                SnackbarExtensionsKt.showNetworkErrorSnackbar(getView(), R.string.network_error, () -> {
                    acceptParticipant();
                    return null;
                });
            } else {
                finish();
            }
        });
    }

    /**
     * The blocking dialog covers the screen until the result arrives, so the user cannot tap
     * reject or accept twice in the meantime.
     */
    public final void rejectParticipant() {
        blockingDialogHelper.showBlockingDialog();

        viewModel.rejectParticipant(groupId).observe(getViewLifecycleOwner(), success -> {
            blockingDialogHelper.dismissBlockingDialog();
            if (!success) {
                SnackbarExtensionsKt.showNetworkErrorSnackbar(getView(), R.string.network_error, () -> {
                    rejectParticipant();
                    return null;
                });
            } else {
                finish();
            }
        });
    }

    /**
     * Only positive-button answers are acted on, and the dialog's tag picks the action. The
     * contact_id comes from the extras placed in the dialog when it was created, for example by
     * the block menu item.
     */
    @Subscribe
    public void onDialogEvent(DialogEvent dialogEvent) {
        if (dialogEvent.getButton() == DialogInterface.BUTTON_POSITIVE) {
            BaseDialog dialog = dialogEvent.getDialog();
            String tag = dialog.getTag();
            if ("confirm_unblock_contact".equals(tag)) {
                long contactId = dialog.getExtras().getLong("contact_id");
                ContactUiUtils.blockUnBlockContact(getActivity(), contactId, false, success -> {
                    if (Boolean.TRUE.equals(success)) {
                        viewModel.markProfileDataAsInvalidated();
                    } else {
                        SnackbarExtensionsKt.showNetworkErrorSnackbar(recyclerView, R.string.network_error, () -> {
                            // A retry sends the same event through this method again, which
                            // repeats the unblock with the same contact id.
                            onDialogEvent(dialogEvent);
                            return null;
                        });
                    }
                });
            } else if ("block_contact".equals(tag)) {
                Bundle dialogData = dialog.getExtras();
                long contactId = dialogData.getLong("contact_id");
                // Passes true to block, where the unblock branch above passes false.
                ContactUiUtils.blockUnBlockContact(getActivity(), contactId, true, success -> {
                    if (Boolean.TRUE.equals(success)) {
                        viewModel.markProfileDataAsInvalidated();
                    } else {
                        SnackbarExtensionsKt.showNetworkErrorSnackbar(recyclerView, R.string.network_error, () -> {
                            onDialogEvent(dialogEvent);
                            return null;
                        });
                    }
                });
            }
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers a fragment that is destroyed before onActivityCreated created the
        // helper.
        if (blockingDialogHelper != null)
            blockingDialogHelper.dismissBlockingDialog();
    }
}
