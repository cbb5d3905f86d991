/*
 * Provides two shared composable lambdas for the patient details screen. The first draws the
 * screen title in the primary text colour at 18sp, medium weight, in the norms font family. The
 * second draws a row with an orange lock icon beside a message that the patient details cannot be
 * edited. It has a ColumnScope receiver, so it can only be supplied as content to a column-scoped
 * container such as a card.
 */
package com.lanvovo.android.patientcases.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvovo.android.R
import com.lanvovo.android.ui.compose.TitleText
import com.lanvovo.theme.normsFontFamily

internal object ComposableSingletonsViewPatientDetailsContentKt {

    // Patient screen title text
    internal val lambda_1: @Composable (() -> Unit) = {
        Text(
            text = stringResource(id = R.string.patient_screen_title),
            color = colorResource(id = R.color.primaryText),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = normsFontFamily
        )
    }

    // Card content telling that the patient details cannot be edited
    internal val lambda_2: @Composable (ColumnScope.() -> Unit) = {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's own 12dp padding sits inside the row's 12dp padding, so the lock glyph
            // lands 24dp from the row's outer edge.
            Icon(
                modifier = Modifier.padding(12.dp),
                imageVector = Icons.Outlined.Lock,
                contentDescription = "Locked",
                tint = colorResource(id = R.color.basicOrange)
            )
            // This 6dp start padding adds to the icon's 12dp end padding, giving an 18dp gap
            // between the lock glyph and the text.
            TitleText(
                modifier = Modifier.padding(start = 6.dp),
                text = stringResource(R.string.patient_details_cannot_be_edited)
            )
        }
    }
}
