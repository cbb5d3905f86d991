/*
 * Text-change callback that ignores every string it receives and has no effect.
 */
package com.lanvovo.android.ui.compose

private object TextInputFieldValueChange : (String) -> Unit {
    override fun invoke(text: String) {
        // No-op
    }
}
