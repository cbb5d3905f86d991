/*
 * Filters an indexed envelope flow per collection, passing the index-0 item unconditionally, even
 * if null, and later items only by the type and caseId test, unchanged.
 */
package com.lanvovo.android.cases.repository

import com.lanvovo.protocol.nano.Protos
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class CaseDetailsFilterFlow(
    private val upstream: Flow<IndexedValue<Protos.Envelope?>>,
    private val caseId: String,
) : Flow<IndexedValue<Protos.Envelope?>> {

    override suspend fun collect(collector: FlowCollector<IndexedValue<Protos.Envelope?>>) {
        // Each collect call collects upstream again, and nothing is buffered between collectors.
        upstream.collect { envelopeById ->
            val ( _index, value) = envelopeById
            // The first value always passes; later ones only if they are of type 28 or 30 for this case
            val shouldContinue =
                if (_index != 0) value != null &&
                        (value.type == 28 || value.type == 30) &&
                        value.caseId == caseId
                else true
            // Passed items keep their upstream index, so downstream indices can skip, e.g. 0, 3
            // when 1 and 2 fail.
            if (shouldContinue) {
                collector.emit(envelopeById)
            }
        }
    }

}
