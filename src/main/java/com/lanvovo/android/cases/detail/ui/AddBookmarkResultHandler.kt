/*
 * Handles the result of an add-bookmark request on the case detail screen. On success it switches
 * the menu icon to the filled bookmark, may show a snackbar, and sends the bookmarked analytic
 * event whether or not a snackbar was shown. On error it shows a network error snackbar whose
 * retry calls addBookmark again. Loading and any other status do nothing.
 */
package com.lanvovo.android.cases.detail.ui

import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.BookmarkCaseResponse
import com.lanvovo.android.cases.data.model.TileDetails
import com.lanvovo.android.cases.list.ui.CaseListFragmentArgs
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.SpacesProto

/**
 * menuItem may be null, and then only the icon change is skipped; showSnackbar is false when the
 * add is an undo from the remove snackbar.
 */
class AddBookmarkResultHandler(private val menuItem: MenuItem?, private val showSnackbar: Boolean, private val caseDetailFragment: CaseDetailFragment) : (Resource<BookmarkCaseResponse?>) -> Unit {
    override fun invoke(resource: Resource<BookmarkCaseResponse?>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                menuItem?.let {
                    it.icon = ResourcesCompat.getDrawable(caseDetailFragment.resources, R.drawable.ic_bookmark_filled_circle, null)
                }
                if (showSnackbar) {
                    // The fragment's snackBar field gets the shown snackbar, or null when the
                    // response data is null, because let on a null receiver yields null.
                    this.caseDetailFragment.snackBar = resource.data?.let { bookmarkCaseResponse ->
                        if (bookmarkCaseResponse.isTileIdEmpty()) {
                            // When isTileIdEmpty reports true, the response's own message is shown
                            // with no trailing icon (0) and no click listener, so there is nowhere
                            // to navigate.
                            this.caseDetailFragment.showBookmarkSnackbar(bookmarkCaseResponse.snackbarMessage, R.drawable.ic_checkbox_circle, 0, null)
                        } else {
                            // Otherwise a local string is shown with a disclosure icon, and
                            // tapping it opens the case list for the response's tile.
                            this.caseDetailFragment.getString(R.string.snackbar_add_bookmark_text).let { snackbarMessage ->
                                this.caseDetailFragment.showBookmarkSnackbar(
                                    snackbarMessage,
                                    R.drawable.ic_checkbox_circle,
                                    R.drawable.ic_disclosure_closed,
                                    View.OnClickListener {
                                        // The navigation arguments carry the view model's section
                                        // id, a CASES_LIST tile built from the response's tile id,
                                        // and the active filters as a long array.
                                        this.caseDetailFragment.findNavController().navigate(
                                            R.id.open_case_list,
                                            CaseListFragmentArgs(
                                                this.caseDetailFragment.viewModel.sectionId,
                                                TileDetails(bookmarkCaseResponse.tileId, SpacesProto.TileInfo.TileType.CASES_LIST), bookmarkCaseResponse.activeFilters.toLongArray()
                                            ).toBundle()
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
                this.caseDetailFragment.viewModel.sendCaseBookmarkedAnalyticEvent(this.caseDetailFragment.requireContext())
            }
            Resource.Status.ERROR -> {
                this.caseDetailFragment.binding.root.showNetworkErrorSnackbar(resource.errorMessageId) {
                    // The retry reuses the same menu item and snackbar flag, so it behaves like
                    // the first attempt.
                    this.caseDetailFragment.addBookmark(this.menuItem, this.showSnackbar)
                }
            }
            else -> {}
        }
    }
}
