package com.ixsafen.android.sdk.capture.internal.util.logging

/** The SDK's logger: the app's Timber. */
internal typealias Timber = timber.log.Timber
