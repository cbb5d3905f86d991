package com.lanvovo.android.util

/**
 * Pairs a MainTab with a flag telling whether it was reselected.
 */
data class TabInfo(val mainTab: MainTab, val tabReselected: Boolean)
