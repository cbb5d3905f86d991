/*
 * Turns a per-item key function into an index lookup over items.
 */
package com.lanvovo.android.ui.fragment

private data class ChatRowsItemKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
