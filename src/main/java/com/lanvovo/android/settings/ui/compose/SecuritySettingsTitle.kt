/*
 * Displays the security settings heading as one Text whose label and primary text color come from
 * app resources.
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
fun SecuritySettingsTitle() {
    // The size is given in sp, so it scales with the user's system font size setting.
    Text(
        text = stringResource(R.string.settings_security_title),
        color = colorResource(R.color.primaryText),
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = normsFontFamily,
    )
}
