package com.lanvovo.android.util

open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content; every later call returns null, so a redelivered
        // value acts once.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** getContentIfNotHandled() for callers that read it as a property. */
    @get:JvmName("takeContentIfNotHandled")
    val contentIfNotHandled: T?
        get() = getContentIfNotHandled()
}
