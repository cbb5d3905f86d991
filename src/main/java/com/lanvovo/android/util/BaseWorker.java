/*
 * Base for WorkManager workers that keeps the construction context in a field so subclasses can
 * read it through getContext.
 */
package com.lanvovo.android.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class BaseWorker extends Worker {

    public final Context context;

    public BaseWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

}
