/*
 * Activity whose only behaviour of its own is passing its layout resource to the base activity.
 */
package com.lanvovo.android.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class WebSessionsActivity : DefaultLanvovoActivity(R.layout.activity_websiilo)
