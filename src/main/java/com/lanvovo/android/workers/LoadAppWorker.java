/*
 * Loads the app in the background. Only when Client.loadApp succeeds does it ensure contacts are
 * synced, start polling if polling is not running, and post a LOADED AppEvent. A failed load ends
 * as failure without retry.
 */
package com.lanvovo.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.lanvovo.android.Client;
import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.event.AppEvent;
import com.lanvovo.android.util.BaseWorker;
import com.lanvovo.android.util.EventBus;

import timber.log.Timber;

/**
 * This worker loads the app, makes sure contacts are synced and polling runs, then posts a
 * loaded event
 */
public class LoadAppWorker extends BaseWorker {

  public final Client client;
  public final ContactControl contactControl;
  public final EventBus eventBus;

  public LoadAppWorker(@NonNull Context context, @NonNull WorkerParameters workerParams,
                ContactControl contactControl, Client client, EventBus eventBus) {
    super(context, workerParams);
    this.eventBus = eventBus;
    this.client = client;
    this.contactControl = contactControl;
  }

  @NonNull
  @Override
  public Result doWork() {
    Timber.d("loading app");
    if (client.loadApp()) {
      contactControl.ensureContactsSynced();

      if (!client.isPollingRunning()) {
        client.ensurePolling();
      }

      // Posted after the contact and polling calls, so listeners of LOADED see both already
      // requested.
      eventBus.post(new AppEvent(AppEvent.Type.LOADED));

      return Result.success();
    } else {
      return Result.failure();
    }}

}
