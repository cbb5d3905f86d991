/*
 * Adapts the fragment's onLinkCaseClick into a function value, forwarding each CaseHeader
 * unchanged.
 */
package com.lanvovo.android.cases.detail.ui

import com.lanvovo.android.cases.data.model.CaseHeader

class CaseLinkClickFunction(private val caseDetailFragment: CaseDetailFragment) : (CaseHeader) -> Unit {
    override fun invoke(caseHeader: CaseHeader) {
        caseDetailFragment.onLinkCaseClick(caseHeader)
    }
}
