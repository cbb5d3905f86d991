/*
 * Interface through which Hilt's WorkManager integration builds DownloadHistoryWorker instances by
 * assisted injection.
 */
package com.lanvovo.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

public abstract interface DownloadHistoryWorker_AssistedFactory extends WorkerAssistedFactory<DownloadHistoryWorker> {}
