/*
 * Supplies a DefaultListBottomSheetFragment built from an optional tag and an array of item ids,
 * and reports every item as visible to configureBottomSheetItem.
 */
package com.lanvovo.nucleus.android.ui.bottomsheet.helper

import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvovo.nucleus.android.ui.bottomsheet.DefaultListBottomSheetFragment

open class DefaultListBottomSheetHelper : ListBottomSheetHelper {

    val visibleItemIds: IntArray
    private val tag: String?

    constructor(fragmentManager: FragmentManager?, tag: String?, visibleItemIds: IntArray) : super(fragmentManager!!) {
        this.tag = tag
        this.visibleItemIds = visibleItemIds
    }

    constructor(fragmentManager: FragmentManager, visibleItemIds: IntArray) : this(fragmentManager, null, visibleItemIds)

    /**
     * Always true, so configureBottomSheetItem never hides an item; the only item selection made
     * here is the id array handed to the fragment.
     */
    override fun isBottomSheetItemVisible(itemId: Int): Boolean = true

    override fun newBottomSheetDialogFragment(): BottomSheetDialogFragment {
        // The spread operator passes the IntArray as vararg ids.
        return DefaultListBottomSheetFragment.newInstance(tag, *visibleItemIds)
    }
}
