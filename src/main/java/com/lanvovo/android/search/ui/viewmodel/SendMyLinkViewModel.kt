package com.lanvovo.android.search.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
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

    /**
     * Fetched once when first observed and kept for the ViewModel's lifetime; it is not refreshed
     * if the QR code changes later.
     */
    val data = liveData { emit(profileRepository.retrieveMyContactQRCode()) }
}
