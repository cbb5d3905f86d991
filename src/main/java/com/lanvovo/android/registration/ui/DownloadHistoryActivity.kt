/*
 * Shows the download history screen. It needs a RegistrationConfig passed in the intent under
 * "registration_config" and stops at once if none is there. It also turns off the screen timeout
 * and ignores back presses.
 */
package com.lanvovo.android.registration.ui

import android.os.Bundle
import android.os.Parcelable
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.registration.data.model.RegistrationConfig
import com.lanvovo.android.security.screenguardian.ScreenGuardian

class DownloadHistoryActivity : LanvovoActivity() {
    /**
     * Set only in onCreate from the intent extra; reading it before onCreate finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registrationConfig: RegistrationConfig

    override fun isPinProtected() = false
    override fun shouldPollInForeground() = false

    override fun getLayoutResId(): Int = R.layout.activity_download_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intentParcelableExtra = intent.getParcelableExtra<Parcelable>("registration_config")
        // A missing extra throws IllegalArgumentException; an extra of some other Parcelable type
        // would throw ClassCastException at the cast below.
        if (intentParcelableExtra == null) {
            throw IllegalArgumentException("RegistrationConfig must be provided!")
        } else {
            registrationConfig = intentParcelableExtra as RegistrationConfig
        }

        ScreenGuardian.disableTimeout(this)
    }

    override fun onBackPressed() {
        // Clicking back doesn't do anything here
    }
}
