/*
 * Groups search hits under a section title to form one result section.
 */
package com.lanvovo.android.search.data.model

data class SearchSection(val title: String, val hits: List<SearchHit>)
