/*
 * Holds the last search response. The verification-block modal is read from that response, so it
 * stays null until a response is posted. The verification status is fetched from the search
 * repository each time it is asked for.
 */
package com.lanvovo.android.cases.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.repository.SearchRepository
import com.lanvovo.protocol.nano.ContactsProto
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The spaces screen's medical-directory rows: the verification block they show to unverified
 * users, and the user's verification status (1 is verified).
 */
@HiltViewModel
class SpacesViewModel @Inject constructor(
    private val searchRepository: SearchRepository
) : ViewModel() {
    val responseLiveData = MutableLiveData<ContactsProto.Search.Response>(null)

    fun getModalDefinition(): ContactsProto.Search.ModalDefinition? =
        responseLiveData.value?.verificationBlockModal

    fun getUserVerificationStatus(): Int? {
        // runBlocking blocks the calling thread until getUserInfo returns. The result is null when
        // there is no user info.
        val user: Int? = runBlocking {
            searchRepository.getUserInfo()?.verificationStatus
        }
        return user
    }
}
