/*
 * Loads a tile's case list page by page, keyed by server page tokens, sending the filter ids with
 * each request and publishing each raw response to responseLiveData. Companion maps shared by all
 * instances record the key each entry was loaded with and the key that produced each next token,
 * and these supply the refresh and previous keys. A new instance clears them when its tile id
 * differs from the last one.
 */
package com.lanvovo.android.cases.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.protocol.nano.SpacesProto
import java.io.IOException

class CaseListPagingSource(
    private val casesService: CasesService,
    private val filter: List<Long>,
    private val tileId: Long,
    private val responseLiveData: MutableLiveData<SpacesProto.TileCaseListResponse>
) : PagingSource<String, SpacesProto.TileCaseListResponse.TileCaseListEntry>() {
    init {
        // Only a tile change clears the maps; a different filter keeps them.
        if (requestedTileId == null || tileId != requestedTileId) {
            requestedTileId = tileId
            clear()
        }
    }

    override fun getRefreshKey(state: PagingState<String, SpacesProto.TileCaseListResponse.TileCaseListEntry>): String? {
        // Reloads from the page that held the item nearest the anchor; a null result starts from
        // the first page.
        return state.anchorPosition?.let { anchor ->
            pageMap[state.closestItemToPosition(anchor)?.entryId]
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, SpacesProto.TileCaseListResponse.TileCaseListEntry> {
        return try {
            val currentPage = params.key
            val body = SpacesProto.TileCaseListRequest().apply {
                // A null or blank key asks for the first page with an empty token.
                pageToken = if (currentPage.isNullOrBlank()) "" else currentPage
                filterId = filter.toLongArray()
            }
            val res = casesService.retrieveCaseList(tileId, body)
            val params = res.body()
            if (params != null) {
                responseLiveData.value = params

                params.entry.forEach { entry ->
                    pageMap[entry.entryId] = currentPage
                }
                // Example: key null sends "", a reply with nextPage "B" stores B -> "", so loading
                // B later gets prevKey "".
                if (!params.nextPage.isNullOrBlank()) prevPages[params.nextPage] = body.pageToken
                LoadResult.Page(
                    data = params.entry.asList(),
                    prevKey = currentPage?.let { prevPages[currentPage] },
                    nextKey = if (params.nextPage.isNullOrBlank()) null else params.nextPage
                )
            } else {
                LoadResult.Error(IOException("No response from retrieveCaseList"))
            }
        } catch (ex: Exception) {
            LoadResult.Error(ex)
        }
    }

    override fun getKeyReuseSupported(): Boolean {
        return true
    }

    companion object {
        private var requestedTileId: Long? = null

        // entry id -> page key the entry was loaded with
        val pageMap = mutableMapOf<String, String?>()

        // next page key -> page key that returned it
        val prevPages = mutableMapOf<String, String?>()

        fun clear() {
            pageMap.clear()
            prevPages.clear()
        }
    }
}
