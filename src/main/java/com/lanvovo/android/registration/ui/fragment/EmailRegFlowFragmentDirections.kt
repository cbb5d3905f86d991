/*
 * Builds the two navigation actions, without arguments, that the email step uses: one to email
 * confirmation and one to the duplicated-account screen. The private constructor leaves only the
 * companion functions.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class EmailRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowEmailConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_email_confirmation)
        fun openRegflowDuplicatedDoctolib(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_duplicated_doctolib)
    }
}
