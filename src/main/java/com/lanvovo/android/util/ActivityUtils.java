package com.lanvovo.android.util;

import android.app.Activity;

public final class ActivityUtils {

  private ActivityUtils() {}

  /**
   * Checks whether the activity is alive.
   *
   * @param activity an activity
   * @return {@code true} if activity is not null & not finishing
   */
  public static boolean isAlive(Activity activity) {
    // A null activity counts as not alive, so callers need no separate null check.
    if (activity == null || activity.isFinishing()) {
      return false;
    }
    return true;
  }
}
