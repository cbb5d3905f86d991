/*
 * Handles a click on the bookmark snackbar by navigating from case detail to the case list for the
 * bookmarked tile, carrying the view model's section id and the bookmark's active filters.
 */
package com.lanvovo.android.cases.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lanvovo.android.cases.models.BookmarkCase
import com.lanvovo.android.cases.models.TileDetails

internal class BookmarkClickListener(private val observer: AddBookmarkObserver,
                                     val bookmarkCaseData: BookmarkCase?) : View.OnClickListener {

    override fun onClick(view: View) {
        val navController = observer.caseDetailFragment.findNavController()
        // A click does nothing when the bookmark result carried no data.
        bookmarkCaseData?.let {
            navController.navigate(observer.caseDetailFragment.viewModel.let { caseDetailViewModel ->
                CaseDetailFragmentDirections.openCaseList(caseDetailViewModel.sectionId, TileDetails(it.tileId, null, 4), null, it.activeFilters)
            })
        }
    }
}
