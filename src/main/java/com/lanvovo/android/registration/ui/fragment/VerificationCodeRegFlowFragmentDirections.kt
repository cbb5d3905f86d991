/*
 * Supplies the navigation actions available from the verification-code step of registration. Each
 * one is an argument-free NavDirections that wraps a single action id from R, so a caller only
 * picks which screen comes next.
 */
package com.lanvovo.android.registration.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvovo.android.R

/**
 * The constructor is private, so the class is never instantiated and its companion factory methods
 * are the only way in.
 */
class VerificationCodeRegFlowFragmentDirections private constructor() {
    companion object {
        fun openRegflowBackupRestore(): NavDirections =
                ActionOnlyNavDirections(R.id.open_regflow_backup_restore)

        fun openRegflowNotifications(): NavDirections =
                ActionOnlyNavDirections(R.id.open_regflow_notifications)

        fun openRegflowDuplicatedPhone(): NavDirections =
                ActionOnlyNavDirections(R.id.open_regflow_duplicated_phone)

        fun openRegflowUnknownPhone(): NavDirections =
                ActionOnlyNavDirections(R.id.open_regflow_unknown_phone)

        fun openRegflowDuplicatedDoctolib(): NavDirections =
                ActionOnlyNavDirections(R.id.open_regflow_duplicated_doctolib)
    }
}
