/*
 * Holds the one action from the duplicate-account screen to the login step, as directions without
 * arguments.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class DuplicatedDLRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowDoctolibLogin():
            NavDirections = ActionOnlyNavDirections(R.id.open_regflow_doctolib_login)
    }
}
