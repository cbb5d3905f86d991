/*
 * Maps a task's id and type string, plus an optional document type, onto one subclass per known
 * task kind; any other type string is kept in UnsupportedTask rather than rejected.
 */
package com.ixsafen.workflow.internal.workflow

import com.ixsafen.android.sdk.capture.DocumentType

/** A step of a workflow run, as the server names it in the task's "type". */
sealed class WorkflowTask {
    abstract val id: String

    class DocumentTask(override val id: String, val documentType: DocumentType?) : WorkflowTask()

    class FacePhotoTask(override val id: String) : WorkflowTask()

    class FaceVideoTask(override val id: String) : WorkflowTask()

    class FaceMotionTask(override val id: String) : WorkflowTask()

    class ProofOfAddressTask(override val id: String) : WorkflowTask()

    class CaptureSdkModuleTask(override val id: String) : WorkflowTask()

    class RetryTask(override val id: String) : WorkflowTask()

    class FinishFlowTask(override val id: String) : WorkflowTask()

    class UnsupportedTask(override val id: String, val type: String) : WorkflowTask()

    companion object {
        /**
         * Matching is exact and case sensitive: "document" with documentType null gives
         * DocumentTask(id, null), while "Document" falls through to UnsupportedTask(id,
         * "Document"). documentType is read only for document tasks and ignored for every other
         * type.
         */
        fun from(id: String, type: String, documentType: String?): WorkflowTask = when (type) {
            "document" -> DocumentTask(id, documentType?.let(DocumentType::from))
            "face_photo" -> FacePhotoTask(id)
            "face_video" -> FaceVideoTask(id)
            "face_motion" -> FaceMotionTask(id)
            "proof_of_address" -> ProofOfAddressTask(id)
            "capture_sdk_module" -> CaptureSdkModuleTask(id)
            "retry" -> RetryTask(id)
            "finish" -> FinishFlowTask(id)
            else -> UnsupportedTask(id, type)
        }
    }
}
