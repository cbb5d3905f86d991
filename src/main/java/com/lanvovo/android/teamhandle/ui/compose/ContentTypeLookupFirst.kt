package com.lanvovo.android.teamhandle.ui.compose

// Maps an item index to the content type of the item at that index.
private class ContentTypeLookupFirst(
    private val delegate: (Any) -> Any,
    private val list: List<Any>,
) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException if the index is outside the list.
     */
    override fun invoke(index: Int): Any? = delegate(list[index])
}
