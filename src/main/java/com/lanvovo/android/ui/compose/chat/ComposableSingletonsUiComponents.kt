/*
 * Holds an emoji-adding icon composable as one value in an object, so it is created once and
 * shared by every caller that uses it.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R

object ComposableSingletonsUiComponents {

    val addEmojiIcon: @Composable () -> Unit = {
        Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
            // The 16 dp icon centred in the 24 dp box leaves 4 dp on each side. A null description
            // marks it as decorative for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.add_emojis),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(id = R.color.primaryText),
            )
        }
    }
}
