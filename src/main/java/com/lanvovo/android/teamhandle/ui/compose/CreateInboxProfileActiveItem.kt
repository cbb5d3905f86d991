/*
 * Shows the active state of the inbox profile screen: a subheader with the organisation name and
 * an optional change button, then the profile form. Both controls only write to MutableState flags
 * owned by the caller, which uses them to open the change and photo bottom sheets.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel

@Composable
fun LazyItemScope.CreateInboxProfileActiveItem(
    state: CreateInboxUIState.Active,
    showChangeBottomSheet: MutableState<Boolean>,
    viewModel: CreateInboxTeamViewModel?,
    showPhotoBottomSheet: MutableState<Boolean>
) {
    // The change action is only offered when there is more than one association to pick from
    SubHeader(
        title = state.organisationName,
        displayChangeBtn = state.associations.size > 1,
        changeClicked = remember(showChangeBottomSheet) { { showChangeBottomSheet.value = true } }
    )
    // The avatar callback flips the flag instead of setting it, so a second tap closes the photo
    // sheet. remember keyed on the state object keeps the same lambda across recompositions.
    CreateInboxProfileForm(
        viewModel = viewModel,
        state = state,
        onAvatarChange = remember(showPhotoBottomSheet) {
            { showPhotoBottomSheet.value = !showPhotoBottomSheet.value }
        }
    )
}
