/*
 * Wraps an upstream envelope flow so that each collection passes on only the envelopes whose
 * caseId equals the given one.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.protocol.Protos

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaseIdFilterFlow(private val upstream: Flow<Protos.Envelope>, private val caseId: String) : Flow<Protos.Envelope> {

    override suspend fun collect(collector: FlowCollector<Protos.Envelope>) {
        upstream.collect(CaseIdFilterCollector(collector, caseId))
    }
}
