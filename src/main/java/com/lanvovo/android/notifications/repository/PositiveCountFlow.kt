/*
 * Wraps an Int flow and forwards only values above zero, so zero and negative counts never reach
 * the collector.
 */
package com.lanvovo.android.notifications.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(
    private val upstream: Flow<Int>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect {
            if (it > 0) {
                collector.emit(it)
            }
        }
    }
}
