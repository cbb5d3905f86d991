/*
 * Maps a Boolean to an Int, where true gives 1 and false gives 0.
 */
package com.brisatra.core.extensions

internal fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
