/*
 * Maps MainTab values to and from the protocol's CasesTab enum and its numeric value.
 */
package com.lanvovo.android.util

import com.lanvovo.protocol.MiscProto

/**
 * Only CASES, NETWORK_FEED and CHATS have numbers; every other tab gives null.
 */
fun MainTab.getTabNumber(): Int? = when (this) {
    MainTab.CASES -> MiscProto.CasesTab.CASES_TAB.number
    MainTab.NETWORK_FEED -> MiscProto.CasesTab.NETWORK_FEED_TAB.number
    MainTab.CHATS -> MiscProto.CasesTab.CHATS_TAB.number
    else -> null
}

/**
 * A null receiver or an unlisted CasesTab gives null.
 */
fun MiscProto.CasesTab?.convertTo(): MainTab? = when (this) {
    MiscProto.CasesTab.NETWORK_FEED_TAB -> MainTab.NETWORK_FEED
    MiscProto.CasesTab.CASES_TAB -> MainTab.CASES
    MiscProto.CasesTab.CHATS_TAB -> MainTab.CHATS
    else -> null
}

/**
 * Only CASES and NETWORK_FEED map here; CHATS and any other tab throw IllegalArgumentException.
 */
fun MainTab.convertTo(): MiscProto.CasesTab = when (this) {
    MainTab.CASES -> MiscProto.CasesTab.CASES_TAB
    MainTab.NETWORK_FEED -> MiscProto.CasesTab.NETWORK_FEED_TAB
    else -> throw IllegalArgumentException("no match for $this on CasesTab")
}
