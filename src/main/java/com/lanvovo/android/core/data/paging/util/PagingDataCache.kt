/*
 * A cache of pages stored by key, plus a link from each page key to the key of its previous page.
 * A null key on addToCache stands for the first page.
 */
package com.lanvovo.android.core.data.paging.util

interface PagingDataCache<T> {
    fun getPageFromCache(pageKey: String): T?

    fun clearPagesCache()

    fun putPrevPageKey(pageKey: String, prevPageKey: String)

    fun getPrevPageKey(pageKey: String): String?

    fun addToCache(pageKey: String?, page: T?)

    /**
     * Looks up the first page under the same placeholder key that a null page key is stored under.
     */
    fun getFirstPageFromCache(): T? {
        return getPageFromCache("FIRST_PAGE_KEY_PLACEHOLDER")
    }
}
