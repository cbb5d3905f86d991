/*
 * Shows the invite layout with a dark status bar colour and a white-tinted toolbar navigation
 * icon.
 */
package com.lanvovo.android.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class InviteActivity : DefaultLanvovoActivity(R.layout.activity_invite) {

    override
    fun getExpectedStatusBarColor(): Int = ContextCompat.getColor(this, R.color.nightshift_800)

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ?. leaves a toolbar without a navigation icon untouched.
        toolbar.navigationIcon?.setTint(this.getColor(R.color.white))
    }

}
