package com.lanvovo.android.core.data.paging.util

import timber.log.Timber

/**
 * Backed by plain mutable maps with no locking, so callers must not share it across threads
 * without their own synchronisation.
 */
open class PagingDataCacheImpl<T> : PagingDataCache<T> {
    // page cache contains pages by their page key
    val pageCacheMap = mutableMapOf<String, T?>()

    // prev pages maps a page key to the key of the previous page
    val prevPages = mutableMapOf<String, String>()

    override fun clearPagesCache() {
        Timber.d("clearPagesCache() called")
        prevPages.clear()
        pageCacheMap.clear()
    }

    override fun getPageFromCache(pageKey: String): T? {
        return pageCacheMap[pageKey]
    }

    override fun putPrevPageKey(pageKey: String, prevPageKey: String) {
        prevPages[pageKey] = prevPageKey
    }

    override fun getPrevPageKey(pageKey: String): String? {
        return prevPages[pageKey]
    }

    override fun addToCache(pageKey: String?, page: T?) {
        // A null key means the first page; it is stored under the same placeholder that
        // getFirstPageFromCache reads.
        val key = pageKey ?: "FIRST_PAGE_KEY_PLACEHOLDER"
        Timber.d("addToCache() called with pageKey: $key")
        pageCacheMap[key] = page
    }
}
