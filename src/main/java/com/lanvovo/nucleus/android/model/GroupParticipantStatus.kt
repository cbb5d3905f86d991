/*
 * Group roles with their numeric codes; valueOf(Int) scans entries in order, so 2 yields PLEDGE.
 */
package com.lanvovo.nucleus.android.model

enum class GroupParticipantStatus(val numVal: Int) {
    MEMBER(0), ADMIN(1), PLEDGE(2);

    companion object {
        /** Unknown codes map to MEMBER. */
        @JvmStatic
        fun valueOf(numVal: Int) = entries.firstOrNull { it.numVal == numVal } ?: MEMBER
    }
}
