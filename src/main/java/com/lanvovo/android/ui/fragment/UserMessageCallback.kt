/*
 * Declares the events a chat message row reports to its host, each carrying the affected Message
 * or, for reactions and profiles, the reaction string or user id.
 */
package com.lanvovo.android.ui.fragment

import com.lanvovo.android.chat.data.model.Message

interface UserMessageCallback {
    fun onMediaClicked(message: Message)
    fun onTapToResendClicked(message: Message)
    fun onRefClicked(ref: Message?)
    fun onReactionCLicked(message: Message, reaction: String, selected: Boolean)
    fun onSwipeToReply(message: Message)
    fun onQuoteClicked(message: Message)
    fun onReactionPlusBtnCLicked(message: Message)
    fun onReactionFromPanelClicked(reaction: String)
    fun onCaseClicked(message: Message)
    fun onOpenProfile(userId: Long)
}
