/*
 * Shows the max fax layout with a blue status bar colour, with PIN protection and foreground
 * polling turned off.
 */
package com.lanvovo.android.registration.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.LanvovoActivity

class MaxFaxActivity : LanvovoActivity() {

    override fun shouldPollInForeground(): Boolean {
        return false
    }

    override fun isPinProtected(): Boolean {
        return false
    }

    override fun getLayoutResId(): Int = R.layout.activity_max_fax

    override fun getExpectedStatusBarColor(): Int? {
        return resources.getColor(R.color.c64_blue)
    }
}
