/*
 * Turns a TextResource into a String: literal text is returned as is, and id-backed text is looked
 * up in resources.
 */
package com.lanvovo.android.common

import android.content.res.Resources

fun TextResource.asString(resources: Resources): String {
    return when (this) {
        is SimpleTextResource -> this.text
        is IdTextResource -> resources.getString(id)
        else -> ""
    }
}
