/*
 * Handles a tap on a dropdown item: it stores the option as selected, collapses the menu, and then
 * reports the choice to the callback.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.runtime.MutableState

class DropdownViewSelectAction(
    private val selectedOption: MutableState<String>,
    private val option: String,
    private val expanded: MutableState<Boolean>,
    private val options: List<String>,
    private val includeFirstOption: Boolean,
    private val onOptionSelected: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        selectedOption.value = option
        expanded.value = false

        // When includeFirstOption is false, picking options[0] reports an empty string while the
        // display still shows that entry; for example, with options [Select, A], choosing Select
        // reports "". An empty options list throws here.
        if (option == options[0] && !includeFirstOption) {
            onOptionSelected("")
        } else {
            onOptionSelected(option)
        }
    }
}
