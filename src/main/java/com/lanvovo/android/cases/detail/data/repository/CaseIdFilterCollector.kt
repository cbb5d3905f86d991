package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.protocol.Protos

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the envelopes that belong to the given case.
class CaseIdFilterCollector(private val collector: FlowCollector<Protos.Envelope>, private val caseId: String) : FlowCollector<Protos.Envelope> {
    /**
     * Envelopes for other cases are dropped silently; matching ones pass downstream unchanged and
     * in order.
     */
    override suspend fun emit(value: Protos.Envelope) {
        value.let {
            if (it.caseId == caseId) {
                collector.emit(it)
            }
        }
    }
}
