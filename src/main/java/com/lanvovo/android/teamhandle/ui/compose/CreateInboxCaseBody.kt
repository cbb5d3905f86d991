/*
 * Draws the create-inbox form: two bottom sheets and a scrolling list of the profile, the
 * administrators and the members. Sheet visibility lives in MutableState objects owned by the
 * caller, so rows in the list open the sheets and the actions handed the same state close them.
 * The participant lists come from the parent flow state, so their rows change only when that state
 * does, and a tap on any participant goes to onMemberClicked.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.TeamEnabledAssociation
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.profile.SharedInboxBottomSheet

/** The create-inbox form below the top bar: photo and organisation sheets, profile, administrators and members. */
@Composable
fun CreateInboxCaseBody(
    openInboxPhotoPicker: MutableState<Boolean>,
    onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit,
    active: CreateInboxUIState.Active,
    openChangeReasonSheet: MutableState<Boolean>,
    viewModel: CreateInboxTeamViewModel?,
    parentFlowState: CreateTeamInboxUiState,
    onMemberClicked: (ContactInformation) -> Unit
) {
    // All three choices go to the same onPhotoBottomSheetDialog callback together with the picker
    // state, so the activity decides what each one does.
    LanvovoBottomSheet(
        isVisible = openInboxPhotoPicker.value,
        items = listOf(
            BottomSheetItem(title = stringResource(R.string.gallery), image = R.drawable.ic_picture_landscape_dark, onClick = CreateInboxProfileGalleryAction(onPhotoBottomSheetDialog, openInboxPhotoPicker)),
            BottomSheetItem(title = stringResource(R.string.camera), image = R.drawable.ic_camera_dark, onClick = CreateInboxProfileCameraAction(onPhotoBottomSheetDialog, openInboxPhotoPicker)),
            BottomSheetItem(title = stringResource(R.string.delete_avatar), image = R.drawable.ic_camera_dark, onClick = CreateInboxProfileDeleteAction(onPhotoBottomSheetDialog, openInboxPhotoPicker))
        ),
        onVisibilityChanged = CreateInboxProfileSheetVisibilityAction(openInboxPhotoPicker)
    )
    // Only team-enabled associations are offered, and the clicked id is converted to Int before it
    // is passed on with the view model.
    SharedInboxBottomSheet(
        isVisible = openChangeReasonSheet.value,
        organisations = active.associations.filterIsInstance<TeamEnabledAssociation>(),
        onVisibilityChanged = CreateInboxProfileChangeSheetVisibilityAction(openChangeReasonSheet),
        onOrganisationClicked = { CreateInboxProfileAssociationSelected(openChangeReasonSheet, viewModel)(it.toInt()) }
    )
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item { CreateInboxProfileActiveItem(active, openChangeReasonSheet, viewModel, openInboxPhotoPicker) }
        // This header passes only a click action and so shows ParticipantHeader's default texts,
        // while the members header below supplies its own.
        item { ParticipantHeader(onClick = CreateInboxProfileAddAdminsAction(viewModel)) }
        // No key is given, so rows are identified by their position in the list.
        items(parentFlowState.selectedAdministrators) { ParticipantRow(it, onClick = MemberClickAdapter(onMemberClicked)) }
        item {
            ParticipantHeader(
                title = stringResource(R.string.title_inbox_members),
                subtitle = stringResource(R.string.decription_inbox_members),
                btnLabel = stringResource(R.string.btn_label_add_members),
                onClick = AddMembersAction(viewModel)
            )
        }
        items(parentFlowState.selectedMembers) { ParticipantRow(it, onClick = MemberClickAdapter(onMemberClicked)) }
    }
}
