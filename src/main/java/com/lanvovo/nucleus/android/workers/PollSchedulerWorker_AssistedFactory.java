/*
 * Hilt assisted factory that creates PollSchedulerWorker instances with injected dependencies.
 */
package com.lanvovo.nucleus.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public interface PollSchedulerWorker_AssistedFactory extends WorkerAssistedFactory<PollSchedulerWorker> {
}
