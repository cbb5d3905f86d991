/*
 * Renders one dropdown option label as 18sp normal-weight text in the theme font family, colored
 * from the primaryText color resource.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

class DropdownViewOptionText(private val option: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = option,
            style = TextStyle(
                color = colorResource(id = R.color.primaryText),
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = normsFontFamily,
            ),
        )
    }
}
