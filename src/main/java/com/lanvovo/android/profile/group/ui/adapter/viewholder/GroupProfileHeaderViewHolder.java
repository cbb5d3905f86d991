/*
 * Binds a GroupInfo into the group header row: name text, avatar image or initials, and a click
 * handler that opens avatar options only in edit mode. The two-argument constructor gets Glide
 * requests from the adapter's activity, while the three-argument one lets callers pass their own.
 */
package com.lanvovo.android.profile.group.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.model.GroupInfo;
import com.lanvovo.android.profile.group.ui.GroupInfoAdapter;
import com.lanvovo.android.profile.group.ui.fragment.GroupCreateFragment;
import com.lanvovo.android.profile.group.ui.fragment.GroupEditBaseFragment;
import com.lanvovo.android.ui.util.AvatarViewExtensionsKt;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.ui.util.custom.AvatarView;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequests;

import timber.log.Timber;

public class GroupProfileHeaderViewHolder extends BindableViewHolder<GroupInfo> {

    public final GroupInfoAdapter adapter;
    public final AvatarView avatarView;
    public final GlideRequests glideRequests;
    public final TextView groupNameTextView;

    public GroupProfileHeaderViewHolder(GroupInfoAdapter adapter, View itemView) {
        this(adapter, itemView, GlideApp.with(adapter.getActivity()));
    }

    public GroupProfileHeaderViewHolder(GroupInfoAdapter adapter, View itemView, GlideRequests glideRequests) {
        super(itemView);
        this.adapter = adapter;
        avatarView = findViewById(R.id.avatar_view);
        this.glideRequests = glideRequests;
        groupNameTextView = findViewById(R.id.group_name);
    }

    @Override
    public void bindWith(GroupInfo info) {
        Timber.d("setupItemView(" + info + ")");
        String name = info.getName();

        // groupNameTextView is null when the inflated layout has no group_name view, so it is
        // checked first. The create screen hides the name, and other screens show it.
        if (null != groupNameTextView) {
            if (adapter.getFragment() instanceof GroupCreateFragment) {
                groupNameTextView.setVisibility(View.GONE);
            } else {
                groupNameTextView.setText(name);
                groupNameTextView.setVisibility(View.VISIBLE);
            }
        }

        byte[] image = info.getAvatarImageData();
        String remoteUrl = info.getAvatarUrl();

        // The remote URL, raw image bytes and group name all go to setAvatarOrInitials, which
        // chooses what the avatar view shows.
        AvatarViewExtensionsKt.setAvatarOrInitials(avatarView, remoteUrl, name, image,
                                    128,
                                    35);

        // If we are not in edit mode, we don't set on click listener
        View.OnClickListener listener = null;
        if (isEditMode()) {
            listener = view -> {
                // The activity may have finished by the time of a click, so it is checked then
                // rather than at bind time. The cast assumes the adapter's fragment is a
                // GroupEditBaseFragment.
                if (ActivityUtils.isAlive(adapter.getActivity())) {
                    GroupEditBaseFragment fragment = (GroupEditBaseFragment) adapter.getFragment();
                    fragment.showAvatarOptions();
                }
            };
        }
        // Holders are recycled, so setting a null listener clears any listener left from an
        // earlier bind in edit mode.
        itemView.setOnClickListener(listener);
    }

    public boolean isEditMode() {
        return adapter.isEditMode();
    }
}
