/*
 * Reacts to the result of removing a bookmark. Errors show a toast, loading does nothing, and
 * success switches the menu item's icon to the dark bookmark drawable. On success it also shows a
 * snackbar whose action calls the fragment's addBookmark with the same menu item, letting the user
 * undo the removal.
 */
package com.lanvovo.android.cases.ui

import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.lanvovo.android.R
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.Resource
import com.lanvovo.android.util.Resource.Status.ERROR
import com.lanvovo.android.util.Resource.Status.LOADING
import com.lanvovo.android.util.Resource.Status.SUCCESS

class RemoveBookmarkObserver(
        private val fragment: CaseDetailFragment,
        private val item: MenuItem
) : Observer<Resource<Boolean>> {
    override fun onChanged(it: Resource<Boolean>) {
        when (it.status) {
            LOADING -> {
            }
            // Uses the resource's own message id when present, otherwise the generic error string.
            ERROR -> fragment.requireContext()
                    .showToast(it.errorMessageId ?: R.string.error_something_went_wrong)
            SUCCESS -> {
                item.icon = ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.ic_bookmark_dark,
                        null
                )
                // The new snackbar replaces whatever the fragment's snackBar field held before.
                fragment.snackBar = fragment.binding.root.showSnackbarWithDrawable(
                        R.string.snackbar_remove_bookmark_text,
                        R.drawable.ic_checkbox_circle,
                        actionLabel = fragment.requireContext()
                                .getString(R.string.snackbar_action_text),
                        action = View.OnClickListener {
                            fragment.addBookmark(item, false)
                        }
                )
            }
        }
    }
}
