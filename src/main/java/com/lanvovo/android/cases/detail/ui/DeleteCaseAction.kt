/*
 * Wraps the fragment's deleteCase as a no-argument function value.
 */
package com.lanvovo.android.cases.detail.ui

class DeleteCaseAction(private val caseDetailFragment: CaseDetailFragment) : () -> Unit {
    override fun invoke() {
        caseDetailFragment.deleteCase()
    }
}
