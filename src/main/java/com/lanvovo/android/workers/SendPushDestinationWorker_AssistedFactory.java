/*
 * Dagger assisted factory that lets Hilt's WorkManager integration build SendPushDestinationWorker
 * with its dependencies.
 */
package com.lanvovo.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SendPushDestinationWorker_AssistedFactory
        extends WorkerAssistedFactory<SendPushDestinationWorker> {
}
