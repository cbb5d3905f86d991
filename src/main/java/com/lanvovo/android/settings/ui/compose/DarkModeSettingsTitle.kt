/*
 * Renders the dark mode section heading as one styled Text, taking its label and color from app
 * resources so both follow the device locale and configuration.
 */
package com.lanvovo.android.settings.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

@Composable
fun DarkModeSettingsTitle() {
    // Medium weight at 18sp matches the other section titles, so changing it here alone makes this
    // heading look out of line.
    Text(
        text = stringResource(R.string.settings_dark_mode_title),
        color = colorResource(R.color.primaryText),
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = normsFontFamily,
    )
}
