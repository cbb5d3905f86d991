/*
 * Critical exception whose fixed message reports that camera permission was not granted.
 */
package com.brisatra.liveness.exceptions.critical

import com.brisatra.core.exceptions.CriticalException

class CameraPermissionException: CriticalException() {
    override val message: String = "Camera permission not granted"
}
