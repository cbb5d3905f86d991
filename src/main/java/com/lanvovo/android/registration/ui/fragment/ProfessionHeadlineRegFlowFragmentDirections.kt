/*
 * Builds the navigation action from the headline step to the email step, and it carries no
 * arguments.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ProfessionHeadlineRegFlowFragmentDirections private constructor() {
  companion object {
    public fun openRegflowEmail(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_email)
  }
}
