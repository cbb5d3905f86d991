/*
 * Bundles a nullable query with its metadata results and default sections.
 */
package com.lanvovo.android.search.data.model

data class SearchResult (val query: SearchQuery?, val searchResultItems: List<MetaDataResult>, val defaultSections: List<SearchSection>)
