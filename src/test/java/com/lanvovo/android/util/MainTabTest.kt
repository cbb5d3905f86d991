package com.lanvovo.android.util

import com.lanvovo.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Each bottom navigation item maps to its tab and back; anything else maps to none. */
class MainTabTest {

    @Test
    fun menuItemsMapToTheirTabs() {
        assertEquals(MainTab.CHATS, MainTab.getTabById(R.id.tab_chats))
        assertEquals(MainTab.CASES, MainTab.getTabById(R.id.tab_cases))
        assertEquals(MainTab.NETWORK_FEED, MainTab.getTabById(R.id.tab_network))
        assertEquals(MainTab.PROFILE, MainTab.getTabById(R.id.tab_profile))
        MainTab.entries.forEach { assertEquals(it, MainTab.getTabById(it.tabId)) }
    }

    @Test
    fun unknownIdsAndNamesMapToNoTab() {
        assertNull(MainTab.getTabById(R.id.viewpager))
        assertNull(MainTab.valueOfSafely("SPACES"))
        assertEquals(MainTab.CASES, MainTab.valueOfSafely("CASES"))
    }
}
