/*
 * Hosts a CameraView and routes its state through a CameraViewModel. onActivityCreated gets the
 * view model, wires gestures and a camera listener that pushes picture and video results into the
 * view model's LiveData, then observes that LiveData to switch capture mode, change flash and call
 * the overridable result hooks. The flash mode is saved to SharedPreferences on every change and
 * read back on setup. onActivityCreated must run before onResume, onPause or onDestroy, because
 * those use the lateinit cameraView.
 */
package com.lanvovo.nucleus.android.media.ui.fragment

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import com.lanvovo.tompoes.ui.fragment.BaseFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.lanvovo.android.control.MediaControl
import com.lanvovo.nucleus.android.media.repository.MediaRepository
import com.lanvovo.nucleus.android.media.ui.util.CaptureMode
import com.lanvovo.nucleus.android.media.ui.viewmodel.CameraViewModel
import com.lanvovo.tompoes.util.ActivityUtils
import com.lanvovo.tompoes.util.AndroidUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class CameraFragment constructor(@LayoutRes layoutResId: Int = R.layout.fragment_camera,
                                      val useActivityViewModels: Boolean = false)
    : BaseFragment(layoutResId) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var mediaControl: MediaControl

    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraViewModel: CameraViewModel

    lateinit var cameraView: CameraView

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory hands mediaRepository to the view model; the chosen owner decides how long
        // the view model lives and who shares it.
        cameraViewModel = CameraViewModel.FACTORY(mediaRepository).let { factory ->
            if (useActivityViewModels) {
                ViewModelProviders.of(requireActivity(), factory).get(CameraViewModel::class.java)

            } else {
                ViewModelProviders.of(this, factory).get(CameraViewModel::class.java)
            }
        }

        cameraView = findViewById<CameraView>(R.id.camera).apply {
            mapGesture(Gesture.PINCH, GestureAction.ZOOM) // Pinch to zoom!
            mapGesture(Gesture.SCROLL_HORIZONTAL, GestureAction.ZOOM); // Scroll to zoom!
            mapGesture(Gesture.SCROLL_VERTICAL, GestureAction.ZOOM); // Scroll to zoom!

            // Callbacks only write into LiveData; the observers registered below turn those values
            // into hook calls on the view lifecycle.
            addCameraListener(object : CameraListener() {
                override fun onPictureTaken(result: PictureResult) {
                    Timber.d("onPictureTaken: $result")
                    cameraViewModel.pictureResult.value = result
                }

                override fun onVideoTaken(result: VideoResult) {
                    Timber.d("onVideoTaken: $result")
                    cameraViewModel.videoResult.value = result
                }

                // A failure in video mode stops recording, so a torch is turned back to ON and the
                // menu is refreshed.
                override fun onCameraError(exception: CameraException) {
                    Timber.e(exception, "Camera error (%s)", cameraView.mode)
                    if (cameraView.mode == Mode.VIDEO) {
                        stopVideoRecording()
                    }
                }
            })
        }

        cameraViewModel.captureMode.observe(viewLifecycleOwner, Observer<CaptureMode> { mode: CaptureMode ->
            toggleCameraMode(mode)
        })

        // Set after the observer is registered; with an activity-scoped view model this overwrites
        // any mode another fragment left there.
        cameraViewModel.captureMode.value = getInitialCaptureMode()
        cameraViewModel.pictureResult.observe(viewLifecycleOwner, Observer<PictureResult> { result ->
            onPictureResult(result)
        })

        cameraViewModel.videoResult.observe(viewLifecycleOwner, Observer<VideoResult> { result ->
            onVideoResult(result)
        })

        cameraViewModel.flashMode.observe(viewLifecycleOwner, Observer<Flash> { flash ->
            changeFlashMode(flash)
        })

        // Falls back to AUTO when nothing is saved. A saved name that matches no Flash constant
        // makes valueOf throw IllegalArgumentException. The observer then calls changeFlashMode,
        // which writes the same name back.
        cameraViewModel.flashMode.value = Flash.valueOf(sharedPreferences.getString("PREF_LANVOVO_CAMERA_FLASH_MODE", Flash.AUTO.name)!!)
    }

    /**
     * Subclasses override this to start in another mode, for example VIDEO.
     */
    open fun getInitialCaptureMode() = CaptureMode.PHOTO

    override fun onResume() {
        super.onResume()
        // Paired with close in onPause, so the camera is held only while the fragment is resumed.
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

    /**
     * Any mode other than VIDEO takes the picture branch, where audio is turned off and an
     * autofocus marker is set.
     */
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
     * Preferences are written only after cameraView accepts the flash, so a rejected mode is not
     * saved. Returns true on success; on a RuntimeException it logs, shows a toast if the activity
     * is alive, and returns false.
     */
    fun changeFlashMode(flashMode: Flash): Boolean {
        return try {
            cameraView.flash = flashMode
            sharedPreferences.edit().putString("PREF_LANVOVO_CAMERA_FLASH_MODE", flashMode.name).apply()
            invalidateOptionsMenu()
            true
        } catch (e: RuntimeException) {
            Timber.e(e, "error changing flash mode")
            val activity = activity
            if (ActivityUtils.isAlive(activity)) {
                AndroidUtils.showToast(activity, R.string.error_something_went_wrong, Toast.LENGTH_SHORT)
            }
            false
        }
    }


    fun stopVideoRecording() {
        // A torch left on from recording, TORCH, becomes ON after stopping.
        if (cameraView.flash == Flash.TORCH) {
            cameraView.flash = Flash.ON
        }

        cameraView.stopVideo()
        invalidateOptionsMenu()
    }


    /**
     * Hook for subclasses; it receives whatever the pictureResult observer delivers.
     */
    open fun onPictureResult(pictureResult: PictureResult?) {
        Timber.d("onPictureResult() called with $pictureResult")
    }

    open fun onVideoResult(videoResult: VideoResult?) {
        Timber.d("onVideoResult() called with $videoResult")
    }

}
