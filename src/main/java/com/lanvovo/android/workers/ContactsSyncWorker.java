/*
 * Loads contacts from the backend in WorkManager, unless they were already synced this session and
 * the list is clean; the force input flag overrides that check.
 */
package com.lanvovo.android.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.lanvovo.android.control.ContactControl;
import com.lanvovo.android.util.BaseWorker;

import timber.log.Timber;

/**
 * Worker that syncs contacts with the backend when forced, not yet synced this session or when
 * the contact list is dirty
 */
public class ContactsSyncWorker extends BaseWorker {

  public final ContactControl contactControl;

  public ContactsSyncWorker(Context context, WorkerParameters workerParams, ContactControl contactControl) {
    super(context, workerParams);
    this.contactControl = contactControl;
  }

  @NonNull
  @Override
  public Result doWork() {
    // The load is skipped only when the work is not forced, contacts were already synced this
    // session and the list is clean; that case counts as success.
    boolean force = getInputData().getBoolean("force", false);
    Timber.d("syncing contacts with BE...force: %b", force);
    boolean result = false;
    if (force || !contactControl.isContactsSyncedWithBackendThisSession()
      || contactControl.isContactListDirty()) {
      result = contactControl.loadContactsFromBackend();
    } else {
      result = true;
    }

    Timber.d("contacts synced....synced: %b", result);

    // A failed backend load is retried rather than failed, unlike BootstrapWorker.
    return result ? Result.success() : Result.retry();
  }

}
