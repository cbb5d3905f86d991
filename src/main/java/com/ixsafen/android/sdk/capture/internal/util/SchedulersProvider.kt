/*
 * An interface with no members; FrameSampler and MediaCallbacksUseCase take one.
 */
package com.ixsafen.android.sdk.capture.internal.util

internal interface SchedulersProvider
