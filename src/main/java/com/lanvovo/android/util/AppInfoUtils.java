/*
 * Reads the app's own version name and code from the package manager and opens a package's store
 * listing. Each version getter calls getAppVersionInfo afresh, so each does its own package
 * lookup, and a failed lookup surfaces as IllegalArgumentException.
 */
package com.lanvovo.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.util.Pair;

import timber.log.Timber;

public class AppInfoUtils {

  private AppInfoUtils() {}

  public static Pair<String, Integer> getAppVersionInfo(Context context) {
    try {

      String packageName = context.getPackageName();

      // Looks up the app's own package with flags 0. A NameNotFoundException is logged and
      // rethrown as an unchecked exception, so callers need no checked handling.
      PackageInfo pInfo = context
          .getPackageManager()
          .getPackageInfo(packageName, 0);
      return new Pair<>(pInfo.versionName, pInfo.versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      Timber.e(e);
      throw new IllegalArgumentException("Unable to get version info from context", e);
    }
  }

  public static String getAppVersionName(Context context) {
    return getAppVersionInfo(context).first;
  }

  public static Integer getAppVersionCode(Context context) {
    return getAppVersionInfo(context).second;
  }

  public static void openGooglePlayDetails(Activity activity, String packageName) {
    Uri uri = Uri.parse("market://details?id=" + packageName);
    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
    // NO_HISTORY, MULTIPLE_TASK and NEW_DOCUMENT together open the store screen as its own task,
    // kept out of the history stack.
    int flags1 = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
    int flags2 = Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
    goToMarket.addFlags(flags1 | flags2);
    try {
      activity.startActivity(goToMarket);
    } catch (ActivityNotFoundException e) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
  }
}
