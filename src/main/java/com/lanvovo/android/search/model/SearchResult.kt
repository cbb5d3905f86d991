/*
 * Holds search result items, empty by default, with optional modal info.
 */
package com.lanvovo.android.search.model

import com.lanvovo.android.model.ModalInfo

data class SearchResult (var searchResultItems: List<SearchResultItem<*>> = listOf(),
                         var modalInfo: ModalInfo?)
