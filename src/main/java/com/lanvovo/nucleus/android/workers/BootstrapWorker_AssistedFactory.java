/*
 * Hilt assisted factory that creates BootstrapWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface BootstrapWorker_AssistedFactory extends WorkerAssistedFactory<BootstrapWorker> {
}
