/*
 * A single-method interface, so a lambda can receive the chosen MuteOption.
 */
package com.lanvovo.android.util

import com.lanvovo.android.model.MuteOption

fun interface MuteOptionPickedCallback {
    fun onMuteOptionPicked(muteOption: MuteOption)
}
