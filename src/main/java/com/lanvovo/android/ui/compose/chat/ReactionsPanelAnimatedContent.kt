/*
 * Builds the reactions panel body for an animated visibility block, keeping one remembered setter
 * that writes into reactionsPanelHeight and forwarding it with the three reaction callbacks to
 * ReactionsPanelContent.
 */
package com.lanvovo.android.ui.compose.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState

/**
 * Content of the animated reactions panel, forwarding three callbacks and a remembered height
 * setter.
 */
internal class ReactionsPanelAnimatedContent(
    private val onReactionFromPanelCLicked: (String) -> Unit,
    private val onReactionPlusBtnCLicked: () -> Unit,
    private val onReactionsPanelDismissed: () -> Unit,
    private val reactionsPanelHeight: MutableIntState,
    private val dirty: Int
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changedFlags: Int
    ) {
        // Reuse the remembered height setter unless the state changed
        val changed = composer.changed(reactionsPanelHeight)
        // The slot holds Composer.Empty on first composition, which forces creation below.
        var remembered = composer.rememberedValue()
        // A new setter is needed when the state object changes, otherwise it would write into the
        // stale state.
        if (changed || remembered === Composer.Empty) {
            remembered = ReactionsPanelHeightSetter(reactionsPanelHeight)
            // Storing the setter lets later compositions reuse the same instance, so
            // ReactionsPanelContent gets an equal height callback until the state object changes.
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val height = remembered as Function1<Int, Unit>
        // The flags argument is dirty shifted right by 6 keeping bits 1 to 9, three 3-bit groups
        // for the three callbacks; dirty 0x1C0 gives 0x6 because bit 0 is dropped.
        ReactionsPanelContent(
            onReactionFromPanelCLicked,
            onReactionPlusBtnCLicked,
            onReactionsPanelDismissed,
            height,
            composer,
            (dirty shr 6 and 0xe) or (dirty shr 6 and 0x70) or (dirty shr 6 and 0x380),
            0,
        )
    }

}
