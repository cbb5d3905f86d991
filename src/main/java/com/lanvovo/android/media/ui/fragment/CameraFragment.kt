/*
 * Hosts a CameraView and routes its results into a CameraViewModel that is scoped either to this
 * fragment or to its activity. Setup in onViewCreated maps gestures and attaches a listener whose
 * picture and video callbacks write into the view model's LiveData. It also observes capture mode,
 * results and flash mode, so setting those values is what drives the view. The camera is opened in
 * onResume, closed in onPause and destroyed in onDestroy. Subclasses override the open hooks to
 * choose the starting mode and to consume results.
 */
package com.lanvovo.android.media.ui.fragment

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker
import com.lanvovo.android.R
import com.lanvovo.android.call.utils.RingerHelper
import com.lanvovo.android.control.MediaControl
import com.lanvovo.android.media.repository.MediaRepository
import com.lanvovo.android.media.ui.util.CaptureMode
import com.lanvovo.android.media.ui.viewmodel.CameraViewModel
import com.lanvovo.android.util.showToast
import javax.inject.Inject
import timber.log.Timber

/**
 * Backing the common UI & functionality of all the camera functionality
 */
open class CameraFragment(layoutResId: Int = R.layout.fragment_camera, private val useActivityViewModels: Boolean = false) : Hilt_CameraFragment(layoutResId) {

    @Inject
    lateinit var mediaControl: MediaControl

    @Inject
    lateinit var mediaRepository: MediaRepository

    /**
     * Holds the flash mode under PREF_LANVOVO_CAMERA_FLASH_MODE. It is read at view setup and
     * written only after the flash was set without throwing.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // get the view model, either activity wide, or fragment wide
    lateinit var cameraViewModel: CameraViewModel

    /**
     * Assigned in onViewCreated, and the lifecycle methods below rely on that having run. Reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var cameraView: CameraView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With useActivityViewModels true, fragments of the same activity get one shared
        // CameraViewModel, so capture mode, flash and results are shared between them.
        cameraViewModel = if (useActivityViewModels) {
            ViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
        } else {
            ViewModelProvider(this).get(CameraViewModel::class.java)
        }

        val localCameraView: CameraView = findViewById(R.id.camera)
        // Pinch and both scroll directions all drive zoom.
        localCameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        localCameraView.mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.ZOOM);
        localCameraView.mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.ZOOM);
        cameraView = localCameraView

        // Add a listener to handle events
        cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                Timber.d("onPictureTaken: $result")
                // Results are posted into the view model rather than handled here, and the
                // observer below forwards them to onPictureResult.
                cameraViewModel.pictureResult.value = result
            }

            override fun onVideoTaken(result: VideoResult) {
                Timber.d("onVideoTaken: $result")
                cameraViewModel.videoResult.value = result
            }

            override fun onCameraError(exception: CameraException) {
                // The error is logged with the current mode. An error in video mode also runs
                // stopVideoRecording, which restores the flash and stops the recording.
                Timber.e(exception, "Camera error (%s)", cameraView.mode)
                if (cameraView.mode == Mode.VIDEO) {
                    stopVideoRecording()
                }
            }
        })

        // Registered before the initial value is set, so the value from getInitialCaptureMode
        // reaches toggleCameraMode. The !! throws if null is posted.
        cameraViewModel.captureMode.observe(viewLifecycleOwner, { mode -> toggleCameraMode(mode!!) })

        cameraViewModel.captureMode.value = getInitialCaptureMode()

        cameraViewModel.pictureResult.observe(viewLifecycleOwner, { result -> onPictureResult(result) })

        cameraViewModel.videoResult.observe(viewLifecycleOwner, { result -> onVideoResult(result) })

        // by default the flash is set to AUTO
        cameraViewModel.flashMode.observe(viewLifecycleOwner, { flash -> changeFlashMode(flash!!) })
        // AUTO is used when nothing is stored. Flash.valueOf throws IllegalArgumentException if
        // the stored text is not the name of a Flash constant.
        val flashMode = sharedPreferences.getString("PREF_LANVOVO_CAMERA_FLASH_MODE", Flash.AUTO.name)!!
        cameraViewModel.flashMode.value = Flash.valueOf(flashMode)
    }

    /**
     * Subclasses override this to start in video. It is applied each time the view is created.
     */
    open fun getInitialCaptureMode(): CaptureMode = CaptureMode.PHOTO

    override fun onResume() {
        super.onResume()
        // Opened here and closed in onPause, so the camera is held only while the fragment is
        // resumed.
        cameraView.open()
    }

    override fun onPause() {
        cameraView.close()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.destroy()
    }

    fun toggleCameraMode(mode: CaptureMode) {
        if (mode == CaptureMode.VIDEO) {
            cameraView.mode = Mode.VIDEO
            cameraView.audio = Audio.ON
        } else {
            cameraView.mode = Mode.PICTURE
            cameraView.setAutoFocusMarker(DefaultAutoFocusMarker())
            cameraView.audio = Audio.OFF
        }
    }

    /**
     * Returns true after the flash is applied, saved and the menu refreshed. On a RuntimeException
     * nothing is saved, an error toast is shown if an activity is attached, and false is returned.
     */
    fun changeFlashMode(flashMode: Flash): Boolean {
        // setting the flash can throw, in which case an error toast is shown
        return try {
            cameraView.flash = flashMode
            sharedPreferences.edit().putString("PREF_LANVOVO_CAMERA_FLASH_MODE", flashMode.name).apply()

            // will switch up the drawable of the menu item
            invalidateOptionsMenu()
            true
        } catch (e: RuntimeException) {
            Timber.e(e, "error changing flash mode")
            activity?.showToast(R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
            false
        }
    }

    fun shouldPlayShutterSounds(): Boolean {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val shouldPlayShutterSound: Boolean
        val musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val notificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION)
        val ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING)

        // If any of the music, notification or ring streams is at volume 0, the result is false.
        // With all three above 0, the result is true only when RingerHelper returns info whose
        // vibrate flag is true, and false when it returns null.
        shouldPlayShutterSound = if (musicVolume == 0 || notificationVolume == 0 || ringVolume == 0) {
            false
        } else {
            val ringerMode: RingerHelper.RingerModeInfo? = RingerHelper.getRingerModeInfo(requireContext())
            ringerMode?.vibrate == true
        }
        return shouldPlayShutterSound
    }

    fun startVideoRecording() {
        // switching the camera flash from ON -> TORCH, so users can use flash for video as well
        val flashMode = cameraView.flash
        // Example: a flash set to ON becomes TORCH for the recording, while AUTO and OFF stay as
        // they are.
        if (flashMode == Flash.ON) {
            cameraView.flash = Flash.TORCH
        }

        // lock the current orientation while recording
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // Records into a temp file from MediaRepository, and the result arrives through
        // onVideoTaken.
        cameraView.takeVideo(mediaRepository.generateTempVideoFile())
        invalidateOptionsMenu()
    }

    fun stopVideoRecording() {
        // making sure that the flash mode is no longer TORCH
        val flashMode = cameraView.flash
        // Reverses the switch made in startVideoRecording. Any TORCH, including one set before
        // recording started, becomes ON.
        if (flashMode == Flash.TORCH) {
            cameraView.flash = Flash.ON
        }
        cameraView.stopVideo()
        invalidateOptionsMenu()
    }

    // open override funs
    open fun onPictureResult(result: PictureResult?) {
        Timber.d("onPictureResult() called with $result")
    }

    open fun onVideoResult(result: VideoResult?) {
        Timber.d("onVideoResult() called with $result")
    }
}
