/*
 * Fills an included empty-state layout from an EmptyState. The title and subtitle are resolved
 * against the root view's resources. One shared button is relabelled and rewired either to clear
 * filters or to create a case, or it is hidden when neither flag is set.
 */
package com.lanvovo.android.core.ui.util

import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.EmptyState
import com.lanvovo.android.common.asString
import com.lanvovo.android.databinding.IncludeEmptyStateBinding
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show

fun IncludeEmptyStateBinding.setupEmptyStateView(
    emptyState: EmptyState,
    onResetFilters: (() -> Unit)? = null,
    onCreateCase: (() -> Unit)? = null
){
    titleView.text = emptyState.header.asString(root.resources)
    subtitleView.text = emptyState.bodyText.asString(root.resources)

    if(emptyState.showCreateCase || emptyState.showResetFilters) {
        // Reset filters wins when both flags are set. A null callback leaves the button visible
        // but makes a tap do nothing.
        if (emptyState.showResetFilters) {
            emptyStateButton.text = root.context.getString(R.string.filter_clear_filter)
            emptyStateButton.setOnClickListener {
                if(onResetFilters != null) onResetFilters()
            }
        } else {
            emptyStateButton.text = root.context.getString(R.string.create_a_case)
            emptyStateButton.setOnClickListener {
                if(onCreateCase != null) onCreateCase()
            }
        }
        emptyStateButton.show()
    } else{
        emptyStateButton.hide()
    }
    emptyStateView.show()
}
