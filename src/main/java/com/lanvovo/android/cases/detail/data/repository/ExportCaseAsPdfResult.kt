/*
 * Exports the cached case view as a PDF, or returns null when none is cached.
 */
package com.lanvovo.android.cases.detail.data.repository

fun exportCaseAsPdfResult(repository: CaseDetailRepository): Boolean? {
    return repository.caseViewResponse?.let { repository.pdfExporterHelper.exportCaseAsPdf(it) }
}
