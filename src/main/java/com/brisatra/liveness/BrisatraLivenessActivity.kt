/*
 * Hosts the liveness flow on screen. On creation it keeps the display on and requests audio and
 * camera access if either is missing. Once both are granted, either at once or in the permission
 * result, it attaches itself to the flow controller, starts the controller and then starts
 * viewModelFactory's livenessCheck. onResume reattaches the activity and onPause and onDestroy
 * detach it. Both back and up are routed to the current fragment's backPressed.
 */
package com.brisatra.liveness

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.liveness.ui.getFlowController
import com.brisatra.liveness.exceptions.critical.CameraPermissionException
import com.brisatra.liveness.flow.views.BrisatraParentFragment

class BrisatraLivenessActivity : AppCompatActivity() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Evaluates to 1337. onRequestPermissionsResult acts only on results that carry this code.
     */
    val permissionRequestCode = defaultCode + 1337

    override fun onBackPressed() {
        // Uses the controller's currentFragment first, then the first visible fragment of the
        // host's fragment manager. If neither exists, it only logs, and the back press is consumed
        // without finishing the activity.
        val fragment = getFlowController().currentFragment
            ?: getFlowController().activity?.supportFragmentManager?.fragments?.firstOrNull { it.isVisible } as BrisatraParentFragment?
            ?: run {
                Log.e("FlowController", "No active fragment")
                return
            }

        fragment.backPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brisatra_core_flow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // If either permission is missing, both are requested again together.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) ||
            (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                permissionRequestCode,
            )
        } else {
            // The activity is set before start so that the controller has a host. This also needs
            // BrisatraLiveness.start to have assigned viewModelFactory, or reading the lateinit
            // property throws.
            getFlowController().activity = this
            getFlowController().start()
            BrisatraLiveness.viewModelFactory.livenessCheck.start()
        }
    }

    override fun onDestroy() {
        getFlowController().detach()
        // Clearing the back stack after detaching leaves no fragments from this activity in the
        // controller.
        getFlowController().backStack.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        if (requestCode == permissionRequestCode) {
            // Every requested permission, RECORD_AUDIO and CAMERA, must be granted.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                getFlowController().activity = this
                getFlowController().start()
                BrisatraLiveness.viewModelFactory.livenessCheck.start()
            } else {
                // A refused audio permission is also reported as CameraPermissionException.
                BrisatraLiveness.callingListener.onError(CameraPermissionException())
                getFlowController().cancelLiveness()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getFlowController().activity = this
    }

    override fun onPause() {
        // Detaches on every pause; onResume sets the activity again.
        getFlowController().detach()
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks the up action as handled after it has been routed to onBackPressed.
        return true
    }
}
