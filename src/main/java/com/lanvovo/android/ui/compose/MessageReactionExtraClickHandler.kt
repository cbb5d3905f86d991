/*
 * Function object that forwards a tapped emoji to the reaction callback together with whether the
 * stored user id is among the stored reaction's contacts.
 */
package com.lanvovo.android.ui.compose

import com.lanvovo.android.model.Reaction

private class MessageReactionExtraClickHandler(
    private val onReactionClick: (String, Boolean) -> Unit,
    private val reaction: Reaction,
    private val userId: Long
) : (String) -> Unit {
    /**
     * The emoji argument is forwarded as given, while the flag comes from the captured reaction.
     */
    override fun invoke(emoji: String) {
        // True when this user is already among the reaction's contacts, e.g. to remove rather than
        // add.
        onReactionClick(emoji, reaction.contactsIds.contains(userId))
    }
}
