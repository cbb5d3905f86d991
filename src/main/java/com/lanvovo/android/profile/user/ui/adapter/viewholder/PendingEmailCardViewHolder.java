/*
 * Email card for an address that is still pending, where tapping the card or its button asks
 * AccountControl to request a new verification email. The call runs through SaneExecutor as a
 * LoadingAsyncRunnable bound to the fragment's activity. The outcome is reported with a toast, and
 * on success a RELOAD_REQUEST UiEvent is also posted on the event bus.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.protocol.nano.ContactsProto;
import com.lanvovo.tompoes.android.events.UiEvent;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.lanvovo.tompoes.util.AndroidUtils;
import com.lanvovo.tompoes.util.EventBus;
import com.lanvovo.tompoes.util.LoadingAsyncRunnable;
import com.lanvovo.tompoes.util.SaneExecutor;

public class PendingEmailCardViewHolder extends EmailCardViewHolder
{
	public final EventBus eventBus;
	public final AccountControl accountControl;

	public PendingEmailCardViewHolder (Fragment fragment, View view, EventBus eventBus, AccountControl accountControl)
	{
		super (fragment, view);

		this.eventBus = eventBus;
		this.accountControl = accountControl;
	}

	@Override
	public View.OnClickListener getRowOnClickListener (ContactsProto.User.Profile.Email email)
	{
		return view -> resendVerificationEmail (email);
	}

	public final void resendVerificationEmail (ContactsProto.User.Profile.Email email)
	{
		// The activity is captured before the request starts, so the callback checks and uses this
		// same instance when the result arrives.
		FragmentActivity activity = getFragment ().getActivity ();
		SaneExecutor.execute (new LoadingAsyncRunnable<Boolean> (activity)
		{
			// Only the email id goes into the request. It is copied from the nano message into the
			// Email builder type that requestVerificationEmail takes.
			@Override
			public Boolean doInBackground () { return accountControl.requestVerificationEmail (com.lanvovo.protocol.ContactsProto.User.Profile.Email.newBuilder ().setEmailId (email.emailId).build ()); }

			@Override
			public void onPostExecute (Boolean success)
			{
				super.onPostExecute (success);

				// Skips every toast and event when the activity is no longer alive after the
				// request returns.
				if (ActivityUtils.isAlive (activity))
				{
					// Boolean.TRUE.equals treats both false and a null result as failure.
					if (Boolean.TRUE.equals (success))
					{
						// The reload request is posted before the success toast is shown.
						eventBus.post (new UiEvent (UiEvent.Type.RELOAD_REQUEST));

						AndroidUtils.showToast (activity, R.string.profile_section_email_resend_email_sent, Toast.LENGTH_SHORT);
					}
					else
					{
						AndroidUtils.showToast (activity, R.string.error_unable_to_attend_your_request, Toast.LENGTH_SHORT);
					}
				}
			}
		});
	}
}
