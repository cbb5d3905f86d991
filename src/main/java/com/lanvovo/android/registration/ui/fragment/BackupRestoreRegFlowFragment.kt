/*
 * Handles the registration step where the user picks between restoring an existing account and
 * continuing as a new registration. The "No" button sets isLoginFlow to false and navigates to the
 * notifications step. Done sets it to true and navigates to the security key step. Both actions
 * run only while the hosting activity is alive, and the screen requires a registration token to be
 * present already.
 */
package com.lanvovo.android.registration.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.registration.data.model.RegStep
import com.lanvovo.android.registration.ui.RegFlowActivity
import com.lanvovo.android.util.ActivityUtils

class BackupRestoreRegFlowFragment : BaseRegFlowFragment(R.layout.fragment_regflow_backup_restore) {

    // region Fragment lifecycle

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // TextUtils.isEmpty treats null as empty, so a missing or blank token throws
        // IllegalArgumentException before any button is wired.
        require(!TextUtils.isEmpty(viewModel.registrationToken)) { "Registration Token must have been already set on this step" }
        // The listener and shadow are applied only if the layout contains this button.
        val buttonNo: View? = findViewById(R.id.button_no)
        if (buttonNo != null) {
            configureButtonShadow(buttonNo)
            buttonNo.setOnClickListener { onNoClicked() }
        }
    }

    // endregion

    // region Button actions

    fun onNoClicked() {
        // A null activity passes the nullable cast, while an activity of another type throws
        // ClassCastException.
        if (ActivityUtils.isAlive(activity as RegFlowActivity?)) {
            // The flag is stored before navigating, so the next step reads the chosen flow.
            viewModel.isLoginFlow = false
            findNavController().navigate(BackupRestoreRegFlowFragmentDirections.openRegflowNotifications())
        }
    }

    override fun onDoneClicked() {
        if (ActivityUtils.isAlive(activity as RegFlowActivity?)) {
            viewModel.isLoginFlow = true
            findNavController().navigate(BackupRestoreRegFlowFragmentDirections.openRegflowSecurityKey())
        }
    }

    override fun isFormReady(): Boolean {
        //This step is always ready
        return true
    }

    // endregion

    // region Utils
    override fun onResume() {
        super.onResume()
        viewModel.setStep(RegStep.BACKUP_AND_RESTORE)
    }

    // endregion
}
