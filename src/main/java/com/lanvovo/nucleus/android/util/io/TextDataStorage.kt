/*
 * Subclasses choose where the string lives; retrieve's nullable result lets them report that
 * nothing is stored.
 */
package com.lanvovo.nucleus.android.util.io

/** One string stored under a name. */
abstract class TextDataStorage(val name: String) {
    abstract fun store(data: String)
    abstract fun retrieve(): String?
    abstract fun clear()
}
