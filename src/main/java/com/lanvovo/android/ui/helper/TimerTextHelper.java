/*
 * Shows a running mm:ss clock in a TextView: start stamps the time and posts itself, run redraws
 * and reposts every 500 ms while elapsedTime is -1, and stop records the elapsed milliseconds and
 * removes pending runs.
 */
package com.lanvovo.android.ui.helper;

import android.os.Handler;
import android.widget.TextView;

public class TimerTextHelper implements Runnable {

    public final TextView textView;
    public volatile long startTime;
    public volatile long elapsedTime;
    public final Handler handler;

    public TimerTextHelper(TextView textView) {
        this(textView, new Handler());
    }

    public TimerTextHelper(TextView textView, Handler handler) {
        this.textView = textView;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Example: 125,000 ms elapsed gives 125 s, shown as "02:05"; minutes are not wrapped at
        // 60.
        final int secs = (int) ((System.currentTimeMillis() - startTime) / 1000);
        final int mins = secs / 60;
        final int remainderSecs = secs % 60;
        textView.setText(String.format("%02d:%02d", mins, remainderSecs));
        if (elapsedTime == -1) {
            final int fiveHundredMillis = 500;
            handler.postDelayed(this, fiveHundredMillis);
        }
    }

    public void start() {
        startTime = System.currentTimeMillis();
        this.elapsedTime = -1;
        handler.post(this);
    }

    public long stop() {
        this.elapsedTime = System.currentTimeMillis() - startTime;
        handler.removeCallbacks(this);
        return this.elapsedTime;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }
}
