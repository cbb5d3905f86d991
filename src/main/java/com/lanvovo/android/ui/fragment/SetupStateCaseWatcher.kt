/*
 * Joins the chat's patient case id with the cached patient case responses, looks up the matching
 * case, and passes each new result to the case details collector.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class SetupStateCaseWatcher(private val fragment: ChatFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Errors raised before catch go to the error handler and are not thrown to the caller, unless
     * the handler rethrows them.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Emits only after both the UI-state flow and the case cache have produced a value, then
        // on every later change of either. Duplicate results are dropped after catch.
        PatientCaseIdFlow(fragment.chatViewModel.uiState, fragment).combine(
            fragment.patientCasesRepository.patientCaseViewResponseCache,
            PatientCaseIdLookup()::invoke
        ).catch(ComposeCombineErrorHandler()::invoke).distinctUntilChanged()
            .collect(ComposeCaseDetailsCollector(fragment))
    }
}
