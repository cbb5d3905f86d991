/*
 * Collects the view model's detail stream and updates the case-detail screen for each emission.
 * Loading is ignored, errors show the generic error view, and success fills the toolbar, read-only
 * state, mentions, list and scroll position from the emitted triple. The function suspends for as
 * long as the flow keeps emitting, so it must be launched in a coroutine.
 */
package com.lanvovo.android.cases.ui

import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.util.Resource.Status.ERROR
import com.lanvovo.android.util.Resource.Status.LOADING
import com.lanvovo.android.util.Resource.Status.SUCCESS
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CaseDetailFragment.collectDetailData() {
    viewModel.detailData.collectLatest {
        when(it.status) {
            LOADING -> {}
            SUCCESS -> {
                // Asks the activity to rebuild the options menu so menu items reflect the newly
                // loaded data.
                requireActivity().invalidateOptionsMenu()
                binding.includeError.genericError.hide()
                Timber.d("Submitting list to the adapter...")
                val additionalTriple = it.data
                additionalTriple?.let { triple ->
                    toolbarTitle = StringBuilder().append((triple.second?.caseHeader?.topic?.first()?.name)).append(' ').append(triple.second?.caseHeader?.caseAlias).toString()
                    toolbar.title = toolbarTitle
                    viewModel.sendAnalyticEvent(requireContext())

                    handleReadOnly(triple.second?.readOnly == true)

                    handleMentions(triple.second?.mentionable?.toList() ?: emptyList())

                    caseDetailAdapter.submitList(triple.first)
                    val position = triple.third.toInt()
                    // Scroll targets are tried in order: searched message position, searched
                    // message id, position restored after an attachment click, then the stored
                    // position. The searched position is moved back two rows and clamped at zero,
                    // so 5 gives 3 and 1 gives 0.
                    if (viewModel.scrollToSearchedMsgPos != -1) {
                        scrollToPosition((viewModel.scrollToSearchedMsgPos - 2).run { if (this < 0) 0 else this })
                    } else if (viewModel.scrollToSearchedMsgId != null) {
                        // When only the searched message id is known, the list jumps to its last
                        // item.
                        scrollToPosition(caseDetailAdapter.itemCount - 1)
                    } else if (viewModel.restoredScrollPosOnAttachmentClick != -1) {
                        scrollToPosition(viewModel.restoredScrollPosOnAttachmentClick - 1)
                        // Resetting to -1 makes the restored position apply once, so later
                        // emissions fall through to the other branches.
                        viewModel.restoredScrollPosOnAttachmentClick = -1
                    } else {
                        if (position != -1) {
                            scrollToPosition(position)
                        }
                    }
                }
            }
            ERROR -> { binding.includeError.genericError.show() }
        }
    }
}
