/*
 * Wraps a composable header as a lazy-list item that only invokes it.
 */
package com.lanvovo.android.ui.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun ChatRowsHeaderItem(
    header: @Composable (() -> Unit)
): @Composable LazyItemScope.() -> Unit = {
        // Header item of the list
        header.invoke()
}
