/*
 * Function object for a long press that ignores its call site and always reports the emoji of the
 * reaction it was built with.
 */
package com.lanvovo.android.ui.compose

import com.lanvovo.android.model.Reaction

private class MessageReactionExtraLongPressHandler(
    private val onReactionLongPress: (String) -> Unit,
    private val reaction: Reaction
) : () -> Unit {
    /**
     * Reports the captured reaction's emoji, not any value supplied at press time.
     */
    override fun invoke() {
        onReactionLongPress(reaction.emoji)
    }
}
