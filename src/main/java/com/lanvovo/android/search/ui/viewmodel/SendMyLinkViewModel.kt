package com.lanvovo.android.search.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.lanvovo.android.profile.repository.ProfileRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import javax.inject.Inject

@ExperimentalCoroutinesApi
@HiltViewModel
class SendMyLinkViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val retries = MutableLiveData(Unit)

    /**
     * Fetched when first observed and again on each [retry], and kept for the ViewModel's lifetime
     * otherwise; it is not refreshed if the QR code changes later.
     */
    val data = retries.switchMap { liveData { emit(profileRepository.retrieveMyContactQRCode()) } }

    fun retry() {
        retries.value = Unit
    }
}
