/*
 * Shows the help center layout with only the base activity's behaviour.
 */
package com.lanvovo.android.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class HelpCenterActivity : DefaultLanvovoActivity(R.layout.activity_help_center)
