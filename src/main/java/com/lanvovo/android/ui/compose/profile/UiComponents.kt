/*
 * Reusable Compose pieces for profile screens: bordered and plain clickable rows, an organisation
 * row with a remote logo or fallback icon, a circular avatar, a small icon-and-text row and
 * section headers. Most colours come from app color resources, and all text uses normsFontFamily.
 * Clickable pieces remember a MutableInteractionSource and pair it with a ripple tinted with
 * tertiaryText. Images load through GlideImage when a non-empty URL is given; otherwise a local
 * drawable or initials are shown. Header embeds a classic ImageView through AndroidView so the
 * view-based setupTooltip helper can attach to it.
 */
package com.lanvovo.android.ui.compose.profile

import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bumptech.glide.integration.compose.GlideImage
import com.lanvovo.android.R
import com.lanvovo.android.ui.compose.getNonScaledSp
import com.lanvovo.android.ui.util.custom.AvatarView
import com.lanvovo.android.ui.util.setupTooltip
import com.lanvovo.theme.normsFontFamily

/**
 * Full-width tappable tile showing one organisation name, framed by a 1dp tertiaryUI border with
 * 10dp rounded corners.
 */
@Composable
fun OrganisationNameItem(
    organisation: String,
    onOrganisationClicked: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; a new one on every
    // recomposition would drop any press or ripple already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(color = colorResource(id = R.color.tertiaryText))
    // The border is drawn first, then the box is clipped to the same 10dp shape before clickable,
    // so the ripple stays inside the rounded corners instead of showing as a square.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.tertiaryUI),
                shape = RoundedCornerShape(10.dp)
            )
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onOrganisationClicked
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        // The 16dp padding sits inside the border, so the text never touches the frame.
        Text(
            modifier = Modifier.padding(16.dp),
            text = organisation,
            color = colorResource(id = R.color.primaryText),
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = normsFontFamily
        )
    }
}

/**
 * Both logoUrl and name may be null. The default no-op onClicked still leaves the row clickable,
 * so it ripples on tap even when the caller passes no handler.
 */
@Composable
fun OrganizationRow(logoUrl: String?, name: String?, onClicked: () -> Unit = {}) {
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(color = colorResource(id = R.color.tertiaryText))
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClicked
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start) {
        // organization logo
        Box(
            modifier = Modifier
                .padding(16.dp, 16.dp, 0.dp, 16.dp)
                .size(56.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            // isNullOrEmpty treats both null and "" as missing, so either case falls back to the
            // bundled network_icon.
            if (!logoUrl.isNullOrEmpty()) {
                // Padding is applied before size, so the image area is 56dp square inside 16dp
                // start, top and bottom margins, giving 72dp of width and 88dp of height. Crop
                // fills that square, and the parent clip rounds it to 8dp corners.
                GlideImage(
                    model = logoUrl,
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            } else {
                // Color.Unspecified leaves the drawable's own colours untinted.
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.network_icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }

        // The spacer is always present, so the 16dp gap remains after the logo even when no name
        // is drawn.
        Spacer(modifier = Modifier.width(16.dp))
        // A null name draws no text at all. A long name is cut to one line with an ellipsis, and
        // the 16dp end padding keeps it off the row edge.
        name?.let {
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = name,
                color = colorResource(id = R.color.primaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = normsFontFamily,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Full-width clickable row with a 24dp icon and a bold call-to-action label on a secondaryUI
 * background. icon must be a drawable resource id, since painterResource resolves it.
 */
@Composable
fun ProfileSimpleRow(
    text: String,
    icon: Int,
    onClicked: () -> Unit = {}
) {
    val interactionSource = remember { MutableInteractionSource() }
    val ripple = ripple(color = colorResource(id = R.color.tertiaryText))
    Box(
        modifier = Modifier
            .background(colorResource(id = R.color.secondaryUI))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = onClicked
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start){
            //placeholder for icon
            Box(
                modifier = Modifier
                    .size(24.dp),
                contentAlignment = Alignment.Center
            ) {
                // Untinted, so the drawable keeps its own colours.
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }

            Spacer(modifier = Modifier.width(16.dp))
            // The label has no maxLines limit, so long text wraps instead of being truncated.
            Text(
                text = text,
                color = colorResource(id = R.color.callToAction),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = normsFontFamily
            )
        }

    }
}

/**
 * Circular avatar chosen in three steps: a non-empty url loads through Glide; else a non-empty
 * userName shows initials; else the placeholder drawable is shown, tinted with placeholderColor.
 * placeholderBg is a color resource id, and it fills the circle in the last two cases.
 */
@Composable
fun ProfileHeaderImage(
    modifier: Modifier = Modifier,
    url: String?,
    userName: String?,
    size: Dp,
    placeholder: Int,
    placeholderColor: Color = Color.Unspecified,
    @ColorRes placeholderBg: Int
) {
    // The caller's modifier comes first, so size and the circle clip always override any size it
    // sets later in its chain.
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape),
        contentAlignment = Alignment.TopStart) {
        if (!url.isNullOrEmpty()) {
            // The quaternaryUI background is visible behind the image until it loads, or wherever
            // the image is transparent.
            GlideImage(
                model = url,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape)
                    .background(colorResource(id = R.color.quaternaryUI)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = placeholderBg)),
                contentAlignment = Alignment.Center
            ) {
                // The same null-or-empty check as url. An empty name skips initials and shows the
                // 50dp placeholder icon instead.
                if (!userName.isNullOrEmpty()) {
                    val text = AvatarView.extractContactInitials(userName)
                    // The size comes from getNonScaledSp(24) rather than a plain sp literal,
                    // unlike the other texts in this file.
                    Text(
                        text = text,
                        color = colorResource(id = R.color.white),
                        fontSize = getNonScaledSp(24),
                        fontWeight = FontWeight.Thin,
                        fontFamily = normsFontFamily
                    )
                } else {
                    //placeholder icon
                    Icon(
                        modifier = Modifier.size(50.dp),
                        painter = painterResource(id = placeholder),
                        contentDescription = null,
                        tint = placeholderColor
                    )
                }
            }
        }
    }
}

/**
 * Compact, non-clickable icon-and-text line: a 16dp icon, a 4dp gap and tertiaryText at 15sp. The
 * caller's modifier is applied to the whole row, and iconColor defaults to no tint.
 */
@Composable
fun ProfileSimpleRowSmall(
    modifier: Modifier = Modifier,
    text: String,
    icon: Int,
    iconColor: Color = Color.Unspecified
) {
    Row (
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start){
        //placeholder for icon
        Box(
            modifier = Modifier
                .size(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                modifier = Modifier.fillMaxSize(),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = iconColor
            )
        }

        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = colorResource(id = R.color.tertiaryText),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = normsFontFamily
        )
    }
}

/**
 * Section header bar on a secondaryUI background, with the title at the start and an optional 16dp
 * icon pushed to the end by SpaceBetween. tooltipText is a string resource id, used only when the
 * icon is visible.
 */
@Composable
fun Header(
    text: String,
    isIconVisible: Boolean = false,
    @StringRes tooltipText: Int? = null
) {
    // Read here because the AndroidView factory below is not a composable scope, so
    // CompositionLocals cannot be read inside it.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.secondaryUI)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Padding is 16dp horizontal and 24dp vertical around the single-line title.
        HeaderTitle(
            modifier = Modifier.padding(16.dp, 24.dp),
            text = text)
        if (isIconVisible) {
            // The factory runs only when the view is first created, so the tooltipText and
            // lifecycleOwner captured at that moment serve every later click. The 16dp size is
            // converted to pixels with the display density and then truncated, so at density 2.0
            // the icon is 32px square.
            AndroidView(
                modifier = Modifier.padding(end = 16.dp),
                factory = {
                    val frameLayout = FrameLayout(context)
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        it.resources.displayMetrics
                    ).toInt()

                    val imageView = ImageView(context)
                    val params = FrameLayout.LayoutParams(size, size)

                    imageView.layoutParams = params
                    imageView.setImageResource(R.drawable.ic_view_off)
                    if (tooltipText != null) {
                        // A listener is attached only when tooltipText is non-null; without one
                        // the icon is purely decorative. setupTooltip is called again on every
                        // tap, using the icon as both its first and second argument.
                        imageView.setOnClickListener {
                            setupTooltip(imageView, imageView, tooltipText, lifecycleOwner)
                        }
                    }
                    frameLayout.addView(imageView)

                    frameLayout
                }
            )
        }
    }
}

/**
 * Single-line bold title in primaryText that ends in an ellipsis when too long. The size defaults
 * to 23sp and can be overridden through textSize.
 */
@Composable
fun HeaderTitle(
    modifier: Modifier = Modifier,
    text: String,
    textSize: TextUnit = 23.sp
) {
    Text(
        modifier = modifier,
        text = text,
        color = colorResource(id = R.color.primaryText),
        fontSize = textSize,
        fontWeight = FontWeight.Bold,
        fontFamily = normsFontFamily,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}
