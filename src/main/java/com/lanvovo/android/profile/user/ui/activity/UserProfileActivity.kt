/*
 * Passes the activity_user_profile_view layout to DefaultLanvovoActivity and adds no behaviour of
 * its own.
 */
package com.lanvovo.android.profile.user.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class UserProfileActivity : DefaultLanvovoActivity(R.layout.activity_user_profile_view)
