/*
 * Hosts the group info layout and holds a GroupEditViewModel scoped to this activity, so it
 * survives configuration changes.
 */
package com.lanvovo.android.ui.activity

import androidx.activity.viewModels
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.ui.viewmodel.GroupEditViewModel

class GroupInfoActivity : DefaultLanvovoActivity(R.layout.activity_group_info) {

    val groupEditViewModel: GroupEditViewModel by viewModels()

}
