/*
 * Exposes the view model's exportSelectedMsgsAsPdf, reached through the fragment, as a no-argument
 * callback.
 */
package com.lanvovo.android.cases.detail.ui

class ExportSelectedMsgsAction(private val caseDetailFragment: CaseDetailFragment) : () -> Unit {
    override fun invoke() {
        caseDetailFragment.viewModel.exportSelectedMsgsAsPdf()
    }
}
