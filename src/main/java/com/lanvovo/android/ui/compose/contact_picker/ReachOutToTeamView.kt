/*
 * Draws a tappable card with a medium-weight, single-line heading over a smaller, wrapping
 * description in a lighter colour, both taken from string resources. A tap or a double tap runs
 * the same onClick callback, which defaults to doing nothing. A ripple tinted with the tertiary
 * text colour shows the press.
 */
package com.lanvovo.android.ui.compose.contact_picker

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * The opt-in is needed for combinedClickable, which Foundation marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ReachOutToTeamView(onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .background(colorResource(R.color.secondaryUI))
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    color = colorResource(id = R.color.tertiaryText)
                ),
                onClick = onClick,
                onDoubleClick = onClick
            ),
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)
        ) {

            // One line at most, so a long heading is cut rather than wrapped.
            Text(
                text = stringResource(id = R.string.reach_out_to_a_team),
                color = colorResource(id = R.color.primaryText),
                fontWeight = FontWeight.W500,
                fontSize = 18.sp,
                fontFamily = normsFontFamily,
                maxLines = 1,
                modifier = Modifier.padding(bottom = 2.dp)
            )

            // No line limit here, so the description wraps with 23sp line spacing.
            Text(
                text = stringResource(id = R.string.contact_specialist_teams),
                color = colorResource(id = R.color.tertiaryText),
                fontWeight = FontWeight.W400,
                fontSize = 15.sp,
                fontFamily = normsFontFamily,
                lineHeight = 23.sp
            )

        }
    }
}
