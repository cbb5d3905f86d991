/*
 * Holds the one action from email confirmation to phone input, as directions with no arguments.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class EmailConfirmationRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowPhoneinput(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_phoneinput)
    }
}
