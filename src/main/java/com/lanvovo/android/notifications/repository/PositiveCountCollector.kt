/*
 * Wraps a downstream FlowCollector and forwards only counts above zero. PositiveCountFilterFlow
 * creates one of these for each collection.
 */
package com.lanvovo.android.notifications.repository

import kotlinx.coroutines.flow.FlowCollector

internal class PositiveCountCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<Int> {
    /**
     * Zero and negative values are dropped, so downstream collectors only see counts above zero.
     */
    override suspend fun emit(value: Int) {
        // Only positive values are passed downstream
        value
            .takeIf { it > 0 }
            ?.also { collector.emit(it) }
    }
}
