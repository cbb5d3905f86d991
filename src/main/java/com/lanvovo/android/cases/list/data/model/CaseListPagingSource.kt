/*
 * Pages a tile's case list using server page tokens as keys. Each load requests one token and
 * posts the raw response to a shared LiveData. It records which token loaded each entry and which
 * token came before each next-page token. Those records give the previous key and the refresh key.
 * The records live in the companion object and are shared by all instances, and init clears them
 * on the first instance and whenever the tile changes. Each page becomes an optional prefix-text
 * item followed by the case headers.
 */
package com.lanvovo.android.cases.list.data.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanvovo.android.cases.data.mapper.convertTo
import com.lanvovo.android.cases.data.model.CaseHeader
import com.lanvovo.android.cases.service.CasesService
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.model.asItemData
import com.lanvovo.protocol.SpacesProto.TileCaseListRequest
import com.lanvovo.protocol.SpacesProto.TileCaseListResponse
import java.io.IOException
import timber.log.Timber

class CaseListPagingSource(
    private val context: Context,
    private val casesService: CasesService,
    private val filter: List<Long>,
    private val tileId: Long,
    private val responseLiveData: MutableLiveData<TileCaseListResponse>
) : PagingSource<String, ItemData>() {



    /**
     * Returns the token of the page that holds the case nearest the anchor. A case from the first
     * page, loaded with a null key, gives null, so refresh starts from the beginning. When the
     * nearest item is not a CaseHeader, the lookup uses a null key.
     */
    override fun getRefreshKey(state: PagingState<String, ItemData>): String? {
        var caseId: String? = null
        state.anchorPosition?.let { anchorPosition ->
            val item = state.closestItemToPosition(anchorPosition)
            if (item?.data is CaseHeader) caseId = item.data.caseId
            return pageMap[caseId]
        }
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ItemData> {
        try {
            val nextPageToken = params.key
            val caseListRequest = TileCaseListRequest.newBuilder().apply {
                // A null or blank key is sent as an empty token.
                pageToken = if (nextPageToken.isNullOrBlank()) "" else nextPageToken
                addAllFilterId(filter)
            }.build()
            val tileCaseListResponse =
                casesService.retrieveCaseList(tileId, caseListRequest).body()
                    ?: return LoadResult.Error(IOException("No response from retrieveCaseList"))

            // Each load replaces the LiveData value, so observers see the latest page's response
            // only.
            responseLiveData.value = tileCaseListResponse
            tileCaseListResponse.entryList.forEach {
                pageMap[it.entryId] = nextPageToken
            }

            if (!tileCaseListResponse.nextPage.isNullOrBlank()) {
                // Suppose the request with token "" returns nextPage "t2". This stores
                // prevPages["t2"] = "". Loading "t2" later then gives prevKey "", which requests
                // the first page again.
                prevPages[tileCaseListResponse.nextPage] = caseListRequest.pageToken
            }
            val prevKey: String? = prevPages[nextPageToken]

            val caseHeaders = tileCaseListResponse.entryList.map {
                it.caseHeader.convertTo(context)
            }.toList()
            val tileItems = mutableListOf<ItemData>()
            // The prefix item is added only when the server text is non-empty.
            if (tileCaseListResponse.prefixSystemText.length > 0)
                tileItems.add(
                        ItemData(
                                "prefix_system_text",
                                tileCaseListResponse.prefixSystemText
                        )
                )
            caseHeaders.map {
                tileItems.add(it.asItemData("case_header_${it.caseId}"))
            }
            // A blank nextPage ends appending with a null next key.
            return LoadResult.Page(tileItems, prevKey, if (tileCaseListResponse.nextPage.isNullOrBlank()) null else tileCaseListResponse.nextPage)
        } catch (e: Exception) {
            Timber.d(e)
            // Any failure, including network errors, is logged at debug level and returned as an
            // Error result.
            return LoadResult.Error(e)
        }
    }

    /**
     * Lets the same key be used for more than one load, for example "" as both a first-page token
     * and a prevKey.
     */
    override val keyReuseSupported: Boolean
        get() = true

    companion object {
        // Tile the cached pages belong to; pageMap maps each entryId to the page token it was loaded with,
        // and prevPages maps a page token to the token of the page before it
        private var requestedTileId : Long? = null
        private val pageMap: MutableMap<String?, String?> = mutableMapOf()
        private val prevPages: MutableMap<String?, String?> = mutableMapOf()


        /**
         * Empties both maps but leaves requestedTileId as it is.
         */
        fun clear(){
            pageMap.clear()
            prevPages.clear()
        }

    }



    /**
     * A new instance for the same tile keeps the maps, so refresh and previous keys survive
     * invalidation. A different tile, or the first instance, resets them.
     */
    init {
        requestedTileId?.let {
            if (tileId != it) {
                requestedTileId = tileId
                clear()
            }
        } ?: run {
           requestedTileId = tileId
           clear()
        }
    }
}
