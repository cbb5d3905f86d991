/*
 * Holds a ResultReceiver for media callbacks, a schedulers provider and a time source, and
 * declares no methods.
 */
package com.ixsafen.android.sdk.capture.internal.usecase

import android.os.ResultReceiver
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider
import com.ixsafen.android.sdk.capture.utils.TimeProvider

internal class MediaCallbacksUseCase(
    val mediaCallback: ResultReceiver,
    val schedulersProvider: SchedulersProvider,
    val timeProvider: TimeProvider,
)
