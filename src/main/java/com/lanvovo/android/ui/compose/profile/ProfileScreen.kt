/*
 * Builds the Jetpack Compose pieces of the user's own profile screen; MyProfileContent stacks them
 * into one vertically scrolling column. It reads a UserProfileInfo and a few side lists, derives
 * flags from them (whether to show the info icon, whether a verification card is needed, whether a
 * shared-inbox section appears) and passes plain values down to the smaller composables. Every tap
 * is forwarded to a MyProfileCallback, so these functions hold no screen state of their own beyond
 * remembered interaction sources and views. Two spots host classic Android Views through
 * AndroidView: the tooltip info icon in the header and the media grid, which a MediaGridRowHelper
 * drives.
 */
package com.lanvovo.android.ui.compose.profile

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lanvovo.android.R
import com.lanvovo.android.data.model.UserProfileInfo
import com.lanvovo.android.model.CardsInfo
import com.lanvovo.android.profile.user.ui.adapter.viewholder.CardViewPagerViewHolder.CardType
import com.lanvovo.android.model.MediaSetInfo
import com.lanvovo.android.profile.user.ui.fragment.MyProfileCallback
import com.lanvovo.android.profile.user.ui.fragment.MyProfileFragment
import com.lanvovo.android.ui.adapter.viewholder.util.MediaGridRowHelper
import com.lanvovo.android.ui.compose.drawShadow
import com.lanvovo.android.ui.util.notYetMedicallyVerified
import com.lanvovo.android.ui.util.setupTooltip
import com.lanvovo.android.ui.util.extensions.getIdentityBadgeInfo
import com.lanvovo.android.ui.util.extensions.getRtpBadgeInfo
import com.lanvovo.android.ui.util.extensions.getVerificationDrawableIds
import com.lanvovo.android.unavailability.data.model.UnavailabilitySetting
import com.lanvovo.protocol.ContactsProto
import com.lanvovo.theme.normsFontFamily

/**
 * Full-width clickable row with the "set status" label on the left and the current availability on
 * the right. Availability is computed from the wall clock when the row composes, and nothing
 * schedules a recomposition at startTime or endTime.
 */
@Composable
fun AvailabilityRow(
    setting: UnavailabilitySetting,
    onClicked: () -> Unit = {},
) {

    // Remembered so the same source lasts across recompositions; the ripple below draws its press
    // feedback from it.
    val buttonInteractionSource = remember { MutableInteractionSource() }
    // Compared directly with startTime and endTime, so the setting's times are read on the same
    // epoch-millisecond scale.
    val currentTimeMillis = System.currentTimeMillis()
    // Both bounds are exclusive. With startTime 1000 and endTime 2000, a now of 1500 counts as
    // unavailable, while a now of exactly 1000 or 2000 counts as available.
    val isUnavailable = currentTimeMillis > setting.startTime &&
            currentTimeMillis < setting.endTime

    Row(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(R.color.secondaryUI))
            .clickable(
                interactionSource = buttonInteractionSource,
                indication = ripple(color = colorResource(R.color.tertiaryText)),
                onClick = onClicked
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {
        // The left group has padding on every side, and the right group has end padding only. With
        // SpaceBetween on the parent, the right group sits flush against the 16dp end margin.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colors untouched instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_set_status),
                contentDescription = null,
                modifier = Modifier.size(25.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(16.dp))

            Text(
                text = stringResource(R.string.set_status),
                color = colorResource(R.color.callToAction),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = normsFontFamily
            )
        }

        Row(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same isUnavailable flag picks both the dot icon and the label text, so the two
            // always agree.
            Icon(
                painter = painterResource(if (isUnavailable) R.drawable.ic_unavailable_small else R.drawable.ic_available_small),
                contentDescription = null,
                modifier = Modifier.size(9.dp),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = stringResource(if (isUnavailable) R.string.unavailable else R.string.available),
                color = colorResource(R.color.tertiaryText),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily
            )
        }
    }
}

/**
 * Header card showing the avatar with an optional verification badge, an edit icon, the name, the
 * headline and an optional info icon. A tap anywhere on the card calls onEditClicked. The edit
 * icon has no click handler of its own, so it only marks that the card is tappable.
 */
@Composable
fun ProfileHeader(
    userProfileName: String?,
    userProfileHeadline: String?,
    url: String?,
    verificationIcon: Int? = null,
    showInfoIcon: Boolean = false,
    onEditClicked: () -> Unit = {},
) {
    // The card is clickable but passes indication = null, so a tap shows no ripple.
    val editRowButtonInteractionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier.background(colorResource(R.color.secondaryUI))
            .clickable(
                interactionSource = editRowButtonInteractionSource,
                indication = null,
                onClick = onEditClicked
            ),
        contentAlignment = Alignment.TopStart

    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // BottomEnd alignment places the badge at the lower-right corner of the 88dp
                // avatar, and the -2dp y offset lifts it slightly.
                Box(contentAlignment = Alignment.BottomEnd) {

                    ProfileHeaderImage(
                        url = url,
                        userName = userProfileName,
                        size = 88.dp,
                        placeholder = R.drawable.ic_profile_white,
                        placeholderBg = R.color.quaternaryUI
                    )

                    // verificationIcon is a drawable resource id; when it is null, no badge is
                    // drawn.
                    verificationIcon?.let {
                        Icon(
                            painter = painterResource(verificationIcon),
                            contentDescription = null,
                            modifier = Modifier
                                .offset(y = (-2).dp)
                                .size(19.dp),
                            tint = Color.Unspecified
                        )
                    }
                }

                Icon(
                    painter = painterResource(R.drawable.ic_edit_dark_in_circle),
                    contentDescription = null,
                    modifier = Modifier.drawShadow(
                        offset = 2.dp,
                        blurRadius = 10.dp
                    )
                        .size(32.dp),
                    tint = Color.Unspecified
                )
            }

            // A null name drops the Text entirely, so the headline row moves up under the avatar
            // row.
            userProfileName?.let {
                Text(
                    modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 4.dp),
                    text = it,
                    color = colorResource(R.color.primaryText),
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = normsFontFamily
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When the headline is null, the info icon is the only child, and SpaceBetween
                // places it at the start.
                userProfileHeadline?.let {
                    Text(
                        text = it,
                        color = colorResource(R.color.secondaryText),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = normsFontFamily
                    )
                }

                // Composition locals can only be read in composable scope. They are captured here
                // because the AndroidView factory lambda below is not composable.
                val context = LocalContext.current
                val lifecycleOwner = LocalLifecycleOwner.current

                if (showInfoIcon) {
                    // The factory runs only when the view is first created. The click listener
                    // therefore keeps the lifecycleOwner from that first composition.
                    AndroidView(
                        factory = {
                            FrameLayout(context).apply {
                                val infoView = ImageView(context).apply {
                                    // FrameLayout.LayoutParams takes pixels, not dp, so the icon's
                                    // physical size changes with screen density.
                                    layoutParams = FrameLayout.LayoutParams(50, 50)
                                    setImageResource(R.drawable.info_circle)
                                    setOnClickListener {
                                        // The tooltip is built lazily on each tap rather than when
                                        // the view is created.
                                        setupTooltip(
                                            this,
                                            this,
                                            R.string.unverified_tooltip,
                                            lifecycleOwner
                                        )
                                    }
                                }
                                addView(infoView)
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Shows up to two badge lines, one for identity and one for the rtp badge, each derived from the
 * verification status by extension functions. A line appears only when its extension returns
 * non-null. The trailing 16dp spacer is always present, so the row keeps that height and stays
 * clickable even when both badges are absent.
 */
@Composable
fun ProfileStatusRow(
    status: ContactsProto.User.Profile.VerificationStatus,
    onClicked: () -> Unit = {},
) {

    val identityBadgeInfo = status.getIdentityBadgeInfo()
    val rtpBadgeInfo = status.getRtpBadgeInfo()

    val statusRowInteractionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(R.color.secondaryUI))
            .clickable(
                interactionSource = statusRowInteractionSource,
                indication = null,
                onClick = onClicked
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The destructuring order is (text resource, icon resource). It depends on the componentN
        // order of whatever type getIdentityBadgeInfo returns.
        identityBadgeInfo?.let { (textResId, iconRes) ->
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = stringResource(textResId),
                    color = colorResource(R.color.tertiaryText),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = normsFontFamily
                )
            }
        }

        // Same layout as the identity line. When both badge lines are shown, the rtp badge always
        // renders second.
        rtpBadgeInfo?.let { (textResId, iconRes) ->
            Row(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = stringResource(textResId),
                    color = colorResource(R.color.tertiaryText),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = normsFontFamily
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Shows the fingerprint key with a copy button beside it and help text underneath. Tapping copy
 * puts the whole key on the clipboard as plain text.
 */
@Composable
fun UserFingerPrintSection(key: String) {
    val clipboardManager = LocalClipboardManager.current

    Column(
        modifier = Modifier.background(colorResource(R.color.secondaryUI)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(stringResource(R.string.fingerprint))

        // After the 16dp side padding and the fixed 8dp spacer, the remaining width is split by
        // the 0.75 and 0.15 weights. For example, 368dp remaining gives the key about 306.7dp and
        // the button slot about 61.3dp.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Key text
            Text(
                text = key,
                modifier = Modifier.weight(0.75f),
                color = colorResource(R.color.secondaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily
            )

            // A fixed gap that is not weighted, so it is subtracted before the weights divide the
            // row.
            Spacer(modifier = Modifier.width(8.dp))

            // Copy button
            Box(
                modifier = Modifier.weight(0.15f),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Clip comes before border and clickable, so the ripple stays inside the rounded
                // 8dp corners.
                Box(
                    modifier = Modifier.clip(RoundedCornerShape(8.dp))
                        .border(
                            BorderStroke(1.dp, colorResource(R.color.water_500)),
                            RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = colorResource(R.color.tertiaryText)
                            ),
                            onClick = {
                                clipboardManager.setText(AnnotatedString(key))
                            }
                        ),
                    contentAlignment = Alignment.TopStart

                ) {
                    // maxLines = 1 keeps the label on one line inside the narrow weighted slot.
                    Text(
                        text = stringResource(R.string.copy),
                        modifier = Modifier.padding(8.dp),
                        color = colorResource(R.color.water_500),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = normsFontFamily,
                        maxLines = 1
                    )
                }
            }
        }

        // Help text at the bottom
        Text(
            text = stringResource(R.string.fingerprint_help_text),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            color = colorResource(R.color.tertiaryText),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = normsFontFamily
        )
    }
}

/**
 * Lists one OrganizationRow per entry, in list order, under a header. Each row passes its own
 * AssociationView back through onOrganisationClicked. An empty list still draws the header.
 */
@Composable
fun OrganizationsSection(
    organizations: List<ContactsProto.User.AssociationView>,
    onOrganisationClicked: (ContactsProto.User.AssociationView) -> Unit,
) {
    Column(
        modifier = Modifier.background(colorResource(R.color.secondaryUI)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Header(stringResource(R.string.organisations))

        organizations.forEach {
            OrganizationRow(
                logoUrl = it.logoUrl,
                name = it.name,
                onClicked = { onOrganisationClicked(it) }
            )
        }
    }
}

/**
 * Root of the profile screen. The sections appear in this order: header, status badges,
 * availability, invite row, cards, shared inboxes, secure photos, organizations, fingerprint.
 * Sections after the invite row are conditional, and each one depends only on the arguments passed
 * in.
 */
@Composable
fun MyProfileContent(
    userProfileInfo: UserProfileInfo,
    mediaAttachments: List<Any>,
    unavailabilitySetting: UnavailabilitySetting,
    invalidOrUnverifiedEmails: List<ContactsProto.User.Profile.Email>,
    associationItems: List<Any>,
    fingerprint: String?,
    fragment: MyProfileFragment?,
    myProfileCallback: MyProfileCallback
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    // nestedScroll comes before verticalScroll, so this column's scroll deltas also reach a
    // hosting View's nested-scroll parent. The bottom padding comes after verticalScroll, so it is
    // scrollable content: the last 120dp can be scrolled into view.
    Column(
        modifier = Modifier.background(colorResource(R.color.backgroundUI))
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(scrollState)
            .padding(bottom = 120.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(8.dp))

        // Plain concatenation always yields a non-null string, so the name line in ProfileHeader
        // is always shown. With empty first and last names, it is a single space.
        val name = userProfileInfo.firstName + " " + userProfileInfo.lastName
        val headline = userProfileInfo.userContact?.identifierLine
        val avatarUrl = userProfileInfo.avatarUrl
        val verificationDrawableIds =
            userProfileInfo.verificationStatus.getVerificationDrawableIds()
        // Both parts must hold: the status is not yet medically verified, PENDING or
        // UNVERIFIED_NONMEDICAL, and the identifier line is null or empty. For example, PENDING
        // with identifierLine "" shows the icon, but PENDING with a non-empty identifier line
        // hides it.
        val showInfoIcon =
            (userProfileInfo.verificationStatus.notYetMedicallyVerified() ||
                    userProfileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.PENDING ||
                    userProfileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL) &&
                    (userProfileInfo.userContact?.identifierLine.isNullOrEmpty())

        ProfileHeader(
            userProfileName = name,
            userProfileHeadline = headline,
            url = avatarUrl,
            verificationIcon = verificationDrawableIds,
            showInfoIcon = showInfoIcon,
            onEditClicked = { myProfileCallback.onEditProfileClicked() }
        )

        // Arguments are passed positionally: the status first, then the click handler.
        ProfileStatusRow(
            userProfileInfo.verificationStatus,
            { myProfileCallback.onProfileStatusClicked() }
        )

        Spacer(modifier = Modifier.height(2.dp))

        AvailabilityRow(
            unavailabilitySetting,
            { myProfileCallback.onUnavailabilityStatusClicked() }
        )

        ProfileSimpleRow(
            text = stringResource(R.string.invite_colleagues),
            icon = R.drawable.ic_invite_colleague,
            onClicked = { myProfileCallback.onInviteColleaguesClicked() }
        )

        // Cards Section
        val needsVerification =
            (userProfileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED ||
                    userProfileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.IDENTIFIED ||
                    userProfileInfo.verificationStatus == ContactsProto.User.Profile.VerificationStatus.UNVERIFIED_NONMEDICAL)

        // Cards appear only when the profile flag checked first is false and there is at least one
        // problem email or verification is needed. For example, no emails with status IDENTIFIED
        // gives just a GET_VERIFIED card, while two emails with a status outside needsVerification
        // gives only the two email cards.
        if (!userProfileInfo.doctolibManaged && (invalidOrUnverifiedEmails.isNotEmpty() || needsVerification)) {
            // A fresh CardsInfo is built on every recomposition. Email cards are added before the
            // GET_VERIFIED card.
            val cardsInfo = CardsInfo()
            invalidOrUnverifiedEmails.forEach { email ->
                cardsInfo.addCard(email)
            }
            if (needsVerification) {
                cardsInfo.addCard(CardType.GET_VERIFIED)
            }

            ProfileCards(
                cardsInfo = cardsInfo,
                onVerificationCardClicked = { myProfileCallback.onStartVerificationCLicked() },
                onInvalidEmailCardClicked = { email ->
                    myProfileCallback.onInvalidEmailCardClicked(email)
                },
                onPendingEmailCardClicked = { email ->
                    myProfileCallback.onPendingEmailCardClicked(email)
                },
                onEditClicked = { email ->
                    myProfileCallback.onEditEmailClicked(email)
                }
            )
        } else {
            // Keeps the 8dp gap before the next section when no cards are shown.
            Spacer(modifier = Modifier.height(8.dp))
        }


        // The section appears if the user already has teams or is allowed to create one.
        val hasSharedBoxes = userProfileInfo.teamCreationAllowedFor.isNotEmpty() || userProfileInfo.teams.isNotEmpty()

        // Shared Box Section
        if (hasSharedBoxes) {
            // The singular title is used when there are no teams yet, so only the creation entry
            // can follow. The plural title is used when teams exist.
            Header(
                text = stringResource(
                    if (userProfileInfo.teams.isEmpty()) R.string.shared_inbox
                    else R.string.shared_inboxes
                )
            )

            // When teams exist, they are listed whether or not teamCreationAllowedFor is empty; the
            // create link only when it is not.
            if (userProfileInfo.teams.isEmpty()) {
                if (userProfileInfo.teamCreationAllowedFor.isNotEmpty()) {
                    SharedBoxEmptySection { myProfileCallback.onEmptySharedBoxClicked() }
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // takeIf turns the setup handler into null when creation is not allowed, so
                // SharedBoxSection receives no setup action in that case.
                SharedBoxSection(
                    teams = userProfileInfo.teams,
                    onInboxRowClicked = { team -> myProfileCallback.onOpenTeamProfileClicked(team)},
                    onSetupInboxClicked = { myProfileCallback.onEmptySharedBoxClicked() }
                        .takeIf { userProfileInfo.teamCreationAllowedFor.isNotEmpty() }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // Secured Photos Section
        fragment?.let {
            // The secure-photos section is shown only when a fragment is supplied, because
            // MediaGridRowHelper is built from it.
            Header(
                text = stringResource(R.string.secure_photos),
                isIconVisible = true,
                tooltipText = R.string.tooltip_photos_files
            )

            // Inflated once and remembered across recompositions. The null root means AndroidView
            // attaches the view, and the layout's root layout attributes are not applied by the
            // inflater.
            val view: View = remember {
                LayoutInflater.from(context).inflate(R.layout.row_lanvovo_media, null, false)
            }

            // remember has no keys, so the helper stays bound to the fragment and view from the
            // first composition even if a different fragment is passed later.
            val helper = remember {
                MediaGridRowHelper(fragment, view) { mediaSetInfo, bundle ->
                    myProfileCallback.onLanvovoMediaClicked(mediaSetInfo, bundle)
                }
            }

            // The factory returns the already-remembered view. The update block pushes the current
            // mediaAttachments into the helper as a PINNED media set after creation and on
            // recompositions.
            AndroidView(
                factory = { view },
                modifier = Modifier.fillMaxWidth(),
                update = {
                    helper.setupAttachments(
                        MediaSetInfo(MediaSetInfo.Type.PINNED),
                        mediaAttachments
                    )
                }
            )
        }

        // Organizations Section
        if (associationItems.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            // Only AssociationView items are kept. If associationItems holds none of them, the
            // header and spacers still show, with no rows.
            val associationViews = associationItems.filterIsInstance<ContactsProto.User.AssociationView>()
            OrganizationsSection(
                organizations = associationViews,
                onOrganisationClicked = { myProfileCallback.onOrganisationClicked(it) }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Fingerprint Section
        fingerprint?.let {
            // A null or empty fingerprint hides the section; only a non-empty string reaches
            // UserFingerPrintSection.
            if (it.isNotEmpty()) {
                UserFingerPrintSection(fingerprint)
            }
        }
    }
}
