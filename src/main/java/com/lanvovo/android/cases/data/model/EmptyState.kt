/*
 * Holds header and body text plus two flags for the reset-filters and create-case actions, with
 * emptiness judged from the header.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.common.TextResource

data class EmptyState(
    val header: TextResource,
    val bodyText: TextResource,
    val showResetFilters: Boolean,
    val showCreateCase: Boolean
) {
    /**
     * Only the header is checked, so body text and the flags never affect the result.
     */
    fun isEmpty(): Boolean {
        return header.isEmpty()
    }

    fun isNotEmpty() = !isEmpty()
}
