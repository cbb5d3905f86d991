/*
 * Shows a message with a typewriter effect, then reveals two buttons: one finishes the host
 * activity, the other opens a mail app addressed to the support email. A main-thread Handler runs
 * the typer every 50 ms, showing one more character per tick. The running flag, guarded by the
 * fragment's monitor, is shared by startTypingAnimation, onPause and the typer.
 */
package com.lanvovo.android.registration.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lanvovo.android.R;
import com.lanvovo.android.control.AccountControl;
import com.lanvovo.android.util.ActivityUtils;

import javax.inject.Inject;

public class MaxFaxFragment extends Hilt_MaxFaxFragment {

    @Inject
    AccountControl accountControl;

    public Handler handler;
    public boolean running;
    public Runnable typer;

    public int currentIx;
    public String contentString;
    public int totalDelay;

    public TextView contentView;
    public TextView changedMindButton;
    public TextView contactTeamButton;


    public MaxFaxFragment() {
        super(R.layout.fragment_maxfax);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getStringExtraOrThrow("support_number");
        View mainView = getMainView();

        View contentHolder = mainView.findViewById(R.id.content_holder);

        // Setting the index to the text length makes the next tick take the finished branch, so
        // the rest of the typing is skipped.
        contentHolder.setOnClickListener(v -> currentIx = contentString.length());

        contentView = findViewById(R.id.content);

        changedMindButton = findViewById(R.id.changed_mind_button);
        changedMindButton.setOnClickListener(v -> {
            Activity activity = getActivity();

            if (ActivityUtils.isAlive(activity)) {
                activity.finish();
            }
        });

        contactTeamButton = findViewById(R.id.call_team_button);
        contactTeamButton.setOnClickListener(v -> {
            String[] emailRecipient = new String[]{getString(R.string.lanvovo_support_email)};
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, emailRecipient);
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_team_lanvovo_subject));
            try {
                startActivity(intent);
            } catch (Exception e) {
                //ignore
            }
        });

        contentString = getActivity().getString(R.string.regflow_maxfax_body);

        handler = new Handler(Looper.getMainLooper());
        typer = () -> {
            if (isRunning()) {
                if (currentIx < contentString.length()) {
                    String type;

                    // Pre-incrementing shows one more character each tick, followed by a full
                    // block (U+2588) as a cursor.
                    type = contentString.substring(0, ++currentIx) + "\u2588";
                    contentView.setText(type);
                }
                else {
                    String finished = contentString;

                    // totalDelay grows by 50 each tick from the start, so the cursor toggles every
                    // 400 ms: 350 gives 0 and the cursor shows, 400 gives 1 and it hides.
                    int seconds = totalDelay / 400;
                    if (seconds % 2 == 0)
                        finished += "\u2588";

                    contentView.setText(finished);
                    changedMindButton.setVisibility(View.VISIBLE);
                    contactTeamButton.setVisibility(View.VISIBLE);
                }

                // The typer keeps reposting itself after the text is complete, so the cursor keeps
                // blinking until the fragment is paused.
                handler.postDelayed(typer, 50);

                totalDelay += 50;
            }
        };

        startTypingAnimation();
    }

    public final synchronized void startTypingAnimation() {
        // The flag check keeps a second loop from starting when both onActivityCreated and
        // onResume call this method.
        if (!running) {
            running = true;
            handler.postDelayed(typer, 100);
        }
    }

    synchronized private boolean isRunning() {
        return running;
    }

    @Override
    public void onResume() {
        super.onResume();
        startTypingAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the queued typer exit on its next run. currentIx is kept, so
        // onResume continues typing where it stopped.
        synchronized (this) {
            running = false;
        }
    }
}
