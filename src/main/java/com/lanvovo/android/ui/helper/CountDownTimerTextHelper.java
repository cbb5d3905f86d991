/*
 * Shows a mm:ss countdown in a TextView, runs a callback when it reaches zero, and measures how
 * long the count ran until stop. start and stop share the timer, the counting flag and the start
 * time.
 */
package com.lanvovo.android.ui.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTimerTextHelper {
  public final int            durationInMillis;
  public final TextView       textView;
  public final Runnable       timeoutRunnable;
  public CountDownTimer       countDownTimer;
  public boolean              counting;
  public volatile long        startTime;
  public volatile long       elapsedTime;

  public CountDownTimerTextHelper(TextView textView, int durationInSeconds, Runnable timeoutRunnable) {
    this.textView        = textView;
    this.timeoutRunnable = timeoutRunnable;
    durationInMillis     = durationInSeconds * 1000;
  }

  public void start() {
    counting = true;

    // A restart cancels the previous timer, so only one timer writes into the TextView.
    if(countDownTimer != null) {
      countDownTimer.cancel();
    }

    startTime      = System.currentTimeMillis();
    // Ticks every 500 ms; with 125400 ms left, 125 s gives minutes 2 and seconds 5, shown as
    // 02:05.
    countDownTimer = new CountDownTimer(durationInMillis, 500) {
      @Override public void onTick(long millisUntilFinished) {
        counting = true;

        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds     = seconds % 60;

        textView.setText(String.format("%02d:%02d", minutes, seconds));
      }

      @Override public void onFinish() {
          counting = false;
          timeoutRunnable.run();
      }
    };

    countDownTimer.start();

    // Reset until stop() is called
    elapsedTime    = -1;
  }

  public boolean isCounting() {
      return counting;
  }

  public long stop() {
    counting = false;

    if(countDownTimer != null) {
      countDownTimer.cancel();
    }

    // Milliseconds since the last start, which keeps growing past the duration if the timer had
    // already finished.
    elapsedTime = System.currentTimeMillis() - startTime;

    return elapsedTime;
  }
}
