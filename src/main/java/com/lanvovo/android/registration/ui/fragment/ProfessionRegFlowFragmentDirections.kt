/*
 * Companion factories give argument-free NavDirections for the three actions the profession step
 * uses: email, profession headline and notifications.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class ProfessionRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowEmail(): NavDirections = ActionOnlyNavDirections(R.id.open_regflow_email)

    fun openRegflowProfessionHeadline(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_profession_headline)

    fun openRegflowNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_notifications)
  }
}
