/*
 * Exposes two server-set switches through getters; each is off when not passed to the constructor.
 */
package com.ixsafen.android.sdk.capture.internal.config

/** Feature switches the server sets for the SDK. */
internal class IxsafenRemoteConfig(
    private val documentCropDisabled: Boolean = false,
    private val remoteSupportedDocuments: Boolean = false,
) {
    fun isDocumentCropDisabled() = documentCropDisabled

    fun isRemoteSupportedDocumentsEnabled() = remoteSupportedDocuments
}
