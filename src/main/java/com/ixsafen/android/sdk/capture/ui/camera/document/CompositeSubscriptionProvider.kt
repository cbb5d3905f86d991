/*
 * Factory function that returns a new, empty CompositeDisposable each time it is invoked.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal object CompositeSubscriptionProvider : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
