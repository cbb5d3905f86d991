/*
 * Loads contacts from the backend unless they were already synced this session and the list is not
 * dirty; the "force" input flag always reloads them.
 */
package com.lanvovo.nucleus.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.lanvovo.nucleus.android.control.ContactControl;
import com.lanvovo.nucleus.android.util.BaseWorker;

import timber.log.Timber;

public class ContactsSyncWorker extends BaseWorker {

    public final ContactControl contactControl;

    public ContactsSyncWorker(Context context,
                              WorkerParameters workerParameters,
                              ContactControl contactControl) {
        super(context, workerParameters);
        this.contactControl = contactControl;
    }

    @Override
    public Result doWork() {
        final boolean force = getInputData().getBoolean("force", false);
        // The initial false is always overwritten by one of the two branches.
        boolean synced = false;

        Timber.d("syncing contacts with BE...force: %b", force);

        // Skipping the load counts as success; a failed load returns retry, so WorkManager tries
        // again later.
        if (!force &&
                contactControl.isContactsSyncedWithBackendThisSession() &&
                !contactControl.isContactListDirty()) {

            synced = true;
        } else {
            synced = contactControl.loadContactsFromBackend();
        }

        Timber.d("contacts synced....synced: %b", synced);

        return synced ? Result.success() : Result.retry();
    }
}
