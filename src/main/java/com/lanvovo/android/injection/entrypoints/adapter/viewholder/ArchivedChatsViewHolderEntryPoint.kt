/*
 * Exposes a single accessor that returns a ScreenNavigator instance.
 */
package com.lanvovo.android.injection.entrypoints.adapter.viewholder

import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface ArchivedChatsViewHolderEntryPoint {
    fun screenNavigator(): ScreenNavigator
}
