/*
 * FatalException subtype whose fixed message reports that the device lacks a camera.
 */
package com.brisatra.core.exceptions

class NoCameraException : FatalException() {
    override val message: String? = "This device does not have a camera"
}
