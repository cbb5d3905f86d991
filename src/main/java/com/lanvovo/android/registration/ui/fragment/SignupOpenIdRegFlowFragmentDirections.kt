/*
 * Five companion functions each return argument-free NavDirections for one action id, including
 * the profession action that SigninOpenIdRegFlowFragmentDirections also offers. Any navigation
 * choice belongs to the caller, and the private constructor means only the companion is reachable.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class SignupOpenIdRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowNames(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_names)

    fun openRegflowNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_notifications)

    fun openRegflowDuplicatedDoctolib(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_duplicated_doctolib)

    fun openRegflowDuplicatedPhone(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_duplicated_phone)

    fun openRegflowProfession(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_profession)
  }
}
