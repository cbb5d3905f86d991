/*
 * Holds a section-header composable as one value in an object, so it is created once and shared by
 * every caller that uses it as lazy list item content.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvovo.android.R
import com.lanvovo.android.ui.compose.ContactSearchResultSectionHeader

object ComposableSingletonsMessageInfoScreen {

    /**
     * Kotlin's uppercase() ignores the device locale, so the header text is capitalised the same
     * way everywhere.
     */
    val lastSeenOnlineHeader: @Composable LazyItemScope.() -> Unit = {
        ContactSearchResultSectionHeader(
            modifier = Modifier.padding(12.dp),
            title = stringResource(R.string.last_seen_online_view_header).uppercase(),
        )
    }
}
