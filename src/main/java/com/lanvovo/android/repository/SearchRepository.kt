/*
 * Injected singleton that builds a new SearchPagingSource on each call, wired to the shared
 * profile repository and search service, and passes the user's own profile lookup through to the
 * profile repository.
 */
package com.lanvovo.android.repository

import androidx.lifecycle.MutableLiveData
import com.lanvovo.android.service.SearchService
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.protocol.nano.ContactsProto
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepository @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val searchService: SearchService) {

    fun contactSearch(
        @ContactsProto.Search.Scope scope: Int,
        query: String,
        associationId: Int,
        responseLiveData: MutableLiveData<ContactsProto.Search.Response>
    ) = SearchPagingSource(profileRepository, searchService, scope, query, associationId, responseLiveData)

    suspend fun getUserInfo(): UserProfileInfo = profileRepository.retrieveMyProfileInfo()
}
