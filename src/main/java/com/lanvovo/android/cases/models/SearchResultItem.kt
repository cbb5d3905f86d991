/*
 * Couples one case search match with a query string in one value.
 */
package com.lanvovo.android.cases.models

import com.lanvovo.protocol.nano.CasesProto

data class SearchResultItem(val match: CasesProto.CaseSearchResponse.CaseSearchMatch, val query: String)
