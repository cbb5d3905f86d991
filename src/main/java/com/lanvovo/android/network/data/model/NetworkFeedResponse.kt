/*
 * Holds one page of a network's feed: its entries, the next-page value, a badge flag, empty-state
 * content and case-creation templates.
 */
package com.lanvovo.android.network.data.model

import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.cases.data.model.EmptyState

data class NetworkFeedResponse(
    val version: String,
    val entryList: List<NetworkFeedListEntry>,
    val nextPage: String,
    val showBadge: Boolean,
    val emptyState: EmptyState,
    val createCaseTemplateList: List<CreateCaseTemplate>
)
