/*
 * Extends the email card so that both editing an email and tapping its row mark that invalid email
 * as confirmed through a ProfileViewModel. The view model is built once per holder from the Hilt
 * entry point's profile repository and scoped to the fragment's activity, so holders shown in the
 * same activity share one instance.
 */
package com.lanvovo.android.profile.user.ui.adapter.viewholder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.android.injection.entrypoints.adapter.viewholder.InvalidEmailCardViewHolderEntryPoint
import com.lanvovo.android.profile.user.viewmodel.ProfileViewModel
import com.lanvovo.protocol.nano.ContactsProto
import dagger.hilt.android.EntryPointAccessors

class InvalidEmailCardViewHolder(
    fragment: Fragment,
    view: View
) : EmailCardViewHolder(fragment, view) {

    /**
     * requireContext requires the fragment to be attached when the holder is created.
     */
    private var hiltEntryPoint: InvalidEmailCardViewHolderEntryPoint? =
        EntryPointAccessors.fromApplication(
            fragment.requireContext(),
            InvalidEmailCardViewHolderEntryPoint::class.java
        )

    /**
     * Null when the fragment has no activity; every confirmation call is then skipped.
     */
    private val viewModel =
        hiltEntryPoint?.profileRepository().let { profileRepository ->
            fragment.activity?.let {
                ViewModelProvider(
                    it,
                    ProfileViewModel.FACTORY(profileRepository!!)
                ).get(ProfileViewModel::class.java)
            }
        }

    override fun onEditButtonClicked(email: ContactsProto.User.Profile.Email) {
        super.onEditButtonClicked(email)

        viewModel?.markInvalidEmailAsConfirmed(
            email.emailAddress
        )
    }

    override fun getRowOnClickListener(
        email: ContactsProto.User.Profile.Email
    ): View.OnClickListener =
        View.OnClickListener {
            // A row tap only confirms the email and does not run onEditButtonClicked.
            viewModel?.markInvalidEmailAsConfirmed(
                email.emailAddress
            )
        }
}
