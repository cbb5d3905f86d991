/*
 * Logs the requested case id, then wraps fetchCaseDetails in a resource flow and emits all of that
 * flow's values into the given collector, suspending until the flow ends.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.resourceFlowWithoutRetry

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import timber.log.Timber

suspend fun collectCaseDetails(collector: FlowCollector<Resource<CaseViewResponse?>>, caseId: String, repository: CaseDetailRepository, queryContext: String) {
    Timber.d("getCaseDetails() called with ".plus(caseId))
    resourceFlowWithoutRetry {
        fetchCaseDetails(repository, caseId, queryContext)
    }.also { collector.emitAll(it) }
}
