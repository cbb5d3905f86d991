/*
 * Represents text either as a literal string or as a string resource id, created through the
 * companion factories so both subclasses can stay internal to the module.
 */
package com.lanvovo.android.common

import androidx.annotation.StringRes

sealed class TextResource {

    abstract fun isEmpty(): Boolean

    companion object {

        fun fromText(text: String): TextResource {
            return SimpleTextResource(text)
        }

        fun fromStringId(@StringRes id: Int): TextResource {
            return IdTextResource(id)
        }
    }
}

internal class IdTextResource(@StringRes val id: Int) : TextResource() {
    /**
     * Id-backed text always counts as non-empty, because the id is not looked up here, even if the
     * string it names is empty.
     */
    override fun isEmpty(): Boolean = false
}

internal class SimpleTextResource(val text: String) : TextResource() {
    override fun isEmpty(): Boolean = text.isEmpty()
}
