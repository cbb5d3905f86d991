/*
 * Describes a capture screen whose fields travel to DocumentCaptureFragment as bundle arguments.
 * It also defines the parcelable result that the fragment posts back under REQUEST_KEY.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import android.os.Parcelable
import androidx.core.os.bundleOf
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.Screen
import com.ixsafen.workflow.IxsafenWorkflow.WorkflowException
import kotlinx.parcelize.Parcelize

/** Captures one side of a document (or a proof of address) and uploads it. */
internal data class DocumentCaptureScreen(val documentType: DocumentType?, val isProofOfAddress: Boolean = false) : Screen {

    override fun createFragment() = DocumentCaptureFragment().apply {
        // The DocumentType goes into the bundle as a Serializable and may be null.
        arguments = bundleOf(DOCUMENT_TYPE to documentType, PROOF_OF_ADDRESS to isProofOfAddress)
    }

    /**
     * Parcelable so that a result fits in the fragment-result bundle; Error carries its exception,
     * which is Serializable like every Exception, through the parcel.
     */
    sealed class DocumentCaptureResult : Parcelable {
        @Parcelize
        class Completed(val documentId: String) : DocumentCaptureResult()

        @Parcelize
        class Error(val exception: WorkflowException) : DocumentCaptureResult()
    }

    companion object {
        const val REQUEST_KEY = "ixsafen_document_capture"
        const val RESULT = "result"
        const val DOCUMENT_TYPE = "document_type"
        const val PROOF_OF_ADDRESS = "proof_of_address"
    }
}
