/*
 * A code-built menu sheet plus helpers that show it. showBottomSheetMenuFragment stores the item
 * ids under "options" and shows the sheet under a tag. onCreateView turns each id into a labelled
 * TextView, and a tap goes to onItemClicked, which reports an Action and dismisses. The delete
 * helpers only choose which delete ids to pass.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.BottomSheetActionListener

/**
 * A bottom sheet listing the menu items given by id, each labelled after its id name; a tap reports
 * the item (with the "extras" argument as its data) to the parent fragment, or else the activity,
 * as a [BottomSheetActionListener] action under the sheet's tag, then closes the sheet.
 */
open class BottomSheetMenuFragment : BottomSheetDialogFragment() {

    /**
     * The menu is built in code with one TextView per id, in array order. Missing options give an
     * empty sheet, and requireArguments throws when no arguments were set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // The ids come from the "options" array that showBottomSheetMenuFragment put in the
            // arguments.
            requireArguments().getIntArray("options")?.forEach { itemId ->
                addView(TextView(context).apply {
                    // The view carries the menu id itself, so the id also identifies the view.
                    id = itemId
                    // The label comes from the resource entry name. For example,
                    // bottomsheet_delete_for_me becomes delete_for_me, then "delete for me", then
                    // "Delete for me". If the name lacks "bottomsheet_", substringAfter keeps the
                    // whole name.
                    text = resources.getResourceEntryName(itemId).substringAfter("bottomsheet_").removePrefix("item_")
                        .replace('_', ' ').replaceFirstChar { it.uppercase() }
                    // View.setPadding takes pixels, so these spacings are not scaled by screen
                    // density.
                    setPadding(48, 32, 48, 32)
                    // Each listener captures its own itemId.
                    setOnClickListener { onItemClicked(itemId) }
                })
            }
        }

    /**
     * This is also callable directly, which reports the item the same way as a tap.
     */
    fun onItemClicked(itemId: Int) {
        // A null tag becomes an empty string. The extras bundle is passed as found and may be
        // null.
        val action = BottomSheetActionListener.Action(tag.orEmpty(), BottomSheetActionListener.ItemClicked(itemId, arguments?.getBundle("extras")))
        (parentFragment as? BottomSheetActionListener ?: activity as? BottomSheetActionListener)?.onBottomSheetItemActionEvent(action)
        // The sheet closes after reporting, even when no listener was found.
        dismiss()
    }
}

/** Shows [fragment] under [tag] with the menu items [options]. */
@JvmOverloads
fun FragmentManager.showBottomSheetMenuFragment(options: IntArray, tag: String, fragment: BottomSheetMenuFragment = BottomSheetMenuFragment()) {
    // Existing arguments, such as an extras bundle, are kept; only "options" is set or replaced.
    fragment.arguments = (fragment.arguments ?: Bundle()).apply { putIntArray("options", options) }
    // The tag given here becomes the Action's tag when an item is clicked.
    fragment.show(this, tag)
}

/** The delete menu of a selected case: delete for everyone. */
fun showDeleteForAllBottomSheetMenuFragment(fm: FragmentManager, tag: String, fragment: BottomSheetMenuFragment) =
    fm.showBottomSheetMenuFragment(intArrayOf(R.id.bottomsheet_delete_for_all), tag, fragment)

/** The delete menu of [count] selected messages, all the user's own: delete for me or for everyone. */
fun showDeleteForMeAndAllBottomSheetMenuFragment(fm: FragmentManager, tag: String, fragment: BottomSheetMenuFragment, count: Int) =
    fm.showBottomSheetMenuFragment(intArrayOf(R.id.bottomsheet_delete_for_me, R.id.bottomsheet_delete_for_all), tag, fragment)

/** The delete menu of [count] selected messages, some not the user's: delete for me. */
fun showDeleteForMeBottomSheetMenuFragment(fm: FragmentManager, tag: String, fragment: BottomSheetMenuFragment, count: Int) =
    fm.showBottomSheetMenuFragment(intArrayOf(R.id.bottomsheet_delete_for_me), tag, fragment)
