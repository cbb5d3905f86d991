/*
 * Copies a camera plane's whole buffer, from position zero, into a new byte array.
 */
package com.brisatra.core.extensions

import androidx.camera.core.ImageProxy

fun ImageProxy.PlaneProxy.toByteArray(): ByteArray {
    buffer.position(0)

    return ByteArray(buffer.capacity()).also {
        buffer[it]
    }
}
