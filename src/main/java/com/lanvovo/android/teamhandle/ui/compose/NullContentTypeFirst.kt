/*
 * Ignores its argument, and every input, null included, yields null.
 */
package com.lanvovo.android.teamhandle.ui.compose

private object NullContentTypeFirst : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
