/*
 * Reacts to session updates during a document scan. It checks that the session carries data for
 * the MRZ side the fragment is scanning, and shows or hides the error to match. For each new
 * session id it posts work to the fragment's recognition service. That work parses MRZ data when
 * the sides match, keeps it unless it is marked invalid, and then either prompts for MRZ or
 * submits a RecognitionResult.
 */
package com.brisatra.core.flow.views.flowA

import androidx.lifecycle.Observer
import com.brisatra.core.extensions.getMrzSide
import com.brisatra.core.extensions.getReadableLabel
import sdk.shared.core.SdkCore
import sdk.shared.core.data.resource.SessionResource
import sdk.shared.core.session.SessionData
import sdk.shared.core.ui.flow.scan.AbstractDocumentScanFragment
import sdk.shared.core.ui.flow.scan.RecognitionResult
import sdk.shared.core.ui.flow.scan.ShowMrzPrompt

class DocumentRecognitionObserver<T>(private val fragment: AbstractDocumentScanFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast throws if t is not a SessionResource, and so does the SessionData cast below.
        val data = t as SessionResource<*>?

        val sessionData = data?.let { it.data as SessionData }
        val sessionId = sessionData?.sessionId
        if (sessionData == null || sessionId == null) {
            fragment.showError()
            return
        }

        // Runs before the side check, so every update that carries a session id resets
        // recognition.
        fragment.resetRecognition()

        val mrzSide = sessionData.mrzSide()
        if (mrzSide != fragment.currentMrzSide()) {
            fragment.showError()
            fragment.context?.let { context ->
                sessionData.documentData?.getReadableLabel(context)?.let {
                    fragment.showLabel(it)
                }
            }
            return
        }
        fragment.hideError()

        // Repeated emissions of the same session are ignored, so recognition is posted once per
        // session id.
        if (sessionId != fragment.lastSessionId) {
            fragment.lastSessionId = sessionId
            fragment.recognitionService().post(fragment.callbackOwner) {
                val data = sessionData.documentData
                if (data != null) {
                    // When the sides differ, composite is null, and the null passes the validity
                    // check below unchanged.
                    val composite = if (data.getMrzSide() == fragment.currentMrzSide()) {
                        fragment.recognitionService().parseMrz(data)
                    } else null

                    // Only MRZ data explicitly marked invalid is dropped
                    val validated = if (composite?.isCompositeValid != false) {
                        composite
                    } else null

                    // With read_mrz_contents on, an MRZ side without usable MRZ data is not submitted.
                    if (SdkCore.AppConfig.settings.read_mrz_contents && data.getMrzSide() == fragment.currentMrzSide() && validated == null) {
                        fragment.activity?.runOnUiThread(ShowMrzPrompt(fragment))
                        return@post
                    }

                    fragment.recognitionService().submit(
                        RecognitionResult(fragment, data, validated)
                    )

                } else {
                    // Runs inside the posted task, so the error is shown from the recognition
                    // service's context.
                    fragment.showError()
                }
            }
        }
    }
}
