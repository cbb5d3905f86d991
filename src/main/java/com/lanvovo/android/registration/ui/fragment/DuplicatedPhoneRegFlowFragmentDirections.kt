/*
 * Gives the duplicate-phone screen its two argument-free actions: one to backup restore for the
 * login path, and one to notifications for the new-registration path.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class DuplicatedPhoneRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowBackupRestore():
            NavDirections = ActionOnlyNavDirections(R.id.open_regflow_backup_restore)

        fun openRegflowNotifications():
            NavDirections = ActionOnlyNavDirections(R.id.open_regflow_notifications)
    }
}
