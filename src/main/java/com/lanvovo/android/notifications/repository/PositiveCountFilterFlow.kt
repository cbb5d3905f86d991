/*
 * Exposes an Int flow that skips zero and negative counts by collecting upstream through a
 * PositiveCountCollector.
 */
package com.lanvovo.android.notifications.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveCountFilterFlow(
    private val upstream: Flow<Int>,
) : Flow<Int> {
    /**
     * Filtering happens per collection, so each collector gets its own filtering wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(PositiveCountCollector(collector))
    }
}
