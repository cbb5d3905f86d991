/*
 * Shows the registration country input layout through the base activity, passing false to its
 * constructor, and turns off PIN protection and foreground polling.
 */
package com.lanvovo.android.registration.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class CountryInputActivity : DefaultLanvovoActivity(R.layout.activity_regflow_country_input, false) {

    override fun shouldPollInForeground(): Boolean {
        return false
    }

    override fun isPinProtected(): Boolean {
        return false
    }
}
