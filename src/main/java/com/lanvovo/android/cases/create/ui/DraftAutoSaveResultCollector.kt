/*
 * Handles each result of an auto-save draft request; a success does all the work and every other
 * status is ignored. On success it records three things in the view model as the last saved state:
 * the response, the draft that was sent and the current attachments. It then shows a draft-saved
 * toast and marks the flow action as SAVE_DRAFT_START in both the view model and the current back
 * stack entry.
 */
package com.lanvovo.android.cases.create.ui

import androidx.navigation.fragment.findNavController

import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CreateCaseResponse
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.showAutoSavingIndicatorToast

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class DraftAutoSaveResultCollector(
    private val fragment: CreateCaseFragment,
) : FlowCollector<Resource<CreateCaseResponse?>> {
    override suspend fun emit(value: Resource<CreateCaseResponse?>) {
        when (value.status) {
            Resource.Status.SUCCESS -> {
                fragment.createCaseMainViewModel.lastSavedDraftResponse = value.data
                fragment.createCaseMainViewModel.lastSavedDraft = fragment.createCaseMainViewModel.draftToSave
                // The attachments are read from attachmentsFlow at the moment the success arrives.
                fragment.createCaseMainViewModel.lastSavedDraftAttachmentTemporaryUrls = fragment.createCaseMainViewModel.attachmentsFlow.value
                Timber.d("draft successfully saved on auto-save with id ${value.data?.caseId}")

                // context is null while the fragment is detached, and then the toast is skipped.
                fragment.context?.apply {
                    showAutoSavingIndicatorToast(fragment.resources.getString(R.string.draft_saved))
                }

                fragment.createCaseMainViewModel.caseActionFlow = CreateCaseFragment.CreateCaseFlowAction.SAVE_DRAFT_START
                // The action is stored by its name under create_case_flow_action; with no current
                // entry nothing is stored. The !! holds because the field was set just above.
                fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    "create_case_flow_action",
                    fragment.createCaseMainViewModel.caseActionFlow!!.name
                )
            }
            else -> {}
        }
    }
}
