/*
 * Shows a welcome screen with PIN protection and foreground polling turned off. When it is
 * created, it turns off the screen timeout. Back presses are ignored, so the back button cannot
 * close it.
 */
package com.lanvovo.android.registration.ui

import android.os.Bundle
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity
import com.lanvovo.android.security.screenguardian.ScreenGuardian

class DoctolibWelcomeActivity : LanvovoActivity() {
    override fun isPinProtected() = false
    override fun shouldPollInForeground() = false
    override fun getLayoutResId(): Int = R.layout.activity_doctolib_welcome

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenGuardian.disableTimeout(this)
    }

    override fun onBackPressed() {
        // Clicking back doesn't do anything here
    }
}
