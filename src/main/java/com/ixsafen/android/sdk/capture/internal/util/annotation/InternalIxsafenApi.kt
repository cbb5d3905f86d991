package com.ixsafen.android.sdk.capture.internal.util.annotation

/** Marks classes that are public only for the SDK's own modules. */
annotation class InternalIxsafenApi
