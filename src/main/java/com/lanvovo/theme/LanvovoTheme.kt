/*
 * Sets up the Compose theme. It builds a four-face font family and a Material 3 wrapper that puts
 * that family into three text styles of the default typography. All other styles and the colours
 * stay at their Material defaults.
 */
package com.lanvovo.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.lanvovo.android.R

/** The app's text font, in the weights and style the screens use. */
val normsFontFamily = FontFamily(
    Font(R.font.tt_norms_regular, FontWeight.Normal),
    Font(R.font.tt_norms_medium, FontWeight.Medium),
    Font(R.font.tt_norms_bold, FontWeight.Bold),
    Font(R.font.tt_norms_pro_italic, FontWeight.Normal, FontStyle.Italic)
)

/** The app's Compose theme: Material 3 with [normsFontFamily] as the default font. */
@Composable
fun LanvovoTheme(content: @Composable () -> Unit) {
    // Starting from the default scale means only bodyLarge, bodyMedium and titleLarge change, so
    // styles such as labelSmall or headlineMedium keep the platform font.
    val typography = Typography()
    MaterialTheme(
        typography = typography.copy(
            bodyLarge = typography.bodyLarge.copy(fontFamily = normsFontFamily),
            bodyMedium = typography.bodyMedium.copy(fontFamily = normsFontFamily),
            titleLarge = typography.titleLarge.copy(fontFamily = normsFontFamily)
        ),
        content = content
    )
}
