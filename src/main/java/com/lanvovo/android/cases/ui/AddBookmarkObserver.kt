/*
 * Reacts to the result of a bookmark request on the case detail screen. On success it switches the
 * menu item to the filled bookmark icon and records an analytic event. When requested, it also
 * shows a snackbar whose click goes to BookmarkClickListener along with the returned bookmark. An
 * error shows a toast, and loading or other states change nothing.
 */
package com.lanvovo.android.cases.ui

import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.lanvovo.android.R
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.ui.util.showSnackbarWithDrawable
import com.lanvovo.android.util.showToast
import com.lanvovo.android.util.Resource

internal class AddBookmarkObserver(val caseDetailFragment: CaseDetailFragment,
                                   private val item: MenuItem,
                                   private val showSnackbar: Boolean) : Observer<Resource<BookmarkCase?>> {
    override fun onChanged(bookmarked: Resource<BookmarkCase?>) {
        when (bookmarked.status) {
            Resource.Status.SUCCESS -> {
                item.icon = ResourcesCompat.getDrawable(caseDetailFragment.resources, R.drawable.ic_bookmark_filled_dark, null)
                if (showSnackbar) {
                    // The snackbar is stored on the fragment. The listener receives this observer
                    // so it can reach the fragment when clicked.
                    caseDetailFragment.snackBar =
                            caseDetailFragment.binding.root.showSnackbarWithDrawable(
                                    R.string.snackbar_add_bookmark_text,
                                    R.drawable.ic_checkbox_circle,
                                    R.drawable.ic_disclosure_closed,
                                    onClickListener = BookmarkClickListener(this, bookmarked.data))
                }
                caseDetailFragment.viewModel.sendCaseBookmarkedAnalyticEvent(caseDetailFragment.requireContext())
            }
            // Falls back to the generic error text when the resource carries no message id.
            Resource.Status.ERROR -> caseDetailFragment.requireContext().showToast(bookmarked.errorMessageId
                    ?: R.string.error_something_went_wrong)
            else -> Unit
        }
    }

}
