/*
 * Hilt assisted factory that creates PollingWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface PollingWorker_AssistedFactory extends WorkerAssistedFactory<PollingWorker> {
}
