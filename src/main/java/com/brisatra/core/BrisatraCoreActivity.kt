/*
 * Runs a camera capture flow whose steps are driven by a shared flow controller, with all capture,
 * image and config state kept in shared holders outside the activity. On creation it clears that
 * state, registers itself with the controller and starts the flow once camera permission is held.
 * The controller keeps a reference to this activity only while it is resumed. finishFlow ends a
 * run by reporting cancel or success to the registered listener, then resetting state and closing.
 */
package com.brisatra.core

import app.sdk.core.AppConfig.CaptureState
import app.sdk.core.AppConfig.ConfigHolder
import app.sdk.core.AppConfig.ImageState
import app.sdk.core.AppConfig.ListenerHolder
import app.sdk.core.AppConfig.Phase
import sdk.internal.flow.FlowControllerProvider
import sdk.internal.flow.camera.CameraFragment
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brisatra.core.extensions.withWatermark
import com.brisatra.core.internal.Side
import com.brisatra.core.result.BrisatraDocumentResult

class BrisatraCoreActivity : AppCompatActivity() {

    companion object {
        const val NO_RESULT_CODE = 0
    }

    /**
     * When cancelled is false, the front and back images on Phase.result are watermarked in place
     * before onSuccess receives the result. Phase is reset only after the listener callback
     * returns.
     */
    fun finishFlow(cancelled: Boolean) {
        // Any camera fragment is removed before the listener is called.
        supportFragmentManager.fragments.find { it is CameraFragment }?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        if (cancelled) {
            ListenerHolder.listener?.onCanceled()
        } else {
            with(Phase.result) {
                this.frontImage = this.frontImage?.withWatermark(applicationContext)
                this.backImage = this.backImage?.withWatermark(applicationContext)
                // Only format, source and notes come from Phase.documentData. Every other field of
                // the document result is null or an empty list.
                if (CaptureState.hasDocument) {
                    val documentData = Phase.documentData
                    this.document = BrisatraDocumentResult(
                        null, null, null, null, null, null, null,
                        documentData?.formatName, documentData?.sourceName,
                        documentData?.notes, emptyList(), null
                    )
                }
            }
            ListenerHolder.listener?.onSuccess(Phase.result)
        }
        Phase.reset()
        FlowControllerProvider.getController().backStack.clear()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brisatra_core_flow)

        // The controller needs this activity before start() runs, so it is registered first.
        FlowControllerProvider.getController().activity = this
        // These holders can still hold values from an earlier run, so each one is cleared before a
        // new flow starts.
        ConfigHolder.session = null
        ImageState.front = null
        ImageState.back = null
        Phase.reset()
        CaptureState.pendingImage = null
        CaptureState.pendingBitmap = null
        CaptureState.side = Side.FRONT
        CaptureState.autoCapture = false
        CaptureState.hasDocument = false
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // If permission is already held, the flow starts at once. Otherwise it starts from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            FlowControllerProvider.getController().start()
        } else {
            // This request code must match the one compared in onRequestPermissionsResult, or a
            // grant never starts the flow.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA), Brisatra.getPermissionInt("CAMERA")
            )
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun onDestroy() {
        val controller = FlowControllerProvider.getController()
        // The same shared state is cleared again here, so nothing from this run outlives the
        // activity.
        controller.activity = null
        controller.currentFragment = null
        FlowControllerProvider.getController().backStack.clear()
        ConfigHolder.session = null
        ImageState.front = null
        ImageState.back = null
        Phase.reset()
        CaptureState.pendingImage = null
        CaptureState.pendingBitmap = null
        CaptureState.side = Side.FRONT
        CaptureState.autoCapture = false
        CaptureState.hasDocument = false
        super.onDestroy()
    }

    override fun onPause() {
        val controller = FlowControllerProvider.getController()
        // Dropping the reference keeps the controller from using a paused activity. onResume
        // restores it.
        controller.activity = null
        controller.currentFragment = null
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A denial, or empty results from an interrupted request, cancels the flow whatever the
        // request code. A grant with any other code does nothing.
        if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == Brisatra.getPermissionInt("CAMERA")) {
                // The permission dialog pauses the activity, and onPause clears this reference, so
                // it is set again before start().
                FlowControllerProvider.getController().activity = this
                FlowControllerProvider.getController().start()
            }
        } else {
            FlowControllerProvider.getController().cancelBrisatra()
        }
    }

    override fun onResume() {
        super.onResume()
        FlowControllerProvider.getController().activity = this
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow and the back button both go through the controller's goBack. Neither calls
        // super, so the activity is never finished directly here.
        FlowControllerProvider.getController().goBack()
        return true
    }

    override fun onBackPressed() {
        FlowControllerProvider.getController().goBack()
    }

}
