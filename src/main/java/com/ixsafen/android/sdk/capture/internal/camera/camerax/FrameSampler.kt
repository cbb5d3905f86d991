/*
 * A generic class that only stores the schedulers provider it is given.
 */
package com.ixsafen.android.sdk.capture.internal.camera.camerax

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

internal class FrameSampler<T>(val schedulersProvider: SchedulersProvider)
