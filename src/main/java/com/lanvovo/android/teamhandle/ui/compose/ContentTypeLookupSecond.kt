/*
 * Applies the delegate to the item at an index, and an out-of-range index throws.
 */
package com.lanvovo.android.teamhandle.ui.compose

private class ContentTypeLookupSecond(
    private val delegate: (Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = delegate(items[index])
}
