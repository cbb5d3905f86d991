/*
 * Passes the activity_organisation_edit layout to DefaultLanvovoActivity and adds no behaviour of
 * its own.
 */
package com.lanvovo.android.profile.user.ui.activity

import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity

class OrganisationEditActivity : DefaultLanvovoActivity(R.layout.activity_organisation_edit)
