/*
 * Shows an organisation row with the association's name and a logo drawn with rounded corners.
 * When the association has items, tapping the row opens OrganisationEditActivity for that
 * association. If the host is a UserProfileViewFragment, the screen opens read-only and also
 * receives the viewed contact's id.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.activity.OrganisationEditActivity;
import com.lanvovo.android.profile.user.ui.fragment.UserProfileViewFragment;
import com.lanvovo.android.ui.util.BindableViewHolder;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.util.CollectionUtils;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.protocol.ContactsProto.User.AssociationView;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class UserProfileOrganizationViewHolder extends BindableViewHolder<AssociationView> {

    public final Fragment fragment;
    public final TextView valueTextView;
    public final ImageView imageView;

    public UserProfileOrganizationViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.valueTextView = findViewById(R.id.user_info_value);
        this.imageView = findViewById(R.id.image);
    }

    @Override
    public void bindWith(AssociationView association) {
        valueTextView.setText(association.getName());
        String logoUrl = association.getLogoUrl();

        // Corner radius in pixels: the display density is cast to int and then multiplied by 32,
        // so at density 2.0 the radius is 64.
        int hRad = (int) valueTextView.getRootView().getContext().getResources().getDisplayMetrics().density * 32;
        // The logo is decoded at the fixed width and height from dimension resources and its
        // corners are rounded with zero margin. A failed load shows network_icon.
        GlideApp.with(fragment.getActivity())
            .load(logoUrl)
            .override(fragment.getResources().getDimensionPixelSize(R.dimen.organisation_logo_width), fragment.getResources().getDimensionPixelSize(R.dimen.organisation_logo_height))
            .transform(new RoundedCornersTransformation(hRad, 0))
            .error(R.drawable.network_icon)
            .into(imageView);

        // The listener stays null when the association has no items. The row then becomes
        // non-clickable, and any listener from an earlier bind of this recycled holder is removed.
        View.OnClickListener clickListener = null;

        if (!CollectionUtils.isEmpty(association.getItemList())) {
            clickListener = view -> {
                // The click is ignored unless ActivityUtils.isAlive accepts the fragment's current
                // activity at the moment of the tap.
                if (ActivityUtils.isAlive(fragment.getActivity())) {
                    Intent intent = new Intent(fragment.getActivity(), OrganisationEditActivity.class);
                    intent.putExtra("association_id", association.getAssociationId());
                    // Only a UserProfileViewFragment host adds the contact id and the readonly
                    // flag. Other hosts open the editor with the association id alone.
                    if (fragment instanceof UserProfileViewFragment) {
                        intent.putExtra("user_id", ((UserProfileViewFragment)fragment).getContactId());
                        intent.putExtra("readonly", true);
                    }
                    fragment.getActivity().startActivity(intent);
                }
            };
        }

        itemView.setOnClickListener(clickListener);
    }
}
