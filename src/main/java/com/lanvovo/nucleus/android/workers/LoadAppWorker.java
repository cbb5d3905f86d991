/*
 * Loads the app through Client. Only if that succeeds does it make sure contacts are synced, start
 * polling and post an AppEvent LOADED on the event bus. A failed load ends the work as failed and
 * skips all of those steps.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvovo.nucleus.android.Client;
import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.events.AppEvent;
import com.lanvovo.nucleus.android.util.BaseWorker;
import com.lanvovo.tompoes.util.EventBus;

import timber.log.Timber;

public class LoadAppWorker extends BaseWorker {

    public final Client client;
    public final ContactControl contactControl;
    public final EventBus eventBus;

    public LoadAppWorker(Context context,
                         WorkerParameters workerParameters,
                         ContactControl contactControl,
                         Client client,
                         EventBus eventBus) {
        super(context, workerParameters);
        this.eventBus = eventBus;
        this.client = client;
        this.contactControl = contactControl;
    }

    @Override
    public Result doWork() {
        Timber.d("loading app");

        // Failure is returned instead of retry, so WorkManager does not run this request again
        // after a failed load.
        final boolean loadOK = this.client.loadApp();
        if (loadOK) {
            // sync contacts
            contactControl.ensureContactsSynced();
            // ensure polling
            this.client.ensurePolling();
            // fire event
            this.eventBus.post(new AppEvent(AppEvent.Type.LOADED));

            return Result.success();
        } else {
            return Result.failure();
        }
    }

}
