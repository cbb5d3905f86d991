/*
 * Interface through which Hilt's WorkManager integration builds PushWorker instances by assisted
 * injection.
 */
package com.lanvovo.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public abstract interface PushWorker_AssistedFactory extends WorkerAssistedFactory<PushWorker> {}
