/*
 * Checks the two questions ItemDataDiffCallback answers for list diffing. areItemsTheSame compares
 * only ids, so a row whose text changed is still the same row. areContentsTheSame also compares
 * the text and the selected flag, so selecting a row counts as a change that redraws it.
 */
package com.lanvovo.android.ui.util

import com.lanvovo.android.model.ItemData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** List rows keep their identity by id and redraw only when their data changes. */
class ItemDataDiffCallbackTest {

    @Test
    fun sameIdIsTheSameRowAndChangedDataRedrawsIt() {
        val row = ItemData("1", "a")
        assertTrue(ItemDataDiffCallback.areItemsTheSame(row, ItemData("1", "b")))
        assertFalse(ItemDataDiffCallback.areItemsTheSame(row, ItemData("2", "a")))
        assertTrue(ItemDataDiffCallback.areContentsTheSame(row, ItemData("1", "a")))
        assertFalse(ItemDataDiffCallback.areContentsTheSame(row, ItemData("1", "b")))
        assertFalse(ItemDataDiffCallback.areContentsTheSame(row, ItemData("1", "a", selected = true)))
    }
}
