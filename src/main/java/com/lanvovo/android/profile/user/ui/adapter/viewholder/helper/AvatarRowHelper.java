/*
 * Binds a UserProfileInfo to a list row. onInit looks up the picture, the optional add-photo label
 * and two badge image views once. setupItemView then sets the badges from the verification status.
 * It either loads the avatar URL into the picture through Glide, or clears the picture and shows
 * the label. onInit has to run first, because the later methods use the fields it fills, and
 * tapping either badge opens a bottom sheet about verification status.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder.helper;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.fragment.VerificationStatusInfoBottomSheetFragment;
import com.lanvovo.android.util.glide.CircleTransformGlide;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequest;
import com.lanvovo.nucleus.android.model.UserProfileInfo;
import com.lanvovo.nucleus.android.ui.adapters.viewholders.util.BaseRowHelper;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;
import com.lanvovo.tompoes.util.ActivityUtils;

/**
 * Shows the user's avatar and verification badges in a row
 */
public class AvatarRowHelper extends BaseRowHelper<UserProfileInfo> {

    /**
     * May be null when the layout lacks it; displayAddPhotoLabel then toggles pictureView instead
     * of this label.
     */
    public View addPhotoLabel;
    public ImageView pictureView;
    public ImageView statusShield;
    public ImageView statusShield2;
    /**
     * Created in onInit and applied to every avatar load in configureAvatarData.
     */
    public CircleTransformGlide transform;

    @Override
    public void onInit(BaseViewHolder aViewHolder, View view) {
        // findViewById returns null for an id the layout does not contain, which is why the label
        // and the two badges are null-checked later; pictureView is used without a check, so the
        // layout must have it.
        pictureView = view.findViewById(R.id.pictureView);
        statusShield = view.findViewById(R.id.statusShield);
        statusShield2 = view.findViewById(R.id.statusShield2);
        addPhotoLabel = view.findViewById(R.id.addPhotoLabel);
        transform = new CircleTransformGlide();
    }

    public void setupItemView(final UserProfileInfo _user) {
        final int status = _user.getVerificationStatus();
        // Both badges are required because setupVerificationStatus sets an image and a listener on
        // each of them without checking.
        if (statusShield != null && statusShield2 != null) {
            setupVerificationStatus(status);
        }

        // The name is first name, a space, then last name, so "Ann" and "Lee" give "Ann Lee"; a
        // null part is written as the text "null".
        setupAvatar(_user, _user.getFirstName() + " " + _user.getLastName());
    }

    public void setupAvatar(final UserProfileInfo user, final String name) {
        final String portraitData = user.getAvatarUrl();
        // TextUtils.isEmpty treats null and "" the same, so a user with either goes to the
        // initials branch.
        if (!TextUtils.isEmpty(portraitData)) {
            configureAvatarData(portraitData);
        } else {
            configureAvatarInitials(user, name);
        }
    }

    /**
     * Hides the add-photo label and loads the avatar
     *
     * @param portraitData The URL of the avatar
     */
    public void configureAvatarData(final String portraitData) {
        displayAddPhotoLabel(false);
        // Loading into pictureView replaces whatever image it held, with the shared transform
        // applied before the target is set.
        final GlideRequest<Drawable> request = GlideApp.with(getContext())
                .load(portraitData);
        request.transform(transform);
        request.into(pictureView);
    }

    /**
     * Shows the add-photo label and clears the avatar image
     *
     * @param contact The user without an avatar
     * @param name    The user's full name
     */
    public void configureAvatarInitials(final UserProfileInfo contact, final String name) {
        // Clearing the drawable keeps a previous user's picture from staying in a reused view.
        displayAddPhotoLabel(true);
        // Clear image data
        pictureView.setImageDrawable(null);
    }

    /**
     * Shows or hides the add-photo label; without a label, the picture is hidden instead
     *
     * @param show Whether the add-photo label should be shown
     */
    public void displayAddPhotoLabel(final boolean show) {
        if (addPhotoLabel != null) {
            addPhotoLabel.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            // Inverse of the label case: showing the label here means hiding the picture, and
            // hiding it means showing the picture.
            pictureView.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void setupVerificationStatus(final int verificationStatus) {

        // Status 1 shows both badges, 0, 2 and 3 show the unknown badge, 4 the verified one and 5
        // the unverified one; each of these hides the second badge.
        switch (verificationStatus) {
            case 1:
                statusShield.setVisibility(View.VISIBLE);
                statusShield.setImageResource(R.drawable.badge_verified_large);

                statusShield2.setVisibility(View.VISIBLE);
                statusShield2.setImageResource(R.drawable.badge_medicalpro_large);
                break;
            case 2:
            case 3:
                statusShield.setVisibility(View.VISIBLE);
                statusShield.setImageResource(R.drawable.badge_small_unknown);
                // INVISIBLE keeps the second badge's space in the layout, whereas GONE would let
                // neighbouring views move into it.
                statusShield2.setVisibility(View.INVISIBLE);
                break;
            case 4:
                statusShield.setVisibility(View.VISIBLE);
                statusShield.setImageResource(R.drawable.badge_verified_large);
                statusShield2.setVisibility(View.INVISIBLE);
                break;
            case 5:
                statusShield.setVisibility(View.VISIBLE);
                statusShield.setImageResource(R.drawable.badge_small_unverified);
                statusShield2.setVisibility(View.INVISIBLE);
                break;
            case 0:
                statusShield.setVisibility(View.VISIBLE);
                statusShield.setImageResource(R.drawable.badge_small_unknown);
                statusShield2.setVisibility(View.INVISIBLE);
                break;
            // Any status outside 0 to 5 changes neither badge, so both keep whatever they showed
            // before.
            default:
                break;
        }

        // The listener is built and attached for every status, including the default case. The
        // activity is fetched when the badge is clicked, not when the listener is made.
        View.OnClickListener listener = (view) -> {
            FragmentActivity activity = getActivity();
            // The sheet is shown only when ActivityUtils.isAlive accepts the activity returned at
            // click time.
            if (ActivityUtils.isAlive(activity)) {
                VerificationStatusInfoBottomSheetFragment statusFragment = new VerificationStatusInfoBottomSheetFragment();
                statusFragment.show(activity.getSupportFragmentManager(), statusFragment.getTag());
            }
        };

        // Both badges share the one listener, so tapping either opens the same sheet.
        statusShield.setOnClickListener(listener);
        statusShield2.setOnClickListener(listener);
    }
}
