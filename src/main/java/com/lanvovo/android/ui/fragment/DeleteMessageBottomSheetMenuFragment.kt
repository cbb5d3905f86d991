/*
 * Builds a delete-message sheet whose items depend on whether deleting for everyone is allowed,
 * and puts a title row above the shared sheet's items.
 */
package com.lanvovo.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.lanvovo.android.R

/** The delete sheet of selected messages: its title above "delete for me" and, where allowed, "delete for all". */
class DeleteMessageBottomSheetMenuFragment : BottomSheetMenuFragment() {

    /**
     * The base view is cast to LinearLayout, so a different root view would throw
     * ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        (super.onCreateView(inflater, container, savedInstanceState) as LinearLayout).apply {
            // Adding at index 0 puts the title above every menu item.
            addView(TextView(context).apply {
                id = R.id.bottomsheet_delete_msg
                // requireArguments throws if the fragment has no arguments; the show function
                // below always sets them.
                text = requireArguments().getString("title")
                // These padding values are raw pixels, not dp.
                setPadding(48, 32, 48, 32)
            }, 0)
        }
}

/**
 * Shows the delete sheet under [tag]; "delete for all" is offered only when [deleteForBoth]. The
 * clicked item reports [extras] as its data.
 */
fun showDeleteMessageBottomSheetMenuFragment(
    fragmentManager: FragmentManager, title: String, deleteForBoth: Boolean, isPatientCase: Boolean, tag: String, extras: Bundle?
) = fragmentManager.showBottomSheetMenuFragment(
    if (deleteForBoth) intArrayOf(R.id.bottomsheet_delete_for_me, R.id.bottomsheet_delete_for_all) else intArrayOf(R.id.bottomsheet_delete_for_me),
    tag,
    DeleteMessageBottomSheetMenuFragment().apply { arguments = bundleOf("title" to title, "extras" to extras, "patient_case" to isPatientCase) }
)
