/*
 * Makes its fixed tab the selected one when called, ignoring the String argument.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

private class ReactionTabSelectHandler(
    private val tabIndex: Int,
    private val selectedTabIndex: MutableIntState,
    private val showContacts: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Only a real change of tab hides the contacts, so with tabIndex 2 and selected 2 neither
        // state changes.
        if (tabIndex != selectedTabIndex.intValue) {
            showContacts.value = false
            selectedTabIndex.intValue = tabIndex
        }
    }
}
