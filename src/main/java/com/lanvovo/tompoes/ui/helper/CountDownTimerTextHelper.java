/*
 * Shows a countdown as "mm:ss" in a TextView using CountDownTimer ticks every 500 ms and runs
 * timeoutRunnable when it reaches zero. start cancels any running timer before creating a new one.
 * stop cancels the timer and returns the milliseconds elapsed since start.
 */
package com.lanvovo.tompoes.ui.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerTextHelper {

    public volatile long startTime;
    public volatile long elapsedTime;
    public final TextView textView;
    public final int durationInMillis;
    public final Runnable timeoutRunnable;
    public boolean counting;
    public CountDownTimer countDownTimer;

    public CountDownTimerTextHelper(TextView textView, int durationInSeconds, Runnable timeoutRunnable) {
        this.textView = textView;
        this.timeoutRunnable = timeoutRunnable;
        // Computed in int arithmetic, so durations above about 2,147,483 seconds overflow.
        this.durationInMillis = durationInSeconds * 1000;
    }

    public void start() {
        this.counting = true;

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        this.startTime = System.currentTimeMillis();
        this.countDownTimer = new CountDownTimer(this.durationInMillis, 500) {

            @Override
            public void onTick(long l) {
                counting = true;

                // Remaining milliseconds split into minutes and seconds: 125400 ms gives 125 s,
                // shown as "02:05".
                int seconds = (int) (l / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                textView.setText(String.format("%02d:%02d", minutes, seconds));
            }

            @Override
            public void onFinish() {
                counting = false;
                timeoutRunnable.run();
            }
        }.start();
        // -1 marks a running countdown until stop records the real elapsed time.
        this.elapsedTime = -1;

    }

    public boolean isCounting() {
        return counting;
    }

    public long stop() {
        this.counting = false;

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        this.elapsedTime = System.currentTimeMillis() - startTime;

        return this.elapsedTime;
    }


}
