/*
 * Holds one case search card from the search response; isNotEmpty tells whether it has text worth
 * showing.
 */
package com.lanvovo.android.search.data.model

data class CaseSearchCard(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val deeplink: String,
    val analyticsContext: String,
    override val type: CaseSearchType,
    override val query: String) : SearchResultItem(type, query) {

    /**
     * Checks only title and subtitle; icon, deeplink and analytics fields may be empty.
     */
    fun isNotEmpty(): Boolean = title.isNotEmpty() && subtitle.isNotEmpty()
}
