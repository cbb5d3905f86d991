/*
 * Renders the settings list title as one Text, using the tab label string rather than a separate
 * heading string.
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
fun SettingsListTitle() {
    // Uses the same style as the section titles: 18sp, Medium weight, the theme font and the
    // primary text color.
    Text(
        text = stringResource(R.string.tab_settings),
        color = colorResource(R.color.primaryText),
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = normsFontFamily,
    )
}
