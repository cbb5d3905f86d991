/*
 * Processes one captured frame for the A7 step. run() blocks until the capture side releases the
 * latch. It then either restarts detection, or locates the document, builds a session record,
 * optionally checks the MRZ and stores the document in ScanSession. Finally it posts one of the
 * result, NFC or single-document actions. Every UI change is posted through runOnUiThread.
 */
package com.brisatra.core.flow.views.flowA.a7

import sdk.core.impl.data.SessionData
import sdk.core.impl.model.SessionHolder
import sdk.core.impl.scan.PictureStore
import sdk.core.impl.scan.prefix.PrefixResult
import sdk.core.impl.state.ConfigHolder
import sdk.core.impl.state.ScanSession
import sdk.core.impl.ui.flow.steps.NfcFragment
import sdk.core.impl.ui.flow.steps.a7.A7Fragment
import sdk.core.impl.ui.flow.steps.a7.ObserveAction
import sdk.core.impl.ui.flow.steps.a7.ShowFailureAction
import sdk.core.impl.ui.flow.steps.a7.ShowMrzFailedAction
import sdk.core.impl.ui.flow.steps.a7.ShowNfcAction
import sdk.core.impl.ui.flow.steps.a7.ShowResultAction
import sdk.core.impl.ui.flow.steps.a7.ShowSingleDocumentAction
import android.graphics.Bitmap
import android.graphics.RectF
import com.brisatra.core.extensions.EMPTY
import com.brisatra.core.extensions.toBrisatraMrzDataResult
import com.brisatra.core.internal.Side
import com.brisatra.core.ocr.parser.MrzParser
import java.util.Timer
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class A7TakePictureAction(
    private val fragment: A7Fragment,
    private val latch: CountDownLatch,
    private val bitmap: Ref.ObjectRef<Bitmap?>,
    private val prefixResult: PrefixResult,
) {
    fun run() {
        // Wait until the picture callback has filled in the bitmap
        latch.await()

        val img2 = bitmap.element
        // A null bitmap means no picture arrived. Detection is restarted and the pictureData
        // observer is registered again from the UI thread.
        if (img2 == null) {
            fragment.retryDetection()
            fragment.resetPreview()
            fragment.activity?.runOnUiThread {
                PictureStore.pictureData.observe(fragment, ObserveAction(fragment))
            }
            return
        }

        // Cancelling and purging the timer, then clearing the field, stops pending detection tasks
        // from firing while this frame is processed. A null timer is skipped.
        var timer: Timer? = fragment.detectionTimer
        if (timer != null) {
            timer.cancel()
        }
        timer = fragment.detectionTimer
        if (timer != null) {
            timer.purge()
        }
        fragment.detectionTimer = null

        // No document found in the bitmap: retry detection and stop. The detection timer stays
        // cleared.
        val rect2 = fragment.flowFragment().findDocument(img2) ?: run {
            fragment.retryDetection()
            return
        }

        fragment.proceed()
        fragment.activity?.runOnUiThread(ShowFailureAction(fragment))

        // RectF(rect2) copies the rectangle, so later changes to the found bounds do not alter the
        // session record.
        val sessiong = SessionData(
            String.EMPTY,
            Side.MRZ_SIDE.name,
            null,
            100f,
            RectF(rect2),
        )
        val card2 = SessionHolder(img2, sessiong, prefixResult.prefix)

        // Without MRZ line crops, the action ends here: no document is stored and no further UI
        // action is posted.
        val imgs = PictureStore.mrzLines(prefixResult) ?: return

        if (ConfigHolder.config.read_mrz_contents) {
            val mrz = MrzParser.parse(imgs, prefixResult.mrzFormat)

            // A missing parse or any confidence below 100 rejects the scan. For example,
            // confidence 99 posts ShowMrzFailedAction and leaves ScanSession.document unset.
            if (mrz == null || mrz.confidence() < 100) {
                fragment.activity?.runOnUiThread(ShowMrzFailedAction(fragment))
                return
            }

            ScanSession.result.mrzData = mrz.toBrisatraMrzDataResult()
        }

        // Reached only when the MRZ check passed or MRZ reading is turned off.
        ScanSession.document = card2

        if (!fragment.supportsNfc()) {
            fragment.activity?.runOnUiThread(ShowResultAction(fragment, prefixResult, card2))
            return
        }

        var requiresNfc = false

        // Several cases fall through to ShowNfcAction: the flow fragment is not an NfcFragment,
        // its documents list is null, or the list has zero or several distinct documentType
        // values. For example, three entries sharing one type count as one and switch to
        // ShowSingleDocumentAction.
        if (ConfigHolder.config.require_nfc_when_available) {
            val nfcFragment = fragment.flowFragment() as? NfcFragment
            val readableDocuments = nfcFragment?.documents

            if (readableDocuments != null) {
                val uniqueDocuments = readableDocuments
                    .distinctBy { it.documentType() }

                // Exactly one distinct document is handled by ShowSingleDocumentAction
                if (uniqueDocuments.size == 1) {
                    requiresNfc = true
                    fragment.activity?.runOnUiThread(ShowSingleDocumentAction(fragment))
                }
            }
        }

        if (!requiresNfc) {
            fragment.activity?.runOnUiThread(ShowNfcAction(fragment, prefixResult, card2))
        }
    }
}
