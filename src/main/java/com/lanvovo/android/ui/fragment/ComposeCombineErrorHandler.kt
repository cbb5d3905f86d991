/*
 * Logs an error from the combine at debug level; it emits nothing to the collector and does not
 * rethrow.
 */
package com.lanvovo.android.ui.fragment

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ComposeCombineErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        Timber.d(
            error,
            "Error in combine patientCaseViewResponseCache:"
        )
    }
}
