/*
 * Static helpers shared by contact screens. They cover background tasks that mute a conversation
 * or block or unblock a contact, and a mute-duration dialog that feeds the mute task. They also
 * set up views for verification badges, message delivery icons, avatar initials or Glide-loaded
 * circular avatars, and social-distance labels. Dependencies are looked up from the application's
 * Hilt entry point on every call rather than held, so the class keeps no state beyond the shared
 * circle transform.
 */
package com.lanvovo.nucleus.android.ui.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.ContactUiUtilsEntryPoint;
import com.lanvovo.android.util.glide.CircleTransformGlide;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.android.util.glide.GlideRequests;
import com.lanvovo.android.Client;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.nucleus.android.proto.util.ContactUtils;
import com.lanvovo.nucleus.android.util.LanvovoUtils;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;
import com.lanvovo.tompoes.ui.util.LoadingAsyncTask;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.OnResult;

import dagger.hilt.android.EntryPointAccessors;

public final class ContactUiUtils {

    /**
     * One shared transform instance is reused for every avatar load.
     */
    public static final CircleTransformGlide circleTransform = new CircleTransformGlide();

    private ContactUiUtils() {
    }

    @SuppressLint("StaticFieldLeak")
    public static void performMuteUnmute(final Activity activity, final long contactId, final boolean mute, final long deadline, final OnResult<Boolean> onResult) {
        // When the activity is no longer alive the task is not started at all, and onResult is not
        // called.
        if (ActivityUtils.isAlive(activity)) {
            new LoadingAsyncTask<Long, Void, Boolean>(activity) {
                @Override
                public Boolean doInBackground(Long... params) {
                    // Runs on the background thread, sending the mute flag as 1 or 0 with the
                    // deadline; the returned Boolean is handed to onResult on completion.
                    return getAccountControl(activity).getPersistentSettingsControl().updateConversationNotificationSetting(contactId, deadline, mute ? 1 : 0);
                }

                @Override
                public void onPostExecute(Boolean result) {
                    onResult.onFinish(result);
                    super.onPostExecute(result);
                }
            }.execute();
        }
    }

    public static void showMuteDialog(final FragmentActivity activity, final long contactId, final OnResult<Boolean> onResult) {
        final CharSequence[] items = new CharSequence[]{activity.getString(R.string.mute_duration_8h),
                activity.getString(R.string.mute_duration_1_week),
                activity.getString(R.string.mute_duration_forever)};


        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.mute_conversation_duration);
        // No item is preselected (-1). Choosing one computes the deadline, closes the dialog and
        // starts the mute task.
        builder.setSingleChoiceItems(items, -1, (dialog, item) -> {
            long deadline = 0;
            switch (item) {
                case 0:
                    // Durations are in milliseconds: 8 hours is 28,800,000 and one week is
                    // 604,800,000, both within int range.
                    deadline = 1000 * 60 * 60 * 8;
                    break;
                case 1:
                    deadline = 1000 * 60 * 60 * 24 * 7;
                    break;
                default:
                    // The long literal keeps this in 64-bit math, since 52 weeks is 31,449,600,000
                    // ms, beyond the int maximum of 2,147,483,647.
                    deadline = 1000L * 60 * 60 * 24 * 7 * 52;
                    break;
            }
            // The deadline is absolute: the client's corrected current timestamp plus the chosen
            // duration.
            long deadlineEpoch = getClient(activity).getNowCorrectedTs() + deadline;
            dialog.dismiss();

            performMuteUnmute(activity, contactId, true, deadlineEpoch, onResult);
        });


        builder.create().show();
    }

    public static void blockUnBlockContact(Activity activity, final long contactId, final boolean forBlocking, final OnResult<Boolean> onFinish) {
        new BlockingAsyncTask<Void, Void, Boolean>(activity, activity.getString(R.string.msg_please_wait_while_we_process)) {
            @Override
            public Boolean doInBackground(Void... params) {
                ContactControl contactControl = getContactControl(activity);
                // Unblocking is done by accepting the contact again; the false given to
                // blockContact is passed through unchanged.
                return forBlocking ? contactControl.blockContact(contactId, false) : contactControl.acceptContact(contactId);
            }

            @Override
            public void onPostExecute(Boolean result) {
                // The result is delivered only while the activity is alive, so a closed screen
                // gets no callback.
                if (ActivityUtils.isAlive(activity)) {
                    onFinish.onFinish(result);
                }
                super.onPostExecute(result);
            }
        }.execute();
    }

    public static AccountControl getAccountControl(Activity activity) {
        // A fresh entry point lookup happens on each call; the activity serves only to reach the
        // application.
        ContactUiUtilsEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(activity, ContactUiUtilsEntryPoint.class);
        return hiltEntryPoint.accountControl();
    }

    public static Client getClient(Activity activity) {
        ContactUiUtilsEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(activity, ContactUiUtilsEntryPoint.class);
        return hiltEntryPoint.client();
    }

    public static ContactControl getContactControl(Context context) {
        ContactUiUtilsEntryPoint hiltEntryPoint = EntryPointAccessors.fromApplication(context, ContactUiUtilsEntryPoint.class);
        return hiltEntryPoint.contactControl();
    }

    public static void setupAvatarShields(ContactsProto.ContactList.Contact contact, ImageView... shields) {
        // One slot per shield view, and slots left null are hidden. The patient badge and every
        // status mapping write slot 1, so at least two shields must be passed whenever a badge is
        // set.
        Integer[] verificationDrawables = new Integer[shields.length];
        if (contact != null) {
            // Patient contacts show only the ID badge, group contacts no badge, and a null contact
            // hides every shield.
            if (ContactUtils.isPatientContact(contact)) {
                verificationDrawables[1] = R.drawable.ic_badge_id_medium;
            } else if (!ContactUtils.isGroupContact(contact)) {
                ContactUiUtils.setVerificationDrawables(contact.verificationStatus, verificationDrawables);
            }
        }

        ContactUiUtils.setupVerificationShields(verificationDrawables, shields);
    }

    /**
     * @param shields should be passed in explicitly, to make sure order is consistent
     */
    public static void setupAvatarShields(int verificationStatus, ImageView... shields) {
        Integer[] verificationDrawables = new Integer[shields.length];
        ContactUiUtils.setVerificationDrawables(verificationStatus, verificationDrawables);

        ContactUiUtils.setupVerificationShields(verificationDrawables, shields);
    }

    public static void setupVerificationShields(Integer[] verificationDrawables, ImageView[] views) {
        // Walks the drawable array, so views must have at least as many entries; GONE rather than
        // INVISIBLE lets the layout close the gap.
        for (int i = 0; i < verificationDrawables.length; i++) {
            Integer drawableRes = verificationDrawables[i];
            ImageView imageView = views[i];
            if (drawableRes != null) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(drawableRes);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    @Deprecated
    public static void setVerificationDrawables(int verificationStatus, Integer[] verificationDrawables) {
        // Statuses 0, 2 and 3 share one badge, status 1 fills both slots, 4 and 5 fill slot 1, and
        // any other value leaves the array untouched.
        switch (verificationStatus) {
            case 0:
            case 2:
            case 3:
                verificationDrawables[1] = R.drawable.badge_small_unknown;
                break;
            case 1:
                verificationDrawables[0] = R.drawable.badge_verified_large;
                verificationDrawables[1] = R.drawable.badge_medicalpro_large;
                break;
            case 5:
                verificationDrawables[1] = R.drawable.badge_small_unverified;
                break;
            case 4:
                verificationDrawables[1] = R.drawable.badge_verified_large;
                break;
        }
    }

    public static Integer[] getVerificationDrawableIds(int verificationStatus) {

        // Same mapping as setVerificationDrawables, but on a fresh two-slot array whose unset
        // slots stay null.
        Integer[] verificationDrawables = new Integer[2];

        switch (verificationStatus) {
            case 0:
            case 2:
            case 3:
                verificationDrawables[1] = R.drawable.badge_small_unknown;
                break;
            case 1:
                verificationDrawables[0] = R.drawable.badge_verified_large;
                verificationDrawables[1] = R.drawable.badge_medicalpro_large;
                break;
            case 5:
                verificationDrawables[1] = R.drawable.badge_small_unverified;
                break;
            case 4:
                verificationDrawables[1] = R.drawable.badge_verified_large;
                break;
        }

        return verificationDrawables;
    }

    /**
     * Returns a drawable resource paired with a color resource, or null when no indicator should
     * be drawn.
     */
    @Nullable
    public static Pair<Integer, Integer> getSentMessagesStatusIndicator(ContactControl contactControl, long contactId, int status, boolean primaryLayout) {
        // Status 200 and any unlisted status give no icon. 500 shows the error icon whether or not
        // read receipts apply. Statuses 0, 1 and 3 appear only when ContactUtils allows read
        // receipts for this contact.
        if (status == 200) {
            return null;
        } else if (status == 500) {
            return new Pair<>(R.drawable.ic_error_white_24dp, R.color.slate_light);
        } else if (ContactUtils.shouldDisplayReadReceipts(contactControl, contactId)) {
            // primaryLayout picks the status color; status 3 overrides it with the read color
            // while sharing status 1's drawable.
            int color = primaryLayout ? R.color.msg_status_color : R.color.slate_light;
            if (status == 0) {
                return new Pair<>(R.drawable.ic_delivery_status_1_layer, color);
            } else if (status == 1) {
                return new Pair<>(R.drawable.ic_delivery_status_2, color);
            } else if (status == 3) {
                return new Pair<>(R.drawable.ic_delivery_status_2, R.color.msg_status_read_color);
            }
        }
        return null;
    }

    public static void setupAvatarInitials(Context context, long userId, String title, ImageView avatarIcon) {
        // 23 dp is the default initials text size.
        setupAvatarInitials(context, userId, title, avatarIcon, 23);
    }

    public static void setupAvatarInitials(Context context, long userId, String title, ImageView avatarIcon, int initialsSizeDp) {
        // Patient contacts get the generic person icon instead of initials.
        boolean isMedicalContact = ContactUiUtils.getContactControl(context.getApplicationContext()).isPatientContact(userId);
        if (!isMedicalContact) {
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts dp to pixels with the screen density: 23 dp at density 2.0 gives 46 px.
            int textSizePx = (int) (initialsSizeDp * scale);
            TextDrawable.IConfigBuilder builder = TextDrawable.builder().beginConfig();
            builder.fontSize(textSizePx);
            // The initials come from the title and are drawn in a round drawable with a
            // transparent fill.
            TextDrawable textDrawable = builder.endConfig().buildRound(LanvovoUtils.getContactInitials(title), Color.TRANSPARENT);
            avatarIcon.setImageDrawable(textDrawable);
        } else {
            avatarIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.person_icon));
        }
    }

    public static void setupCircularAvatarImageViewGlide(Context context,
                                                         @NonNull ImageView avatarImageView,
                                                         String avatarURI) {

        // 85 dp is the default avatar size.
        setupCircularAvatarImageViewGlide(context, avatarImageView, avatarURI, 85);
    }

    public static void setupCircularAvatarImageViewGlide(Context context,
                                                         @NonNull ImageView avatarImageView,
                                                         String avatarURI,
                                                         int imageDimenDp) {

        setupCircularAvatarImageViewGlide(GlideApp.with(context), context, avatarImageView, avatarURI, imageDimenDp);

    }

    public static void setupCircularAvatarImageViewGlide(GlideRequests glide,
                                                         Context context,
                                                         @NonNull ImageView avatarImageView,
                                                         String avatarURI,
                                                         int imageDimenDp) {

        // A missing request manager or an empty or null URI hides the view with INVISIBLE, which
        // keeps its space in the layout.
        boolean validAvatar = glide != null && !TextUtils.isEmpty(avatarURI);

        if (validAvatar) {

            float scale = context.getResources().getDisplayMetrics().density;
            int imageDimenPx = (int) (imageDimenDp * scale);

            // A single override value requests a square of imageDimenPx, e.g. 85 dp at density 3.0
            // gives 255 px, before the circle crop is applied.
            glide.load(avatarURI)
                    .override(imageDimenPx)
                    .transform(circleTransform)
                    .into(avatarImageView);

            avatarImageView.setVisibility(View.VISIBLE);

        } else {
            avatarImageView.setVisibility(View.INVISIBLE);
        }
    }

    public static void configureSocialDistanceLabel(TextView contactInfoLabel, ContactsProto.ContactList.Contact contact, int socialDistance) {
        Pair<Integer, Integer> labelAndColor = getSocialDistanceLabelAndColor(contact, socialDistance);
        if (labelAndColor != null) {
            contactInfoLabel.setVisibility(View.VISIBLE);
            contactInfoLabel.setText(labelAndColor.first);
            // The view's existing background is recolored with the chosen color instead of being
            // replaced.
            contactInfoLabel.setBackground(AndroidUtils.getDrawableInColor(
                    contactInfoLabel.getBackground(),
                    ContextCompat.getColor(contactInfoLabel.getContext(), labelAndColor.second)));
        } else {
            contactInfoLabel.setVisibility(View.GONE);
        }
    }

    @Nullable
    public static Pair<Integer, Integer> getSocialDistanceLabelAndColor(ContactsProto.ContactList.Contact contact,
                                                                        int socialDistance) {
        Pair<Integer, Integer> labelAndColor = null;
        // Patient contacts are labeled by contactStatus (8, 2 or anything else). Other contacts
        // are labeled by socialDistance, where only 1, 2, 3, 11 and 12 give a label and any other
        // value returns null.
        if (ContactUtils.isPatientContact(contact)) {
            if (contact.contactStatus == 8) {
                labelAndColor = new Pair<>(R.string.social_distance_label_archived,
                        R.color.social_distance_lanvovo_archived_color);
            } else if (contact.contactStatus == 2) {
                labelAndColor = new Pair<>(R.string.social_distance_label_pending,
                        R.color.social_distance_lanvovo_pending_color);
            } else {
                labelAndColor = new Pair<>(R.string.social_distance_label_active,
                        R.color.social_distance_lanvovo_active_color);
            }
        } else {
            switch (socialDistance) {
                case 1:
                    labelAndColor = new Pair<>(R.string.social_distance_label_contacts,
                            R.color.social_distance_contacts_color);
                    break;
                case 2:
                    labelAndColor = new Pair<>(R.string.social_distance_label_organisation,
                            R.color.social_distance_organisation_color);
                    break;
                case 3:
                    labelAndColor = new Pair<>(R.string.social_distance_label_lanvovo_network,
                            R.color.social_distance_lanvovo_network_color);
                    break;
                case 11:
                    labelAndColor = new Pair<>(R.string.social_distance_label_groups,
                            R.color.social_distance_groups_color);
                    break;
                case 12:
                    labelAndColor = new Pair<>(R.string.social_distance_label_public_group,
                            R.color.social_distance_public_group_color);
                    break;
            }
        }
        return labelAndColor;
    }

}
