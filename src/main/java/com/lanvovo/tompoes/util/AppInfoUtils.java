/*
 * Reads this app's version name and code from the PackageManager and opens an app's store page.
 * getAppVersionName and getAppVersionCode each run the full lookup in getAppVersionInfo and pick
 * one side of the pair. The store helper tries the market URI first and falls back to the web
 * page.
 */
package com.lanvovo.tompoes.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.util.Pair;

import timber.log.Timber;

/**
 * Utility class for app information
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    @SuppressWarnings("all")
    public static Pair<String, Integer> getAppVersionInfo(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            return new Pair<>(info.versionName, info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
            throw new IllegalArgumentException("Unable to get version info from context", e);
        }
    }

    @SuppressWarnings("all")
    public static String getAppVersionName(Context context) {
        return getAppVersionInfo(context).first;
    }

    @SuppressWarnings("all")
    public static Integer getAppVersionCode(Context context) {
        return getAppVersionInfo(context).second;
    }

    public static void openGooglePlayDetails(Activity activity, String appId) {
        Uri uri = Uri.parse("market://details?id=" + appId);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack, and MULTIPLE_TASK with
        // CLEAR_WHEN_TASK_RESET opens it apart from this app's task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Used when no app handles the market scheme; an exception from this second start is
            // not caught here.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }
}
