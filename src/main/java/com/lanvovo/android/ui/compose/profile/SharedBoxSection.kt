/*
 * Compose pieces for a profile screen's shared inbox area. SharedBoxSection stacks one InboxRow
 * per TeamView, each with a SharedInboxAvatar and up to three text lines, and can end with the
 * CreateSharedBox link. SharedBoxEmptySection is a separate card whose whole surface and embedded
 * link both call the same setup callback. SharedInboxBottomSheet lists organisations and reports
 * the chosen association id as a String. Apart from remembered interaction sources, the functions
 * keep no state: data and visibility arrive as parameters, and every user action leaves through a
 * callback.
 */
package com.lanvovo.android.ui.compose.profile

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.R
import com.lanvovo.android.data.model.TeamEnabledAssociation
import com.lanvovo.android.data.model.TeamView
import com.lanvovo.android.ui.compose.LanvovoBottomSheet
import com.lanvovo.theme.normsFontFamily

/**
 * Draws the create-a-shared-inbox label as one clickable row with a ripple in the tertiary text
 * colour. The clickable is appended after the caller's modifier, so padding passed in, such as the
 * 16 dp from SharedBoxSection, sits outside the touch and ripple area.
 */
@Composable
fun CreateSharedBox(
    modifier: Modifier = Modifier,
    @DrawableRes leadingIcon: Int? = null,
    onClicked: () -> Unit = {}
) {
    // Remembered so the same source survives recomposition; a new one on each recomposition would
    // lose the press state that drives the ripple.
    val interaction = remember {
        MutableInteractionSource()
    }

    Row(
        modifier = modifier.clickable(
            indication = ripple(color = colorResource(R.color.tertiaryText)),
            interactionSource = interaction,
            onClick = onClicked
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.create_a_shared_inbox),
            modifier = Modifier.padding(vertical = 6.dp),
            fontSize = 15.sp,
            color = colorResource(R.color.secondaryText),
            fontFamily = normsFontFamily,
            fontWeight = FontWeight.Bold
        )
        // The icon from leadingIcon comes after the text, with a 10 dp gap and a 16 dp size; when
        // it is null the row holds the text alone, with no spacer.
        leadingIcon?.let {
            val verticalAlignment = Alignment.CenterVertically
            Spacer(modifier = Modifier.width(10.dp))
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .align(verticalAlignment),
                painter = painterResource(it),
                contentDescription = null,
                tint = colorResource(R.color.primaryText)
            )
        }
    }
}

/**
 * One full-width row per team, with the avatar padded 16 dp on each side. The text column is the
 * row's only weighted child, so it fills whatever width the avatar leaves, whatever the .76 value.
 */
@Composable
fun InboxRow(
    team: TeamView,
    onInboxRowClicked: () -> Unit = {}
) {
    val interaction = remember {
        MutableInteractionSource()
    }
    // Background comes before clickable, so the ripple draws over the colour. Clickable comes
    // before the 8 dp vertical padding, so that padding is part of the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.secondaryUI))
            .clickable(
                interactionSource = interaction,
                indication = ripple(color = colorResource(R.color.tertiaryText)),
                onClick = onInboxRowClicked
            )
            .padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.CenterStart) {
            SharedInboxAvatar(
                modifier = Modifier.padding(horizontal = 16.dp), url = team.avatarUrl
            )
        }
        Column(
            modifier = Modifier
                .weight(.76f)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Name, location and association are each drawn only when non-null; a team with all
            // three null shows just the avatar. Each line is cut to one line with an ellipsis, and
            // only name and association get 3 dp vertical padding.
            team.name?.let {
                Text(
                    modifier = Modifier.padding(vertical = 3.dp),
                    text = it,
                    fontSize = 15.sp,
                    color = colorResource(R.color.primaryText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontFamily = normsFontFamily,
                    fontWeight = FontWeight.Medium
                )
            }
            team.location?.let {
                Text(
                    text = it,
                    fontSize = 15.sp,
                    color = colorResource(R.color.tertiaryText),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    fontFamily = normsFontFamily,
                    fontWeight = FontWeight.Normal
                )
            }
            team.associationName?.let {
                Text(
                    modifier = Modifier.padding(vertical = 3.dp),
                    text = it,
                    color = colorResource(R.color.tertiaryText),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = normsFontFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Card shown when there is no inbox. The caller's modifier goes to the inner Row, not the outer
 * Box, which always fills the width on the secondary background. In the Row, padding comes first
 * so it stays outside the border, and clip comes before background so the fill keeps the 10 dp
 * rounded corners. The clickable has no indication, so tapping the card runs onSetupInboxClicked
 * without a ripple.
 */
@Composable
fun SharedBoxEmptySection(
    modifier: Modifier = Modifier,
    onSetupInboxClicked: () -> Unit = {}
) {
    val interaction = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(R.color.secondaryUI)),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .border(
                    width = 1.dp,
                    shape = RoundedCornerShape(10.dp),
                    color = colorResource(R.color.tertiaryUI)
                )
                .clip(RoundedCornerShape(10.dp))
                .background(color = colorResource(R.color.primaryUI))
                .clickable(
                    indication = null,
                    interactionSource = interaction,
                    onClick = onSetupInboxClicked
                ),
            verticalAlignment = Alignment.Top
        ) {

            // Takes a quarter of the row's remaining width and is at least 171 dp tall, the same
            // minimum as the text column. Its own CenterVertically alignment overrides the row's
            // Top alignment, so the picture stays centred when the text grows taller.
            Box(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .sizeIn(minHeight = 171.dp)
                    .align(Alignment.CenterVertically)
                    .weight(.25f),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_shared_inbox_empty),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            }
            // With a 171 dp minimum height and SpaceBetween, the title, body and link spread
            // across the card. The title is capped at two lines, but the body is not, so long text
            // makes the column and the card grow past 171 dp.
            Column(
                modifier = Modifier
                    .weight(0.75f)
                    .sizeIn(minHeight = 171.dp)
                    .padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 10.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.receive_all_requests_in_one_place),
                    color = colorResource(R.color.primaryText),
                    fontFamily = normsFontFamily,
                    fontWeight = FontWeight.Medium,
                    fontSize = 18.sp,
                    lineHeight = 27.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.handle_messages_about_patients),
                    color = colorResource(R.color.secondaryText),
                    fontFamily = normsFontFamily,
                    fontWeight = FontWeight.Normal,
                    fontSize = 15.sp,
                    lineHeight = 22.5.sp
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // Uses the card's callback and no icon, so tapping the link or the card leads
                    // to the same action; only the link shows a ripple.
                    CreateSharedBox(onClicked = onSetupInboxClicked)
                }
            }
        }
    }
}

/**
 * Wraps the organisation picker in LanvovoBottomSheet. Showing and hiding it is driven entirely by
 * the caller through isVisible and onVisibilityChanged.
 */
@Composable
fun SharedInboxBottomSheet(
    isVisible: Boolean,
    organisations: List<TeamEnabledAssociation>,
    onVisibilityChanged: (Boolean) -> Unit,
    onOrganisationClicked: (String) -> Unit
) {
    // Visibility state and its change callback go straight through to LanvovoBottomSheet, and only
    // the list and the pick callback reach the content.
    LanvovoBottomSheet(
        isVisible = isVisible,
        onVisibilityChanged = onVisibilityChanged
    ) {
        SharedInboxBottomSheetContent(
            organisations = organisations,
            onOrganisationClicked = onOrganisationClicked
        )
    }
}

/**
 * Lists every team, then adds the create link with a plus icon unless onSetupInboxClicked is
 * null. An empty list shows the create link alone, not SharedBoxEmptySection.
 */
@Composable
fun SharedBoxSection(
    teams: List<TeamView>,
    onInboxRowClicked: (TeamView) -> Unit = {},
    onSetupInboxClicked: (() -> Unit)? = {}
) {
    Box(
        modifier = Modifier.background(color = colorResource(R.color.secondaryUI)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each row's lambda captures its own team, so the callback gets the TeamView that was
            // tapped. Rows follow the list order.
            teams.forEach { team ->
                InboxRow(
                    team = team,
                    onInboxRowClicked = {
                        onInboxRowClicked(team)
                    }
                )
            }
            // The 12 dp gap is added even when the link is hidden, so the section then ends with
            // 12 dp plus the column's 20 dp of bottom padding.
            Spacer(modifier = Modifier.height(12.dp))
            // Passing null removes the link entirely, while the default empty lambda shows a link
            // that does nothing.
            if (onSetupInboxClicked != null) {
                CreateSharedBox(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    leadingIcon = R.drawable.ic_plus_small,
                    onClicked = onSetupInboxClicked
                )
            }
        }
    }
}

/**
 * Title, subtitle, then one entry per organisation, each preceded by a 16 dp spacer. With an empty
 * list the subtitle is followed directly by the closing 24 dp spacer.
 */
@Composable
fun SharedInboxBottomSheetContent(
    organisations: List<TeamEnabledAssociation>,
    onOrganisationClicked: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.for_what_facility_are_you_creating),
            color = colorResource(R.color.primaryText),
            fontFamily = normsFontFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 23.sp
        )
        Text(
            modifier = Modifier.padding(vertical = 8.dp),
            text = stringResource(R.string.you_will_only_be_able_to_add_members),
            color = colorResource(R.color.primaryText),
            fontFamily = normsFontFamily,
            fontWeight = FontWeight.Normal,
            fontSize = 15.sp
        )
        organisations.forEach {
            Spacer(modifier = Modifier.height(16.dp))
            // The id is turned into text with toString before it goes up, so an associationId of
            // 42 reaches onOrganisationClicked as "42".
            OrganisationNameItem(
                organisation = it.associationName,
                onOrganisationClicked = {
                    onOrganisationClicked(it.associationId.toString())
                }
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * A 56 dp circle. The caller's modifier is applied before the size, so InboxRow's 16 dp padding
 * lies outside the circle rather than shrinking it.
 */
@Composable
fun SharedInboxAvatar(
    modifier: Modifier = Modifier,
    url: String?
) {
    Box(
        modifier = modifier
            .size(56.dp)
            .clip(CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // A null or empty url gives a sun_500 filled circle with a white 16 dp people icon. Any
        // other string goes to GlideImage, which crops the image to fill the circle over a
        // quaternaryUI background.
        if (url.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.sun_500)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(id = R.drawable.ic_shared_inbox_people),
                    tint = colorResource(R.color.white),
                    contentDescription = null
                )
            }
        } else {
            GlideImage(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(colorResource(R.color.quaternaryUI)),
                model = url,
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                contentDescription = null
            )
        }
    }
}
