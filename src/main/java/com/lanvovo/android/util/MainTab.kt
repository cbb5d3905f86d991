/*
 * Maps bottom navigation menu item ids to tabs and back.
 */
package com.lanvovo.android.util

import androidx.annotation.IdRes
import com.lanvovo.android.R

/**
 * The main screen's bottom navigation tabs, each with its menu item id.
 */
enum class MainTab(@IdRes val tabId: Int) {
    CHATS(R.id.tab_chats),
    CASES(R.id.tab_cases),
    NETWORK_FEED(R.id.tab_network),
    PROFILE(R.id.tab_profile);

    /**
     * Example: NETWORK_FEED gives network_feed.
     */
    val analyticsContext: String get() = name.lowercase()

    companion object {
        @JvmStatic
        fun getTabById(@IdRes tabId: Int): MainTab? = entries.find { it.tabId == tabId }

        // An exact, case-sensitive name match; null or an unknown name gives null where valueOf
        // would throw.
        @JvmStatic
        fun valueOfSafely(tabName: String?): MainTab? = entries.find { it.name == tabName }
    }
}
