/*
 * Lazy-list key function for avatar items that reads the indexed entry, then returns null.
 */
package com.lanvovo.android.cases.chatpatientcase

import com.lanvovo.android.patientcases.model.AccessEntry

private class UserAvatarStackItemKey(
    private val items: List<AccessEntry>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // This lookup throws for an out-of-range index.
        items[index]
        return null
    }
}
