package com.lanvovo.tompoes.ui.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.lanvovo.tompoes.util.ActivityUtils;
import com.brisatra.nfc.R;

import timber.log.Timber;

/**
 * Runs this async task in a modal mode, showing a non-cancelable dialog until the task is finished.
 */
public abstract class BlockingAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * A non-cancelable dialog is shown only if the task outlives delayInMillis, so quick tasks
     * never flash it.
     */
    public final Activity activity;
    public final Handler handler;
    public final Runnable runnable = () -> this.doPreExecute();
    public final AlertDialog dialog;
    public long delayInMillis = 1000;

    public BlockingAsyncTask(final Activity activity, final String title) {
        this.activity = activity;
        // Built in the constructor, so the task must be created on a thread with UI access; the
        // layout must contain R.id.title.
        View dialogView = this.activity.getLayoutInflater().inflate(this.getLayoutResId(), null);

        TextView titleView = dialogView.findViewById(R.id.title);
        titleView.setText(title);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setView(dialogView);
        builder.setCancelable(false);

        this.dialog = builder.create();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Zero or below shows the dialog at once in onPreExecute; returns this for chaining before
     * execute().
     */
    public BlockingAsyncTask<Params, Progress, Result> setDelayInMillis(long delayInMillis) {
        this.delayInMillis = delayInMillis;
        return this;
    }

    /**
     * Called before worker task runs
     */
    @CallSuper
    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        // Delays the dialog so tasks finishing within the delay never show it.
        if (this.delayInMillis > 0) {
            this.handler.postDelayed(this.runnable, this.delayInMillis);
        } else {
            this.runnable.run();
        }
    }

    /**
     * Shows the blocking dialog; run from {@link #onPreExecute()} once the configured delay has passed.
     */
    public void doPreExecute() {
        // Skips showing if the activity has died, avoiding a window on a finished activity.
        if (ActivityUtils.isAlive(this.activity)) {
            this.dialog.show();
        }
    }

    /**
     * Returns <code>Activity</code> attached to this <code>BlockingAsyncTask</code>
     *
     * @param <T> provide an explicit cast where necessary such as for smaller overrides. Can be any <code>Activity</code>
     * @return <code>Activity</code>
     */
    public <T extends Activity> T getActivity() {
        return (T) this.activity;
    }

    @CallSuper
    @Override
    public void onPostExecute(Result result) {
        super.onPostExecute(result);
        // Removes the pending show first, so a task finishing before the delay never shows the
        // dialog.
        this.handler.removeCallbacks(this.runnable);
        this.dismissDialog();
    }

    @CallSuper
    @Override
    protected void onCancelled(Result result) {
        super.onCancelled(result);
        this.handler.removeCallbacks(this.runnable);
        this.dismissDialog();
    }

    /**
     * Dismisses only while the activity is alive; exceptions are logged, not thrown.
     */
    public final void dismissDialog() {
        if (ActivityUtils.isAlive(this.getActivity())) {
            try {
                if (this.dialog != null && this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } catch (Exception e) {
                Timber.w(e, "error while dismissing dialog");
            }
        }
    }

    /**
     * Override to use a custom layout for this <code>BlockingAsyncTask</code>.
     * <br/>
     * Defaults to <code>dialog_blocking</code>.
     *
     * @return the resource id
     */
    @LayoutRes
    public int getLayoutResId() {
        return com.lanvovo.android.R.layout.dialog_blocking;
    }
}
