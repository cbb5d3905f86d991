/*
 * Discards its argument, which may be null, and always returns null.
 */
package com.lanvovo.android.teamhandle.ui.compose

private object NullContentTypeSecond : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
