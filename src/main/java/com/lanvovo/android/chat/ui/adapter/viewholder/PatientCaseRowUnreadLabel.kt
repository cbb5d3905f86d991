/*
 * Renders the read/unread context-menu item's text. It offers mark-as-read when the row has unread
 * messages or an unread mark, and mark-as-unread otherwise.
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

private class PatientCaseRowUnreadLabel(
    val unreadMessagesCount: Int,
    val isUnreadMarked: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // A count of 0 with isUnreadMarked true shows mark-as-read. A count of 0 with false shows
        // mark-as-unread. A count of 3 shows mark-as-read whatever the mark is.
        Text(
            text = stringResource(
                if (unreadMessagesCount > 0 || isUnreadMarked)
                    R.string.conversation_mark_as_read
                else
                    R.string.conversation_mark_as_unread
            ),
            color = colorResource(R.color.primaryText),
            fontSize = 16.sp,
            fontWeight = FontWeight.W300,
            fontFamily = normsFontFamily,
            overflow = TextOverflow.Ellipsis
        )
    }
}
