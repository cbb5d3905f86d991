package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvovo.android.ui.util.BottomSheetActionListener

/**
 * A bottom sheet listing the menu items given by id, each labelled after its id name; a tap reports
 * the item (with the "extras" argument as its data) to the parent fragment, or else the activity,
 * as a [BottomSheetActionListener] action under the sheet's tag, then closes the sheet.
 */
open class BottomSheetMenuFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            requireArguments().getIntArray("options")?.forEach { itemId ->
                addView(TextView(context).apply {
                    id = itemId
                    text = resources.getResourceEntryName(itemId).substringAfter("bottomsheet_").removePrefix("item_")
                        .replace('_', ' ').replaceFirstChar { it.uppercase() }
                    setPadding(48, 32, 48, 32)
                    setOnClickListener { onItemClicked(itemId) }
                })
            }
        }

    fun onItemClicked(itemId: Int) {
        val action = BottomSheetActionListener.Action(tag.orEmpty(), BottomSheetActionListener.ItemClicked(itemId, arguments?.getBundle("extras")))
        (parentFragment as? BottomSheetActionListener ?: activity as? BottomSheetActionListener)?.onBottomSheetItemActionEvent(action)
        dismiss()
    }
}

/** Shows [fragment] under [tag] with the menu items [options]. */
@JvmOverloads
fun FragmentManager.showBottomSheetMenuFragment(options: IntArray, tag: String, fragment: BottomSheetMenuFragment = BottomSheetMenuFragment()) {
    fragment.arguments = (fragment.arguments ?: Bundle()).apply { putIntArray("options", options) }
    fragment.show(this, tag)
}
