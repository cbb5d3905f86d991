/*
 * Lists the mute durations a user can pick: eight hours, one week, always.
 */
package com.lanvovo.android.model

enum class MuteOption {  EIGHT_HOURS, ONE_WEEK, ALWAYS }
