/*
 * Wraps the action from the confirmation screen to the notifications step as navigation directions
 * that carry no arguments.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class DoctolibWelcomeFragmentDirections private constructor() {
    companion object {
        fun openRegflowNotifications(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_notifications)
    }
}
