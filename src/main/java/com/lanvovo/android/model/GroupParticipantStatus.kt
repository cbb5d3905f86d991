/*
 * Maps participant roles to numeric codes and back, where decoding turns any unknown code, such as
 * 7 or -1, into MEMBER.
 */
package com.lanvovo.android.model

enum class GroupParticipantStatus(val numVal: Int) {
    MEMBER(0), ADMIN(1), PLEDGE(2);

    companion object {
        fun valueOf(numVal: Int): GroupParticipantStatus {
            return when (numVal) {
                1 -> ADMIN
                2 -> PLEDGE
                else -> MEMBER
            }
        }
    }
}
