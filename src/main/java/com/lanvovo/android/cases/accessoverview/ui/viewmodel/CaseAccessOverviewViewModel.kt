/*
 * Builds the case access overview as LiveData of a Resource holding a title and a flat row list. A
 * CaseAccessSection in the saved state is emitted once as a success with its contacts. Otherwise
 * the repository flow for the saved case id is mapped per status, and a success body is flattened
 * into an optional header row per named section followed by that section's contact rows.
 */
package com.lanvovo.android.cases.accessoverview.ui.viewmodel

import androidx.core.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.lanvovo.android.cases.accessoverview.data.model.CaseAccessSection
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.contacts.data.mapper.convertTo
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.CasesProto
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

class CaseAccessOverviewViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val caseDetailRepository: CaseDetailRepository,
) : ViewModel() {

    /**
     * Read once at construction; null if the key was never saved.
     */
    val sectionId = state.get<Long>("section_id")
    val caseAuthorId = state.get<Long>("case_author_id")
    private val caseId = state.get<String>("case_id")
    private val caseAccessSection = state.get<CaseAccessSection>("case_access_section")

    fun getAccessOverview(): LiveData<Resource<Pair<String, ArrayList<ItemData>>>> {

        // A section handed over in the saved state is shown as is; otherwise the overview is loaded for the case
        if (caseAccessSection != null) {
            // Emits one success and completes, with no loading state and no header rows.
            return flow {
                val list = arrayListOf<ItemData>()
                caseAccessSection.contacts.mapIndexed { _, contact ->
                    list.add(
                        ItemData(
                            "item" + contact.contactId,
                            contact
                        )
                    )
                }
                emit(Resource.success(Pair(caseAccessSection.sectionName, list)))
            }.asLiveData()
        } else {
            // Reached only without a saved section; a missing case_id then throws
            // NullPointerException.
            return caseDetailRepository.getAccessOverview(caseId!!).map { item ->
                when (item.status) {
                    Resource.Status.SUCCESS -> {
                        // Falls back to an empty title when the response or its body is null.
                        val caseAccessTitle =
                            (item.data as Response<*>?)?.body().let { it as CasesProto.CaseAccessOverview? }?.title
                                ?: ""
                        var list = arrayListOf<ItemData>()
                        (item.data as Response<*>?)?.body()
                            ?.let { it as CasesProto.CaseAccessOverview? }?.sectionsList?.forEach { section ->
                                if (section.sectionName.isNotEmpty()) {
                                    // An unnamed section adds no header, so its contacts follow
                                    // the previous section's rows.
                                    list.add(
                                        ItemData(
                                            "header" + section.sectionName,
                                            section.sectionName
                                        )
                                    )
                                }
                                // Keys are "item" plus the contact id, for example item42 for id
                                // 42.
                                section.contactsList.mapIndexed { _, contact ->
                                    list.add(
                                        ItemData(
                                            "item" + contact.contactId,
                                            contact.convertTo()
                                        )
                                    )
                                }
                            }
                        // For a section A with contacts 1 and 2 plus an unnamed section with
                        // contact 3, the list is headerA, item1, item2, item3.
                        Resource.success(Pair(caseAccessTitle, list))
                    }
                    // Errors keep the cause but drop any data.
                    Resource.Status.ERROR -> Resource.error(item.errorCause, null)
                    Resource.Status.LOADING -> Resource.loading()
                }
            }.asLiveData()
        }
    }
}
