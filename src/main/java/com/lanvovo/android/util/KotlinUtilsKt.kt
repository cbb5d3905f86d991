/*
 * Lets a value through at once when more than timeoutMillis has passed since the previous arrival.
 * Otherwise it holds the value for timeoutMillis. transformLatest cancels a held value as soon as
 * a newer one arrives, and lastEmissionTime records every arrival, whether it is emitted or not.
 */
package com.lanvovo.android.util

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

@ExperimentalCoroutinesApi
fun <T> Flow<T>.noDelayDebounce(timeoutMillis: Long): Flow<T> {
    val lastEmissionTime = AtomicLong(0)
    return this.transformLatest { value ->
        emitAll(
                flow {
                    val now = System.currentTimeMillis()
                    val previous = lastEmissionTime.getAndSet(now)

                    // Example with 300: A arrives at 1000 after a long gap and is emitted
                    // immediately. B at 1100 waits, then C at 1200 cancels B and is emitted at
                    // 1500.
                    if ((now - previous) > timeoutMillis) {
                        emit(value)
                    } else {
                        delay(timeoutMillis)
                        emit(value)
                    }
                }
        )
    }
}
