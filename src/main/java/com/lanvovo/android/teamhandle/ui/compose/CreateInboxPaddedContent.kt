/*
 * Builds the padded body of the create-inbox screen: a photo bottom sheet, an optional association
 * sheet, and the scrolling content list. The gallery, camera and delete-avatar entries of the
 * photo sheet each wrap the same onPhotoBottomSheetDialog callback together with the
 * showPhotoBottomSheet flag. The association sheet is composed only when state.associations is
 * non-empty, and it is driven by showChangeBottomSheet and the view model. Both flags are also
 * handed to CreateInboxLazyColumnContent, which passes them to the profile header.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.profile.SharedInboxBottomSheet

class CreateInboxPaddedContent(
    private val showPhotoBottomSheet: MutableState<Boolean>,
    private val onPhotoBottomSheetDialog: (String) -> Unit,
    private val dirty: Int,
    private val state: CreateInboxUIState.Active,
    private val showChangeBottomSheet: MutableState<Boolean>,
    private val viewModel: CreateInboxTeamViewModel,
    private val parentFlowState: CreateTeamInboxUiState,
    private val onMemberClicked: (ContactInformation) -> Unit
) {
    /**
     * The operator form lets the instance be called like a composable lambda that receives the
     * caller's PaddingValues.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Reading .value during composition subscribes this scope to the flag, so toggling it
        // recomposes the photo sheet with the new visibility.
        val sheetOpen = this@CreateInboxPaddedContent.showPhotoBottomSheet.value
        val didCapture = onPhotoBottomSheetDialog
        // Keyed on the callback and the flag, remember keeps the same action instance across
        // recompositions until either one changes, so the sheet item gets a stable onClick.
        val updateGalleryAction = remember(didCapture, showPhotoBottomSheet) {
            PhotoGalleryAction(didCapture, showPhotoBottomSheet)
        }
        val photoGallery = BottomSheetItem(
            title = stringResource(id = R.string.gallery),
            image = R.drawable.ic_picture_landscape_dark,
            onClick = updateGalleryAction
        )
        val captureAvatar = onPhotoBottomSheetDialog
        val updateCameraAction = remember(captureAvatar, showPhotoBottomSheet) {
            PhotoCameraAction(captureAvatar, showPhotoBottomSheet)
        }
        val photoCamera = BottomSheetItem(
            title = stringResource(id = R.string.camera),
            image = R.drawable.ic_camera_dark,
            onClick = updateCameraAction
        )
        val removeAvatar = onPhotoBottomSheetDialog
        val deleteAvatarAction = remember(removeAvatar, showPhotoBottomSheet) {
            PhotoDeleteAvatarAction(removeAvatar, showPhotoBottomSheet)
        }
        val deleteAvatar = BottomSheetItem(
            title = stringResource(id = R.string.delete_avatar),
            image = R.drawable.ic_camera_dark,
            onClick = deleteAvatarAction
        )
        // The order of this list is the order in which the entries are handed to the sheet.
        val photoOptions = listOf(photoGallery, photoCamera, deleteAvatar)
        // This handler depends only on the flag, so it is rebuilt only when a different
        // MutableState instance is passed in.
        val showSheet = remember(showPhotoBottomSheet) {
            ClosePhotoSheetAction(showPhotoBottomSheet)
        }
        LanvovoBottomSheet(
            isVisible = sheetOpen,
            items = photoOptions,
            onVisibilityChanged = showSheet
        )
        // ifEmpty turns an empty list into null, so the association sheet is left out entirely;
        // for example, the default emptyList gives null and nothing is composed.
        val names = state.associations.ifEmpty { null }
        if (names != null) {
            val showBottomSheet = this@CreateInboxPaddedContent.showChangeBottomSheet.value
            val closeSheet = remember(showChangeBottomSheet) {
                ChangeBottomSheetDismissAction(showChangeBottomSheet)
            }
            // Unlike the dismiss action, the save action is not remembered, so a new instance is
            // built on every recomposition.
            val submitSheet = ChangeBottomSheetSaveAction(showChangeBottomSheet, viewModel)
            SharedInboxBottomSheet(
                showBottomSheet = showBottomSheet,
                associations = names,
                onDismiss = closeSheet,
                onSave = submitSheet
            )
        }
        // The padding comes before fillMaxSize and background, so the secondaryUI colour fills
        // only the area inside the padding.
        LazyColumn(

            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorResource(id = R.color.secondaryUI)),
            content = CreateInboxLazyColumnContent(
                parentFlowState,
                state,
                this@CreateInboxPaddedContent.showChangeBottomSheet,
                viewModel,
                this@CreateInboxPaddedContent.showPhotoBottomSheet,
                onMemberClicked,
                dirty
            )
        )
    }
}
