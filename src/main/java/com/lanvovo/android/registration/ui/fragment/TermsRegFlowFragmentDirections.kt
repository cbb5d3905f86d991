/*
 * Two argument-free NavDirections factories cover where the terms step goes after agreement:
 * signup psc when auth methods exist, and names otherwise.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class TermsRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowSignupPsc(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_signup_psc)

    fun openRegflowNames(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_names)
  }
}
