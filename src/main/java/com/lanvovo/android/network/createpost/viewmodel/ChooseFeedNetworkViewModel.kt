/*
 * Holds the state of the network picker: the templates passed in through saved state, and the set
 * of selected network ids as a StateFlow. Each change to that set is mapped on a background
 * dispatcher into a row list for the adapter. The same pass fills networkInfoExtrasMap, which the
 * adapter reads while binding rows. Only one network can be selected: selectTarget replaces the
 * set, and getSelectedTemplate maps the selected id back to its template.
 */
package com.lanvovo.android.network.createpost.viewmodel

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseTemplate
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.network.createpost.data.model.NetworkInfoExtras
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ChooseFeedNetworkViewModel @Inject constructor(
  private val state: SavedStateHandle,
  private val networkFeedRepository: NetworkFeedCachingRepository
) : ViewModel() {


  /**
   * Throws at construction if the create_case_templates argument is missing from saved state.
   */
  val createCaseTemplates: List<CreateCaseTemplate> =
    state.get<Array<CreateCaseTemplate>>("create_case_templates")!!.toList()

  private val _selectedIdsFlow = MutableStateFlow(setOf<Long>())

  private val selectedIdsLiveData = _selectedIdsFlow.asLiveData()

  /**
   * Stays empty until the sections flow has run once, and the adapter treats a missing entry as
   * enabled.
   */
  val networkInfoExtrasMap: MutableMap<Long, NetworkInfoExtras> = mutableMapOf()

  // Builds one row per template with a network and records its create-case extras for the adapter.
  private val sectionsFlow = _selectedIdsFlow
    .map { selectedIds ->
      val sections = mutableListOf<ItemData>()
      createCaseTemplates.forEach { createCaseTemplate ->
        val  networkInfo = createCaseTemplate.networkInfo
        // A template without networkInfo produces no row and no extras entry.
        networkInfo?.let {
          sections.add(
            ItemData(
              itemId = networkInfo.networkId.toString(),
              data = networkInfo,
              selected = selectedIds.contains(networkInfo.networkId)
            )
          )

          // If two templates share a networkId, both get rows, but the later template's extras
          // overwrite the earlier one's.
          networkInfoExtrasMap[networkInfo.networkId] = NetworkInfoExtras(
            allowCreateCase = createCaseTemplate.allowCreateCase,
            disabledMessage = createCaseTemplate.disabledMessage
          )
        }
      }
      sections
    }

  /**
   * The mapping runs on Dispatchers.Default, and conflate lets a slow collector skip straight to
   * the latest list.
   */
  private val sectionsLiveData: LiveData<List<ItemData>> = sectionsFlow
    .flowOn(Dispatchers.Default)
    .conflate()
    .asLiveData()

  fun getSectionsLiveData(): LiveData<List<ItemData>> {
    return sectionsLiveData
  }

  fun selectTarget(networkId: Long) {
    // Replacing the set instead of adding to it keeps at most one id selected; selecting 7 and
    // then 9 leaves {9}.
    _selectedIdsFlow.value = mutableSetOf(networkId)
  }

  fun getSelectedTemplate(): CreateCaseTemplate? {
    return createCaseTemplates.firstOrNull {
      // Matches nothing if nothing has been selected yet, since the set starts
      // empty.
      it.networkInfo?.let { networkInfo -> networkInfo.networkId == _selectedIdsFlow.value.firstOrNull() } ?: false
    }
  }

  fun getSelectedIds(): Set<Long> = _selectedIdsFlow.value

  fun getPickerTitle(resources: Resources) : String{
    return resources.getString(R.string.title_choose_network)
  }


}
