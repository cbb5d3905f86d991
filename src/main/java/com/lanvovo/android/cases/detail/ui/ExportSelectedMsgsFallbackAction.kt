/*
 * Makes the same call as the primary export action, the view model's exportSelectedMsgsAsPdf, as a
 * no-argument callback.
 */
package com.lanvovo.android.cases.detail.ui

class ExportSelectedMsgsFallbackAction(private val caseDetailFragment: CaseDetailFragment) : () -> Unit {
    override fun invoke() {
        caseDetailFragment.viewModel.exportSelectedMsgsAsPdf()
    }
}
