/*
 * Renders the localized go-to-settings label in capitals, styled the same as the cancel label:
 * 15sp, Medium weight, primary text color and the shared font family.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

/**
 * The RowScope receiver limits callers to row content, such as a button's slot, though the body
 * never reads it.
 */
@Composable
fun RowScope.GoToSettingsButtonText() {
    // Upper-casing happens on each composition, after the string resource lookup.
    Text(
        text = stringResource(id = R.string.go_to_settings).uppercase(),
        fontSize = 15.sp,
        color = colorResource(id = R.color.primaryText),
        fontFamily = normsFontFamily,
        fontWeight = FontWeight.Medium
    )
}
