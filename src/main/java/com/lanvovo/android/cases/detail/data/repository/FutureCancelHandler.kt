/*
 * Cancellation callback that cancels the future without interrupting it and ignores the given
 * cause.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelHandler(private val thisAwait: ListenableFuture<*>) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        thisAwait.cancel(false)
    }
}
