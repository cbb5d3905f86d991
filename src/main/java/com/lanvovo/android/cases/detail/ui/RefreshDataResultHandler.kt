/*
 * Applies a case refresh result to the case detail screen. The data is a triple of the item list,
 * the case view response, and a scroll position in which -1 means none. On success it hides the
 * loader, updates read-only and mention state, and submits the items. If a case header exists it
 * also sets up the header and avatars and picks a scroll target; without a header it shows a
 * generic error snackbar. Loading shows the spinner, and an error hides it and offers a retry that
 * calls refreshData.
 */
package com.lanvovo.android.cases.detail.ui

import com.lanvovo.android.R
import com.lanvovo.android.cases.data.model.CaseViewResponse
import com.lanvovo.android.ui.util.hide
import com.lanvovo.android.ui.util.show
import com.lanvovo.android.ui.util.showNetworkErrorSnackbar
import com.lanvovo.android.model.ItemData
import com.lanvovo.android.util.Resource

class RefreshDataResultHandler(private val caseDetailFragment: CaseDetailFragment) : (Resource<Triple<List<*>?, CaseViewResponse?, Int>>) -> Unit {
    override fun invoke(resource: Resource<Triple<List<*>?, CaseViewResponse?, Int>>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                this.caseDetailFragment.binding.loadingView.genericLoading.hide()
                // The options menu is invalidated on every success, even when the data is null, so
                // the menu is rebuilt against the new state.
                this.caseDetailFragment.requireActivity().invalidateOptionsMenu()
                resource.data?.let { triple ->
                    this.caseDetailFragment.binding.textInput.root.show()
                    this.caseDetailFragment.viewModel.sendCaseViewAnalyticEvent(this.caseDetailFragment.requireContext())
                    val response = triple.second
                    // isDeleted is true only when the response, its header and the deleted flag
                    // are all present and the flag is true; a missing response or header counts as
                    // not deleted.
                    var isDeleted = false
                    if (response?.caseHeader?.deleted == true) {
                        isDeleted = true
                    }
                    this.caseDetailFragment.handleReadOnly(triple.second?.readOnly == true, isDeleted)
                    this.caseDetailFragment.handleMentions(triple.second?.mentionable ?: emptyList())
                    // Only ItemData elements reach the adapter, and a null list submits null.
                    this.caseDetailFragment.caseDetailAdapter.submitList(triple.first?.filterIsInstance<ItemData>())
                    val caseHeader = triple.second?.caseHeader
                    if (caseHeader != null) {
                        this.caseDetailFragment.setupCaseHeader(caseHeader)
                        // The avatars are the contacts of all access sections flattened into one
                        // list, or null if any link in that chain is null.
                        this.caseDetailFragment.handleAvatarList(
                            triple.second?.caseAccessOverview?.caseAccessSection?.flatMap { section -> section.contacts }
                        )
                        // lastAmount holds the previous refresh's item count, or -1 before any. If
                        // there is a previous count and the new list is null or a different size,
                        // the fragment is flagged to scroll to the bottom. For example, 10 items
                        // then 11 sets the flag; 10 then 10 does not.
                        if (this.caseDetailFragment.lastAmount != -1) {
                            val messages = triple.first
                            if (messages == null || this.caseDetailFragment.lastAmount != messages.size) {
                                this.caseDetailFragment.scrollToBottom = true
                            }
                        }
                        // This is stored after the comparison so the next refresh compares against
                        // this one. A null list resets it to -1, which skips the check next time.
                        this.caseDetailFragment.lastAmount = triple.first?.size ?: -1
                        // A scroll target is chosen only on the first successful refresh, or when
                        // a position saved on an attachment click is pending.
                        if (!this.caseDetailFragment.viewModel.scrolledAlready || this.caseDetailFragment.viewModel.restoredScrollPosOnAttachmentClick != -1) {
                            // The order of priority is the searched message position, then the
                            // searched message id, then the saved attachment position, then the
                            // triple's position, and last the top of the list for a read case.
                            if (this.caseDetailFragment.viewModel.scrollToSearchedMsgPos != -1) {
                                // Any negative value other than -1 is clamped, so -3 scrolls to 0.
                                this.caseDetailFragment.scrollToPositionWithOffset(this.caseDetailFragment.viewModel.scrollToSearchedMsgPos.let { if (it >= 0) it else 0 })
                            } else if (this.caseDetailFragment.viewModel.scrollToSearchedMsgId != null) {
                                // If no index is found for the id, the view does not scroll, yet
                                // scrolledAlready is still set below.
                                this.caseDetailFragment.getIndexOfSearchedId(triple.first, this.caseDetailFragment.viewModel.scrollToSearchedMsgId!!)
                                    ?.let { index ->
                                        this.caseDetailFragment.scrollToPositionWithOffset(index)
                                    }
                            } else if (this.caseDetailFragment.viewModel.restoredScrollPosOnAttachmentClick != -1) {
                                this.caseDetailFragment.scrollToPositionWithOffset(this.caseDetailFragment.viewModel.restoredScrollPosOnAttachmentClick)
                                // The saved position is cleared after use so later refreshes do
                                // not restore it again.
                                this.caseDetailFragment.viewModel.restoredScrollPosOnAttachmentClick = -1
                            } else if (triple.third != -1) {
                                this.caseDetailFragment.scrollToPositionWithOffset(triple.third)
                            } else if (triple.second?.caseHeader?.unread == false && (triple.first?.size ?: 0) > 4) {
                                this.caseDetailFragment.scrollToPositionWithOffset(0)
                            }
                            // This is set even when no target matched, so later refreshes skip
                            // scrolling unless an attachment position is pending.
                            this.caseDetailFragment.viewModel.scrolledAlready = true
                        } else {
                            return
                        }
                    } else {
                        // A successful response without a case header is reported as an error,
                        // although its items were already submitted above.
                        this.caseDetailFragment.binding.root.showNetworkErrorSnackbar(R.string.error_something_went_wrong)
                    }
                }
            }
            Resource.Status.LOADING -> {
                this.caseDetailFragment.binding.loadingView.genericLoading.show()
            }
            Resource.Status.ERROR -> {
                this.caseDetailFragment.binding.loadingView.genericLoading.hide()
                this.caseDetailFragment.binding.root.showNetworkErrorSnackbar(resource.errorMessageId) {
                    this.caseDetailFragment.refreshData()
                }
            }
            else -> {}
        }
    }
}
