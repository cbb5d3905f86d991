/*
 * Accepts a network's terms through the injected repository; acceptNetworkTerms turns the
 * repository's Flow into LiveData, which collects only while it has an active observer.
 */
package com.lanvovo.android.network.terms.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.network.data.repository.NetworkRepository
import javax.inject.Inject

class NetworkTermsViewModel @Inject constructor(
        private val networkRepository: NetworkRepository
) : ViewModel() {

    fun acceptNetworkTerms(networkId: Long) = networkRepository.acceptNetworkTerms(networkId).asLiveData()
}
