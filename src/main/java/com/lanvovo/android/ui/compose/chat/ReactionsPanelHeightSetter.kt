/*
 * Pushes each height given to invoke straight into the MutableIntState, replacing the previous
 * value; ReactionsPanelAnimatedContent remembers one instance per state object.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.runtime.MutableIntState

/**
 * Writes each reported height into the shared state, so readers of reactionsPanelHeight recompose.
 */
internal class ReactionsPanelHeightSetter(private val reactionsPanelHeight: MutableIntState) : Function1<Int, Unit> {
    override fun invoke(height: Int) {
        reactionsPanelHeight.intValue = height
    }
}
