/*
 * Base for WorkManager workers that keeps the Context passed at construction and exposes it to
 * subclasses through getContext.
 */
package com.lanvovo.nucleus.android.util;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public abstract class BaseWorker extends Worker {
    public final Context context;

    public BaseWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
