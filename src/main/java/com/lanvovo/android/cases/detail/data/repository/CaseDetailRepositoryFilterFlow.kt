/*
 * Wraps an envelope flow so that every collection runs through
 * CaseDetailRepositoryFilterCollector, and collectors receive only the envelopes that filter lets
 * through.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.protocol.Protos

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CaseDetailRepositoryFilterFlow(private val flow: Flow<Protos.Envelope>) : Flow<Protos.Envelope> {
    override suspend fun collect(collector: FlowCollector<Protos.Envelope>) {
        // Each call starts a new collection of the upstream flow.
        flow.collect(CaseDetailRepositoryFilterCollector(collector))
    }
}
