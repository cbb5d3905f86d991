/*
 * Builds the navigation action from the names step to the profession step, carrying only the
 * action id and no arguments.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class NamesRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowProfession(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_profession)
  }
}
