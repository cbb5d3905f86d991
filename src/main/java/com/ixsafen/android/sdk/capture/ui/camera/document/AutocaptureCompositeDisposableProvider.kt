/*
 * Creates a new, empty CompositeDisposable on every invoke, as a factory for autocapture
 * subscriptions.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal object AutocaptureCompositeDisposableProvider : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
