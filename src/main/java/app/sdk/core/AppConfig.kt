/*
 * Keeps process-wide mutable state for a scan run in nested singleton objects: configuration and
 * licence, the result listener, captured bitmaps, flow phase and capture progress. State, Settings
 * and Shared all return the same ConfigHolder, so a write made through one is seen through the
 * others. Phase.session reads ConfigHolder.session, so the two always agree. None of these fields
 * is synchronized; only the capture snapshot uses an atomic reference.
 */
package app.sdk.core

import android.graphics.Bitmap
import android.graphics.Rect
import brisatra.internal.core.documents.model.DocumentData
import com.brisatra.core.BrisatraConfiguration
import com.brisatra.core.internal.Side
import com.brisatra.core.listeners.BrisatraResultListener
import com.brisatra.core.result.BrisatraResult
import java.util.concurrent.atomic.AtomicReference
import sdk.core.impl.model.SessionHolder

/**
 * The scanner's shared state for one run: configuration and licence, the result listener, the
 * captured images and the progress of the flow.
 */
object AppConfig {

    object ConfigHolder {
        /**
         * Starts as a default configuration; assigning it also changes what config and settings
         * return.
         */
        var configuration = BrisatraConfiguration()
        val config get() = configuration
        var licence = ""
        val licenceKey get() = licence
        var session: SessionHolder? = null
    }

    val State get() = ConfigHolder
    val Settings get() = ConfigHolder
    val Shared get() = ConfigHolder
    val settings get() = ConfigHolder.configuration

    object ListenerHolder {
        var listener: BrisatraResultListener? = null
    }

    object ImageState {
        var front: Bitmap? = null
        var back: Bitmap? = null
    }

    object Phase {
        const val IDLE = 0
        var result = BrisatraResult()
        val data get() = result
        var document: DocumentData? = null
        val documentData get() = document
        var isSingleSided = false
        var verificationFinished = false
        var documentScanRect: Rect? = null
        val session get() = ConfigHolder.session
        val sessionHolder get() = session

        /**
         * Starts a fresh result; documentScanRect is not cleared here, and the session is
         * unaffected because it lives in ConfigHolder.
         */
        fun reset() {
            result = BrisatraResult()
            document = null
            isSingleSided = false
            verificationFinished = false
        }
    }

    object CaptureState {
        var side = Side.FRONT
        var frontImage: Bitmap? = null
        var backImage: Bitmap? = null
        var pendingImage: Bitmap? = null
        var pendingBitmap: Bitmap? = null
        var isCapturing = false
        var isProcessing = false
        var autoCapture = false
        var hasDocument = false
        var finalImageCaptured = false
        /** The images as they were when the final image was taken, put back when going back to it. */
        val snapshot = AtomicReference<Pair<Bitmap?, Bitmap?>>(Pair(null, null))

        /**
         * Puts a snapshot pair back, first as front and second as back; pending images and the
         * capture flags stay as they are.
         */
        fun restore(images: Pair<Bitmap?, Bitmap?>) {
            frontImage = images.first
            backImage = images.second
        }
    }

    val Capture get() = CaptureState
}
