/*
 * Factory function that hands out a new, empty CompositeDisposable per call for document video
 * recording subscriptions.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal object DocumentVideoRecordingCompositeDisposableProvider : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
