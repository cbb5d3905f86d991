/*
 * A single companion function wraps the open_regflow_terms action id in argument-free
 * NavDirections.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class UnknownPhoneRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowTerms(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_terms)
  }
}
