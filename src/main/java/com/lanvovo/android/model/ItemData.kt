/*
 * Wraps a value with an id and an optional selection flag, and reads a null flag as unselected.
 */
package com.lanvovo.android.model

data class ItemData(
    val itemId: CharSequence,
    val data: Any,
    val selected: Boolean? = null,
    private val linkedDataForUpdates: List<Any>? = null
) {
    val isSelected: Boolean = selected ?: false

    override fun toString(): String {
        return "itemId: $itemId with $data\n"
    }
}
