/*
 * Builds the argument-free navigation actions leaving the backup/restore step. Each returns an
 * ActionOnlyNavDirections wrapping one action id, and the private constructor leaves only the
 * companion functions usable.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

class BackupRestoreRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowSecurityKey(): NavDirections {
            return ActionOnlyNavDirections(R.id.open_regflow_security_key)
        }

        fun openRegflowNotifications(): NavDirections {
            return ActionOnlyNavDirections(R.id.open_regflow_notifications)
        }
    }
}
