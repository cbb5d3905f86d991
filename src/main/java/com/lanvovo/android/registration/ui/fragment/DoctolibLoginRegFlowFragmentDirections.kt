/*
 * Provides the only navigation action out of the login registration step, leading to the flow's
 * welcome screen.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class DoctolibLoginRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowWelcome(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_welcome)
    }
}
