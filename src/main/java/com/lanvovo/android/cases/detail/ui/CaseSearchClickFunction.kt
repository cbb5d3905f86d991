/*
 * Wraps the fragment's onCaseClick as a three-argument function, passing the string, array and
 * string through in order.
 */
package com.lanvovo.android.cases.detail.ui

class CaseSearchClickFunction(private val caseDetailFragment: CaseDetailFragment) : (String, Array<String>, String) -> Unit {
    override fun invoke(first: String, second: Array<String>, third: String) {
        caseDetailFragment.onCaseClick(first, second, third)
    }
}
