/*
 * Exposes a single accessor that returns a ScreenNavigator for navigation.
 */
package com.lanvovo.android.injection.entrypoints

import com.lanvovo.nucleus.android.ui.util.ScreenNavigator

interface MentionsUtilsEntryPoint {
    fun screenNavigator(): ScreenNavigator
}
