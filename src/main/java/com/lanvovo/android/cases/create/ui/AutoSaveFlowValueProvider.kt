/*
 * Reads the current value of the fragment's view model auto-save flow each time it is invoked.
 */
package com.lanvovo.android.cases.create.ui

class AutoSaveFlowValueProvider(
    private val fragment: CreateCaseFragment,
) {
    suspend operator fun invoke(): Any? = fragment.createCaseMainViewModel.autoSaveFlow.value
}
