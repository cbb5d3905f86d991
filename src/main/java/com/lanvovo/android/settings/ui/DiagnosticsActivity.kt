/*
 * Declares an activity that only passes the diagnostics layout to its base activity.
 */
package com.lanvovo.android.settings.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class DiagnosticsActivity : DefaultLanvovoActivity(R.layout.activity_diagnostics)
