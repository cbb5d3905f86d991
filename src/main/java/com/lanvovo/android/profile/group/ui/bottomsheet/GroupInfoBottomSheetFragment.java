/*
 * Bottom sheet of actions for one participant chosen on a group screen: chat, view profile,
 * remove, promote to admin or demote. It reads the group and the selected participant from the
 * GroupInfoHelper of its parent fragment and finds its views once the activity exists. On each
 * resume it rebinds the listeners and shows only the actions the current user's admin status
 * allows. Every action closes the sheet when done.
 */
package com.lanvovo.android.profile.group.ui.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.profile.group.ui.helper.GroupInfoHelper;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.model.GroupInfo;
import com.lanvovo.nucleus.android.ui.util.ScreenNavigator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

public class GroupInfoBottomSheetFragment extends Hilt_GroupInfoBottomSheetFragment {

    @Inject public ContactControl contactControl;
    @Inject public ScreenNavigator screenNavigator;
    @Inject public Client client;

    public GroupInfoHelper groupProfileHelper;

    public TextView participantNameTextView;
    public View startChatItemView;
    public View viewProfileItemView;
    public View removeParticipantItemView;
    public View makeAsAdminItemView;
    public View dismissAsAdminItemView;

    public GroupInfoBottomSheetFragment() {
        super(R.layout.fragment_bottomsheet_group_info);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The parent must be a GroupEditBaseFragment; any other parent fragment throws
        // ClassCastException here.
        groupProfileHelper = ((GroupEditBaseFragment) getParentFragment()).getGroupProfileHelper();

        participantNameTextView = (TextView) findViewById(R.id.titleTextView);
        startChatItemView = findViewById(R.id.chat_screen_item_view);
        viewProfileItemView = findViewById(R.id.view_profile_item_view);
        removeParticipantItemView = findViewById(R.id.remove_participant_item_view);
        makeAsAdminItemView = findViewById(R.id.make_as_admin_item_view);
        dismissAsAdminItemView = findViewById(R.id.dismiss_as_admin_item_view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume makes visibility and listeners match the group info as it is
        // at that moment.
        GroupInfo groupInfo = groupProfileHelper.getGroupInfo();
        // The current user counts as admin only when their id is in the group's administrators.
        boolean isAdmin = groupInfo.getAdmininstrators().contains(client.getUserId());
        Long participantId = groupProfileHelper.getSelectedParticipantId();
        participantNameTextView.setText(contactControl.getContactDisplayName(participantId));

        startChatItemView.setOnClickListener(v -> {
            screenNavigator.openChat(getActivity(), participantId, null, false);
            dismiss();
        });
        viewProfileItemView.setOnClickListener(v -> {
            screenNavigator.openContactProfile(getActivity(), participantId, null, false, "group_info");
            dismiss();
        });
        removeParticipantItemView.setOnClickListener(v -> {
            groupProfileHelper.removeParticipants(participantId);
            dismiss();
        });
        // Only admins see the remove action.
        removeParticipantItemView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        boolean isParticipantAdmin = groupInfo.getAdmininstrators().contains(participantId);
        // Promotion shows only for an admin viewing a non-admin; for example, admin user with
        // non-admin participant shows make-admin and hides dismiss-as-admin.
        makeAsAdminItemView.setVisibility(isAdmin &&!isParticipantAdmin ? View.VISIBLE : View.GONE);
        makeAsAdminItemView.setOnClickListener(v -> {
            groupProfileHelper.addAdmins(new long[]{participantId});
            dismiss();
        });

        // Demotion is offered to an admin for a participant who is one, in new and existing groups.
        boolean dismissAsAdmin = isAdmin && isParticipantAdmin;
        dismissAsAdminItemView.setVisibility(dismissAsAdmin ? View.VISIBLE : View.GONE);
        dismissAsAdminItemView.setOnClickListener(v -> {
            // Drop the participant from the administrators and publish the updated group info
            List<Long> adminInstrators = new ArrayList<>();
            // Copying into a list leaves the original set untouched until the new set is assigned
            // below.
            adminInstrators.addAll(groupInfo.getAdmininstrators());
            // Because participantId is a Long, this calls remove(Object) and drops that id, not
            // the element at an index.
            adminInstrators.remove(participantId);
            // LinkedHashSet keeps the remaining admins in their previous iteration order.
            groupInfo.setAdmininstrators(new LinkedHashSet<>(adminInstrators));

            // Setting the LiveData value pushes the edited group info to its observers; setValue
            // needs the main thread, which a click listener runs on.
            groupProfileHelper.getViewModel().getMutableLiveData().setValue(groupInfo);
            dismiss();
        });
    }
}
