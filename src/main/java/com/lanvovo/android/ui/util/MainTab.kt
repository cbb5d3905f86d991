package com.lanvovo.android.ui.util

import androidx.annotation.IdRes
import com.lanvovo.android.R
import timber.log.Timber

enum class MainTab(@IdRes val tabId: Int) {
    CHATS(R.id.page_chats),
    SPACES(R.id.page_spaces),
    PROFILE(R.id.page_settings),
    PATIENTS(R.id.page_patients);

    companion object {

        /**
         * Returns [MainTab] with [MainTab.tabId] == tabId
         * @param tabId unique ID identifying a Tab
         * @return [MainTab] that matches the ID
         * @throws IllegalArgumentException if there is no Tab matching the ID
         */
        @JvmStatic
        fun getTabById(@IdRes tabId: Int): MainTab {
            // Linear search over the four tabs; an unknown id throws instead of returning null.
            return values().find { it.tabId == tabId }
                ?: throw IllegalArgumentException("Unknown Tab with id: $tabId")
        }

        /**
         * Safe version of [MainTab.valueOf]
         */
        @JvmStatic
        fun valueOfSafely(tabName: String?): MainTab? {
            // Null input gives null without logging; only a non-matching name is logged.
            return try {
                tabName?.let { valueOf(it) }
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Unable to locate tab with name: %s", tabName)
                null
            }
        }
    }

}
