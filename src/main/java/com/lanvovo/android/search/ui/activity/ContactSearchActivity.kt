/*
 * Declares a screen that inflates the activity_network_search layout by passing it to its base
 * activity class.
 */
package com.lanvovo.android.search.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class ContactSearchActivity : DefaultLanvovoActivity(R.layout.activity_network_search)
