package com.lanvovo.android.util.viemwodel

/**
 * A menu item picked in the bottom sheet identified by tag.
 */
data class ItemAction(val tag: String?, val id: Int)
