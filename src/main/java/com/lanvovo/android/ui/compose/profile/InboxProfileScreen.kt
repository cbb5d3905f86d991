/*
 * Renders the profile screen of a shared inbox team. InboxProfileScreen collects the view model's
 * UI state and, whenever the team in that state changes, asks the view model to load contacts for
 * the team's admin ids. It renders nothing while no team is present. InboxProfileContent draws a
 * collapsing top bar, the team avatar and details, then a members list and an administrators list.
 * Each entry in those lists is a TeamMemberRow, which shows an avatar with a verification badge, a
 * name line and an identifier line, and passes taps back to the caller.
 */
package com.lanvovo.android.ui.compose.profile

import androidx.compose.foundation.Image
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
import androidx.compose.material3.ripple
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lanvovo.android.R
import com.lanvovo.android.contacts.data.model.ContactInformation
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.teamhandle.ui.CreateInboxTeamViewModel
import com.lanvovo.android.ui.compose.CaseParticipantVerificationStatusIcon
import com.lanvovo.android.ui.compose.ParticipantPhotoOrInitials
import com.lanvovo.android.ui.compose.disableMultipleClicks
import com.lanvovo.android.ui.util.convertDpToPx
import com.lanvovo.android.ui.util.identityVerified
import com.lanvovo.theme.normsFontFamily

/**
 * Draws one tappable contact row. userId is compared with the participant's contactId to choose
 * how the name line is labelled. onClick defaults to a no-op, so a row without a handler still
 * shows the ripple but does nothing.
 */
@Composable
fun TeamMemberRow(
    userId: Long,
    participant: ContactInformation,
    onClick: () -> Unit = {}
) {
    // Kept across recompositions so clickable always receives the same interaction source for its
    // ripple indication.
    val interactionSource = remember { MutableInteractionSource() }

    // Padding comes after background and clickable, so the padded area is also coloured and
    // tappable. Start padding is 0 because the avatar Box below adds its own spacer_margin_16
    // start padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.secondaryUI))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    color = colorResource(id = R.color.tertiaryText)
                ),
                onClick = { onClick() }
            )
            .padding(
                start = 0.dp,
                top = dimensionResource(R.dimen.spacer_margin),
                end = dimensionResource(R.dimen.spacer_margin_16),
                bottom = dimensionResource(R.dimen.spacer_margin)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The photo is anchored top-start and the badge bottom-end inside this fixed-size box. How
        // much they overlap depends on the thumbnail width, thumbnail size and icon size
        // dimensions.
        Box(
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.spacer_margin_16))
                .size(dimensionResource(R.dimen.case_participant_thumbnail_width)),
            contentAlignment = Alignment.Center,
        ) {
            // The photo component takes the negation of identityVerified() as its unverified flag.
            ParticipantPhotoOrInitials(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.case_participant_thumbnail_size))
                    .align(Alignment.TopStart),
                avatarUrl = participant.avatarUrl,
                name = participant.name,
                unverified = !participant.verificationStatus.identityVerified()
            )
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.case_participant_icon_size))
                    .align(Alignment.BottomEnd),
                contentAlignment = Alignment.Center
            ) {
                CaseParticipantVerificationStatusIcon(verificationStatus = participant.verificationStatus)
            }
        }
        // zIndex(1f) makes this text column draw above the avatar Box, which keeps the default
        // zIndex of 0 within the Row.
        Column(
            modifier = Modifier
                .zIndex(1f)
                .padding(
                    start = dimensionResource(R.dimen.spacer_margin_16),
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // When the row is the current user, the name is passed as a format argument to
            // R.string.you. For example, with userId 42 and contactId 42 the formatted resource is
            // shown; with contactId 7 the plain name is shown. Either way the text is one line and
            // ends in an ellipsis if it overflows.
            Text(
                text = if (participant.contactId == userId) {
                    stringResource(id = R.string.you, participant.name)
                } else {
                    participant.name
                },
                color = colorResource(id = R.color.primaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
                fontFamily = normsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The secondary line shows identifierLine in the tertiary colour, also limited to one
            // line.
            Text(
                text = participant.identifierLine,
                color = colorResource(id = R.color.tertiaryText),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = normsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * This stateful entry point reads everything from the view model and hands plain values and
 * callbacks to InboxProfileContent.
 */
@Composable
fun InboxProfileScreen(
    createInboxTeamViewModel: CreateInboxTeamViewModel,
    onEditClicked: () -> Unit = {},
    onMemberClicked: (ContactInformation) -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    // collectAsState turns the view model's state flow into Compose state, so each new emission
    // recomposes this screen.
    val uiState = createInboxTeamViewModel.uiState.collectAsState()
    // Keyed on teamView, so the effect restarts, cancelling any earlier run, whenever the team
    // value changes, including the first change from null to a team. When teamView is null the
    // effect runs but makes no call.
    LaunchedEffect(uiState.value.inboxProfileUIState.teamView) {
        uiState.value.inboxProfileUIState.teamView?.let { teamView ->
            createInboxTeamViewModel.getContactsByIds(teamView.admins)
        }
    }
    // Nothing is rendered until teamView is non-null. userId and administrators are read from the
    // same state snapshot as the team.
    uiState.value.inboxProfileUIState.teamView?.let { teamView ->
        val userId = uiState.value.inboxProfileUIState.userId
        val administrators = uiState.value.inboxProfileUIState.administrators
        InboxProfileContent(
            userId, teamView, administrators, onEditClicked, onMemberClicked, onBackPressed
        )
    }

}

/**
 * This stateless layout draws the whole profile from its parameters. An empty administrators list
 * hides the administrators section, and an empty members list hides the members section.
 */
@Composable
fun InboxProfileContent(
    userId: Long,
    teamView: TeamView,
    administrators: List<ContactInformation>,
    onEditClicked: () -> Unit = {},
    onMemberClicked: (ContactInformation) -> Unit = {},
    onBackPressed: () -> Unit = {}
) {
    // With enterAlways, the app bar collapses while content scrolls up and reappears on any
    // downward scroll. It receives those scroll deltas through the nestedScroll modifier on the
    // Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // The context is captured here because drawBehind is not a composable scope, yet the divider's
    // dp-to-px conversion needs a Context.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val lineColor = colorResource(id = R.color.tertiaryUI)
            MediumTopAppBar(
                title = {},
                modifier = Modifier.drawBehind {

                    // Draws a 2dp divider along the bottom edge of the app bar. lineColor is
                    // resolved outside drawBehind because colorResource can only be called from
                    // composable code.
                    drawLine(
                        color = lineColor,
                        start = Offset(x = 0f, y = size.height),
                        end = Offset(x = size.width, y = size.height),
                        strokeWidth = context.convertDpToPx(2f)
                    )
                },
                navigationIcon = {
                    Image(
                        painter = painterResource(id = R.drawable.back_arrow),
                        contentDescription = stringResource(id = R.string.cd_back_button),
                        modifier = Modifier
                            .padding(start = 12.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .disableMultipleClicks {
                                // Back taps are routed through disableMultipleClicks rather than a
                                // plain clickable.
                                onBackPressed()
                            },
                        contentScale = ContentScale.Inside
                    )
                },
                actions = {

                },
                colors = TopAppBarDefaults.largeTopAppBarColors(
                    containerColor = colorResource(id = R.color.secondaryUI),
                    scrolledContainerColor = colorResource(id = R.color.secondaryUI)
                ),
                scrollBehavior = scrollBehavior
            )
        },
        containerColor = colorResource(id = R.color.backgroundUI),
        content = { paddingValues ->

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValues)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A full-width band in the secondary colour that centres the 128dp team avatar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.secondaryUI)),
                    contentAlignment = Alignment.Center
                ) {
                    // No user name is passed, and the shared-inbox people drawable on the sun_500
                    // background is supplied as the placeholder.
                    ProfileHeaderImage(
                        modifier = Modifier.padding(vertical = 16.dp, horizontal = 0.dp),
                        url = teamView.avatarUrl,
                        userName = null,
                        size = 128.dp,
                        placeholder = R.drawable.ic_shared_inbox_people,
                        placeholderColor = colorResource(id = R.color.white),
                        placeholderBg = R.color.sun_500
                    )
                }


                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = colorResource(R.color.secondaryUI)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // Each optional team field is drawn only when it is non-null; an empty string
                    // still produces a row.
                    teamView.name?.let {
                        HeaderTitle(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = it
                        )
                    }

                    // The association name is shown next to a building icon tinted with the
                    // call-to-action colour.
                    teamView.associationName?.let {
                        ProfileSimpleRowSmall(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = it,
                            icon = R.drawable.ic_building,
                            iconColor = colorResource(id = R.color.callToAction)
                        )
                    }

                    // The location uses the same small row layout, with a location icon.
                    teamView.location?.let {
                        ProfileSimpleRowSmall(
                            modifier = Modifier.padding(bottom = 4.dp),
                            text = it,
                            icon = R.drawable.ic_location,
                            iconColor = colorResource(id = R.color.callToAction)
                        )
                    }

                    // A fixed 40dp gap separates the identity lines from the description block,
                    // even when no description follows.
                    Spacer(modifier = Modifier.height(40.dp))

                    // The description heading and its text appear together, and only when
                    // description is non-null. Both use Alignment.Start, which overrides the
                    // column's CenterHorizontally so they are left-aligned.
                    teamView.description?.let {
                        HeaderTitle(
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(
                                    start = 16.dp,
                                    top = 0.dp,
                                    end = 16.dp,
                                    bottom = 0.dp
                                ),
                            text = stringResource(R.string.inbox_description),
                            textSize = 15.sp
                        )

                        Spacer(modifier = Modifier.height(8.dp))

                        Text(
                            text = it,
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp),
                            color = colorResource(id = R.color.primaryText),
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = normsFontFamily,
                        )
                    }
                }

                // This 8dp gap shows the background colour between the header card and the members
                // section.
                Spacer(modifier = Modifier.height(8.dp))

                // The heading uses the singular R.string.member for exactly one member. Otherwise
                // the count is passed to R.string.members; for example, 3 members formats that
                // resource with 3.
                if (teamView.members.isNotEmpty()) {
                    HeaderTitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = colorResource(id = R.color.secondaryUI))
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
                        text = if (teamView.members.size == 1) {
                            stringResource(R.string.member)
                        } else {
                            stringResource(R.string.members, teamView.members.size)
                        },
                        textSize = 15.sp
                    )

                    // sortedByDescending on a Boolean puts true first, so the current user's row
                    // comes first. The sort is stable, so other rows keep their order: [A, Me, B]
                    // becomes [Me, A, B].
                    teamView.members
                        .sortedByDescending { it.contactId == userId }
                        .forEach { contact ->
                            TeamMemberRow(
                                userId = userId, participant = contact
                            ) {
                                // Each tap passes the tapped contact itself to onMemberClicked.
                                onMemberClicked(contact)
                            }
                        }
                }

                Spacer(modifier = Modifier.height(8.dp))

                // This section is built from the administrators parameter, not from
                // teamView.admins. It uses the same singular and plural heading rule as the
                // members section.
                if (administrators.isNotEmpty()) {
                    HeaderTitle(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(color = colorResource(id = R.color.secondaryUI))
                            .padding(18.dp),
                        text = if (administrators.size == 1) {
                            stringResource(R.string.administrator)
                        } else {
                            stringResource(R.string.administrators, administrators.size)
                        },
                        textSize = 15.sp
                    )

                    // Administrators use the same current-user-first ordering and the same tap
                    // callback as members.
                    administrators
                        .sortedByDescending { it.contactId == userId }
                        .forEach { contact ->
                            TeamMemberRow(
                                userId = userId, participant = contact
                            ) {
                                onMemberClicked(contact)
                            }
                        }
                }

                // Trailing 120dp space at the bottom of the scrolling column.
                Spacer(modifier = Modifier.height(120.dp))
            }
        },

        )
}
