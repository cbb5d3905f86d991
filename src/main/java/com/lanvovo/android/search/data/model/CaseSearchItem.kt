/*
 * Wraps a nullable case match with its nullable query and search type as a result item.
 */
package com.lanvovo.android.search.data.model

import com.lanvovo.android.cases.data.model.CaseSearchMatch

data class CaseSearchItem(
    val match: CaseSearchMatch?,
    override val query: String?,
    override val type: CaseSearchType) : SearchResultItem(type, query)
