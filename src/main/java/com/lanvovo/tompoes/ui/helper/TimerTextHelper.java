/*
 * Shows the time elapsed since start as "mm:ss" by posting itself to a Handler every 500 ms.
 * elapsedTime doubles as the run flag: start sets it to -1, and stop stores the real duration and
 * removes pending posts, which ends the loop.
 */
package com.lanvovo.tompoes.ui.helper;

import android.os.Handler;
import android.widget.TextView;

public class TimerTextHelper implements Runnable {

    public volatile long startTime;
    public volatile long elapsedTime;
    public final TextView textView;
    public final Handler handler;

    public TimerTextHelper(TextView textView) {
        // new Handler() binds to the calling thread's Looper, so this constructor needs a thread
        // that has one.
        this(textView, new Handler());
    }

    public TimerTextHelper(TextView textView, Handler handler) {
        this.textView = textView;
        this.handler = handler;
    }

    @Override
    public void run() {
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        textView.setText(String.format("%02d:%02d", minutes, seconds));

        // Reschedules only while running; after stop, elapsedTime is no longer -1 and the loop
        // ends.
        if (this.elapsedTime == -1) {
            handler.postDelayed(this, 500);
        }
    }

    public void start() {
        this.startTime = System.currentTimeMillis();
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
