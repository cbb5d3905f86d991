/*
 * Runs one draft auto-save with the activity's content resolver and true, and routes every result
 * to DraftAutoSaveResultCollector.
 */
package com.lanvovo.android.cases.create.ui

class DraftAutoSaver(
    private val fragment: CreateCaseFragment,
) {
    suspend operator fun invoke() {
        fragment.createCaseMainViewModel.createDraft(
            fragment.requireActivity().contentResolver,
            true
        ).collect(DraftAutoSaveResultCollector(fragment))
    }
}
