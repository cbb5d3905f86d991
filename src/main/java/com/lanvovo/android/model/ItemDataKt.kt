@file:JvmName("ItemDataKt")

package com.lanvovo.android.model

/**
 * Wraps any object as an ItemData; an empty itemId counts as absent.
 */
fun Any.asItemData(
    itemId: CharSequence? = null,
    selected: Boolean? = null,
    linkedDataForUpdates: List<Any>? = null
): ItemData {
    // Without an explicit id, derive one from the class name and hash code
    val id = itemId?.toString()?.takeIf { it.isNotEmpty() }
        ?: "${javaClass.simpleName.lowercase()}_${hashCode()}"

    return ItemData(
        itemId = id,
        data = this,
        selected = selected,
        linkedDataForUpdates = linkedDataForUpdates
    )
}
