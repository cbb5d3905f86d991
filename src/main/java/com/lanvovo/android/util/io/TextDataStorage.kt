/*
 * Subclasses supply the storage behind store and retrieve; the base clear works only through
 * store.
 */
package com.lanvovo.android.util.io

/**
 * A named place that keeps one text.
 */
abstract class TextDataStorage(val name: String) {
    abstract fun store(data: String)

    abstract fun retrieve(): String?

    /** Drops the stored text; storages that can delete it override this. */
    open fun clear() = store("")
}
