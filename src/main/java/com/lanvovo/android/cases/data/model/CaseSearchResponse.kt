/*
 * Bundles a query with its matches and filter ids; both lists default to empty.
 */
package com.lanvovo.android.cases.data.model

import com.lanvovo.android.search.data.model.CaseSearchCard

class CaseSearchResponse(
    val query: String,
    val filterId: List<Long> = emptyList(),
    val match: List<CaseSearchMatch> = emptyList(),
    val caseSearchCard: CaseSearchCard
)
