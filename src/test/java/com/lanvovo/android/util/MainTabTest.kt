/*
 * Checks MainTab's lookups. getTabById maps each bottom-navigation id to its entry and any other
 * id to null. valueOfSafely returns null for an unknown name and the entry for a known one.
 * convertTo maps the cases-related tabs to the protocol's CasesTab and back, and getTabNumber
 * gives null for the profile tab.
 */
package com.lanvovo.android.util

import com.lanvovo.android.R
import com.lanvovo.protocol.MiscProto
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
        // A round trip over every entry: a tab whose tabId leads back to another entry, or to
        // none, fails here.
        MainTab.entries.forEach { assertEquals(it, MainTab.getTabById(it.tabId)) }
    }

    @Test
    fun unknownIdsAndNamesMapToNoTab() {
        // R.id.viewpager is a real id that is not a tab, so it checks the fallback with an id that
        // exists.
        assertNull(MainTab.getTabById(R.id.viewpager))
        assertNull(MainTab.valueOfSafely("SPACES"))
        assertEquals(MainTab.CASES, MainTab.valueOfSafely("CASES"))
    }

    @Test
    fun casesTabsConvertToTheProtocolAndBack() {
        assertEquals(MiscProto.CasesTab.CASES_TAB, MainTab.CASES.convertTo())
        assertEquals(MiscProto.CasesTab.NETWORK_FEED_TAB, MainTab.NETWORK_FEED.convertTo())
        assertEquals(MainTab.CHATS, MiscProto.CasesTab.CHATS_TAB.convertTo())
        assertNull(MainTab.PROFILE.getTabNumber())
    }
}
