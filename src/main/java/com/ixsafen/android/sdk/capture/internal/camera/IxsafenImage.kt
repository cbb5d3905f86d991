package com.ixsafen.android.sdk.capture.internal.camera

/** A captured picture as JPEG bytes. */
internal class IxsafenImage(val jpeg: ByteArray)
