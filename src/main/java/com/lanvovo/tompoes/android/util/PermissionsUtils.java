/*
 * Checks and requests runtime permissions for an activity or a fragment. Both request paths wrap
 * the system request in a runnable and hand it to one private helper. The helper runs it at once,
 * or shows the explanation in a dialog and runs it only when the user taps OK.
 */
package com.lanvovo.tompoes.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission requests. When the system asks for a rationale and an explanation is given,
 * the explanation is shown first and the request follows its OK button.
 */
public final class PermissionsUtils {
    private PermissionsUtils() {
    }

    /**
     * True only when the permission is granted to this context now.
     */
    public static boolean hasGrantedPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Without an explanation, the system prompt appears at once.
     */
    public static void requestPermission(Activity activity, String permission, int requestCode) {
        requestPermission(activity, permission, requestCode, null);
    }

    public static void requestPermission(Activity activity, String permission, int requestCode, String explanation) {
        Runnable request = () -> ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        // The && short-circuits, so the rationale is not checked at all when no explanation is
        // given.
        request(activity, explanation != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? explanation : null, request);
    }

    public static void requestPermission(Fragment fragment, String permission, int requestCode, String explanation) {
        // The fragment's own request sends the result to the fragment, while the dialog still
        // needs the host activity, which requireActivity throws for when the fragment is detached.
        Runnable request = () -> fragment.requestPermissions(new String[]{permission}, requestCode);
        request(fragment.requireActivity(), explanation != null && fragment.shouldShowRequestPermissionRationale(permission) ? explanation : null, request);
    }

    /**
     * When the dialog is dismissed without OK, no request is made and no result arrives.
     */
    private static void request(Activity activity, String explanation, Runnable request) {
        if (explanation == null) {
            request.run();
        } else {
            new AlertDialog.Builder(activity).setMessage(explanation)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> request.run()).show();
        }
    }
}
