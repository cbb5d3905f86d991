/*
 * Renders the mute context-menu item's text as a Compose Text. It shows the unmute string when the
 * row is already muted and the mute string otherwise.
 */
package com.lanvovo.android.chat.ui.adapter.viewholder

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.lanvovo.android.R
import com.lanvovo.theme.normsFontFamily

private class PatientCaseRowMuteLabel(val isMuted: Boolean) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Styling matches the unread label: 16sp, W300 weight, the theme font family, and an
        // ellipsis on overflow.
        Text(
            text = stringResource(if (isMuted) R.string.unmute else R.string.mute),
            color = colorResource(R.color.primaryText),
            fontSize = 16.sp,
            fontWeight = FontWeight.W300,
            fontFamily = normsFontFamily,
            overflow = TextOverflow.Ellipsis
        )
    }
}
