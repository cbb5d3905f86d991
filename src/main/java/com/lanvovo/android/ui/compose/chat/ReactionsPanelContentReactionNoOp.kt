/*
 * Accepts a reaction string through Function1 and returns Unit without reading it.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Reaction callback that ignores the given string and does nothing.
 */
internal object ReactionsPanelContentReactionNoOp : Function1<String, Unit> {
    override fun invoke(reaction: String) {
    }
}
