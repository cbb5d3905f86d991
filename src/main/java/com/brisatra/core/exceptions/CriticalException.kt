package com.brisatra.core.exceptions

/**
 * Generic critical exception. AI-driven mode can not continue
 */
open class CriticalException : Exception() {
    /**
     * The message is fixed per class, so subclasses override it rather than passing one to the
     * constructor.
     */
    override val message: String? = "Generic critical Exception. AI mode can not continue"
}
