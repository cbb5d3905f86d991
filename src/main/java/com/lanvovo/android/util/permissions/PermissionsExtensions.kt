/*
 * Runtime permission helpers: checking a grant, requesting with an optional rationale step,
 * building intents for the app's system settings screens, and supplying text for a denial dialog.
 * Each request helper does nothing when the permission is already granted. It shows a rationale
 * dialog only when info is given and the system reports that a rationale is due, and otherwise
 * requests directly. getDenialDialogData and getDialogTagByRequestCode produce the same tag
 * strings, so a denial dialog's tag can be matched from a request code.
 */
package com.lanvovo.android.util.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lanvovo.android.R
import com.lanvovo.android.ui.dialog.ConfirmationDialog
import timber.log.Timber

/**
 * Returns boolean value indicating whether permission have been granted
 */
fun Context.hasGrantedPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * Requests permission, first showing a [ConfirmationDialog] with the rationale when needed
 */
fun FragmentActivity.requestActivityPermission(
    permission: String,
    requestCode: Int,
    permissionRationaleInfo: PermissionRationaleInfo? = null
) {
    Timber.d("requestPermission() called for permission: $permission, permissionRationaleInfo: ${permissionRationaleInfo}")

    // When the permission is already granted the function returns without requesting, so no
    // permission result arrives for this call.
    if (!applicationContext.hasGrantedPermission(permission)) {
        // shouldShowRequestPermissionRationale is true only after an earlier denial that was not
        // permanent, so a first request or a permanently denied one goes straight to
        // requestPermissions.
        if (permissionRationaleInfo != null && ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission
            )
        ) {
            // This branch only shows the dialog, added to the activity's fragment manager with the
            // permission string as its tag; no request is made here.
            ConfirmationDialog.Creator.create(
                permissionRationaleInfo.title,
                permissionRationaleInfo.text,
                permissionRationaleInfo.positiveButtonLabel,
                permissionRationaleInfo.negativeButtonLabel
            ).show(supportFragmentManager, permission)
        } else {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }
}

/**
 * Requests permission, first showing an alert dialog with the rationale when needed
 */
fun Activity.requestActivityPermission(
    permission: String,
    requestCode: Int,
    permissionRationaleInfo: PermissionRationaleInfo?
) {
    Timber.d("requestPermission() called for permission: $permission, permissionRationaleInfo: ${permissionRationaleInfo}")

    if (!applicationContext.hasGrantedPermission(permission)) {
        if (permissionRationaleInfo != null && ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                permission
            )
        ) {
            // Unlike the FragmentActivity overload, this dialog makes the request itself from its
            // positive button and then dismisses. The negative button only dismisses, leaving the
            // permission unrequested.
            AlertDialog.Builder(this)
                .setTitle(permissionRationaleInfo.title)
                .setMessage(permissionRationaleInfo.text)
                .setPositiveButton(permissionRationaleInfo.positiveButtonLabel) { dialog, _ ->
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(permission),
                        requestCode
                    )
                    dialog.dismiss()
                }
                .setNegativeButton(permissionRationaleInfo.negativeButtonLabel) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        } else {
            requestPermissions(arrayOf(permission), requestCode)
        }
    }
}

/**
 * Requests permission, first showing a [ConfirmationDialog] with the rationale when needed
 */
fun Fragment.requestFragmentPermission(
    permission: String,
    requestCode: Int,
    permissionRationaleInfo: PermissionRationaleInfo?
) {
    Timber.d("requestPermission() called for permission: $permission, permissionRationaleInfo: ${permissionRationaleInfo}")

    // requireContext throws if the fragment is not attached, so this must be called while the
    // fragment has a host.
    if (!requireContext().hasGrantedPermission(permission)) {
        if (permissionRationaleInfo != null && shouldShowRequestPermissionRationale(permission)) {
            // Shown on the host activity's fragment manager rather than the fragment's child
            // manager, again tagged with the permission string.
            ConfirmationDialog.Creator.create(
                permissionRationaleInfo.title,
                permissionRationaleInfo.text,
                permissionRationaleInfo.positiveButtonLabel,
                permissionRationaleInfo.negativeButtonLabel
            ).show(requireActivity().supportFragmentManager, permission)
        } else {
            // Fragment.requestPermissions delivers the result to this fragment's
            // onRequestPermissionsResult rather than to the activity's.
            requestPermissions(arrayOf(permission), requestCode)
        }
    }
}

/**
 * Both branches open the app details screen for this package through a package: URI; below API 26
 * the intent also carries app_package and app_uid extras.
 */
fun getOpenAppSettingsIntent(context: Context): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + context.packageName))
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)
    }
}

/**
 * Builds the same intent as the Context version, taking the package name and uid from this
 * activity.
 */
fun Activity.getOpenAppSettingsIntent(): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + packageName))
    } else {
        // As in the Context version, a package data URI is set on this branch.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:" + packageName))
            .putExtra("app_package", packageName)
            .putExtra("app_uid", applicationInfo.uid)
    }
}

/**
 * On API 26 and up this opens one notification channel's settings, with the package given as a
 * fixed string rather than packageName and channelId passed through as is. Earlier versions open
 * the app-wide notification screen, identified by the app_package and app_uid extras.
 */
fun Activity.appNotificationSettingsIntent(channelId: String?): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
            .putExtra(Settings.EXTRA_APP_PACKAGE, "com.lanvovo.android")
    } else {
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra("app_package", packageName)
            .putExtra("app_uid", applicationInfo.uid)
    }
}

/**
 * Retrieve denial dialog data as [PermissionRationaleInfo] for given permission
 */
fun Context.getDenialDialogData(perms: String): PermissionRationaleInfo {
    // These are declared without values; every when branch assigns all three, which lets them be
    // read after the when.
    var title: String
    var text: String
    var dialogTag: String

    when (perms) {
        // All three storage and media read permissions share one title, message and tag.
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES -> {
            title = resources.getString(R.string.dialog_error_permissions_storage_title)
            text =
                resources.getString(R.string.permission_request_message_denial_error_read_external_storage)
            dialogTag = "read_external_storage_permission_denied"
        }
        Manifest.permission.CAMERA -> {
            title = resources.getString(R.string.dialog_error_permissions_camera_title)
            text =
                resources.getString(R.string.permission_request_message_denial_error_camera)
            dialogTag = "camera_permission_denied"
        }
        Manifest.permission.RECORD_AUDIO -> {
            title = resources.getString(R.string.dialog_error_permissions_microphone_title)
            text =
                resources.getString(R.string.permission_request_message_denial_error_record_audio)
            dialogTag = "record_audio_permission_denied"
        }
        else -> {
            // Any other permission gets empty title, text and tag, while the button labels below
            // are still loaded.
            title = ""
            text = ""
            dialogTag = ""
        }
    }
    // The button labels are the same for every permission: go_to_settings as positive and cancel
    // as negative.
    return PermissionRationaleInfo(
        title,
        text,
        resources.getString(R.string.go_to_settings),
        resources.getString(R.string.cancel),
        dialogTag
    )
}

/**
 * Maps request codes to the same tag strings that getDenialDialogData returns, so the two must
 * change together. For example, 30, 31 and 32 all yield read_external_storage_permission_denied,
 * and any unlisted code gives an empty string.
 */
fun getDialogTagByRequestCode(requestCode: Int): String {
    return when (requestCode) {
        30, 31, 32 -> "read_external_storage_permission_denied"
        40 -> "camera_permission_denied"
        50 -> "record_audio_permission_denied"
        else -> ""
    }
}
