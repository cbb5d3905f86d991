/*
 * Binds the user's profile header by handing view setup and data binding to a
 * UserProfileRowHelper. It wires the edit button to open MyProfileEditActivity for a result, with
 * request code 370 on the hosting fragment.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.Intent;
import android.view.View;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.activity.MyProfileEditActivity;
import com.lanvovo.android.profile.user.ui.adapter.viewholder.helper.UserProfileRowHelper;
import com.lanvovo.nucleus.android.model.UserProfileInfo;
import com.lanvovo.tompoes.ui.adapter.TypedRecyclerViewAdapter;
import com.lanvovo.tompoes.ui.adapter.viewholder.BaseViewHolder;

public class MyProfileHeaderViewHolder extends BaseViewHolder<TypedRecyclerViewAdapter, UserProfileInfo>
{
	public final UserProfileRowHelper rowHelper = new UserProfileRowHelper ();
	public final View editButton;

	public MyProfileHeaderViewHolder (TypedRecyclerViewAdapter adapter, View root)
	{
		super (adapter, root);

		// The helper is initialised with this holder and the root view in the constructor, before
		// any bind, because setupItemView delegates straight to it.
		rowHelper.init (this, root);
		// Looked up by the same email_edit_button id that EmailCardViewHolder uses, here within
		// the header layout.
		editButton = root.findViewById (R.id.email_edit_button);
	}

	@Override
	public void setupItemView (UserProfileInfo info)
	{
		rowHelper.setupItemView (info);

		// Unlike the email card's edit button, this intent carries no "email" extra.
		editButton.setOnClickListener (view -> getFragment ().startActivityForResult (new Intent (getActivity (), MyProfileEditActivity.class), 370));
	}
}
