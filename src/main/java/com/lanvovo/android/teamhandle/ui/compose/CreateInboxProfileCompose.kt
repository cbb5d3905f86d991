/*
 * Renders the screen for creating a team inbox profile from the state that a
 * CreateInboxTeamViewModel exposes. CreateInboxProfile collects that state and picks the Active
 * content, the error screen or nothing. CreateInboxProfileContent wraps the body in a themed
 * Scaffold and owns two remembered sheet flags that it hands down. The form part shows an avatar,
 * an info card and three text fields, and it sends every edit back to the view model, which
 * returns the new value and error through the same state. The header and row composables draw the
 * organisation bar, the participant section header and one contact per row, and each reports taps
 * only through its callbacks.
 */
package com.lanvovo.android.teamhandle.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.teamhandle.ui.CreateTeamInboxUiState
import com.lanvovo.android.ui.compose.GenericErrorScreen
import com.lanvovo.android.ui.compose.LoadingSpinner
import com.lanvovo.android.ui.compose.CaseParticipantVerificationStatusIcon
import com.lanvovo.android.ui.compose.ParticipantPhotoOrInitials
import com.lanvovo.android.ui.compose.ProfileAvatar
import com.lanvovo.android.ui.compose.TextInputField
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.theme.LanvovoTheme
import com.lanvovo.theme.normsFontFamily

/**
 * Entry point for the screen: it reads the view model's state and routes each content state to
 * what is drawn. The other callbacks are only passed through to the content.
 */
@Composable
fun CreateInboxProfile(
    viewModel: CreateInboxTeamViewModel,
    onBackPressed: () -> Unit = {},
    onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit = {},
    onMemberClicked: (ContactInformation) -> Unit = {}
) {
    // collectAsState subscribes to the flow, so each new state recomposes this function. The
    // delegated val always holds the latest value.
    val state by viewModel.uiState.collectAsState()
    // The nested content state is read once into a local so that the smart casts in the when below
    // apply to it.
    val contentState = state.createInboxUIState

    // The spinner is composed on every pass whatever the content state, and state.isLoading alone
    // decides whether it shows. A loading phase can therefore sit on top of Active or Error
    // content.
    LoadingSpinner(state.isLoading)

    // Only Active and Error draw anything. Any other CreateInboxUIState falls into else and leaves
    // just the spinner.
    when (contentState) {
        is CreateInboxUIState.Active -> CreateInboxProfileContent(
            viewModel = viewModel,
            onBackPressed = onBackPressed,
            onPhotoBottomSheetDialog = onPhotoBottomSheetDialog,
            parentFlowState = state,
            state = contentState,
            onMemberClicked = onMemberClicked
        )

        is CreateInboxUIState.Error -> GenericErrorScreen(
            genericErrorText = contentState.msg,
            onRetry = {
                viewModel.retryRetrieveAssociation()
            }
        )

        else -> Unit
    }
}

/**
 * Every parameter has a default, so this can be composed with no view model and an empty Active
 * state. In that case edits and toolbar actions have no view model to reach.
 */
@Composable
fun CreateInboxProfileContent(
    viewModel: CreateInboxTeamViewModel? = null,
    onBackPressed: () -> Unit = {},
    onPhotoBottomSheetDialog: (PhotoBottomSheet) -> Unit = {},
    parentFlowState: CreateTeamInboxUiState = CreateTeamInboxUiState(),
    state: CreateInboxUIState.Active = CreateInboxUIState.Active(),
    onMemberClicked: (ContactInformation) -> Unit = {},
) {
    // Both flags are remembered, so they survive recomposition. They are passed down as the
    // MutableState objects themselves, which lets the body both read and flip them without a
    // callback from here.
    val showPhotoBottomSheet = remember { mutableStateOf(false) }
    val showChangeBottomSheet = remember { mutableStateOf(false) }

    // The theme wraps the Scaffold, so the top bar and the body both pick up LanvovoTheme values.
    LanvovoTheme {
        // The Scaffold supplies padding for the top bar, and the Box below must apply it so that
        // the body does not draw under the bar.
        Scaffold(
            // The create screen's bar: back, and Create, which validates the form and creates the inbox.
            topBar = { CreateInboxProfileToolbar(onBackPressed, viewModel) }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(color = colorResource(id = R.color.backgroundPage))
            ) {
                // The body gets the state in two forms. active is the nested content state, and
                // parentFlowState is the whole screen state that it was taken from.
                CreateInboxCaseBody(
                    openInboxPhotoPicker = showPhotoBottomSheet,
                    onPhotoBottomSheetDialog = onPhotoBottomSheetDialog,
                    active = state,
                    openChangeReasonSheet = showChangeBottomSheet,
                    viewModel = viewModel,
                    parentFlowState = parentFlowState,
                    onMemberClicked = onMemberClicked
                )
            }
        }
    }
}

/**
 * Lays out the avatar, the info card and the form fields in one column. The 24dp spacing goes
 * between the items, not above the first one, which gets its 12dp from the top padding.
 */
@Composable
fun CreateInboxProfileForm(
    viewModel: CreateInboxTeamViewModel? = null,
    state: CreateInboxUIState.Active,
    onAvatarChange: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The avatar is drawn at 96dp from state.profileAvatar. A tap only calls onAvatarChange,
        // so the caller decides what picking a new avatar means.
        ProfileAvatar(
            size = 96.dp,
            avatar = state.profileAvatar,
            onClick = { onAvatarChange() }
        )
        // The card gets an empty handler, so tapping its icon currently does nothing.
        InfoCard(onClick = {})
        FormFields(viewModel = viewModel, state = state)
    }
}

/**
 * A tinted info icon next to a fixed description string, inside a card with a thin border.
 */
@Composable
fun InfoCard(
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier.padding(horizontal = 12.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = colorResource(R.color.backgroundOverlay)
        ),
        border = BorderStroke(0.5.dp, colorResource(R.color.tertiaryUI))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // clickable comes after padding in the chain, so the tappable area is the icon itself
            // and not the 12dp of space around it.
            Image(
                painter = painterResource(id = R.drawable.info_circle),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable(
                        onClick = onClick
                    ),
                colorFilter = ColorFilter.tint(colorResource(R.color.basicOrange))
            )
            // With no maxLines set, the text wraps onto more lines, and the ellipsis shows only if
            // the card's height is limited.
            Text(
                text = stringResource(R.string.info_card_description),
                modifier = Modifier.padding(all = 12.dp),
                color = colorResource(R.color.primaryText),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                overflow = TextOverflow.Ellipsis,
                fontFamily = normsFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * Three controlled text fields whose value and error come from state and whose edits go to the
 * view model. A field changes only when the view model publishes a new state, because each value
 * is read back from state.
 */
@Composable
fun FormFields(
    viewModel: CreateInboxTeamViewModel? = null,
    state: CreateInboxUIState.Active
) {
    Column(
        modifier = Modifier.padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // errorResource is a nullable resource id. It is turned into text only when present, so a
        // null leaves the field without an error. Passing newValue to updateInboxName is the only
        // way the typed text gets into state.
        TextInputField(
            label = stringResource(R.string.inbox_name_input_title),
            value = state.inboxName.value,
            placeholder = "Placeholder",
            errorText = state.inboxName.errorResource?.let { stringResource(it) },
            onValueChange = { newValue ->
                viewModel?.updateInboxName(newValue)
            }
        )
        // Same pattern for the location. Its value and error come from state.inboxLocation, and
        // edits go to updateInboxLocation.
        TextInputField(
            label = stringResource(R.string.inbox_location_input_title),
            value = state.inboxLocation.value,
            placeholder = "Placeholder",
            errorText = state.inboxLocation.errorResource?.let { stringResource(it) },
            onValueChange = { newValue ->
                viewModel?.updateInboxLocation(newValue)
            }
        )
        // Same pattern for the description. When viewModel is null, the safe call drops the edit
        // and the field keeps its old value.
        TextInputField(
            label = stringResource(R.string.inbox_description_input_title),
            value = state.inboxDescription.value,
            placeholder = "Placeholder",
            errorText = state.inboxDescription.errorResource?.let { stringResource(it) },
            onValueChange = { newValue ->
                viewModel?.updateInboxDescription(newValue)
            }
        )
    }
}

/**
 * A fixed-height bar with a building icon, the title and an optional Change action at the end.
 */
@Composable
fun SubHeader(
    modifier: Modifier = Modifier,
    title: String = "[organisation name]",
    displayChangeBtn: Boolean = true,
    changeClicked: () -> Unit
) {
    // requiredHeight forces 56dp even when the parent's constraints are different. The horizontal
    // padding is applied after the background, so the colour still spans the full width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colorResource(R.color.backgroundUI))
            .requiredHeight(56.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is given a 32dp box with ContentScale.Inside, so the drawable is shrunk to fit
        // if needed but never enlarged.
        Image(
            painter = painterResource(R.drawable.ic_building),
            contentDescription = stringResource(R.string.cd_back_button),
            modifier = Modifier
                .padding(vertical = 6.dp)
                .height(32.dp)
                .width(32.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.primaryText)),
            contentScale = ContentScale.Inside
        )
        // weight(1f) gives the title all the space left after the icon and the action. A long
        // title is cut to one line with an ellipsis, and the Change text stays at the end of the
        // bar.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .weight(1f),
            color = colorResource(R.color.primaryText),
            fontSize = 15.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = normsFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
        // When displayChangeBtn is false, the title's weight lets it take the space the action
        // would have used.
        if (displayChangeBtn) {
            Text(
                text = stringResource(R.string.inbox_profile_change_cta),
                modifier = Modifier
                    .clickable(
                        onClick = changeClicked
                    ),
                color = colorResource(R.color.primaryText),
                fontSize = 15.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Medium,
                fontFamily = normsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
    }
}

/**
 * The defaults are read from string resources when the function is composed, which stringResource
 * allows because this is a composable. A caller can override any of them, for example for another
 * participant role.
 */
@Composable
fun ParticipantHeader(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.title_inbox_administrators),
    subtitle: String = stringResource(R.string.description_inbox_administrators),
    btnLabel: String = stringResource(R.string.btn_label_add_administrators),
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .padding(
                PaddingValues(
                    all = 12.dp
                )
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The title takes the free width through weight(1f), which pushes the button to the end of
        // the row.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.primaryText),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = normsFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            // The button is 30dp tall with zero vertical content padding so that its 16dp icon and
            // label fit. RoundedCornerShape(20) with an Int sets the corners to 20 percent of the
            // size. The outlined colours together with the border give a bordered button in the
            // water_500 colour.
            Button(
                onClick = onClick,
                modifier = Modifier.height(30.dp),
                shape = RoundedCornerShape(20),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = colorResource(R.color.water_500)
                ),
                border = BorderStroke(1.dp, color = colorResource(R.color.water_500)),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
            ) {
                Image(
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_add_person_dark),
                    colorFilter = ColorFilter.tint(colorResource(R.color.water_500))
                )
                Text(
                    text = btnLabel,
                    modifier = Modifier.padding(start = 4.dp)
                )
            }
        }
        // The subtitle sits under the row, inside the column's 12dp padding, with its own 12dp
        // vertical padding.
        Text(
            text = subtitle,
            modifier = Modifier.padding(vertical = 12.dp),
            color = colorResource(R.color.primaryText),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = normsFontFamily,
            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
        )
    }
}

/**
 * One contact row. A tap anywhere on it hands the contact to onClick. The trailing slot shows a
 * bin icon when the row is removable, and otherwise shows the role text if there is any.
 */
@Composable
fun ParticipantRow(
    participant: ContactsProto.ContactList.Contact,
    removable: Boolean = false,
    sharedInboxRole: String? = null,
    onClick: (ContactsProto.ContactList.Contact) -> Unit
) {
    // The whole row is the click target. The trailing bin image has no handler of its own, so a
    // tap on it also reaches onClick with this participant.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    onClick(participant)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The outer box has the thumbnail width. The photo and the status icon inside it are
        // aligned to opposite corners, so the icon overlaps the bottom-right of the photo.
        Box(
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacer_margin_16),
                top = dimensionResource(R.dimen.spacer_margin),
                bottom = dimensionResource(R.dimen.spacer_margin)
            ).size(dimensionResource(R.dimen.case_participant_thumbnail_width)),
            contentAlignment = Alignment.Center
        ) {
            // unverified is the negation of identityVerified() on the participant's verification
            // status. The same status also feeds the corner icon below.
            ParticipantPhotoOrInitials(
                modifier = Modifier.size(
                    dimensionResource(
                        R.dimen.case_participant_thumbnail_size
                    )
                ).align(Alignment.TopStart),
                avatarUrl = participant.avatarUrl,
                name = participant.name,
                unverified = !participant.verificationStatus.identityVerified()
            )

            Box(
                modifier = Modifier.size(
                    dimensionResource(
                        R.dimen.case_participant_icon_size
                    )
                ).align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center
            ) {
                CaseParticipantVerificationStatusIcon(
                    verificationStatus = participant.verificationStatus
                )
            }
        }
        // weight(1f) lets the name and identifier take the space between the avatar and the
        // trailing slot.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp).weight(1f),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = participant.name,
                color = colorResource(R.color.primaryText),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Bold,
                fontFamily = normsFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
            Text(
                text = participant.identifierLine,
                color = colorResource(R.color.secondaryText),
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )
        }
        Box(
            modifier = Modifier.padding(end = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // removable takes priority. When it is true, no role is shown even if sharedInboxRole
            // is set.
            if (removable) {
                Image(
                    painter = painterResource(id = R.drawable.ic_bin_red),
                    contentDescription = null
                )
            } else {
                // A null, empty or whitespace-only role draws nothing, which leaves the trailing
                // box empty apart from its end padding.
                sharedInboxRole?.let {
                    if (it.isNotBlank()) {
                        Text(
                            text = it,
                            color = colorResource(R.color.basicGreen),
                            fontSize = 16.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.Normal,
                            fontFamily = normsFontFamily,
                            style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
                        )
                    }
                }
            }
        }
    }
}
