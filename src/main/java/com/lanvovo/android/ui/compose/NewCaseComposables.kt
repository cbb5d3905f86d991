/*
 * Compose pieces of the patient details card. PatientDetailsButton picks between two states by
 * whether the details text is empty. PatientDetailsAdded shows the text, an optional
 * AttachmentsPreviewStack and an edit icon, while PatientDetailsNotAdded shows a fixed prompt and
 * an arrow. Both cards share the same rounded, bordered frame and ripple, and send every tap to
 * the single callback they receive. Apart from a remembered interaction source, they keep no state
 * of their own.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * Card for a filled-in details text. The whole card and its edit icon both call
 * onEditPatientDetailsClicked, so a caller handles a single event whichever part is tapped. The
 * caller's modifier comes first in the chain, so any padding it adds sits outside the border.
 */
@Composable
fun PatientDetailsAdded(
    modifier: Modifier = Modifier,
    patientDetails: String,
    attachments: List<String>?,
    onEditPatientDetailsClicked: () -> Unit
) {
    // Clip comes before background and clickable so both the fill and the ripple stay inside the
    // 8dp rounded corners that the border draws.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 68.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                color = colorResource(id = R.color.tertiaryUI)
            )
            .background(
                colorResource(id = R.color.backgroundUI),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = colorResource(id = R.color.tertiaryText)
                ),
                onClick = { onEditPatientDetailsClicked() }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // SpaceBetween has little effect here because the weighted text takes all spare width, so
        // the children sit packed in order: optional preview, text, icon, trailing spacer.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null list and an empty list are treated alike: no preview and no leading spacer,
            // so the text starts at the card edge with only its own 16dp padding. Only the first
            // attachment is loaded as an image; the rest are represented by the count.
            if (attachments != null && attachments.isNotEmpty()) {
                // With a preview present, this spacer and the text's 16dp start padding put 16dp
                // on each side of the thumbnail stack.
                Spacer(Modifier.width(16.dp))
                // Only the first url and the list size are passed; for example, three urls give
                // the first image and a count of 3 for the badge.
                AttachmentsPreviewStack(
                    attachments.first(),
                    attachments.size
                )
            }
            // Weight 1f lets the text take all space left by the preview and icon, and a single
            // line with ellipsis keeps long details from growing the card past its 68dp minimum
            // height.
            Text(
                text = patientDetails,
                color = colorResource(id = R.color.water_500),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = normsFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
            )
            // The icon has its own click handler with an unbounded ripple, calling the same
            // callback as the whole card, so a tap on the icon shows a ripple around the icon
            // rather than across the card.
            Icon(
                painter = painterResource(id = R.drawable.ic_edit_patient_details),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .unboundedRippleClickable(
                        onClick = { onEditPatientDetailsClicked() }
                    ),
                tint = colorResource(id = R.color.callToAction)
            )
            // Trailing spacer mirrors the 16dp leading inset so the icon does not touch the
            // border.
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * Empty-state card with the same frame, border, ripple and 68dp minimum height as
 * PatientDetailsAdded, so swapping between the two keeps the card's look; its label is a fixed
 * string resource.
 */
@Composable
fun PatientDetailsNotAdded(
    modifier: Modifier = Modifier,
    onAddPatientDetailsClicked: () -> Unit,
) {
    // Any tap on this card, including one on the arrow, reaches onAddPatientDetailsClicked through
    // this one clickable, since the arrow has no handler of its own.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .sizeIn(minHeight = 68.dp)
            .clip(RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                shape = RoundedCornerShape(8.dp),
                color = colorResource(id = R.color.tertiaryUI)
            )
            .background(
                colorResource(id = R.color.backgroundUI),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = colorResource(id = R.color.tertiaryText)
                ),
                onClick = { onAddPatientDetailsClicked() }
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The weighted text pushes the arrow and spacer to the end, so a long label is ellipsized
        // instead of pushing the arrow out of the card.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Here padding is on all sides, unlike the added variant, so the text itself supplies
            // the vertical spacing and the 16dp start inset.
            Text(
                text = stringResource(id = R.string.add_patient_information),
                color = colorResource(id = R.color.secondaryText),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp),
            )
            // Decorative only: no content description and no click modifier, unlike the edit icon
            // in the added card.
            Icon(
                painter = painterResource(id = R.drawable.ic_disclosure_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorResource(id = R.color.callToAction)
            )
            // Keeps the arrow 16dp from the right border, matching the text's 16dp start padding.
            Spacer(Modifier.width(16.dp))
        }
    }
}

/**
 * Picks the card from patientDetails alone and gives the same onClick to whichever card is shown,
 * so the caller tells an add tap from an edit tap only by its own state.
 */
@Composable
@Suppress("unused")
fun PatientDetailsButton(
    patientDetails: String,
    attachments: List<String>?,
    onClick: () -> Unit
) {
    // An empty string counts as "no details": the card then offers to add them and ignores any
    // attachments, even when the list is non-empty.
    if (patientDetails.isNotEmpty()) PatientDetailsAdded(
        patientDetails = patientDetails,
        attachments = attachments,
        onEditPatientDetailsClicked = onClick,
    ) else PatientDetailsNotAdded(
        onAddPatientDetailsClicked = onClick,
    )
}

/**
 * Draws a rounded 36dp thumbnail of firstImgUrl through Glide's Compose integration, which is
 * opted into as experimental, plus a count tile overlapping it when imagesCount is above 1. A
 * count of 0 or 1 gives only the thumbnail. The caller must pass a real first url, as
 * PatientDetailsAdded does only for a non-empty list.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun AttachmentsPreviewStack(firstImgUrl: String, imagesCount: Int) {
    // The minimum width is 36dp for a single thumbnail and 60dp when the count tile is drawn, so
    // the row layout reserves room for the overlap.
    Box(
        modifier = Modifier.sizeIn(minWidth = if (imagesCount > 1) 60.dp else 36.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Clip comes before background and size, so the 4dp rounded corners also cut the loaded
        // image drawn inside.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.iconColor))
                .size(36.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop fills the whole 36dp square; the icon-colour background shows while the image
            // is loading or if it fails.
            GlideImage(
                model = firstImgUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center
            )
        }

        // A count of 1 or less skips this tile, so a single attachment shows no badge.
        if (imagesCount > 1) {
            // The 24dp start padding overlaps this tile 12dp onto the 36dp thumbnail, and because
            // it is drawn after it, the count tile sits on top. 24 + 36 = 60dp, which is why the
            // outer minimum width becomes 60dp when there is more than one image.
            Box(
                modifier = Modifier
                    .padding(start = 24.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(id = R.color.nightshift_100))
                    .size(36.dp),
                contentAlignment = Alignment.Center
            ) {
                // The badge shows the total count, not the hidden extra count: with three
                // attachments it reads "+3" beside the first thumbnail. Font size uses nonScaledSp
                // so the label stays inside the fixed 36dp tile when the user's font scale is
                // large.
                Text(
                    text = "+${imagesCount}",
                    modifier = Modifier,
                    color = colorResource(id = R.color.secondaryText),
                    fontSize = 13.nonScaledSp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}
