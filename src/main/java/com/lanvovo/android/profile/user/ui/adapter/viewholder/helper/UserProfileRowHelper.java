/*
 * Extends the avatar row with a name and an optional headline. The parent first sets up the badges
 * and the avatar, then this class fills in the user's full name and shows the headline only when
 * it is non-empty.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.util.glide.CircleTransformGlide;
import com.lanvovo.nucleus.android.model.UserProfileInfo;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

/**
 * Adds the user's name and headline to the avatar row
 */
public class UserProfileRowHelper extends AvatarRowHelper {

    public TextView nameTextView;
    public TextView headlineTextView;

    @Override
    public void onInit(BaseViewHolder aViewHolder, View view) {
        // The parent's lookups run first, so the avatar and badge fields are set before this class
        // adds its own views.
        super.onInit(aViewHolder, view);
        nameTextView = view.findViewById(R.id.nameTextView);
        headlineTextView = view.findViewById(R.id.headlineTextView);
        // Replaces the CircleTransformGlide created in super.onInit; this instance is the one
        // configureAvatarData applies.
        transform = new CircleTransformGlide();
    }

    @Override
    public void setupItemView(final UserProfileInfo _user) {
        super.setupItemView(_user);

        final String userName = _user.getFirstName() + " " + _user.getLastName();
        // nameTextView is used without a null check, so layouts for this helper must contain it.
        nameTextView.setText(userName);

        if (headlineTextView != null) {
            // Show the headline only when the user has one
            final String headline = _user.getHeadline();
            // Hiding first means a view that showed a headline for an earlier user does not keep
            // it when the new user has none.
            headlineTextView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(headline)) {
                headlineTextView.setText(headline);
                headlineTextView.invalidate();
                headlineTextView.setVisibility(View.VISIBLE);
            }
        }
    }

}
