/*
 * Shows a user's verification status as a coloured text label. VERIFIED uses the profile_status_mp
 * string in general_blue. Both IDENTIFIED values share the verified string, and FAILED shows the
 * suspended string in red.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvovo.android.R;
import com.lanvovo.android.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.protocol.ContactsProto.User.Profile.VerificationStatus;

public class UserProfileStatusViewHolder extends BindableViewHolder<VerificationStatus> {

    public final TypedRecyclerViewAdapter adapter;

    public final TextView statusTextView;

    public UserProfileStatusViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.statusTextView = findViewById(R.id.user_info_value);
    }

    @Override
    public void bindWith(VerificationStatus verificationStatus) {
        Context context = adapter.getContext();
        // The checks use ==, so a null status matches no branch and falls to the final else. Any
        // value not named here is shown as unverified in brownish grey.
        if (verificationStatus == VerificationStatus.VERIFIED){
            statusTextView.setText(adapter.getResources().getString(R.string.profile_status_mp));
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.general_blue));
        } else if (verificationStatus == VerificationStatus.IDENTIFIED || verificationStatus == VerificationStatus.IDENTIFIED_NONMEDICAL) {
            statusTextView.setText(adapter.getResources().getString(R.string.profile_status_verified));
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.bubbleReadReceipt));
        } else if (verificationStatus == VerificationStatus.FAILED) {
            statusTextView.setText(adapter.getResources().getString(R.string.profile_status_suspended));
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.basicRed));
        } else {
            statusTextView.setText(adapter.getResources().getString(R.string.profile_status_unverified));
            statusTextView.setTextColor(ContextCompat.getColor(context, R.color.brownish_grey));
        }
    }
}
