/*
 * A screen whose content comes from the activity_diagnostics layout given to its base activity.
 */
package com.lanvovo.android.diagnostics.ui

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class DiagnosticsActivity : DefaultLanvovoActivity(R.layout.activity_diagnostics)
