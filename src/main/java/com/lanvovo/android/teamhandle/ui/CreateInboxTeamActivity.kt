/*
 * Hosts the team inbox create, view and edit screens in Compose navigation, with one shared view
 * model that every destination reads. onCreate seeds that view model from the intent (the team to
 * show, the association to create under, the user id) before content is set, so the first frame
 * already has that data. Avatar pictures come from the gallery or camera launchers, which hand a
 * URI to the view model; deleting clears the edit or the create photo depending on the screen
 * mode. Navigation events and toast messages arrive from the view model as flows.
 */
package com.lanvovo.android.teamhandle.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lanvovo.android.base.ui.activity.DefaultLanvovoActivity
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.media.WrappedUri
import com.lanvovo.android.teamhandle.ui.compose.PhotoBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.serialization.Serializable

/**
 * Creates a team inbox, or shows and edits one, in a Compose NavHost. The start destination comes
 * in the extra "inbox_team_start_destination"; a team to show in "team_view".
 */
@AndroidEntryPoint
class CreateInboxTeamActivity : DefaultLanvovoActivity() {
    val createInboxTeamViewModel: CreateInboxTeamViewModel by viewModels()

    /**
     * Both launchers are registered as fields so they exist before the activity starts, as the
     * result API requires; a null URI from a cancelled picker is ignored.
     */
    private val galleryResult = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { createInboxTeamViewModel.createMediaDescriptor(contentResolver, WrappedUri.parse(it)) }
    }

    private val cameraResult = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let {
            // The camera returns only a preview bitmap; it is written as a JPEG at quality 90 to
            // one fixed cache file, so each new capture overwrites the last and the URI handed on
            // always names that file.
            val file = File(cacheDir, "inbox_avatar.jpg")
            file.outputStream().use { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }
            createInboxTeamViewModel.createMediaDescriptor(contentResolver, WrappedUri.parse(Uri.fromFile(file)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, falls back to the profile screen.
        val destination = intent.getSerializableExtra("inbox_team_start_destination") as? CreateInboxTeamDestinations
            ?: CreateInboxTeamDestinations.InboxProfile
        // A passed team both fills the shown team and pre-fills the edit form.
        intent.getParcelableExtra<TeamView>("team_view")?.let {
            createInboxTeamViewModel.updateTeamView(it)
            createInboxTeamViewModel.setEditProfileInfo(it)
        }
        (destination as? CreateInboxTeamDestinations.CreateInboxDetails)?.let {
            createInboxTeamViewModel.retrieveAssociation(it.associationId)
        }
        createInboxTeamViewModel.setUserId()
        setContent { CreateInboxTeamDestinationContent(this, destination).Content() }
    }

    @Composable
    fun CreateInboxTeamNavigation(destination: CreateInboxTeamDestinations) {
        val navController = rememberNavController()
        // Keyed on Unit, each collector starts once when this composable enters composition and
        // stops when it leaves.
        LaunchedEffect(Unit) {
            createInboxTeamViewModel.navigationEvent.collect(CreateInboxTeamDestinationListener(navController, this@CreateInboxTeamActivity))
        }
        LaunchedEffect(Unit) { createInboxTeamViewModel.getToastMessageFlow().collect(AlertMessageToast(this@CreateInboxTeamActivity)) }
        NavHost(
            navController = navController,
            startDestination = destination,
            enterTransition = EnterNavAnimation,
            exitTransition = ExitNavAnimation,
            popEnterTransition = PopEnterNavAnimation,
            popExitTransition = PopExitNavAnimation
        ) {
            composable<CreateInboxTeamDestinations.CreateInboxDetails> { CreateInboxProfileDestination(this@CreateInboxTeamActivity)(this, it) }
            composable<CreateInboxTeamDestinations.AddMembers> { AddMembersDestination(this@CreateInboxTeamActivity, navController)(this, it) }
            composable<CreateInboxTeamDestinations.InboxProfile> { InboxProfileDestination(this@CreateInboxTeamActivity, navController)(this, it) }
            composable<CreateInboxTeamDestinations.EditInbox> {
                with(CreateInboxTeamNavigationEditContent(this@CreateInboxTeamActivity, navController)) { Content(it) }
            }
        }
    }

    fun onPhotoBottomSheetDialog(sheet: PhotoBottomSheet) {
        when (sheet) {
            // TakePicturePreview takes no input, hence null; the gallery picker is limited to
            // image MIME types.
            PhotoBottomSheet.Camera -> cameraResult.launch(null)
            PhotoBottomSheet.Gallery -> galleryResult.launch("image/*")
            PhotoBottomSheet.Delete -> if (createInboxTeamViewModel.state.inboxScreenMode == InboxScreenMode.EDIT) {
                createInboxTeamViewModel.updateProfilePhoto(null)
            } else createInboxTeamViewModel.updatePhoto(null)
        }
    }

    @Serializable
    sealed class CreateInboxTeamDestinations : java.io.Serializable {
        @Serializable
        data class CreateInboxDetails(val associationId: Int) : CreateInboxTeamDestinations()

        @Serializable
        data object AddMembers : CreateInboxTeamDestinations()

        @Serializable
        data object InboxProfile : CreateInboxTeamDestinations()

        @Serializable
        data object EditInbox : CreateInboxTeamDestinations()

        @Serializable
        data object FinishActivity : CreateInboxTeamDestinations()

        @Serializable
        data object NavigateBack : CreateInboxTeamDestinations()
    }
}
