/*
 * Runs a BlockingAsyncTask behind a progress dialog whose bar stays hidden until the first
 * progress report. The dialog field comes from the base class.
 */
package com.lanvovo.nucleus.android.media.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.lanvovo.android.R;
import com.lanvovo.tompoes.ui.util.BlockingAsyncTask;

public abstract class ProgressAsyncTask<Params, Progress, Result> extends BlockingAsyncTask<Params, Progress, Result> {

    /**
     * Bound to the main looper so a background thread can call updateProgress while the view
     * changes on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressAsyncTask(FragmentActivity activity, String tag) {
        super(activity, tag);
    }

    /**
     * progress is a fraction scaled to percent and truncated, so 0.425 sets the bar to 42. Layouts
     * without a progress_bar view ignore the call.
     */
    public void updateProgress(final double progress) {
        handler.post(() -> {
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    public void doPreExecute() {
        super.doPreExecute();

        ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId(){
        return R.layout.dialog_progress;
    }

}
