/*
 * An interface with no members; WaitingScreenTracker and MediaCallbacksUseCase take one.
 */
package com.ixsafen.android.sdk.capture.utils

internal interface TimeProvider
