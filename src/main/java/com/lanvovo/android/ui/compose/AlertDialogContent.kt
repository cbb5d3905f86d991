/*
 * Lays out a dialog body as a padded column: an optional bold title, an optional subtitle, then a
 * right-aligned row of up to two text buttons. Each text block and button is drawn only when its
 * string is non-null and not blank, so passing null or whitespace leaves out that element along
 * with its trailing spacer. The two click callbacks run only when the negative or positive label
 * is tapped; this composable holds no state of its own.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvovo.theme.normsFontFamily

class AlertDialogContent(
    private val title: String?,
    private val subtitle: String?,
    private val negativeButtonString: String?,
    private val onDismissClick: () -> Unit,
    private val positiveButtonString: String?,
    private val onConfirmClick: () -> Unit,
) {
    /**
     * The operator form lets a caller write content() inside a composition, with the instance
     * standing in for a composable lambda.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(
                horizontal = 22.dp,
                vertical = 18.dp,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // isNullOrBlank also smart-casts title to a non-null String, which the Text call below
            // requires.
            if (!title.isNullOrBlank()) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = normsFontFamily,
                )

                // The spacer sits inside the branch, so a missing title leaves no 18dp gap above
                // the subtitle or the buttons.
                Spacer(modifier = Modifier.height(18.dp))
            }

            if (!subtitle.isNullOrBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = normsFontFamily,
                )

                Spacer(modifier = Modifier.height(18.dp))
            }

            // Arrangement.End packs the buttons against the right edge; when both are present the
            // negative label comes first, to the left of the positive one.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                if (!negativeButtonString.isNullOrBlank()) {
                    // Padding comes before clickable, so only the text itself takes taps; the 20dp
                    // on each side pads the label, and together with the positive label's start
                    // padding it gives a 40dp gap between the two buttons.
                    Text(
                        text = negativeButtonString,
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .clickable(onClick = onDismissClick),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = normsFontFamily,
                    )
                }

                if (!positiveButtonString.isNullOrBlank()) {
                    // Only start padding is used here, so this label sits flush with the column's
                    // right padding.
                    Text(
                        text = positiveButtonString,
                        modifier = Modifier
                            .padding(start = 20.dp)
                            .clickable(onClick = onConfirmClick),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = normsFontFamily,
                    )
                }
            }
        }
    }
}
