/*
 * Returns the given modifier with 16 dp of padding added at both start and end, after its existing
 * elements.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private object MessageReactionsHorizontalPadding : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.padding(start = 16.dp, end = 16.dp)
}
