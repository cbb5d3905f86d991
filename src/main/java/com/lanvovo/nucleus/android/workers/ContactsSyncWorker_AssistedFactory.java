/*
 * Hilt assisted factory that creates ContactsSyncWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ContactsSyncWorker_AssistedFactory extends WorkerAssistedFactory<ContactsSyncWorker> {
}
