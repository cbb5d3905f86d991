/*
 * Shows the case participants screen as a Compose view inside a Hilt fragment. onCreateView reads
 * the patient case id from the activity intent and hands it to the activity-scoped view model
 * before any content is composed. CaseParticipants then draws the screen from the view model's
 * uiState: the participant rows, a bottom sheet of actions for the tapped participant, a removal
 * confirmation dialog and a loading spinner. Tapping a row stores that contact as the sheet's data
 * and opens the sheet. The remove or leave action only stores a RemoveParticipantDialogState, and
 * the dialog's confirm runs the real removal before clearing that state.
 */
package com.lanvovo.android.patientcases.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.lanvovo.android.patientcases.ui.viewmodel.CaseParticipantsViewModel
import com.lanvovo.android.util.openChat
import com.lanvovo.android.util.openContactProfile
import com.lanvovo.theme.LanvovoTheme

import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvovo.android.R
import com.lanvovo.android.patientcases.model.AccessEntry
import com.lanvovo.android.patientcases.model.BottomSheetItem
import com.lanvovo.android.patientcases.model.CaseParticipantsState
import com.lanvovo.android.patientcases.model.RemoveParticipantDialogState
import com.lanvovo.android.patientcases.ui.CreatePatientCaseActivity
import com.lanvovo.android.ui.adapter.viewholder.util.ConversationContentHelperImpl
import com.lanvovo.android.ui.compose.AlertDialog
import com.lanvovo.android.ui.compose.CaseParticipantVerificationStatusIcon
import com.lanvovo.android.ui.compose.LoadingSpinner
import com.lanvovo.android.ui.compose.ParticipantPhotoOrInitials
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.android.ui.compose.LanvovoTagLabel
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.theme.normsFontFamily

@AndroidEntryPoint
class CaseParticipantsFragment : Hilt_CaseParticipantsFragment() {

  /**
   * activityViewModels scopes this view model to the host activity. It therefore outlives this
   * fragment's view and is shared with any other fragment of that activity that asks for it the
   * same way.
   */
  val viewModel: CaseParticipantsViewModel by activityViewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Lets the activity window draw behind the system bars. The Scaffold's paddingValues are
    // applied to the body column further down.
    WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
  }

  /**
   * Opt-in is needed for TopAppBar and TopAppBarDefaults, which are experimental Material3 API.
   */
  @OptIn(ExperimentalMaterial3Api::class)
  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    // The value is null when the extra is absent. The add button below writes this same key when
    // it starts CreatePatientCaseActivity.
    val currentPatientCaseId =
        requireActivity().intent.getStringExtra("edit_specific_patient_case_id")

    // This runs on every view creation, before setContent composes, so the id is already set in
    // the view model when uiState is first collected. A null id is passed on unchanged.
    viewModel.updateCurrentPatientCaseId(currentPatientCaseId)

    return ComposeView(requireContext()).apply {
      // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
      // when the view is merely detached from the window.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        LanvovoTheme {
          // The context is captured in composition because viewModel.removeParticipant takes one
          // when removal is confirmed.
          val context = LocalContext.current
          // Each callback maps onto an activity helper. openContactProfile gets an empty
          // analyticsContext, and back goes through the activity's onBackPressed. CaseParticipants
          // calls the removal lambda only from the confirmation dialog.
          CaseParticipants(
              viewModel = viewModel,
              onOpenChatClicked = { requireActivity().openChat(contactId = it) },
              onOpenProfileClicked = { userId -> requireActivity().openContactProfile(userId, analyticsContext = "") },
              onBackClicked = { requireActivity().onBackPressed() },
              onRemoveParticipantClicked = { viewModel.removeParticipant(context = context, it) },
          )
        }
      }
    }
  }
}

/**
 * Draws one tappable participant row in three parts. On the left is the avatar with a verification
 * badge. In the middle is a weighted column with the name and identifier line. On the right is
 * either an admin tag for owners or the contact's last-seen time.
 */
@Composable
fun CaseParticipantRow(
    participant: AccessEntry,
    onClick: () -> Unit = {}
) {
    // The interaction source is remembered, so the same one survives recomposition and the ripple
    // keeps following an ongoing press.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple(
        color = colorResource(id = R.color.numKeyboardBg)
    )
    // Background and clickable come before the padding, so the tinted and tappable area includes
    // the top, end and bottom padding. The start inset is put on the avatar box instead.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.secondaryUI))
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = onClick
            )
            .padding(
                top = dimensionResource(id = R.dimen.spacer_margin),
                end = dimensionResource(id = R.dimen.spacer_margin_16),
                bottom = dimensionResource(id = R.dimen.spacer_margin)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        // This box has the thumbnail width. The photo is pinned top-start at thumbnail size and
        // the badge box bottom-end, so the badge sits in the box's lower right corner.
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.spacer_margin_16))
                .size(dimensionResource(id = R.dimen.case_participant_thumbnail_width)),
            contentAlignment = Alignment.Center
        ) {
            // unverified is simply the negation of identityVerified() on the contact's
            // verification status.
            ParticipantPhotoOrInitials(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.case_participant_thumbnail_size))
                    .align(Alignment.TopStart),
                avatarUrl = participant.contact.avatarUrl,
                name = participant.contact.name,
                unverified = !participant.contact.verificationStatus.identityVerified()
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.case_participant_icon_size))
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center

            ) {
                CaseParticipantVerificationStatusIcon(
                    verificationStatus = participant.contact.verificationStatus
                )
            }
        }

        // weight(1f) hands this column whatever width is left after the avatar box and the
        // trailing label are measured. Long names and identifier lines are then cut with an
        // ellipsis on one line, and the label is not pushed out.
        Column(
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.spacer_margin_16),
                    end = 8.dp
                )
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = participant.contact.name,
                color = colorResource(id = R.color.primaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
                fontFamily = normsFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            Text(
                text = participant.contact.identifierLine,
                color = colorResource(id = R.color.tertiaryText),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = normsFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

        }

        // The same 12 dp is used above and below the trailing tag or time.
        val verticalPadding = 12.dp
        Box(
            modifier = Modifier.padding(vertical = verticalPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Owners show the admin tag, with its first letter capitalised for the current locale,
            // instead of a last-seen time.
            if (participant.owner) {
                LanvovoTagLabel(
                    modifier = Modifier.align(Alignment.TopEnd),
                    text = stringResource(id = R.string.admin_tag).capitalize(Locale.current),
                    textColorRes = R.color.secondaryUI,
                    backgroundColorRes = R.color.nightshift_400,
                )
            } else {
                // getTimestampContent can yield null. The elvis turns that into an empty string,
                // so the Text still composes but shows nothing.
                val lastSeen =
                    ConversationContentHelperImpl().getTimestampContent(
                        participant.contact.lastSeenTs,
                        LocalContext.current
                    )
                    ?: ""

                // A 27 sp line height on 13 sp text makes this single line taller than its glyphs.
                Text(
                    modifier = Modifier.align(Alignment.TopEnd),
                    text = lastSeen,
                    color = colorResource(id = R.color.tertiaryText),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = normsFontFamily,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(
                        lineHeight = 27.sp
                    )
                )
            }
        }
    }
}

/**
 * Builds the whole screen on each recomposition. The sheet items are rebuilt from the currently
 * selected contact, and then the sheet, removal dialog, spinner and scaffold are emitted. Every
 * callback defaults to a no-op, so the composable can be called with the view model alone.
 */
@Composable
fun CaseParticipants(
    viewModel: CaseParticipantsViewModel,
    onOpenChatClicked: (contactId: Long) -> Unit = {},
    onOpenProfileClicked: (contactId: Long) -> Unit = {},
    onBackClicked: () -> Unit = {},
    onRemoveParticipantClicked: (contactId: Long) -> Unit = {}
) {
    // Collection runs only while the lifecycle is at least STARTED. Every read of stateFlow.value
    // below subscribes this composable to recompose on a new state.
    val stateFlow = viewModel.uiState.collectAsStateWithLifecycle()
    // This context is used to start CreatePatientCaseActivity from the add button.
    val context = LocalContext.current

    // contactId stays null until a row tap sets bottom sheet data. While it is null, every item's
    // onClick does nothing because of the contactId?.let guards.
    val contactId = stateFlow.value.currentBottomSheetData?.contactId
    // There are three items. View profile sets no isVisible. Send chat and remove/leave are shown
    // or hidden by view-model checks on the selected contact id.
    val bottomSheetContent = listOf(
        BottomSheetItem(
            title = stringResource(id = R.string.view_profile),
            image = R.drawable.ic_view_profile_dark,
            onClick = { contactId?.let { onOpenProfileClicked(it) } }
        ),

        BottomSheetItem(
            title = stringResource(id = R.string.send_chat),
            image = R.drawable.ic_chat_dark,
            isVisible = viewModel.shouldShowSendMessageOption(contactId),
            onClick = {
                contactId?.let {
                    onOpenChatClicked(it)
                }
            }
        ),

        BottomSheetItem(
            title = stringResource(
                id = if (viewModel.isLocalUserId(contactId)) {
                    // When the selected contact is the local user, the same item reads as leaving
                    // the case instead of removing someone.
                    R.string.pc_extra_leave_patient_case
                } else {
                    R.string.pc_participant_remove_from_patient_case
                }
            ),
            image = R.drawable.ic_remove_user,
            colorId = R.color.red_700,
            isVisible = viewModel.shouldShowRemoveUserOption(contactId = contactId),
            onClick = {
                contactId?.let {
                    // Leaving and removing someone else both only open the confirmation dialog;
                    // onRemoveParticipantClicked runs later, from the dialog's confirm.
                    if (viewModel.shouldShowRemoveUserOption(contactId = it)) {
                        // The visibility check is repeated with the non-null id at tap time. A
                        // non-null dialog state stored here is what makes
                        // ParticipantRemoveAlertDialog appear, and its contactId is later used to
                        // look up the name for the dialog title.
                        val removeParticipantDialogState = RemoveParticipantDialogState(
                            contactId = it,
                            onRemove = {
                                onRemoveParticipantClicked(it)
                            }
                        )
                        viewModel.updateRemoveParticipantDialogState(
                            removeParticipantDialogState
                        )
                    }
                }
            }
        )
    )

    // The title reads viewModel.uiState.value directly instead of the collected stateFlow, and
    // falls back to an empty string when no contact is selected. Visibility changes reported by
    // the sheet are written back through setBottomSheetVisibility, so uiState stays the single
    // source for isVisible.
    LanvovoBottomSheet(
        isVisible = stateFlow.value.bottomSheetVisibility,
        title = viewModel.uiState.value.currentBottomSheetData?.name ?: "",
        items = bottomSheetContent,
        onVisibilityChanged = {
            viewModel.setBottomSheetVisibility(it)
        }
    )

    // The dialog composes nothing while uiState holds no removeParticipantDialogState.
    ParticipantRemoveAlertDialog(
        viewModel = viewModel,
        uiState = stateFlow.value
    )

    // The spinner shows while uiState.isLoading is true, independent of the sheet and dialog.
    LoadingSpinner(isLoading = stateFlow.value.isLoading)

    Scaffold(

        topBar = {
            TopAppBar(

                title = { },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Close",
                        modifier = Modifier
                            .clickable(onClick = onBackClicked)
                            .padding(10.dp)
                    )
                },
                actions = {
                    if (stateFlow.value.allowAddParticipants) {
                        // The add button appears only when allowAddParticipants is true. It opens
                        // CreatePatientCaseActivity in EDIT_PARTICIPANTS mode for the current
                        // case, and does nothing while currentPatientCaseId is null.
                        TextButton(
                            onClick = {
                                viewModel.uiState.value.currentPatientCaseId?.let {
                                    val intent = Intent(context, CreatePatientCaseActivity::class.java)
                                    intent.putExtra(
                                        "edit_specific_patient_case_detail",
                                        "EDIT_PARTICIPANTS"
                                    )
                                    // This is the same extra key onCreateView reads, so the case
                                    // id travels the way this screen itself expects to receive it.
                                    intent.putExtra("edit_specific_patient_case_id", it)
                                    // context is the ComposeView's context, which was created from
                                    // requireContext() in onCreateView.
                                    context.startActivity(intent)
                                }
                            },
                            content = {
                                Icon(
                                    imageVector = Icons.Filled.Add,
                                    contentDescription = "Add participants"
                                )
                            }
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(id = R.color.secondaryUI)
                )
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .background(color = colorResource(R.color.backgroundUI)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header uses the same secondaryUI colour as the top bar's container, so bar
                // and heading share one background above the backgroundUI body.
                Text(
                    text = stringResource(id = R.string.case_participants),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(id = R.color.secondaryUI))
                        .padding(
                            start = dimensionResource(id = R.dimen.spacer_margin_16),
                            end = dimensionResource(id = R.dimen.spacer_margin_16),
                            bottom = 24.dp
                        ),
                    color = colorResource(id = R.color.primaryText),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = normsFontFamily,
                    textAlign = TextAlign.Left,
                )
                // The spacer leaves a backgroundUI gap between the header and the list.
                Spacer(
                    modifier = Modifier.height(
                        dimensionResource(id = R.dimen.spacer_margin_10)
                    )
                )
                // A null participants list is treated as empty, so the list simply shows no rows.
                LazyColumn(content = {
                    items(stateFlow.value.participants ?: emptyList()) {
                        // A tap first opens the sheet and then stores this contact as its data.
                        // The sheet items pick up the new contactId on the next recomposition.
                        CaseParticipantRow(
                            participant = it,
                            onClick = {
                                viewModel.setBottomSheetVisibility(true)
                                viewModel.setCurrentBottomSheetData(it.contact)
                            }
                        )
                    }

                })
            }
        }
    )
}

/**
 * Shows the removal confirmation only while uiState holds a RemoveParticipantDialogState.
 * Confirming runs that state's onRemove and then clears it, while dismissing only clears it.
 */
@Composable
fun ParticipantRemoveAlertDialog(
    viewModel: CaseParticipantsViewModel,
    uiState: CaseParticipantsState
) {
    // The early return leaves the dialog out of composition when no removal is pending.
    val removeParticipantDialogState = uiState.removeParticipantDialogState ?: return

    // The name is looked up through the view model by the pending contact id and may come back
    // null.
    val participantName = viewModel.getParticipantName(
        removeParticipantDialogState.contactId
    )

    val patientCaseTitle = uiState.patientCaseTitle
    // The title needs both the name and the case title. If either is missing, the dialog still
    // shows its message and buttons with a null title. For example, a known name with a null
    // patientCaseTitle gives title null.
    val title = if (participantName != null && patientCaseTitle != null) {
        stringResource(
            id = R.string.pc_remove_warning_dialog_title,
            participantName,
            patientCaseTitle
        )
    } else {
        null
    }

    // onRemove uses the state captured above, so clearing the state right after it does not affect
    // the running removal. Clearing it removes this dialog on the next recomposition.
    AlertDialog(
        title = title,
        message = stringResource(id = R.string.pc_remove_warning_dialog_subtitle),
        confirmText = stringResource(id = R.string.pc_remove_warning_dialog_remove),
        dismissText = stringResource(id = R.string.cancel),
        onConfirm = {
            removeParticipantDialogState.onRemove()
            viewModel.updateRemoveParticipantDialogState(null)
        },
        onDismiss = {
            viewModel.updateRemoveParticipantDialogState(null)
        }
    )
}
