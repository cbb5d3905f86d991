/*
 * Hilt assisted factory that creates LoadAppWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface LoadAppWorker_AssistedFactory extends WorkerAssistedFactory<LoadAppWorker> {
}
