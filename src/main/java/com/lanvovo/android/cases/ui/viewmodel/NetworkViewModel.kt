/*
 * Runs a paged contact search: setQuery pushes text into a state flow, and search switches to a
 * new Pager for each value, cached in viewModelScope. searchScope and associationId are read each
 * time a paging source is created, and the repository writes into responseLiveData, from which
 * modalDefinition is taken.
 */
package com.lanvovo.android.cases.ui.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.repository.SearchRepository
import com.lanvovo.protocol.nano.ContactsProto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.runBlocking

class NetworkViewModel @Inject constructor(
    state: SavedStateHandle,
    private val searchRepository: SearchRepository
) : ViewModel() {
    var searchScope: Int = 0
        private set
    var associationId = -1
        private set
    val responseLiveData = MutableLiveData<ContactsProto.Search.Response>(null)

    val modalDefinition: ContactsProto.Search.ModalDefinition?
        get() = responseLiveData.value?.verificationBlockModal

    fun configScope(searchScope: Int, associationId: Int) {
        this.searchScope = searchScope
        this.associationId = associationId
    }

    /**
     * Blocks the calling thread until the repository returns user info, and gives null if there is
     * none.
     */
    fun getUserVerificationStatus(): Int? {
        val user: Int? = runBlocking {
            val userInfo = searchRepository.getUserInfo()
            userInfo?.verificationStatus?.number
        }
        return user
    }

    /**
     * True when the last paged query was non-blank or associationId differs from its -1 default.
     */
    fun useGlobalSearch() = !TextUtils.isEmpty(lastQuery) || associationId != -1

    fun showSocialDistance() = useGlobalSearch() && associationId == -1

    fun setQuery(searchQuery: String) {
        query.value = searchQuery
    }

    private val query = MutableStateFlow("")
    private var lastQuery = ""
    /**
     * flatMapLatest drops the previous query's paging flow as soon as a new query arrives.
     */
    val search = query.flatMapLatest { searchFlow(it) }.cachedIn(viewModelScope)

    /**
     * lastQuery is set, trimmed, only when the Pager builds a paging source, so it can lag behind
     * setQuery until the flow is collected.
     */
    fun searchFlow(searchQuery: String): Flow<PagingData<ItemData>> = Pager(
        config = PagingConfig(40),
        pagingSourceFactory = {
            lastQuery = searchQuery.trim()
            searchRepository.contactSearch(searchScope, lastQuery, associationId, responseLiveData)
        },
    ).flow

}
