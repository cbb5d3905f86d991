/*
 * Base holder for an email card. It shows the address and opens the profile editor from the edit
 * button. What happens when the card or its action button is tapped is left to the subclass
 * through getRowOnClickListener, and both views share the one listener returned for that email.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.android.R;
import com.lanvovo.android.profile.user.ui.activity.MyProfileEditActivity;
import com.lanvovo.protocol.nano.ContactsProto;

public abstract class EmailCardViewHolder extends RecyclerView.ViewHolder
{
	public final Fragment fragment;
	public final TextView emailView;
	public final TextView buttonView;
	public final View editButtonView;

	public EmailCardViewHolder (Fragment fragment, View view)
	{
		super (view);

		this.fragment = fragment;
		this.emailView = view.findViewById (R.id.email_value_text_view);
		this.editButtonView = view.findViewById (R.id.email_edit_button);
		this.buttonView = view.findViewById (R.id.email_card_action_button);
	}

	public Fragment getFragment () { return fragment; }

	public void setupItem (ContactsProto.User.Profile.Email email)
	{
		emailView.setText (email.emailAddress);
		editButtonView.setOnClickListener (view -> onEditButtonClicked (email));

		View.OnClickListener listener = getRowOnClickListener (email);
		buttonView.setOnClickListener (listener);
		itemView.setOnClickListener (listener);
	}

	public void onEditButtonClicked (ContactsProto.User.Profile.Email email)
	{
		// The editor receives the address under the "email" extra. Its result returns to the
		// fragment with request code 370, the same code the profile header uses.
		Intent intent = new Intent (fragment.getActivity (), MyProfileEditActivity.class);
		intent.putExtra ("email", email.emailAddress);
		fragment.startActivityForResult (intent, 370);
	}

	/**
	 * Called on every setupItem. The returned listener is tied to that bind's email, so a recycled
	 * holder acts on the email it currently shows.
	 */
	public abstract View.OnClickListener getRowOnClickListener (ContactsProto.User.Profile.Email email);
}
