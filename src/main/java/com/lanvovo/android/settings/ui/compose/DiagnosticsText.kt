/*
 * Renders the diagnostics label as one styled Text inside a row, taking its string and color from
 * resources.
 */
package com.lanvovo.android.settings.ui.compose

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
 * The RowScope receiver means this can only be called from a Row's content lambda, though the body
 * uses no row-specific modifier.
 */
@Composable
fun RowScope.DiagnosticsText() {
    // Normal weight, not Medium, sets this row label apart from the 18sp section titles.
    Text(
        text = stringResource(R.string.diagnostics),
        color = colorResource(R.color.primaryText),
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = normsFontFamily,
    )
}
