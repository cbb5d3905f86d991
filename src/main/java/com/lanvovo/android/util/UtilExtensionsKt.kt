/*
 * Wraps suspending work and flows for Android UI consumers, turning a block's result into loading,
 * success and error Resource emissions (with or without retry), delivering one-time LiveData
 * events, merging two flows, and exposing a coroutine's result as LiveData. The flow helpers emit
 * loading before running the block, so collectors always see a loading state first.
 */
package com.lanvovo.android.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Builds a [Flow] that emits loading, then the result of [block] wrapped in a [Resource].
 * Failures are emitted as errors; I/O errors are always retried, others up to three times.
 */
fun <T> resourceFlow(
    block: suspend () -> T
): Flow<Resource<T>> {
    return flow {
        emit(Resource.success(block()))
    }.onStart {
        emit(Resource.loading())
    }.retryWhen { cause: Throwable, attempt ->
        if(cause is IOException || attempt < 3L) {
            emit(Resource.error(cause))
            // Backoff grows linearly and is capped: attempt 0 waits 0 ms, attempt 2 waits 2000 ms,
            // attempt 7 waits 5000 ms.
            delay(min(1_000 * attempt, 5_000))
            true
        } else {
            false
        }
    }.catch { e: Throwable ->
        Timber.d(e, "Error resourceFlow(): ${e.message}")
        // Only failures that retryWhen declined reach this point.
        emit(Resource.error(e))
    }
}

fun <T> resourceFlowWithoutRetry(
    block: suspend () -> T
): Flow<Resource<T>> {
    return flow {
        emit(Resource.success(block()))
    }.onStart {
        emit(Resource.loading())
    }.catch { e: Throwable ->
        Timber.d(e, "Error resourceFlowWithoutRetry(): ${e.message}")
        emit(Resource.error(e))
    }

}

fun <T> LiveData<Event<T>>.observeEvent(
    lifecycleOwner: LifecycleOwner,
    observeOneTimeEventAction: (T) -> Unit
) {
    observe(lifecycleOwner) { eventContent ->
        eventContent.contentIfNotHandled?.let(observeOneTimeEventAction)
    }
}


/**
 * Logs the exception using [Timber.e]
 */
fun Throwable.logAndThrow(message: String? = this.message) {
    Timber.e(this, message)
}

/**
 * Both flows are collected concurrently, so items interleave in arrival order, and the result
 * completes once both sources finish.
 */
fun <T> Flow<T>.merge(other: Flow<T>): Flow<T> = channelFlow {
    launch {
        this@merge.collect { send(it) }
    }
    other.collect { send(it) }
}

@JvmName("launchForLiveDataIn")
fun <T> launchForLiveData(scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext, runnable: suspend () -> T) =
    scope.launchForLiveData(context, runnable)

fun <T> CoroutineScope.launchForLiveData(
        context: CoroutineContext = EmptyCoroutineContext,
        runnable: suspend () -> T
): LiveData<T> {
    val data = MutableLiveData<T>()
    launch(context) {
        // postValue lets the coroutine run off the main thread; if runnable throws, nothing is
        // posted.
        data.postValue(runnable())
    }
    return data
}
