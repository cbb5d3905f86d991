/*
 * Fetches the details of one case by id, caches the response body on the shared repository, and
 * passes the result into the given flow collector.
 */
package com.lanvovo.android.cases.repository

import com.lanvovo.android.util.resourceFlow
import com.lanvovo.protocol.nano.Protos
import kotlinx.coroutines.flow.FlowCollector

class CaseDetailsFetchTransform(
    private val repository: CaseDetailRepository,
    private val caseId: String,
) {
    /**
     * The incoming indexed envelope is never read, so every call starts a new fetch.
     */
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: IndexedValue<Protos.Envelope?>
    ) {
        resourceFlow {
            val response = repository.casesService.retrieveCaseDetails(caseId)
            // The body is cached on the repository before being emitted; a null body clears any
            // earlier cached case view.
            repository.caseViewResponse = response.body()
            repository.caseViewResponse
        }.collect(collector)
    }
}
