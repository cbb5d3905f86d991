/*
 * Looks up contact entries by key, given fallback entries to use instead, with an optional
 * callback that receives search hits.
 */
package com.lanvovo.android.contacts.util

import com.lanvovo.android.cases.data.model.ContactEntries
import com.lanvovo.android.search.data.model.SearchHit
import kotlinx.coroutines.CoroutineScope

interface ContactEntriesCache {
    suspend fun getContactEntriesCachedOrDefault(
        scope: CoroutineScope,
        key: ContactEntriesCacheKey,
        fallbackEntries: ContactEntries,
        callback: ((List<SearchHit>) -> Unit)? = null
    ): ContactEntries?
}
