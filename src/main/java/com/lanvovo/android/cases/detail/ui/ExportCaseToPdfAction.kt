/*
 * Wraps the fragment's exportCaseToPdf as a no-argument function value.
 */
package com.lanvovo.android.cases.detail.ui

class ExportCaseToPdfAction(private val caseDetailFragment: CaseDetailFragment) : () -> Unit {
    override fun invoke() {
        caseDetailFragment.exportCaseToPdf()
    }
}
