/*
 * Fills a LazyColumn, in call order, with a profile header, a section title, one row per selected
 * administrator, a members header, one row per selected member, and a footer. Both lists come from
 * parentFlowState. The sheet flags and view model go to the header composables, and the click
 * callback and dirty go unchanged to both row factories.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState

/**
 * Implements Function1 so an instance can be passed directly as the content lambda of a
 * LazyColumn.
 */
class CreateInboxLazyColumnContent(
    private val parentFlowState: CreateTeamInboxUiState,
    private val state: CreateInboxUIState.Active,
    private val showChangeBottomSheet: MutableState<Boolean>,
    private val viewModel: CreateInboxTeamViewModel,
    private val showPhotoBottomSheet: MutableState<Boolean>,
    private val onMemberClicked: (ContactInformation) -> Unit,
    private val dirty: Int
) : Function1<LazyListScope, Unit> {
    /**
     * Each item or items call appends to the list, so the order of these calls is the on-screen
     * order.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { ->
            CreateInboxProfileHeader(
                state,
                showChangeBottomSheet,
                viewModel,
                showPhotoBottomSheet
            )
        }
        lazyColumn.item { ->
            CreateInboxProfileSectionTitle(viewModel)
        }
        val administrators = parentFlowState.selectedAdministrators
        // The row count is the list size and key is null, so rows are identified by position;
        // reordering the list moves remembered row state to different contacts.
        lazyColumn.items(
            administrators.size,
            key = null,
            contentType = AdministratorsContentType(AdministratorKeyDefault, administrators),
            itemContent = AdministratorItemContent(
                administrators,
                onMemberClicked,
                dirty
            )
        )
        lazyColumn.item { ->
            MembersSectionHeader(viewModel)
        }
        val members = parentFlowState.selectedMembers
        // Members follow the same pattern as administrators, with their own content-type and item
        // factories built over the members list.
        lazyColumn.items(
            members.size,
            key = null,
            contentType = MembersContentType(MemberKeyDefault, members),
            itemContent = MemberItemContent(
                members,
                onMemberClicked,
                dirty
            )
        )
        // The footer comes last and takes the same Active state as the header.
        lazyColumn.item { ->
            CreateInboxFooter(state)
        }
    }
}
