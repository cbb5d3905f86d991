/*
 * Binds a contact to a profile header showing the name, a headline, a circular avatar or a
 * fallback icon, and a status label. When the identifier line is present it is shown as the
 * headline in regular style. Otherwise the headline shows a placeholder string in italics inside
 * MyProfileFragment and is hidden everywhere else. The avatar is loaded with Glide using one
 * shared circle transform, and the status label appears only for one contactStatus value.
 */
package com.lanvovo.android.ui.adapter.viewholder;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment;
import com.lanvovo.android.util.glide.CircleTransformGlide;
import com.lanvovo.android.util.glide.GlideApp;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class PatientProfileInfoViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, ContactsProto.ContactList.Contact> {

    public final ImageView iconView;
    public final ImageView pictureView;
    public final TextView nameTextView;
    public final TextView headlineTextView;
    public final TextView profileStatusTextView;

    /**
     * One transform instance is created per holder and reused for every avatar load.
     */
    public final CircleTransformGlide transform;

    public PatientProfileInfoViewHolder(TypedRecyclerViewAdapter adapter, View itemView) {
        super(adapter, itemView);

        iconView = (ImageView) findViewById(R.id.icon);
        pictureView = (ImageView) findViewById(R.id.picture);
        nameTextView = (TextView) findViewById(R.id.name);
        headlineTextView = (TextView) findViewById(R.id.headline);
        profileStatusTextView = (TextView) findViewById(R.id.profileStatus);

        transform = new CircleTransformGlide();
    }

    @Override
    public void setupItemView(ContactsProto.ContactList.Contact contact) {
        nameTextView.setText(contact.name);

        String identifierLine = contact.identifierLine;

        // Made visible up front because the no-identifier branch may have hidden it during an
        // earlier binding of this holder.
        headlineTextView.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(identifierLine)) {
            headlineTextView.setText(identifierLine);
            // Creating a NORMAL typeface removes the italic style that the other branch applies,
            // so a row that showed the placeholder before goes back to regular text.
            headlineTextView.setTypeface(Typeface.create(headlineTextView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            headlineTextView.invalidate();
        } else {
            if (adapter.getFragment() instanceof MyProfileFragment) {
                headlineTextView.setText(R.string.headline);
            } else {
                headlineTextView.setVisibility(View.GONE);
            }

            // Italic is applied even when the headline was just hidden, so the style is already
            // set if a later bind shows this view.
            headlineTextView.setTypeface(headlineTextView.getTypeface(), Typeface.ITALIC);
            headlineTextView.invalidate();
        }

        String avatarUrl = contact.avatarUrl;
        if (!TextUtils.isEmpty(avatarUrl)) {
            GlideApp.with(getContext()).load(avatarUrl).transform(transform).into(pictureView);

            pictureView.setVisibility(View.VISIBLE);
            // INVISIBLE hides the icon but keeps its space in the layout, and the no-avatar branch
            // swaps the two views the same way.
            iconView.setVisibility(View.INVISIBLE);

        } else {
            // The image is cleared so a rebound holder does not keep the previous contact's
            // avatar.
            pictureView.setImageDrawable(null);
            pictureView.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }

        // The status label appears only when contactStatus is 2; every other value removes it from
        // layout.
        if (contact.contactStatus == 2) {
            profileStatusTextView.setVisibility(View.VISIBLE);

        } else {
            profileStatusTextView.setVisibility(View.GONE);
        }
    }
}
