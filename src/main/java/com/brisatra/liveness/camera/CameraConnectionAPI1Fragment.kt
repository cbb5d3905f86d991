/*
 * Opens the front camera through the legacy Camera API once the preview texture is ready, picks
 * preview and picture sizes, and starts a buffered preview whose frames go to previewCallback. On
 * each texture update a background thread scales the displayed bitmap and runs ML Kit face
 * detection, posting the faces to blinkHolder; isProcessingFrame lets only one frame be analysed
 * at a time. An observer on the flow controller's current step starts a fresh video clip for each
 * newly seen non-Selfie step and stops recording on a Selfie step. onResume wires or triggers the
 * texture listener, while onPause and onDestroy release the camera and recorders.
 */
package com.brisatra.liveness.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.brisatra.liveness.R
import com.brisatra.liveness.checks.Selfie
import com.brisatra.liveness.checks.Tilt
import com.brisatra.liveness.flow.views.uiComponents.AutoFitTextureView
import app.liveness.ui.getFlowController
import app.liveness.ui.ratio.BaseCameraFragment
import app.liveness.ui.ratio.Ratio
import app.liveness.ui.screen.view.actions.BlinkHolder
import org.tensorflow.demo.env.ImageUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.math.roundToInt

/**
 * Everything the fragment needs is passed to its constructor: previewCallback receives preview
 * frames, pictureCallback receives takePicture results, onTextureSizeChanged goes to the texture
 * view, and initClosure gets the chosen preview size and the display rotation.
 */
@SuppressLint("ValidFragment")
internal class CameraConnectionAPI1Fragment(
    val blinkHolder: BlinkHolder?,
    val previewCallback: Camera.PreviewCallback?,
    val pictureCallback: Camera.PictureCallback?,
    val layoutId: Int,
    private val onTextureSizeChanged: ((height: Int, width: Int) -> Unit),
    private val initClosure: ((preview: Ratio, displayRotation: Int) -> Unit)
) : BaseCameraFragment() {

    companion object {
        /**
         * Builds a File object under cacheDir/liveness without creating the file itself. A
         * fileType of 1 gives IMG_<timestamp>.jpg and 2 gives VID_<timestamp>.mp4. Any other type
         * returns null, as does a directory that cannot be created. The timestamp has second
         * resolution, so two calls within the same second give the same name.
         */
        fun createOutputFile(context: Context, fileType: Int): File? {
            val mediaStorageDir = File(context.cacheDir, "liveness")
            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null
                }
            }
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
            val outputFile: File
            if (fileType == 1) {
                outputFile = File(mediaStorageDir.path + File.separator + "IMG_" + timeStamp + ".jpg")
            } else if (fileType == 2) {
                outputFile = File(mediaStorageDir.path + File.separator + "VID_" + timeStamp + ".mp4")
            } else {
                return null
            }
            return outputFile
        }
    }

    /**
     * Every MediaRecorder started by startRecording stays here until stopRecording or onDestroy
     * stops and releases it.
     */
    private val recorders = arrayListOf<MediaRecorder>()

    /**
     * The [android.util.Size.getWidth] of the camera preview.
     */
    private var previewWidth = 0

    /**
     * The [android.util.Size.getHeight] of the camera preview.
     */
    private var previewHeight = 0

    /**
     * Set to 90 when the camera is configured and passed to both setDisplayOrientation and
     * initClosure.
     */
    private var displayOrientation: Int = 0

    /**
     * Null before the texture is available, after onPause, and after a failed open or a failed
     * preview setup.
     */
    var camera: Camera? = null

    /**
     * An [AutoFitTextureView] for camera preview.
     */
    private var textureView: AutoFitTextureView? = null

    /**
     * An additional background thread.
     */
    private var backgroundThread: HandlerThread? = null

    /**
     * Determines if images are currently being processed.
     */
    private var isProcessingFrame = false

    // ML Kit Face Detector
    private lateinit var detector: FaceDetector

    /**
     * [TextureView.SurfaceTextureListener] handles several lifecycle events on a [TextureView].
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {

        // If opening fails, the method returns at once, leaving camera null and the preview not
        // started.
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            // When a camera is already held, it is released and the front camera is opened again.
            if (camera != null) {
                camera?.release()
                camera = null
                try {
                    camera = Camera.open(findFrontCameraId())
                } catch (e: Exception) {
                    return
                }
            } else {
                try {
                    camera = Camera.open(findFrontCameraId())
                } catch (e: Exception) {
                    return
                }
            }

            // Initialize ML Kit Face Detector
            val options = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .build()

            // onSurfaceTextureUpdated uses this detector, so it is assigned here before the
            // preview is started.
            detector = FaceDetection.getClient(options)

            try {
                // Without parameters the method returns, which also skips starting the preview and
                // registering the step observer.
                val parameters = camera?.parameters ?: return


                // Each supported size becomes a Ratio with width as numerator and height as
                // denominator. chooseSize then picks from them against targetWidth, targetHeight
                // and minimumSize. If it returns null, none of the settings in this block are
                // applied.
                val previewSizes = parameters.supportedPreviewSizes.map {
                    Ratio(it.width, it.height)
                }
                val preview = chooseSize(previewSizes, targetWidth, targetHeight, minimumSize)
                if (preview != null) {
                    parameters.setPreviewSize(preview.numerator, preview.denominator)
                    val captureSizes = parameters.supportedPictureSizes.map {
                        Ratio(it.width, it.height)
                    }

                    // The picture size is chosen against the preview's ratio. When no size comes
                    // back, JPEG format and quality are left at the camera's defaults.
                    val capture = chooseSize(captureSizes, preview.ratio)
                    if (capture != null) {
                        parameters.set("jpeg-quality", 70)
                        parameters.pictureFormat = ImageFormat.JPEG
                        parameters.setPictureSize(capture.numerator, capture.denominator)
                    }
                    previewWidth = preview.numerator
                    previewHeight = preview.denominator
                    displayOrientation = 90
                    camera?.setDisplayOrientation(displayOrientation)
                    // Camera.getParameters returns a copy, so the changes above take effect only
                    // once the object is assigned back here.
                    camera?.parameters = parameters
                    camera?.setPreviewTexture(texture)
                    initClosure.invoke(preview, displayOrientation)
                }
            } catch (t: IOException) {
                camera?.release()
                camera = null
            }

            camera?.setPreviewCallbackWithBuffer(previewCallback)
            camera?.run {
                parameters?.run {
                    previewSize?.run {
                        // With setPreviewCallbackWithBuffer, frames reach previewCallback only
                        // while a queued buffer exists. This single buffer must be handed back
                        // with addCallbackBuffer, or delivery stops after the first frame.
                        val byteSize = ImageUtils.getYUVByteSize(height, width)
                        val imageCallbackBuffer = ByteArray(byteSize)
                        addCallbackBuffer(imageCallbackBuffer)

                        // Width and height are swapped because the display is rotated 90 degrees,
                        // so a 640x480 preview fits a 480:640 view.
                        textureView?.setAspectRatio(height, width)
                    }
                }
            }

            camera?.startPreview()

            // Records every new step except the selfie step
            val steps = arrayListOf<Int>()
            // Removing earlier observers keeps a repeat call from onResume from registering a
            // second one. The steps list is local, so each registration starts with an empty
            // history.
            getFlowController().currentStep.removeObservers(this@CameraConnectionAPI1Fragment)
            getFlowController().currentStep.observe(this@CameraConnectionAPI1Fragment, Observer { step ->
                if ((step !in steps) && step !== null) {
                    steps.add(step)
                    if (getFlowController().steps[step] !is Selfie) {
                        startRecording()
                    } else {
                        stopRecording()
                    }
                }
            })
        }

        // A size change only re-registers the buffered preview callback; the camera is not
        // reconfigured.
        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            camera?.setPreviewCallbackWithBuffer(previewCallback)
        }

        // Called on the UI thread for each displayed frame. Frames that arrive while a detection
        // is pending are dropped.
        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {
            if (isProcessingFrame) {
                return
            }

            isProcessingFrame = true

            thread(true) {
                val currentStep = getFlowController().currentStep.value

                // This code will run on a background thread
                if (currentStep != null) {
                    // Frames are scaled to 60% by default and to 5% during a Tilt step. A
                    // 1080x1920 frame becomes 648x1152 or 54x96.
                    var ratio = 0.6f
                    getFlowController().steps.run {
                        if ((this !== null) &&
                            isNotEmpty() &&
                            (this[currentStep] is Tilt)) ratio = 0.05f
                    }
                    // Convert TextureView bitmap to InputImage for ML Kit
                    val tvBitmap = textureView?.bitmap ?: run {
                        // The flag is cleared on every exit path; otherwise no later frame would
                        // ever be analysed.
                        isProcessingFrame = false
                        return@thread
                    }

                    val bitmap = Bitmap.createScaledBitmap(
                        tvBitmap,
                        (tvBitmap.width.toFloat() * ratio).roundToInt(),
                        (tvBitmap.height.toFloat() * ratio).roundToInt(),
                        false
                    )
                    // Rotation 0 is passed because the bitmap is read from the view as displayed,
                    // after setDisplayOrientation has been applied.
                    val image = InputImage.fromBitmap(bitmap, 0)

                    // Process the image with ML Kit Face Detector
                    detector.process(image)
                        .addOnSuccessListener { faces ->
                            blinkHolder?.faces?.postValue(faces)
                            // The flag is released only once detection finishes, on success or
                            // failure. Face coordinates are in the scaled bitmap's pixel space.
                            isProcessingFrame = false
                        }
                        .addOnFailureListener { e ->
                            isProcessingFrame = false
                        }
                } else {
                    isProcessingFrame = false
                }
            }

        }

        // Returning true lets the TextureView release the SurfaceTexture itself; the camera is
        // released separately in onPause.
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            return true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated layout must contain an AutoFitTextureView with id texture, or textureView
        // stays null and no preview is shown.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.findViewById<View>(R.id.texture) as? AutoFitTextureView)?.let {
            it.onTextureSizeChanged = onTextureSizeChanged
            textureView = it
        }
    }

    /**
     * When the surface already exists, as on returning from pause, the availability callback will
     * not fire again. It is therefore called directly, or only the preview is restarted if a
     * camera is still held. Otherwise the listener is installed and runs once the surface is
     * ready.
     */
    override fun onResume() {
        super.onResume()
        // A new thread is started on each resume, and onPause quits and joins it.
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }

        textureView?.apply {
            if (isAvailable) {
                if (camera == null) {
                    this@CameraConnectionAPI1Fragment.surfaceTextureListener.onSurfaceTextureAvailable(surfaceTexture, width, height)
                } else {
                    camera?.startPreview()
                }
            } else {
                surfaceTextureListener = this@CameraConnectionAPI1Fragment.surfaceTextureListener
            }
        }
    }

    override fun onPause() {
        // The preview callback is cleared and the camera is set to null, so the next onResume
        // opens it again.
        camera?.apply {
            stopPreview()
            setPreviewCallback(null)
            release()
            camera = null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            backgroundThread?.quitSafely()
        } else {
            backgroundThread?.quit()
        }
        try {
            // Blocks until the thread ends. If the wait is interrupted, the reference is kept and
            // only the error is logged.
            backgroundThread?.join()
            backgroundThread = null
        } catch (e: InterruptedException) {
            Log.e("CameraAPI1Fragment", "Exception: ${e.message}")
        }

        super.onPause()
    }

    override fun takePicture() {
        try {
            // The JPEG is delivered to pictureCallback. A RuntimeException from the camera is
            // reported to a parent CameraFragment as noFaceFound.
            camera?.takePicture(null, null, pictureCallback)
        } catch (e: RuntimeException) {
            camera?.unlock()
            (parentFragment as? CameraFragment)?.captureListener?.noFaceFound()
        }
    }

    private fun startRecording() {
        // If there is no camera, the front camera is opened and the method calls itself once, now
        // with a camera. Otherwise earlier clips are stopped, blink data is reset and the camera
        // is unlocked so MediaRecorder can use it.
        if (camera != null) {
            stopRecording()
            blinkHolder?.reset()
            camera?.lock()
            camera?.unlock()
            val mediaRecorder = MediaRecorder()
            mediaRecorder.setCamera(camera)
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            // Stored in the file as a playback rotation hint; it is not read from the camera info.
            mediaRecorder.setOrientationHint(270)
            mediaRecorder.setVideoEncodingBitRate(500000)
            // The profile is picked in the order 720P, HIGH, LOW, and its frame size is then
            // replaced by the preview size, so a 640x480 preview records 640x480 video.
            val profile = CamcorderProfile.get(
                when {
                    CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_720P) -> CamcorderProfile.QUALITY_720P
                    CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH) -> CamcorderProfile.QUALITY_HIGH
                    else -> CamcorderProfile.QUALITY_LOW
                }
            )
            profile.videoFrameWidth = previewWidth
            profile.videoFrameHeight = previewHeight
            mediaRecorder.setProfile(profile)
            val videoFile = context?.let { ctx ->
                createOutputFile(
                    ctx,
                    2
                )
            }
            // A null file, from a missing context or an uncreatable directory, leaves the recorder
            // unprepared and not tracked.
            if (videoFile != null) {
                mediaRecorder.setOutputFile(videoFile.path)
                getFlowController().recordedFiles.add(videoFile)
                mediaRecorder.prepare()
                // The recorder is tracked before start so that stopRecording and onDestroy can
                // release it.
                recorders.add(mediaRecorder)
                mediaRecorder.start()
                camera?.lock()
            }
        } else {
            camera = Camera.open(findFrontCameraId())
            startRecording()
        }
    }

    /**
     * stop can throw, for instance when a clip holds no data; the exception is ignored and release
     * still runs.
     */
    private fun stopRecording() {
        blinkHolder?.clear()
        recorders.toList().forEach { recorder ->
            try {
                recorder.stop()
            } catch (e: Exception) {
            }
            recorder.release()
            // The recorder is removed from the list; forEach iterates over a copy of that list.
            recorders.remove(recorder)
        }
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none. A single
     * CameraInfo is reused for each query.
     */
    fun findFrontCameraId(): Int {
        val cameraInfo = Camera.CameraInfo()
        for (i in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i
            }
        }
        return -1
    }

    override fun onDestroy() {
        // Each recorder is stopped and released on its own thread. The list is cleared at once,
        // while those threads still hold their recorder.
        recorders.forEach { recorder ->
            thread(true) {
                try {
                    recorder.stop()
                } catch (e: Exception) {
                }
                recorder.release()
            }
        }
        recorders.clear()
        camera?.release()
        super.onDestroy()
    }

}
