/*
 * Base type for search results, holding a search type and optional query.
 */
package com.lanvovo.android.search.data.model

abstract class SearchResultItem(open val type: CaseSearchType, open val query: String?)
