/*
 * Passes the activity_unavailability_settings layout to DefaultLanvovoActivity and adds no
 * behaviour of its own.
 */
package com.lanvovo.android.profile.user.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class UnavailabilitySettingsActivity : DefaultLanvovoActivity(R.layout.activity_unavailability_settings)
