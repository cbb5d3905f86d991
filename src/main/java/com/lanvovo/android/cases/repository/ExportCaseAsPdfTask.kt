/*
 * Exports a whole case as a PDF. It takes the case name from the repository's cached case view and
 * the repository's sorted messages.
 */
package com.lanvovo.android.cases.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportCaseAsPdfTask(private val repository: CaseDetailRepository) {
    /**
     * The export runs on the IO dispatcher, off the caller's thread. The result is the helper's
     * return value.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // Without a loaded case view there is no case name to export, so the call returns false
        // instead of attempting an export.
        repository.caseViewResponse?.let { response ->
            repository.pdfExporterHelper.exportCaseAsPdf(
                caseId = repository.caseId,
                caseName = response.`case`.name,
                caseMsgs = repository.sortedMessages,
            )
        } ?: false
    }
}
