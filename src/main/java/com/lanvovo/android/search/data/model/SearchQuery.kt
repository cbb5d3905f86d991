package com.lanvovo.android.search.data.model

/** The text typed into a search field. */
data class SearchQuery(val query: String)
