/*
 * Activity that explains a permission, lets the user grant or decline it, and finishes with
 * RESULT_OK or RESULT_CANCELED. The permission id comes from an intent extra, and only the camera
 * permission is handled; any other id throws. If the permission is already held at creation, the
 * activity finishes at once with success. Otherwise the allow button starts the system request,
 * and the answer arrives in onRequestPermissionsResult.
 */
package com.lanvovo.android.ui.activity

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.lanvovo.android.R
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.util.ActivityUtils
import com.lanvovo.android.util.permissions.hasGrantedPermission
import com.lanvovo.android.util.permissions.requestActivityPermission

class PermissionRequestActivity : DefaultLanvovoActivity(R.layout.activity_permission_request) {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation fails with an exception when the permission extra is missing.
        val permissionId = intent.getStringExtra(EXTRA_PERMISSION_ID)
            ?: throw NullPointerException("'EXTRA_PERMISSION' must be supplied")
        // The title extra is optional; without it the activity keeps its default title.
        intent.getStringExtra(EXTRA_TITLE)?.let {
            title = it
        }
        when (permissionId) {
            android.Manifest.permission.CAMERA -> {
                val permissionHeadline = findViewById<TextView>(R.id.permission_headline)
                permissionHeadline.setText(R.string.permissions_camera_headline)
                val permissionText = findViewById<TextView>(R.id.permission_subtext)
                permissionText.setText(R.string.permissions_camera_subtext)
                val allowAccessButton =
                    findViewById<AppCompatTextView>(R.id.allow_access_button).apply {
                        text = resources.getText(R.string.allow_access)
                        setOnClickListener { this@PermissionRequestActivity.requestActivityPermission(permissionId, REQUEST_CODE) }
                    }
                val cancelButton = findViewById<TextView>(R.id.cancel).apply {
                    text = resources.getText(R.string.cancel)
                    setOnClickListener { finish() }
                }
                // This check runs after the views are set up, so an already granted permission
                // finishes straight away with RESULT_OK.
                if (hasGrantedPermission(permissionId)) {
                    permissionGranted()
                }
            }

            else -> throw IllegalArgumentException("Unsupported permission $permissionId")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results that arrive after the activity is no longer alive are ignored, and other request
        // codes go straight to the superclass.
        if (ActivityUtils.isAlive(this)) {
            if (requestCode == REQUEST_CODE) {
                // An empty result array, which the system delivers when the request is
                // interrupted, counts as a denial. Only the first entry is checked because a
                // single permission is requested.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted()
                } else {
                    permissionNotGranted()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun permissionGranted() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun permissionNotGranted() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_PERMISSION_ID = "permission"
        private const val EXTRA_TITLE = "title"
        /**
         * Matches the code passed when requesting, so onRequestPermissionsResult can recognise its
         * own answer.
         */
        private const val REQUEST_CODE = 40
    }
}
