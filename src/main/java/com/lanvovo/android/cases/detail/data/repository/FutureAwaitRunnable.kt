/*
 * Bridges a ListenableFuture to a coroutine: when run, it reads the future's result and resumes
 * the continuation with it, or with the failure's cause.
 */
package com.lanvovo.android.cases.detail.data.repository

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CancellableContinuation

class FutureAwaitRunnable(private val cancellableContinuation: CancellableContinuation<Any?>, private val thisAwait: ListenableFuture<*>
) : Runnable {
    override fun run() {
        try {
            Result.success(thisAwait.get()).also { cancellableContinuation.resumeWith(it) }
        } catch (e: Throwable) {
            // Unwraps a wrapper such as ExecutionException to the task's own error; a cancelled
            // future cancels the continuation instead of failing it.
            val cause = e.cause ?: e
            if (e is CancellationException) {
                cancellableContinuation.cancel(cause)
            } else {
                cancellableContinuation.resumeWith(Result.failure(cause))
            }
        }
    }
}
