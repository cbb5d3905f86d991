/*
 * Pages contact search results for the Paging library: an empty query with no association fetches
 * the network listing, otherwise a search request is posted for the page asked for. Each response
 * body is also pushed into the shared LiveData, then flattened into ItemData rows (an optional
 * header, section titles and contact hits), and the server's page number and hasMore flag give the
 * next key.
 */
package com.lanvovo.android.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.service.SearchService
import com.lanvovo.protocol.nano.ContactsProto
import retrofit2.Response
import java.io.IOException

class SearchPagingSource(
    private val profileRepository: ProfileRepository,
    private val searchService: SearchService,
    @ContactsProto.Search.Scope private val scope: Int,
    private val query: String,
    private val associationId: Int,
    private val responseLiveData: MutableLiveData<ContactsProto.Search.Response>
) : PagingSource<Int, ItemData>() {

    /**
     * Prefers the previous key plus one, else the next key minus one; load never sets a previous
     * key, so a page whose next key is 3 gives refresh key 2.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemData>): Int? {
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemData> {
        return try {
            // An associationId of -1 means no association; the network listing takes no page
            // argument, so params.key is ignored on this branch.
            val response: Response<ContactsProto.Search.Response> = if (TextUtils.isEmpty(query) && associationId == -1) {
                searchService.retrieveLanvovoNetwork()
            } else {
                // A null key, as on the first load, starts at page 0.
                val currentPage = params.key ?: 0
                searchService.search(ContactsProto.Search.Request().also {
                    it.scope = scope
                    it.query = query
                    it.supportVerificationBlock = true
                    // Association id is only sent when an association is set; the page is
                    // always sent.
                    it.page = currentPage
                    if (associationId != -1) {
                        it.associationId = associationId
                    }
                })
            }
            val responseBody = response.body()
            if (responseBody != null) {
                responseLiveData.value = responseBody
                val viewItems = arrayListOf<ItemData>()
                val myContact = profileRepository.getMyContact()
                // The header row appears only when there is no association and the stored
                // contact's verification status number is 2.
                if (associationId == -1 && myContact != null && myContact.verificationStatus.number == 2) {
                    viewItems.add(ItemData("get_access_info_header", "get_access_info_header"))
                }
                responseBody.sections?.forEach { section ->
                    if (!section.title.isNullOrBlank()) {
                        // The title_ and contact_ prefixes keep title and hit row ids apart.
                        viewItems.add(ItemData("title_${section.title}", section.title))
                    }
                    section.hits.forEach {
                        viewItems.add(ItemData("contact_${it.contactId}", it))
                    }
                }
                // With no previous key the list only appends; page 0 with hasMore true gives next
                // key 1, and hasMore false ends the list.
                LoadResult.Page(viewItems, null, if (responseBody.hasMore) responseBody.page + 1 else null)
            } else {
                LoadResult.Error(IOException("No response from search"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
