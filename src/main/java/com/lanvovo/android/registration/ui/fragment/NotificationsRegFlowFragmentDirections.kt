/*
 * Supplies the two argument-free navigation actions that leave the notifications step, one to the
 * consent screen and one to the define-PIN step. NotificationsRegFlowFragment chooses between
 * them.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class NotificationsRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowDefinePin(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_define_pin)

    fun openRegflowConsent(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_consent)
  }
}
