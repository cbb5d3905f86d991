/*
 * Gives group-info screens contact rows driven by a GroupInfoContactRowHelper built from the
 * adapter, in place of the base holder's default row helper.
 */
package com.lanvovo.android.ui.adapter.viewholder

import android.view.View

import com.lanvovo.android.profile.group.ui.GroupInfoAdapter
import com.lanvovo.android.ui.adapter.viewholder.base.BaseContactViewHolder
import com.lanvovo.android.ui.adapter.viewholder.util.GroupInfoContactRowHelper
import com.lanvovo.android.ui.adapter.viewholder.util.OldContactRowHelper

class GroupInfoContactViewHolder(adapter: GroupInfoAdapter, view: View) : BaseContactViewHolder(adapter, view) {
    /**
     * The helper is tied to this holder and its view by init before it is returned.
     */
    override fun createContactRowViewHolder(itemView: View): OldContactRowHelper =
            GroupInfoContactRowHelper(adapter).apply { init(this@GroupInfoContactViewHolder, itemView) }
}
