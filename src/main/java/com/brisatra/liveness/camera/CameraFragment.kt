/*
 * Runs the camera for the liveness flow by placing a CameraConnectionAPI1Fragment child in
 * camera_container and passing it the preview and picture callbacks. Preview frames are not
 * processed and are only handed back to the camera. A captured JPEG is decoded and rotated on a
 * background thread. It is then saved to an output file and checked for a face on a quarter-size
 * copy. captureListener gets onImageAvailable with the full bitmap when a face is found, and
 * noFaceFound otherwise. parentControl must be set before the view is created.
 */
package com.brisatra.liveness.camera

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Bundle
import android.renderscript.RenderScript
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import app.liveness.ui.ratio.CameraConnectionFragment
import app.liveness.ui.ratio.Ratio
import app.liveness.ui.screen.view.actions.BlinkHolder
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.brisatra.core.extensions.rotate
import com.brisatra.core.listeners.BrisatraCaptureListener
import com.brisatra.liveness.R
import java.io.FileOutputStream
import java.util.Objects
import kotlin.concurrent.thread
import kotlin.math.roundToInt

class CameraFragment : Fragment() {
    var parentControl: BlinkHolder? = null
    var captureListener: BrisatraCaptureListener? = null
    var childFragment: CameraConnectionFragment? = null

    @LayoutRes
    val layoutId = R.layout.camera_connection_fragment_tracking

    /** Hands each preview buffer back to the camera for reuse. */
    private object BufferRecycler : Camera.PreviewCallback {

        /**
         * Returning the buffer to the camera's callback queue lets the camera fill it again for
         * the next frame. A null camera makes this a no-op.
         */
        override fun onPreviewFrame(yuvBytes: ByteArray?, camera: Camera?) {
            camera?.addCallbackBuffer(yuvBytes)
        }
    }

    @JvmField
    val previewCallback: Camera.PreviewCallback = BufferRecycler

    val pictureCallback = object : Camera.PictureCallback {
        override fun onPictureTaken(data: ByteArray, camera: Camera) {
            // Decoding, rotation, file writing and detection run on a new thread instead of the
            // camera callback.
            thread {
                val bitmap = data.let { BitmapFactory.decodeByteArray(data, 0, it.size) }
                // The decoded image is passed through the core rotate extension with 270f and true
                // before it is saved and checked.
                val correctedBitmap = bitmap.rotate(270f, true)
                detectFaces(correctedBitmap)
            }
        }
    }

    /** Saves the photo, then reports it only if a face is found in a downscaled copy. */
    fun detectFaces(bitmap: Bitmap) {
        try {
            // Without a context, noFaceFound is reported and the method returns before saving or
            // detecting.
            val photo = CameraConnectionAPI1Fragment.createOutputFile(
                context ?: return captureListener?.noFaceFound() ?: Unit,
                1,
            )
            val fos = FileOutputStream(photo)
            // Saves at JPEG quality 90. Any failure here is only printed, and face detection still
            // runs.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Detection works on a copy scaled by 0.25, rounded: a 1080x1920 bitmap becomes 270x480.
        // The rotation is 0 because the bitmap is already rotated.
        val image = InputImage.fromBitmap(
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * 0.25).roundToInt(), (bitmap.height * 0.25).roundToInt(), true),
            0,
        )

        // Fast mode with no landmarks, with classification enabled.
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build()

        // A new detector client is created on every call.
        val detector = FaceDetection.getClient(options)

        detector.process(image).addOnSuccessListener(
            object : OnSuccessListener<List<Face>> {
                override fun onSuccess(result: List<Face>?) {
                    // A null or empty list counts as no face. In Camera API1 the preview stops
                    // after a picture is taken, so it is restarted here for a retry.
                    if (result.isNullOrEmpty()) {
                        captureListener?.noFaceFound()
                        (childFragment as? CameraConnectionAPI1Fragment)?.camera?.startPreview()
                    } else {
                        // Passes the full-size, rotated bitmap, not the scaled copy used for
                        // detection.
                        captureListener?.onImageAvailable(bitmap)
                    }
                }
            },
        ).addOnFailureListener(
            object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    // A detection failure is reported the same way as a missing face, but the
                    // preview is not restarted here.
                    captureListener?.noFaceFound()
                }
            },
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        RenderScript.create(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without a root, so the container does not set its layout params.
        return inflater.inflate(R.layout.activity_camera, null)
    }

    override fun onPause() {
        // Forwards pause to the current child before this fragment's own pause.
        childFragment?.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == 1) {
            // Adds the camera child only when the first and second results are both granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                addCameraFragment()
            } else {
                Log.e("CameraFragment", "No permissions granted to use camera.")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        childFragment?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start; the replace in addCameraFragment keeps one child in the
        // container.
        addCameraFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws NullPointerException with this message if parentControl was not set before the
        // view was created.
        Objects.requireNonNull(
            parentControl,
            "null cannot be cast to non-null type com.brisatra.liveness.flow.views.flowL.ParentLControlInterface",
        )
    }

    /**
     * No-op handlers passed to the child, so texture size changes and measured ratios are ignored
     * here.
     */
    private val textureSizeChanged: (width: Int, height: Int) -> Unit = { _, _ ->
    }

    private val onMeasureAction: (size: Ratio, sizeWidth: Int) -> Unit = { _, _ ->
    }

    fun addCameraFragment() {
        var fragment = CameraConnectionAPI1Fragment(
            parentControl,
            previewCallback,
            pictureCallback,
            layoutId,
            textureSizeChanged,
            onMeasureAction,
        )
        val frgmnt = fragment
        // commit runs asynchronously, so childFragment points to the new instance before the
        // transaction has executed.
        childFragmentManager.beginTransaction()
            .replace(R.id.camera_container, frgmnt)
            .commit()
        childFragment = frgmnt
    }
}
