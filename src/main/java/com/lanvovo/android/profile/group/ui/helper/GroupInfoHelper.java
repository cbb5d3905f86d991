/*
 * Builds the shared parts of the group create and edit screens. A LiveDataLoaderHelper tied to an
 * activity-scoped GroupInfoViewModel loads the GroupInfo, and each result is handed to the
 * subclass through onDataLoaded. Form rows and action items get click handlers that open edit
 * dialogs, the contact picker or a confirmation dialog. Adding participants or admins runs on a
 * LoadingAsyncTask and reloads the data on success, so the subclass is handed a fresh GroupInfo.
 * The background tasks read groupId when they run, so setGroupId must be called before
 * addParticipants or addAdmins.
 */
package com.lanvovo.android.profile.group.ui.helper;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.group.ui.adapter.viewholder.util.GroupInfoRowItem;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditFragment;
import com.lanvovo.android.profile.group.ui.util.GroupInfoViewModel;
import com.lanvovo.android.ui.adapter.viewholder.util.FormRowItem;
import com.lanvovo.android.ui.util.ContactPicker;
import com.lanvovo.android.Client;
import com.lanvovo.nucleus.android.analytics.LanvovoEventData;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.GroupInfo;
import com.lanvovo.tompoes.ui.adapter.viewholder.IconTextViewHolder;
import com.lanvovo.tompoes.ui.adapter.viewholder.SwitchViewHolder;
import com.lanvovo.tompoes.ui.dialog.ConfirmationDialog;
import com.lanvovo.tompoes.ui.dialog.EditTextDialog;
import com.lanvovo.tompoes.ui.fragment.BaseFragment;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.ArrayUtils;
import com.lanvovo.tompoes.util.CollectionUtils;
import com.lanvovo.tompoes.util.LiveDataLoaderHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Subclasses decide how to show loaded data; this class supplies the loading, the row building and
 * the group operations they share.
 */
public abstract class GroupInfoHelper {

    public final BaseFragment fragment;
    /**
     * Null until setGroupId is called. The background tasks read it when they run, and
     * removeParticipants leaves "contact_id" out of its bundle while it is null.
     */
    public Long groupId;
    public final FragmentActivity activity;
    public final ContactControl contactControl;
    public final Client client;
    /**
     * Obtained from the activity, so fragments of the same activity share one GroupInfoViewModel
     * and its loaded GroupInfo.
     */
    public GroupInfoViewModel viewModel;
    public LiveDataLoaderHelper<GroupInfo> dataLoaderHelper;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public Long selectedParticipantId;

    public GroupInfoHelper(GroupEditBaseFragment fragment, Callable<GroupInfo> loader, ContactControl contactControl, Client client) {
        this.fragment = fragment;
        activity = fragment.getActivity();
        viewModel = ViewModelProviders.of(activity).get(GroupInfoViewModel.class);
        this.contactControl = contactControl;
        this.client = client;
        // The retry listener reads the field this.dataLoaderHelper when clicked, not this local,
        // so it uses whatever helper the field holds at that moment.
        LiveDataLoaderHelper<GroupInfo> dataLoaderHelper = new LiveDataLoaderHelper<>(fragment, loader);
        dataLoaderHelper.setRetryOnClickListener(v -> this.dataLoaderHelper.loadData());
        this.dataLoaderHelper = dataLoaderHelper;
        // init binds the loader to the view model, and the observer forwards every delivered
        // GroupInfo to the subclass's onDataLoaded, scoped to the fragment's lifecycle.
        this.dataLoaderHelper
                .init(viewModel)
                .observe(
                        fragment,
                        groupInfo -> GroupInfoHelper.this.onDataLoaded(groupInfo)
                );
    }

    public void setSelectedParticipantId(Long selectedParticipantId) {
        this.selectedParticipantId = selectedParticipantId;
    }

    public Long getSelectedParticipantId() {
        return selectedParticipantId;
    }

    public GroupInfoViewModel getViewModel() {
        return viewModel;
    }

    public GroupInfoHelper setGroupId(Long groupId) {
        this.groupId = groupId;
        return this;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    /**
     * False whenever no GroupInfo has been loaded yet, so callers treat an unloaded group as "not
     * admin".
     */
    public boolean isGroupAdmin() {
        GroupInfo groupInfo = getGroupInfo();
        return (groupInfo != null) && groupInfo.hasAdmin(client.getUserId());
    }

    /**
     * Reads from the view model rather than a field, so it returns whatever the last load stored
     * there.
     */
    public GroupInfo getGroupInfo() {
        return viewModel.getGroupInfo();
    }

    public void loadData() {
        loadData(false);
    }

    /**
     * The no-argument overload passes false; true is passed straight through to the loader helper.
     */
    public void loadData(boolean invalidate) {
        dataLoaderHelper.loadData(invalidate);
    }


    public FormRowItem createNameRow(GroupInfo groupInfo) {
        // The title is formatted with 30, the same limit the row and the name dialog enforce.
        final String groupName = getResources().getString(R.string.group_name_n, 30);
        String nameHint = getResources().getString(R.string.group_name_hint);

        // While creating a group, the hint lists the participants' first names
        if (fragment instanceof GroupCreateFragment) {
            List<Long> groupParticipantsList = groupInfo.getParticipants();

            // Only with more than one participant is the default hint replaced. For example, two
            // participants with first names Ana and Ben give "Ana, Ben", while one or none keeps
            // the resource hint.
            if (CollectionUtils.sizeOf(groupParticipantsList) > 1) {
                StringBuilder namesListBuilder = new StringBuilder();
                // The separator starts empty and becomes ", " after the first name, so no leading
                // comma is written.
                String separator = "";
                for (long participantId : CollectionUtils.orEmpty(groupParticipantsList)) {
                    String title = contactControl.getContactFirstName(participantId);
                    namesListBuilder.append(separator);
                    namesListBuilder.append(title);
                    separator = ", ";
                }
                if (namesListBuilder.length() > 0) {
                    nameHint = namesListBuilder.toString();
                }
            }
        }
        return createNameRow(groupInfo, groupName, nameHint);
    }

    public FormRowItem createNameRow(final GroupInfo groupInfo, String rowTitle, String rowHint) {
        // Captured when the row is built, so the dialog is prefilled with the name as it was then,
        // until the row is rebuilt.
        final String groupName = groupInfo.getName();
        // Outside edit mode the listener is null, which also makes the row non-editable below.
        View.OnClickListener nameClickListener = isEditMode() ?
                v -> {
                    // Rejects an empty name and caps it at 30 characters. The tag identifies this
                    // dialog in the activity's fragment manager.
                    new EditTextDialog.Builder(getResources())
                            .setTitle(rowTitle)
                            .setText(groupName)
                            .setAllowEmpty(false)
                            .setMaxChars(30)
                            .build()
                            .show(activity.getSupportFragmentManager(),
                                    "name_edit_dialog");
                } : null;

        GroupInfoRowItem nameRowItem = new GroupInfoRowItem(rowTitle, rowHint);
        nameRowItem.setOriginalValue(groupName);
        nameRowItem.setMaxChars(30);
        // Both conditions are needed: a create fragment gets a click listener but no edit button,
        // because canShowEditButton is false there.
        nameRowItem.setEditable((nameClickListener != null) && canShowEditButton());
        nameRowItem.setOnClickListener(nameClickListener);
        return nameRowItem;
    }

    /**
     * True for any GroupEditFragment, whether or not it is currently in edit mode; isEditMode is
     * checked separately.
     */
    public boolean canShowEditButton() {
        return fragment instanceof GroupEditFragment;
    }

    public FormRowItem createDescriptionRow(final GroupInfo groupInfo) {
        final String descriptionRowTitle = getResources().getString(R.string.group_description_n, 140);
        return createDescriptionRow(groupInfo, descriptionRowTitle);
    }

    public FormRowItem createDescriptionRow(final GroupInfo groupInfo, final String descriptionRowTitle) {
        final String groupDescription = groupInfo.getDescription();
        // Same pattern as the name row, except the dialog allows an empty text, is multiline and
        // is capped at 140 characters, matching the title and the row limit.
        View.OnClickListener descriptionClickListener = isEditMode() ?
                v -> {
                    new EditTextDialog.Builder(getResources())
                            .setTitle(descriptionRowTitle)
                            .setText(groupDescription)
                            .setAllowEmpty(true)
                            .setMultiline(true)
                            .setMaxChars(140)
                            .build()
                            .show(activity.getSupportFragmentManager(),
                                    "description_edit_dialog");
                } : null;

        String descriptionHint = getResources().getString(R.string.group_description_hint);
        GroupInfoRowItem descriptionRowItem = new GroupInfoRowItem(descriptionRowTitle, descriptionHint);
        descriptionRowItem.setOriginalValue(groupDescription);
        descriptionRowItem.setMaxChars(140);
        descriptionRowItem.setEditable((descriptionClickListener != null) && canShowEditButton());
        descriptionRowItem.setOnClickListener(descriptionClickListener);
        return descriptionRowItem;
    }

    /**
     * A create fragment is always in edit mode. An edit fragment defers to its own flag, and any
     * other fragment is never in edit mode.
     */
    public final boolean isEditMode() {
        return (fragment instanceof GroupCreateFragment) ||
                ((fragment instanceof GroupEditFragment) && ((GroupEditFragment) fragment).isEditMode());
    }

    /**
     * The caller supplies the checked-change listener, so reacting to the switch is left to the
     * subclass.
     */
    public SwitchViewHolder.SwitchItemInfo createAddingByAdminOnlyItem(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        SwitchViewHolder.SwitchItemInfo searchNetworkItem = new SwitchViewHolder.SwitchItemInfo(activity.getString(R.string.group_adding_by_admin_only));
        searchNetworkItem.setIcon(activity.getDrawable(R.drawable.ic_admin_badge_24dp));
        searchNetworkItem.setOnCheckedChangeListener(onCheckedChangeListener);
        return searchNetworkItem;
    }

    public IconTextViewHolder.IconTextRowInfo createSearchNetworkItem(Long excludedContactId, boolean fromAdmin) {
        // The excluded contact id is passed to the picker so that contact cannot be picked.
        // Request code 320 lets the fragment tell this pick apart from the admin pick (310).
        View.OnClickListener searchNetworkViewClickListener = v -> {
            Activity activity = getActivity();
            // Checked at click time because the activity may be finishing when the click arrives.
            if (ActivityUtils.isAlive(activity)) {
                ContactPicker.openContactPicker(fragment, activity.getString(R.string.group_add_participants), excludedContactId, ContactPicker.PickerMode.GROUP_ADD_PARTICIPANTS, ContactPicker.SelectionMode.MULTI_ALWAYS, "compose_group", 320);
                LanvovoEventData eventData = new LanvovoEventData(25);
                // The analytics context comes from the caller's fromAdmin flag, not from
                // isGroupAdmin.
                eventData.setContext(fromAdmin ? "admin" : "member");
                eventData.log(getActivity());
            }
        };
        IconTextViewHolder.IconTextRowInfo searchNetworkItem = new IconTextViewHolder.IconTextRowInfo(activity.getString(R.string.search_the_network), searchNetworkViewClickListener);
        searchNetworkItem.setIconDrawable(activity.getDrawable(R.drawable.ic_seach_people));
        return searchNetworkItem;
    }

    public IconTextViewHolder.IconTextRowInfo createChooseAdminsItem(Long excludedContactId) {
        View.OnClickListener chooseAdminsViewClickListener = v -> {
            Activity activity = getActivity();
            if (ActivityUtils.isAlive(activity)) {
                ContactPicker.openContactPicker(fragment, activity.getString(R.string.group_choose_admins), excludedContactId, ContactPicker.PickerMode.GROUP_CHOOSE_ADMINS, ContactPicker.SelectionMode.MULTI_ALWAYS, "compose_group", 310);
                // Event 23 is logged only when no contact is excluded.
                if (excludedContactId == null)
                    new LanvovoEventData(23).log(activity);
            }
        };
        IconTextViewHolder.IconTextRowInfo chooseAdminsItem = new IconTextViewHolder.IconTextRowInfo(activity.getString(R.string.group_choose_admins), chooseAdminsViewClickListener);
        chooseAdminsItem.setIconDrawable(activity.getDrawable(R.drawable.ic_edit_admins));
        return chooseAdminsItem;
    }

    public Resources getResources() {
        return activity.getResources();
    }

    /**
     * Does nothing, not even logging, when called with no ids.
     */
    public void addParticipants(long... participantIds) {
        FragmentActivity activity = getActivity();
        if (participantIds.length > 0) {
            // The task's parameter type is List<Long>, so the primitive ids are boxed into a list
            // one by one.
            List<Long> participantIdsList = new ArrayList<>();
            for (int i = 0; i < participantIds.length; i++) {
                participantIdsList.add(participantIds[i]);
            }
            new LoadingAsyncTask<List<Long>, Void, Boolean>(activity) {

                @Override
                public Boolean doInBackground(List<Long>... params) {
                    // Runs off the main thread and reads groupId at that moment, not when the task
                    // was created.
                    return contactControl.groupAddContacts(groupId, params[0]);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    // The activity is fetched again and checked, because it may have been
                    // destroyed while the task ran.
                    FragmentActivity a = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(a)) {
                        // Boolean.TRUE.equals treats a null result the same as false, showing the
                        // error toast instead of reloading.
                        if (Boolean.TRUE.equals(result)) {
                            dataLoaderHelper.loadData();
                        } else {
                            AndroidUtils.showToast(a, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }.execute(participantIdsList);
            // Logged right after the task is started, before its outcome is known. The admin flag
            // reflects the currently loaded GroupInfo, and the int parameter is the number of ids
            // requested, e.g. 3 for three ids.
            LanvovoEventData eventData = new LanvovoEventData(26);
            eventData.setContext(isGroupAdmin() ? "admin" : "member");
            eventData.setIntParam(participantIds.length);
            eventData.log(getActivity());
        }
    }

    public final void addAdmins(long... adminIds) {
        // The LinkedHashSet drops duplicates but keeps order: ids 5, 7, 5 become the set [5, 7].
        addAdmins(new LinkedHashSet<>(ArrayUtils.asList(adminIds)));
    }

    public void addAdmins(Set<Long> adminIds) {
        FragmentActivity activity = getActivity();
        // An empty set starts no task; on success the group data is reloaded, as in
        // addParticipants.
        if (!CollectionUtils.isEmpty(adminIds)) {
            new LoadingAsyncTask<Collection<Long>, Void, Boolean>(activity) {
                @Override
                public Boolean doInBackground(Collection<Long>... params) {
                    return contactControl.groupAddAdmins(groupId, params[0]);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    super.onPostExecute(result);
                    FragmentActivity a = (FragmentActivity) getActivity();
                    if (ActivityUtils.isAlive(a)) {
                        if (Boolean.TRUE.equals(result)) {
                            dataLoaderHelper.loadData();
                        } else {
                            AndroidUtils.showToast(a, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
                        }
                    }
                }
            }.execute(adminIds);
        }
    }

    /**
     * Does not remove anyone itself; it asks for confirmation and puts the group id and the
     * participant ids in the dialog's bundle, so the answer carries what to remove.
     */
    public void removeParticipants(long... participantIds) {
        if (participantIds.length > 0) {
            Bundle params = new Bundle();
            if (groupId != null) {
                params.putLong("contact_id", groupId);
            }
            params.putLongArray("list_ids", participantIds);
            Resources res = getResources();
            ConfirmationDialog confirmationDialog = ConfirmationDialog.Creator.create(
                    res.getString(R.string.group_remove_participants),
                    res.getQuantityString(R.plurals.group_remove_participants_confirmation, participantIds.length, participantIds.length),
                    res.getString(R.string.yes),
                    res.getString(R.string.no),
                    params);
            confirmationDialog.show(
                    activity.getSupportFragmentManager(),
                    "confirm_remove_participants");
        }
    }

    /**
     * Called for each GroupInfo the loader delivers, including reloads triggered after adding
     * participants or admins.
     */
    public abstract void onDataLoaded(GroupInfo groupInfo);
}
