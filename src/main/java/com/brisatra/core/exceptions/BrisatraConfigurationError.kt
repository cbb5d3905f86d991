/*
 * Exception carrying a caller-supplied message, defaulting to missing-classifier text.
 */
package com.brisatra.core.exceptions

class BrisatraConfigurationError(override val message: String = "No document classifier found for chosen country") :
    Exception()
