/*
 * Contact search hit as a result item; timestamp is always zero.
 */
package com.lanvovo.android.search.data.model

class ContactResultItem(data: SearchHit, relevance: Long) : GlobalSearchResultItem(data, relevance, 0L)
