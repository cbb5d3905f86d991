/*
 * Supplies argument-free navigation actions that leave the phone input step, each wrapping a
 * single action id. They lead to the notifications step, the define-PIN step, or verification code
 * entry.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class PhoneInputRegFlowFragmentDirections private constructor() {
    companion object {
    fun openRegflowNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_notifications)

    fun openRegflowDefinePin(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_define_pin)

    fun openRegflowVerificationCode(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_verification_code)
  }
}
