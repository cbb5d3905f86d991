/*
 * Builds argument-free NavDirections for the open_regflow_welcome action; the private constructor
 * leaves the companion function as the only entry point.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class SecurityKeyRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowWelcome(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_welcome)
  }
}
