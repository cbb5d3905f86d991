/*
 * CriticalException subtype reporting too little memory for the neural model, suggesting manual
 * mode.
 */
package com.brisatra.core.exceptions.critical

import com.brisatra.core.exceptions.CriticalException

class NotEnoughMemoryException : CriticalException() {
    override val message: String? = "Not enough memory available to load the neural model. Try starting manual mode"
}
