/*
 * Hilt assisted factory that creates CloudSyncWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface CloudSyncWorker_AssistedFactory extends WorkerAssistedFactory<CloudSyncWorker> {
}
