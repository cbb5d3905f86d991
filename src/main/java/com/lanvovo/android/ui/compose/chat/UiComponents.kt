package com.lanvovo.android.ui.compose.chat

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import androidx.core.util.Pair
import com.lanvovo.android.R
import com.lanvovo.android.chat.data.model.Message
import com.lanvovo.theme.normsFontFamily
import java.text.DateFormat
import java.util.Date

/** A message's time as given. */
@Composable
fun MessageTime(text: String, @ColorRes color: Int, modifier: Modifier = Modifier) =
    Text(text, modifier, fontSize = 12.sp, fontFamily = normsFontFamily, color = colorResource(color))

/** A message's sending time, short form. */
@Composable
fun MessageTime(modifier: Modifier = Modifier, message: Message, @ColorRes color: Int = R.color.tertiaryText) =
    MessageTime(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(message.ts)), color, modifier)

/** The sending time of one's own message and, when there is one, its delivery status icon in its tint. */
@Composable
fun MessageTimeAndReadStatus(
    sentMessagesStatusIndicator: Pair<Drawable?, Int>?,
    message: Message,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(start = 8.dp, top = 4.dp),
    @ColorRes color: Int = R.color.timestampColorSentBubble,
) = Row(modifier.padding(paddingValues), verticalAlignment = Alignment.CenterVertically) {
    MessageTime(message = message, color = color)
    sentMessagesStatusIndicator?.first?.let { icon ->
        Image(
            icon.toBitmap().asImageBitmap(), null, Modifier.padding(start = 4.dp).size(16.dp),
            colorFilter = ColorFilter.tint(colorResource(sentMessagesStatusIndicator.second))
        )
    }
}
