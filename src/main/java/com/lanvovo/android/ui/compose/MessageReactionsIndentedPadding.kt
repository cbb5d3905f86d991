/*
 * Returns the given modifier with 48 dp of start padding and 16 dp of end padding, indenting
 * content more at the start.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object MessageReactionsIndentedPadding : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.padding(start = 48.dp, end = 16.dp)
}
