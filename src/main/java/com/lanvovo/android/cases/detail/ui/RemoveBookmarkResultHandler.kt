/*
 * Handles the result of a remove-bookmark request. On success it restores the outline bookmark
 * icon and shows a snackbar whose action re-adds the bookmark. On error it shows a network error
 * snackbar whose retry calls removeBookmark again. Other statuses do nothing.
 */
package com.lanvovo.android.cases.detail.ui

import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lanvovo.android.R
import com.lanvovo.android.ui.activity.MainActivity
import com.lanvovo.android.ui.util.makeMoveUpSnackbarCallback
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.Resource

class RemoveBookmarkResultHandler(private val menuItem: MenuItem?, private val caseDetailFragment: CaseDetailFragment) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                menuItem?.let {
                    it.icon = ResourcesCompat.getDrawable(caseDetailFragment.resources, R.drawable.ic_bookmark_circle, null)
                }
                // The undo action calls addBookmark with showSnackbar false, so the undo shows no
                // snackbar of its own. The snackbar is anchored to the bottom navigation and moves
                // the floating button. This requires the fragment to be attached to a
                // MainActivity, or the casts throw.
                this.caseDetailFragment.snackBar = caseDetailFragment.binding.root.showSnackbarWithDrawable(
                    R.string.snackbar_remove_bookmark_text,
                    iconResId = R.drawable.ic_checkbox_circle,
                    actionText = this.caseDetailFragment.requireContext().getString(R.string.snackbar_action_text),
                    listener = View.OnClickListener { _ ->
                        this.caseDetailFragment.addBookmark(this.menuItem, false)
                    },
                    anchorView = (caseDetailFragment.activity as MainActivity).bottomNavigationView,
                    callback = makeMoveUpSnackbarCallback((caseDetailFragment.activity as MainActivity).fab)
                )
            }
            Resource.Status.ERROR -> {
                caseDetailFragment.binding.root.showNetworkErrorSnackbar(resource.errorMessageId) {
                    this.caseDetailFragment.removeBookmark(this.menuItem)
                }
            }
            else -> {}
        }
    }
}
