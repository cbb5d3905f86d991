/*
 * FatalException subtype with a fixed message reporting failed OCR initialization.
 */
package com.brisatra.core.exceptions

class OcrInitFailedException : FatalException() {
    override val message: String? = "OCR Initialization failed"
}
