/*
 * Hilt assisted factory that creates ProcessPendingFilesWorker instances with injected
 * dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ProcessPendingFilesWorker_AssistedFactory extends WorkerAssistedFactory<ProcessPendingFilesWorker> {
}
