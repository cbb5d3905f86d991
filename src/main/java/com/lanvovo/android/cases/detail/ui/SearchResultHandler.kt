/*
 * Handles the result of a case-link search started from a mention token. Results are applied only
 * while the fragment's caseSearchActive is true, so responses that arrive after the search closes
 * are dropped. Success passes suggestions to the fragment; error shows the not-found panel.
 */
package com.lanvovo.android.cases.detail.ui

import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource

/**
 * token is the query that the suggestions are paired with when they are handed to the mention
 * view.
 */
class SearchResultHandler(private val caseDetailFragment: CaseDetailFragment, private val token: QueryToken) {
    fun invoke(resource: Resource<*>) {
        if (this.caseDetailFragment.caseSearchActive) {
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The suggestions come from the view model's latestMentionableCaseList, read
                    // when success arrives, rather than from the resource data, and they are
                    // tagged with the cases_bucket name.
                    this.caseDetailFragment.onReceiveSuggestionsResult(
                        SuggestionsResult(
                            this.token,
                            this.caseDetailFragment.viewModel.latestMentionableCaseList
                        ),
                        "cases_bucket"
                    )
                }
                Resource.Status.ERROR -> {
                    this.caseDetailFragment.binding.caseLinkSearchNotFound.icon.setImageResource(R.drawable.ic_alert)
                    // A null error message id falls back to the generic error string.
                    this.caseDetailFragment.binding.caseLinkSearchNotFound.textNotFound.text =
                        this.caseDetailFragment.resources.getString(resource.errorMessageId ?: R.string.error_something_went_wrong)
                    this.caseDetailFragment.binding.caseLinkSearchNotFound.caseNotFound.show()
                }
                else -> {}
            }
        }
    }
}
