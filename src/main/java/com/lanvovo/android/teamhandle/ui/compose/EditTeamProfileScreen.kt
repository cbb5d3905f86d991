/*
 * Lets the user edit a team inbox's name, description and avatar, keeping the edits in a shared
 * ViewModel. The outer composable reads the ViewModel's UI state, loads the given team into it
 * when shown and clears it when removed. The content composable draws the screen from that state
 * and sends each edit back through ViewModel update calls, so the fields only change once new
 * state arrives. Back navigation compares the original team with the edited state to decide
 * whether to leave at once or ask for confirmation first.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.ui.compose.AlertDialog
import com.lanvovo.android.ui.compose.ProfileAvatar
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.TextInputField
import com.lanvovo.android.ui.compose.Toolbar

/**
 * Connects the ViewModel to the content composable: it reads the current edit state on each
 * recomposition and links loading and clearing that state to this composable's lifetime.
 */
@Composable
fun EditTeamProfileScreen(
    createInboxTeamViewModel: CreateInboxTeamViewModel,
    teamView: TeamView,
    onUpdateClicked: () -> Unit,
    onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit={},
    onBackBtnClicked: () -> Unit
) {
    // collectAsState subscribes to uiState, so each new emission recomposes this function and
    // passes a fresh edit state down.
    val homeUiState = createInboxTeamViewModel.uiState.collectAsState().value
    val editInboxUIState = homeUiState.editInboxUIState

    // With the key Unit, the effect runs once each time this composable enters the composition.
    // Changing teamView while the screen is shown does not reload it. onDispose clears the edit
    // state, so the next time the screen opens it starts from that team's data rather than old
    // edits.
    DisposableEffect(Unit) {
        createInboxTeamViewModel.setEditProfileInfo(teamView)
        onDispose {
            createInboxTeamViewModel.resetEditInboxUIState()
        }
    }

    EditTeamProfileContent(
        createInboxTeamViewModel,
        editInboxUIState,
        teamView = teamView,
        onUpdateClicked = onUpdateClicked,
        onPhotoBottomSheetDialog = onPhotoBottomSheetDialog,
        onBackBtnClicked = onBackBtnClicked
    )
}

/**
 * The ViewModel is nullable and every call on it uses a safe call. With null, text edits and
 * dialog flag changes do nothing, while the callback parameters still fire.
 */
@Composable
fun EditTeamProfileContent(
    createInboxTeamViewModel: CreateInboxTeamViewModel?,
    state: EditInboxUIState = EditInboxUIState(),
    teamView: TeamView,
    onUpdateClicked: () -> Unit,
    onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit,
    onBackBtnClicked: () -> Unit,
) {
    // Visibility of the photo sheet is kept in local remember state rather than in the ViewModel.
    // Being plain remember state, it is not kept across activity recreation.
    val showPhotoBottomSheet = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The dialog appears only when the flag is exactly true; false and null both hide it.
    // Confirming clears the flag before leaving, so the dialog is not still requested once the
    // screen is gone.
    if (state.showCloseConfirmationDialog == true) {
        AlertDialog(message = stringResource(R.string.exit_screen_confirmation), onConfirm = {
            createInboxTeamViewModel?.updateShowCloseConfirmationDialog(false)
            focusManager.clearFocus(true)
            softwareKeyboardController?.hide()
            onBackBtnClicked()
        }, onDismiss = {
            createInboxTeamViewModel?.updateShowCloseConfirmationDialog(false)
        })
    }

    // The Update action clears focus and hides the keyboard before calling onUpdateClicked. The
    // actual update is left entirely to the caller.
    Scaffold(topBar = {
        Toolbar(
            modifier = Modifier.background(colorResource(R.color.secondaryUI)),
            title = teamView.name.orEmpty(),
            actionText = stringResource(R.string.update),
            onActionClicked = {
                focusManager.clearFocus(true)
                softwareKeyboardController?.hide()
                onUpdateClicked()
            },
            onBackClicked = {
                // Leave directly only when nothing was changed, otherwise ask for confirmation
                if (teamView.name == state.inboxName.value
                    && teamView.description == state.inboxDescription.value
                    && state.avatarData == null && (!state.avatarWasDeleted || teamView.avatarUrl.isNullOrEmpty())
                ) {
                    // Example: the team name is unchanged, the description is unchanged, no new
                    // avatar was picked, and avatarWasDeleted is true but the stored avatarUrl is
                    // empty. That counts as no change, so the screen exits here. With a non-empty
                    // avatarUrl, the same deletion sets the dialog flag instead.
                    focusManager.clearFocus(true)
                    softwareKeyboardController?.hide()
                    onBackBtnClicked()
                    // Returning from the lambda here skips the call below, so leaving directly
                    // never raises the confirmation dialog.
                    return@Toolbar
                }
                createInboxTeamViewModel?.updateShowCloseConfirmationDialog(true)

            })
    },
        containerColor = colorResource(R.color.backgroundUI),
        content = { paddingValues ->

            val bottomSheetList: List<BottomSheetItem> = listOf(
                BottomSheetItem(
                    title = stringResource(R.string.gallery),
                    image = R.drawable.ic_picture_landscape_dark,
                    colorId =  R.color.callToAction,
                    onClick = {
                        onPhotoBottomSheetDialog(PhotoBottomSheet.Gallery)
                        showPhotoBottomSheet.value = false
                    },
                ),
                BottomSheetItem(
                    title = stringResource(R.string.camera),
                    image = R.drawable.ic_camera_dark,
                    colorId = R.color.callToAction,
                    onClick = {
                        onPhotoBottomSheetDialog(PhotoBottomSheet.Camera)
                        showPhotoBottomSheet.value = false
                    },
                ),
                BottomSheetItem(
                    title = stringResource(R.string.delete_avatar),
                    image = R.drawable.ic_delete_white,
                    colorId =  R.color.callToAction,
                    onClick = {
                        onPhotoBottomSheetDialog(PhotoBottomSheet.Delete)
                        showPhotoBottomSheet.value = false
                    },
                ),
            )

            LanvovoBottomSheet(
                isVisible = showPhotoBottomSheet.value,
                onVisibilityChanged = { showPhotoBottomSheet.value = it},
                items = bottomSheetList,
            )

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                        top = paddingValues.calculateTopPadding(),
                        end = paddingValues.calculateEndPadding(LayoutDirection.Rtl),
                        bottom = 120.dp
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This 2dp gap above the avatar block lets the container background show through
                // as a separator under the toolbar.
                Spacer(Modifier.height(2.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondaryUI)),
                    contentAlignment = Alignment.Center
                ) {
                    // After a deletion, only newly picked data is shown. Example: deleted with no
                    // new pick gives null, even if the team still has an avatarUrl. Without a
                    // deletion, newly picked data takes priority over the stored URL.
                    val avatar = if(state.avatarWasDeleted) {
                        state.avatarData
                    } else {
                        state.avatarData ?: teamView.avatarUrl
                    }
                    // Tapping the avatar toggles the sheet. Each sheet entry sends its choice to
                    // onPhotoBottomSheetDialog and then hides the sheet. Picking or deleting the
                    // photo is done by the caller, not here.
                    ProfileAvatar(
                        modifier = Modifier.padding(top = 16.dp, bottom = 40.dp),
                        size = 128.dp,
                        avatar = avatar,
                        onClick = {
                            showPhotoBottomSheet.value = !showPhotoBottomSheet.value
                        }
                    )
                }

                // The name and description fields share one full-width block on the secondary
                // background, below the avatar area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.secondaryUI)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The field displays whatever name the state holds, and typing only calls
                    // updateProfileName, so the text changes only after the ViewModel emits new
                    // state. An error resource id, when present, is turned into the error text
                    // shown below the field.
                    TextInputField(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 0.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        ),
                        label = stringResource(R.string.inbox_name),
                        value = state.inboxName.value,
                        placeholder = "Placeholder",
                        errorText = state.inboxName.errorResource?.let { stringResource(it) },
                        onValueChange = {
                            createInboxTeamViewModel?.updateProfileName(it)
                        })

                    // The description field behaves the same way as the name field, sending each
                    // change to updateProfileDescription, and it has equal 16dp padding on every
                    // side.
                    TextInputField(
                        modifier = Modifier.padding(16.dp),
                        label = stringResource(R.string.inbox_description),
                        value = "${state.inboxDescription.value}",
                        placeholder = "Placeholder",
                        errorText = state.inboxDescription.errorResource?.let { stringResource(it) },
                        onValueChange = {
                            createInboxTeamViewModel?.updateProfileDescription(it)
                        })
                }
            }
        }
    )
}
