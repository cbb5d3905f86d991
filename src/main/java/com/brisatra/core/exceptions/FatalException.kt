package com.brisatra.core.exceptions

/**
 * Generic fatal exception, Brisatra can not continue.
 */
open class FatalException : Exception() {
    /**
     * Subclasses override this message; the constructor takes no message argument.
     */
    override val message: String? = "Generic Fatal Exception, Brisatra can not continue"
}
