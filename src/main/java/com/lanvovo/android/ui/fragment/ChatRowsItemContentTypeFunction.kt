/*
 * Adapts a per-item content-type function to an index-based lookup into items.
 */
package com.lanvovo.android.ui.fragment

private data class ChatRowsItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
