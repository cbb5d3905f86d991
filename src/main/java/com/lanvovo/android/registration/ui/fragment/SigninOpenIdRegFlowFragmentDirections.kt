/*
 * Six companion functions each wrap one navigation action id in ActionOnlyNavDirections, giving
 * argument-free directions to the destinations named by those ids. The class cannot be
 * instantiated, so only the companion is used. Nothing is decided here; choosing among the actions
 * is left to the caller.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class SigninOpenIdRegFlowFragmentDirections private constructor() {
  companion object {
    fun openRegflowNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_notifications)

    fun openRegflowBackupRestore(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_backup_restore)

    fun openRegflowDuplicatedDoctolib(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_duplicated_doctolib)

    fun openRegflowDoctolibLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_doctolib_login)

    fun openRegflowPhoneinput(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_phoneinput)

    fun openRegflowProfession(): NavDirections =
        ActionOnlyNavDirections(R.id.open_regflow_profession)
  }
}
