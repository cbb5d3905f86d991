package com.lanvovo.android.search.ui.util

import com.lanvovo.android.search.data.model.SearchQuery
import com.lanvovo.android.util.StringUtils

/**
 * This interface is intended to provide information about which search query, and the search
 * terms extracted from it, were used to search.
 */
interface SearchInfoProvider : ContextualInfoProvider {
    /**
     * Null when no search has run; the terms are then whatever extraction returns for a null
     * query.
     */
    val searchQuery: SearchQuery?
    val searchTerms: Array<String>
        get() = StringUtils.extractTerms(searchQuery?.query)
}
