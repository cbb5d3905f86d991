/*
 * Sealed payload of a document upload, keyed by documentId: either a plain uploaded artifact, or
 * an NFC scan that also carries its NFC properties and whether NFC is supported.
 */
package com.ixsafen.workflow.internal.workflow.model

import com.ixsafen.android.sdk.capture.ui.nfc.model.NfcProperties

internal sealed class DocumentUploadPayload {
    abstract val documentId: String

    class UploadedArtifactPayload(override val documentId: String) : DocumentUploadPayload()

    class ScannedNfcPayload(
        override val documentId: String,
        val nfcProperties: NfcProperties,
        val nfcSupported: Boolean
    ) : DocumentUploadPayload()
}
