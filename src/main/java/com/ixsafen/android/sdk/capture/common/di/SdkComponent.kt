/*
 * get casts the context to Owner, so it works only with a context that implements Owner; any other
 * context throws ClassCastException.
 */
package com.ixsafen.android.sdk.capture.common.di

import android.content.Context
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.camera.document.DocumentCaptureViewModel

/** Makes the capture screens' view models; the activity that hosts the screens holds it. */
internal interface SdkComponent {
    fun documentCaptureViewModel(documentType: DocumentType?, isProofOfAddress: Boolean): DocumentCaptureViewModel

    interface Owner {
        val sdkComponent: SdkComponent
    }

    companion object {
        fun get(context: Context) = (context as Owner).sdkComponent
    }
}
