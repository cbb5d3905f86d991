/*
 * Connects a camera screen to its hosting activity: it takes camera commands from an event bus,
 * captures photos or videos, saves each capture through the view model, and passes the saved Uri,
 * wrapped with image or video metadata, to the activity's CameraCaptureCallback. The event bus
 * subscription lasts from onViewCreated to onDestroyView. The options menu shows a single flash
 * icon for the current flash mode, and tapping it stores the next mode in the view model.
 */
package com.lanvovo.android.media.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Flash
import com.lanvovo.android.R
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.media.editor.events.MediaEditorOptionsEvent
import com.lanvovo.android.media.ui.util.CameraCaptureCallback
import com.lanvovo.android.media.ui.util.CaptureMode
import com.lanvovo.android.model.media.MediaMetadata
import com.lanvovo.android.util.EventBus
import com.lanvovo.protocol.AttachmentsProto
import com.squareup.otto.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class NewLanvovoCameraFragment : CameraFragment(R.layout.fragment_lanvovo_camera) {

    /**
     * Must be injected before onViewCreated runs, because registration reads it and an unset
     * lateinit property throws.
     */
    @Inject
    lateinit var eventBus: EventBus

    init {
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called.
        setHasOptionsMenu(true)
    }

    /**
     * Looked up from the current activity on every access. It throws IllegalArgumentException when
     * the activity does not implement the callback, and requireActivity throws if the fragment is
     * detached.
     */
    val cameraCaptureCallback: CameraCaptureCallback
        get() {
            val activity = requireActivity()
            return if (activity is CameraCaptureCallback) {
                activity
            } else {
                throw IllegalArgumentException("Attached activity must implement CaptureCallback")
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventBus.register(this)
    }

    override fun onDestroyView() {
        // Unregistered when the view is torn down, matching the registration in onViewCreated.
        eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun getInitialCaptureMode(): CaptureMode {
        // The attached activity may choose the initial mode; otherwise fall back to the default.
        return cameraCaptureCallback.captureMode ?: super.getInitialCaptureMode()
    }

    /**
     * A null result is ignored. Saving runs in the activity's lifecycleScope, so it is cancelled
     * if the activity is destroyed. A null saved Uri means the callback is never told about the
     * capture.
     */
    override fun onPictureResult(result: PictureResult?) {
        result?.also {
            val activity = requireActivity()
            activity.lifecycleScope.launch {
                val uri = cameraViewModel.saveOutput(
                    activity.contentResolver,
                    it.data,
                    AttachmentsProto.Attachment.Type.IMAGE
                )
                uri?.let { savedUri ->
                    val wrappedUri = WrappedUri.Builder(
                        savedUri,
                        MediaMetadata(AttachmentsProto.Attachment.Type.IMAGE)
                    ).build()
                    cameraCaptureCallback.onCameraCapture(wrappedUri)
                }
            }
        }
    }

    /**
     * Works like the picture path, but saves the recorded file as a VIDEO attachment.
     */
    override fun onVideoResult(result: VideoResult?) {
        result?.also {
            val activity = requireActivity()
            activity.lifecycleScope.launch {
                val uri = cameraViewModel.saveOutput(
                    activity.contentResolver,
                    it.file,
                    AttachmentsProto.Attachment.Type.VIDEO
                )
                uri?.let { savedUri ->
                    val wrappedUri = WrappedUri.Builder(
                        savedUri,
                        MediaMetadata(AttachmentsProto.Attachment.Type.VIDEO)
                    ).build()
                    cameraCaptureCallback.onCameraCapture(wrappedUri)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.lanvovo_camera, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Only the item that matches the current mode is shown, and TORCH uses the "on" icon.
        val flashMode = cameraView.flash
        menu.findItem(R.id.action_flash_auto).isVisible = flashMode === Flash.AUTO
        menu.findItem(R.id.action_flash_off).isVisible = flashMode === Flash.OFF
        menu.findItem(R.id.action_flash_on).isVisible = flashMode === Flash.ON || flashMode === Flash.TORCH
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each item sets the mode that follows the one it shows, so repeated taps cycle auto → on
        // → off → auto.
        val handled = when (item.itemId) {
            R.id.action_flash_auto -> {
                cameraViewModel.flashMode.value = Flash.ON
                true
            }
            R.id.action_flash_off -> {
                cameraViewModel.flashMode.value = Flash.AUTO
                true
            }
            R.id.action_flash_on -> {
                cameraViewModel.flashMode.value = Flash.OFF
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
        return handled
    }

    @Subscribe
    fun onMediaEditorOptionsEvent(event: MediaEditorOptionsEvent) {
        Timber.d("onMediaEditorOptionsEvent() called with %s", event)
        // Enum values are compared by identity, and any other event type falls through with no
        // effect.
        when {
            event.type === MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_PHOTO_CLICKED -> {
                cameraViewModel.captureMode.value = CaptureMode.PHOTO
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_TOGGLE_VIDEO_CLICKED -> {
                cameraViewModel.captureMode.value = CaptureMode.VIDEO
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_FACING_TOGGLED -> {
                cameraView.toggleFacing()
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_VIDEO_TIMEOUT -> {
                stopVideoRecording()
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_TAKE_PICTURE -> {
                // The shutter sound setting is applied again before each picture and each video
                // stop, but not before starting a recording.
                cameraView.setPlaySounds(shouldPlayShutterSounds())
                cameraView.takePicture()
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_START_VIDEO -> {
                startVideoRecording()
            }
            event.type === MediaEditorOptionsEvent.Type.CAMERA_STOP_VIDEO -> {
                cameraView.setPlaySounds(shouldPlayShutterSounds())
                stopVideoRecording()
            }
        }
    }
}
