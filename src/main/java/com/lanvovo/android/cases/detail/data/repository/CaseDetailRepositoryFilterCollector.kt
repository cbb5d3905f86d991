/*
 * Sits between an envelope flow and its real collector: each emitted envelope is checked by type
 * before it is handed on, and every rejected envelope is dropped silently rather than raising an
 * error.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.lanvovo.protocol.Protos

import kotlinx.coroutines.flow.FlowCollector

// Passes on only case reply and case update envelopes.
class CaseDetailRepositoryFilterCollector(private val collector: FlowCollector<Protos.Envelope>) : FlowCollector<Protos.Envelope> {
    override suspend fun emit(value: Protos.Envelope) {
        // Any other type, including a type added to the protocol later, fails this test and never
        // reaches the downstream collector.
        if (value.type == Protos.Envelope.Type.CASE_REPLY || value.type == Protos.Envelope.Type.CASE_UPDATED) {
            collector.emit(value)
        }
    }
}
