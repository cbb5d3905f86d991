/*
 * Blocking task whose dialog shows a determinate progress bar, hidden in doPreExecute until the
 * first updateProgress call makes it visible.
 */
package com.lanvovo.android.media.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;

public abstract class ProgressAsyncTask extends BlockingAsyncTask {
    /**
     * Bound to the main looper, so updateProgress can be called from the worker thread while its
     * view changes run on the UI thread.
     */
    public final Handler handler;

    public ProgressAsyncTask(FragmentActivity activity, String title) {
        super(activity, title);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_progress;
    }

    /**
     * progress is a fraction that is multiplied by 100 and truncated; for example, 0.456 shows 45.
     */
    public void updateProgress(double progress) {
        handler.post(() -> {
            ProgressBar spinner = dialog.findViewById(R.id.progress);
            if (spinner != null) {
                spinner.setVisibility(View.VISIBLE);
                spinner.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void doPreExecute() {
        super.doPreExecute();

        ProgressBar spinner = dialog.findViewById(R.id.progress);
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

}
