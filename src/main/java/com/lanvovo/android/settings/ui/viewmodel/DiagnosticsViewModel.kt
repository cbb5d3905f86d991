/*
 * Builds the diagnostics screen as one flat list and publishes it through LiveData. Headers go in
 * as Int string resource ids, features as the repository's value objects and preferences as
 * key-value pairs, so whoever reads the list tells rows apart by their type. Both edit paths
 * change the repository first and then rebuild the whole list.
 */
package com.lanvovo.android.settings.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.R
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.settings.model.FeatureKey
import com.lanvovo.android.settings.repository.FeaturesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The diagnostics rows: a header (string resource id), then the remote features, the editable
 * local features and the stored preferences (key to value), each group under its header.
 */
@HiltViewModel
class DiagnosticsViewModel @Inject constructor(
    state: SavedStateHandle,
    private val sharedPreferences: SharedPreferences,
    private val featuresRepository: FeaturesRepository,
    lanvovoRepository: LanvovoRepository
) : ViewModel() {

    private val _dataItems = MutableLiveData<List<Any>>()
    val dataItems: LiveData<List<Any>> = _dataItems

    /**
     * Remote features are ordered by action and preferences by key, while local features keep the
     * map's own order; each call replaces the list rather than patching it.
     */
    fun refreshData() = viewModelScope.launch {
        _dataItems.value = listOf<Any>(R.string.diagnostics_remote_features) +
            featuresRepository.getRemoteFeaturesMap().values.sortedBy { it.action } +
            R.string.diagnostics_local_features + featuresRepository.getEditableLocalFeaturesMap().values +
            R.string.diagnostics_preferences + sharedPreferences.all.toSortedMap().toList()
    }

    suspend fun overrideFeature(action: String, value: Boolean) {
        featuresRepository.scheduleOverrideFeature(action, value)
        refreshData()
    }

    fun updateLocalFeature(featureKey: FeatureKey, value: Boolean) {
        featuresRepository.updateFeatureValueLocally(featureKey, value)
        refreshData()
    }
}
