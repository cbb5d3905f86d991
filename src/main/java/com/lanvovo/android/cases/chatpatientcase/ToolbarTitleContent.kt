/*
 * Draws a toolbar heading as a vertical column: a bold single-line title, optionally followed by a
 * smaller single-line subtitle. Both lines share the same font family, disable platform font
 * padding and truncate with an ellipsis, so long names never wrap or push the toolbar taller. The
 * function is an extension on AnimatedVisibilityScope, so it can only be called inside an animated
 * visibility block.
 */
package com.lanvovo.android.cases.chatpatientcase

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * Nothing inside the body uses the AnimatedVisibilityScope receiver directly.
 */
@Composable
private fun AnimatedVisibilityScope.ToolbarTitleContent(
    title: String,
    subtitle: String?,
) {
    // The end padding keeps a gap between the text and whatever sits to its right in the toolbar.
    Column(
        modifier = Modifier.padding(end = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title uses 18sp bold in the primary text color.
        Text(
            text = title,
            color = colorResource(R.color.primaryText),
            fontSize = 18.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            fontFamily = normsFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
        )

        // When subtitle is null, no second Text is emitted at all, so the column shrinks to the
        // title height. An empty string still emits an empty line.
        subtitle?.let {
            Text(
                text = it,
                color = colorResource(R.color.tertiaryText),
                fontSize = 13.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false,
                    ),
                ),
            )
        }
    }
}
