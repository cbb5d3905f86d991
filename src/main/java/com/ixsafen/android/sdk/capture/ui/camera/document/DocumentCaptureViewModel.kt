/*
 * Uploads one captured document and publishes the outcome in result. Images that arrive on
 * applyValidationsFlow, and proof-of-address images passed in directly, go to upload. upload posts
 * each image as a multipart form, then sets Completed with the server's document id or Error with
 * a workflow exception.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureScreen.DocumentCaptureResult
import com.ixsafen.api.client.IxsafenApi
import com.ixsafen.api.client.fetch
import com.ixsafen.api.client.jsonParserInstance
import com.ixsafen.workflow.toWorkflowException
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val CAPTURE_ANIMATION_MS = 300L
/**
 * startManualFallbackTimer waits this long, ten seconds, before it shows the capture button.
 */
private const val MANUAL_FALLBACK_MS = 10_000L

/** Takes the captured picture through cropping and validation to the upload. */
internal class DocumentCaptureViewModel(
    private val api: IxsafenApi,
    val ixsafenRemoteConfig: IxsafenRemoteConfig,
    private val documentType: DocumentType?,
    private val proofOfAddress: Boolean,
) : ViewModel() {

    val stopCameraFlow = MutableSharedFlow<Boolean>(replay = 1)
    val applyValidationsFlow = MutableSharedFlow<IxsafenImage>(extraBufferCapacity = 1)
    /**
     * Null until the first upload ends; each upload overwrites it, and the fragment forwards every
     * non-null value.
     */
    val result = MutableStateFlow<DocumentCaptureResult?>(null)

    /** Frames are not analysed for autocapture here, so the capture button shows from the start. */
    val showCaptureButton = MutableStateFlow(true)
    var capturedImage: IxsafenImage? = null
    /**
     * Null until startManualFallbackTimer first runs and never cleared, so after that
     * edgeDetectionTimeoutNotStarted stays false.
     */
    private var manualFallbackTimer: Job? = null

    init {
        // The validations (glare, blur, edges) run on frame analysis, which this build lacks.
        viewModelScope.launch { applyValidationsFlow.collect(::upload) }
    }

    fun onPictureTaken(jpeg: ByteArray) {
        capturedImage = IxsafenImage(cropJpegData(this, jpeg))
        // Launched and not awaited, so onPictureTaken returns before the later step runs.
        viewModelScope.launch { applyValidationsAfterAnimationDelay(CAPTURE_ANIMATION_MS, this@DocumentCaptureViewModel) }
    }

    fun isProofOfAddress() = proofOfAddress

    /**
     * Bypasses applyValidationsFlow; like every upload, it returns before the request completes.
     */
    fun onCaptureForProofOfAddressDone(image: IxsafenImage) = upload(image)

    /** Keeps the middle nine tenths of the picture, where the capture frame shows the document. */
    fun cropImage(jpeg: ByteArray): ByteArray {
        // Bytes that cannot be decoded are returned unchanged instead of failing.
        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return jpeg
        // Integer maths: a 1000 by 800 picture gives 900 by 720, with offsets of 50 and 40, so the
        // crop is centred.
        val width = bitmap.width * 9 / 10
        val height = bitmap.height * 9 / 10
        val cropped = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
        return ByteArrayOutputStream().also { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
    }

    fun edgeDetectionTimeoutNotStarted() = manualFallbackTimer == null

    fun startManualFallbackTimer() {
        manualFallbackTimer = viewModelScope.launch {
            delay(MANUAL_FALLBACK_MS)
            showCaptureButton.value = true
        }
    }

    private fun upload(image: IxsafenImage) {
        // Runs on the IO dispatcher because fetch blocks; a state flow's value may be set from any
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            result.value = try {
                // proof_of_address takes the place of the type; otherwise the lower-cased enum
                // name is sent, or an empty string when the type is null.
                val type = (if (proofOfAddress) "proof_of_address" else documentType?.name?.lowercase().orEmpty()).toRequestBody()
                val file = MultipartBody.Part.createFormData("file", "document.jpg", image.jpeg.toRequestBody("image/jpeg".toMediaType()))
                val body = jsonParserInstance.parseToJsonElement(api.uploadDocument(type, file).fetch())
                // A body that is not an object, or that has no id, throws here; like an HTTP error
                // status, it becomes an Error.
                DocumentCaptureResult.Completed(body.jsonObject.getValue("id").jsonPrimitive.content)
            } catch (e: Exception) {
                // toWorkflowException keeps a WorkflowException as it is, so Error always holds
                // that type.
                DocumentCaptureResult.Error(e.toWorkflowException())
            }
        }
    }
}
