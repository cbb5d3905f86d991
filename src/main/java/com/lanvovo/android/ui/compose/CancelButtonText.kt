/*
 * Renders the localized cancel label as upper-cased, Medium-weight, 15sp text in the primary text
 * color and the shared font family, for use as row content such as a button label.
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
 * Declared on RowScope, so it can only be called where a row receiver is in scope.
 */
@Composable
fun RowScope.CancelButtonText() {
    // The string is upper-cased at composition with Kotlin's locale-invariant rules.
    Text(
        text = stringResource(id = R.string.cancel).uppercase(),
        fontSize = 15.sp,
        color = colorResource(id = R.color.primaryText),
        fontFamily = normsFontFamily,
        fontWeight = FontWeight.Medium
    )
}
