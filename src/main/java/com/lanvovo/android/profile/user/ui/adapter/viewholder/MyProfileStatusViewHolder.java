/*
 * Shows the account's verification status as a badge icon and a label, both chosen from an integer
 * status code.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class MyProfileStatusViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, Integer> {
    /**
     * Views are found in field initialisers, which run after super(adapter, root) has returned, so
     * the root is already in place when findViewById resolves them.
     */
    public final ImageView statusImageView = findViewById(R.id.status_image_view);
    public final TextView statusTextView = findViewById(R.id.user_status_view);

    public MyProfileStatusViewHolder(TypedRecyclerViewAdapter adapter, View root) {
        super(adapter, root);
    }

    @Override
    public void setupItemView(Integer status) {
        Resources resources = getResources();
        // 1: medical professional, 4: verified, 5: suspended, anything else: unverified
        if (status == 1) {
            statusTextView.setText(resources.getString(R.string.profile_status_mp));
            statusImageView.setImageResource(R.drawable.ic_badge_medical_pro_26dp);
        } else if (status == 4) {
            statusTextView.setText(resources.getString(R.string.profile_status_verified));
            statusImageView.setImageResource(R.drawable.ic_badge_identified_26dp);
        } else if (status == 5) {
            statusTextView.setText(resources.getString(R.string.profile_status_suspended));
            statusImageView.setImageResource(R.drawable.ic_badge_failed_26dp);
        } else {
            statusTextView.setText(resources.getString(R.string.profile_status_unverified));
            statusImageView.setImageResource(R.drawable.ic_badge_unverified_26dp);
        }
    }
}
