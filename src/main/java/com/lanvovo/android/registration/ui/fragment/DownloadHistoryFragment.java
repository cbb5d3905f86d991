/*
 * Shows a registration step that downloads data in the background and closes the host activity
 * with RESULT_OK once the download succeeds. After the activity is created, it wires up the retry
 * and mail buttons. downloadData then enqueues a unique two-step WorkManager chain and observes
 * the last step; failure switches the screen to an error state with both buttons shown. While
 * downloading, a main-thread Handler animates trailing dots on the first text line. The running
 * flag is shared by syncAnimation, onPause and the blinker, and is guarded by the fragment's
 * monitor. Destroying the fragment cancels the unique work.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.lanvovo.android.Client;
import com.lanvovo.android.R;
import com.lanvovo.android.control.RegistrationControl;
import com.lanvovo.android.registration.ui.DownloadHistoryActivity;
import com.lanvovo.android.util.ActivityUtils;
import com.lanvovo.android.workers.ContactsSyncWorker;
import com.lanvovo.android.workers.DownloadHistoryWorker;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class DownloadHistoryFragment extends Hilt_DownloadHistoryFragment {

    /**
     * The blinker cycles dots through 0..2 and appends dots + 1 periods, so one to three periods
     * are shown.
     */
    public final int TOTAL_DOTS = 3;
    public int dots = 0;
    /**
     * True while the blinker should keep reposting itself; clearing it makes the already-posted
     * callback stop on its next tick.
     */
    public boolean running;
    public Handler handler;
    public Runnable blinker;

    @Inject
    RegistrationControl registrationControl;

    @Inject
    Client client;

    public View retryButton;
    public View mailTeamLanvovoButton;

    /**
     * The base text captured in configureInitialState; the blinker builds from this string each
     * time, not from the view's text, so periods never pile up.
     */
    public String downloadingString;

    public enum State {
        DOWNLOADING, ERROR,
    }

    public State state;


    public TextView textView1;
    public TextView textView2;

    public WorkManager workManager;

    public DownloadHistoryFragment() {
        super(R.layout.fragment_regflow_download_data);
        // The handler and blinker must exist before any lifecycle callback, because
        // configureInitialState and onResume both call syncAnimation, which posts the blinker.
        setupAnimation();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before downloadData runs, since downloadData uses it to enqueue and observe
        // the work.
        workManager = WorkManager.getInstance(getActivity());

        // Both buttons are looked up before configureInitialState, which changes their visibility.
        mailTeamLanvovoButton = configureMailTeamLanvovoButton();

        retryButton = findViewById(R.id.button_done);

        if (retryButton != null) {
            configureButtonShadow(retryButton);
            retryButton.setOnClickListener(v -> downloadData());
        }

        textView1 = findViewById(R.id.regflow_download_data_text1);
        textView2 = findViewById(R.id.regflow_download_data_text2);

        configureInitialState();

        // downloadData resets the initial state itself, so the same method serves the first run
        // and the retry button.
        downloadData();
    }



    public final void configureInitialState() {
        downloadingString = getString(R.string.regflow_download_data_text1);

        textView1.setText(downloadingString);
        textView2.setText(getString(R.string.regflow_download_data_text2));

        mailTeamLanvovoButton.setVisibility(View.GONE);
        retryButton.setVisibility(View.GONE);

        state = State.DOWNLOADING;
        syncAnimation();
    }

    public final void configureErrorState() {
        textView1.setText(getString(R.string.regflow_download_data_error_text1));
        textView2.setText(getString(R.string.regflow_download_data_error_text2));

        mailTeamLanvovoButton.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.VISIBLE);

        // With ERROR set, syncAnimation only clears running; the pending blinker then exits
        // without overwriting the error text.
        state = State.ERROR;
        syncAnimation();
    }

    public final void setupAnimation() {
        handler = new Handler(Looper.getMainLooper());
        blinker = () -> {
            if (isRunning()) {
                // Example: when dots goes from 0 to 1, the loop appends two periods; the following
                // ticks give three periods, then one, every 500 ms.
                dots = (dots + 1) % TOTAL_DOTS;
                StringBuilder builder = new StringBuilder();
                builder.append(downloadingString);

                for (int i = 0; i <= dots; i++) {
                    builder.append(".");
                }

                textView1.setText(builder);

                handler.postDelayed(blinker, 500);
            }
        };
    }

    public final synchronized void syncAnimation() {
        // Posts a new loop only when none is flagged as running and the screen is downloading; the
        // error branch only clears the flag. Any other combination does nothing, so repeated calls
        // do not stack loops while running is true.
        if (!running && state == State.DOWNLOADING) {
            running = true;
            handler.postDelayed(blinker, 500);
        }
        else if (running && state == State.ERROR) {
            running = false;
        }
    }

    synchronized private boolean isRunning() {
        return running;
    }

    @Override
    public void onResume() {
        super.onResume();
        syncAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the flag is cleared; the queued blinker exits on its next tick without reposting,
        // and onResume restarts it through syncAnimation.
        synchronized (this) {
            running = false;
        }
    }

    public final void downloadData() {
        configureInitialState();

        // The id is that of the last request in the chain. Under WorkManager rules, a failure in
        // the first step also marks this step FAILED, so the observer sees the outcome of the
        // whole chain.
        UUID id = doDownloadHistory();

        // Tied to the view lifecycle owner, so updates stop once the fragment's view is destroyed.
        workManager.getWorkInfoByIdLiveData(id).observe(getViewLifecycleOwner(), (workInfo) -> {
            Activity activity = getActivity();

            // States other than SUCCEEDED and FAILED, such as RUNNING or CANCELLED, leave the
            // screen unchanged.
            if (!ActivityUtils.isAlive(activity) || workInfo == null) {
                return;
            }

            if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                Timber.d("Download DATA completed!");

                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                Timber.d("Download DATA failed!");
                configureErrorState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDownloadHistoryWork();
    }



    public View configureMailTeamLanvovoButton() {
        FragmentActivity activity = (FragmentActivity) getActivity();
        ((DownloadHistoryActivity) activity).getRegistrationConfig();

        String emailRecipient = getString(R.string.lanvovo_support_email);

        return configureMailTeamLanvovoButton(activity, findViewById(R.id.button_call_team_lanvovo), emailRecipient);
    }

    public View configureMailTeamLanvovoButton(FragmentActivity activity, View button, String emailRecipient) {
        // ACTION_SENDTO with a bare mailto URI limits the choice to mail apps; the recipient and
        // subject travel as extras.
        button.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailRecipient});
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_team_lanvovo_subject));
            // Any exception from startActivity, for example when no app handles the intent, is
            // swallowed, so the tap then does nothing.
            try {
                startActivity(intent);
            } catch (Exception e) {
                //ignore
            }
        });

        configureButtonShadow(button);

        return button;
    }

    public void configureButtonShadow(View v) {
        // Keeps the view's existing outline provider and delegates to it, only lowering the
        // outline alpha to 0.3 so the elevation shadow is lighter.
        ViewOutlineProvider vop = v.getOutlineProvider();
        v.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                vop.getOutline(view, outline);
                outline.setAlpha(0.3f);
            }
        });
    }


    public UUID doDownloadHistory() {
        OneTimeWorkRequest watchDoctorsWorkRequest = new OneTimeWorkRequest.Builder(DownloadHistoryWorker.class).build();

        // REPLACE cancels any chain already queued under this name, so a retry never runs
        // alongside an earlier attempt. The contacts sync runs first, and the history download
        // starts only after it succeeds.
        workManager.beginUniqueWork(
                "work_id:download_history",
                ExistingWorkPolicy.REPLACE,
                new OneTimeWorkRequest.Builder(ContactsSyncWorker.class).build()
        ).then(watchDoctorsWorkRequest).enqueue();

        return watchDoctorsWorkRequest.getId();
    }

    public void cancelDownloadHistoryWork() {
        // Must use the same unique name as doDownloadHistory, or the chain is not cancelled.
        workManager.cancelUniqueWork("work_id:download_history");
    }
}
