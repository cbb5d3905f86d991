/*
 * Returns the JPEG bytes unchanged when remote config disables document cropping, otherwise the
 * model's cropped bytes.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal fun cropJpegData(model: DocumentCaptureViewModel, jpegData: ByteArray) =
    if (model.ixsafenRemoteConfig.isDocumentCropDisabled()) {
        jpegData
    } else {
        model.cropImage(jpegData)
    }
