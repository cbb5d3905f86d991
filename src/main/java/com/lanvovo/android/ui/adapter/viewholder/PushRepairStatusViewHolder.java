/*
 * Row holder for one line of a push-notification diagnostic list, bound from a Pair whose first
 * item is a string resource id for the label and whose second item decides how the value is shown.
 * A null value shows a spinning sync icon, a Drawable is shown as is, and a repair status becomes
 * red or green text with an optional tap action. Anything else is shown through String.valueOf.
 * Tapping the system-notification status opens the platform's notification settings screen for the
 * app.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.lanvovo.android.R;
import com.lanvovo.android.injection.entrypoints.control.ControlsEntryPoint;
import com.lanvovo.android.notifications.helper.NotificationsChannelsHelper;
import com.lanvovo.android.notifications.model.ChannelInfo;
import com.lanvovo.android.ui.activity.PushStatusActivity;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.fragment.PushRepairStatusFragment;
import com.lanvovo.android.ui.util.BindableViewHolder;

import dagger.hilt.android.EntryPointAccessors;

public class PushRepairStatusViewHolder extends BindableViewHolder<Object> {

    public final TypedRecyclerViewAdapter adapter;
    public final TextView itemLabelTextView;
    public final TextView itemValueTextView;
    public final ImageView itemValueImageView;

    public PushRepairStatusViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        itemLabelTextView = findViewById(R.id.item_label);
        itemValueTextView = findViewById(R.id.item_value_text);
        itemValueImageView = findViewById(R.id.item_value_image);
    }

    @Override
    public void bindWith(Object model) {
        bindWith((Pair)model);
    }
    /**
     * Every view is reset first because holders are recycled; without hiding both value views and
     * clearing the animation, a row bound earlier as a spinner could keep its icon next to new
     * text.
     */
    public void bindWith(Pair model) {
        itemLabelTextView.setText((Integer)model.first);
        Object val = model.second;
        itemValueImageView.setVisibility(View.GONE);
        itemValueImageView.setAnimation(null);
        itemValueTextView.setVisibility(View.GONE);
        String text = null;
        View.OnClickListener ocl = null;

        FragmentActivity activity = adapter.getActivity();

        if(val == null) {
            // show a spinning refresh icon
            itemValueImageView.setVisibility(View.VISIBLE);
            itemValueImageView.setImageResource(R.drawable.ic_synchronize_light);
            // The sync icon is tinted with callToAction, and the it_spins animation starts again
            // each time a null value is bound.
            ImageViewCompat.setImageTintList(itemValueImageView, ColorStateList.valueOf(adapter.getResources().getColor(R.color.callToAction)));

            Animation clockwise = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.it_spins);
            itemValueImageView.startAnimation(clockwise);

        } else if(val instanceof Drawable) {
            // use the attached drawable
            itemValueImageView.setVisibility(View.VISIBLE);
            itemValueImageView.setImageDrawable((Drawable)val);

        } else if (val instanceof PushRepairStatusFragment.PushRepairStatus) {
            PushRepairStatusFragment.PushRepairStatus status = (PushRepairStatusFragment.PushRepairStatus)val;
            // isError alone picks the color, so the color is set independently of which case below
            // fills the text.
            int color = status.isError() ? R.color.basicRed : R.color.basicGreen;

            // special handler for each status...
            switch(status) {
                // Only the Google Play and system-notification cases attach a tap action; a status
                // without a case here leaves text null, so the value shows empty in the chosen
                // color.
                case SUCCESS:
                    text = activity.getString(R.string.success);
                    break;
                case NO_PUSH_RECEIVED:
                    text = activity.getString(R.string.repair_push_status_push_not_received);
                    break;
                case APP_NOTIFICATION_SETTINGS_WAS_DISABLED:
                    text = activity.getString(R.string.repair_push_status_app_notifications_was_disabled);
                    break;
                case GOOGLE_PLAY_SERVICES_NOT_OPERATIONAL:
                    text = activity.getString(R.string.repair_push_status_push_destination_not_available);
                    ocl = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //if possible ask the user to fix his google play services
                            int playServicesStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);

                            // ok, lets show the Google error popup
                            Dialog errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(activity, playServicesStatus, PushStatusActivity.REQUEST_CODE_GOOGLEPLAY_SERVICES_FIX);

                            // getErrorDialog can return null, for example when the status is not
                            // one the user can resolve, so the dialog is shown only when one is
                            // returned.
                            if(errorDialog != null) {
                                errorDialog.show();
                            }
                        }
                    };
                    break;
                case SYSTEM_NOTIFICATION_SETTINGS_DISABLED:
                    text = activity.getString(R.string.repair_push_status_system_notifications_disabled);

                    // Passes false, so this row opens the app-level notification screen rather
                    // than the messages channel screen.
                    ocl = v -> openSystemNotificationSettings(activity, false);
                    break;
                case FAILED_TO_CONTACT_BACKEND:
                    text = activity.getString(R.string.network_error);
                    break;
            }

            // set the text label
            itemValueTextView.setTextColor(adapter.getResources().getColor(color));
            itemValueTextView.setText(text);
            itemValueTextView.setVisibility(View.VISIBLE);
        } else {
            itemValueTextView.setVisibility(View.VISIBLE);
            itemValueTextView.setText(String.valueOf(val));
        }

        // A null ocl clears any listener from an earlier bind, so rows without an action do
        // nothing on tap.
        itemView.setOnClickListener(ocl);
    }

    /**
     * On Android O and later the public settings extras are used, and openChatChannel chooses
     * between the screen for the messages channel and the app screen. Earlier versions get the app
     * screen through the app_package and app_uid extras instead. Each branch uses a fixed package
     * name rather than reading it from the activity.
     */
    public void openSystemNotificationSettings(Activity activity, boolean openChatChannel) {

        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(openChatChannel) {
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android")
                        .putExtra(Settings.EXTRA_CHANNEL_ID, getNotificationChannelHelper().getChannelId(ChannelInfo.CHANNEL_ID_MESSAGES));
            } else {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android");
            }
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra("app_package", "com.lanvovo.android")
                    .putExtra("app_uid", activity.getApplicationInfo().uid);
        }

        activity.startActivity(intent);
    }

    /**
     * Looks up the helper through a Hilt entry point on the application component on every call;
     * it is only needed when a channel screen is requested.
     */
    public NotificationsChannelsHelper getNotificationChannelHelper() {
        return EntryPointAccessors.fromApplication(adapter.getContext(), ControlsEntryPoint.class).notificationsChannelsHelper();
    }
}
