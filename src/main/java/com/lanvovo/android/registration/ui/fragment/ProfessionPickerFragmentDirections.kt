/*
 * Builds the argument-free navigation action from the profession picker to the screen that shows
 * the chosen profession.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ProfessionPickerFragmentDirections private constructor() {
  companion object {
    public fun openRegflowProfessionChosen(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_profession_chosen)
  }
}
