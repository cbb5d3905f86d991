/*
 * Composes one animated SelectedParticipantItem for the lazy row item at a given index, reading
 * the contact from items and passing onRemove through. The Composer and the changed mask let it
 * skip work when scope and index are unchanged. dirty is the parent's change mask, and only its
 * bits 0x380 reach the item.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import com.lanvovo.protocol.ContactsProto

// Item content of the SelectedParticipantsLazyRow LazyRow: an animated SelectedParticipantItem
class ParticipantRowItemContent(
    private val items: List<ContactsProto.ContactList.Contact>,
    private val onRemove: (ContactsProto.ContactList.Contact) -> Unit,
    private val dirty: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller left the scope bits open, this compares scope with the last composition:
        // 4 marks it as changed and 2 as unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope))
                4
            else
                2
        }
        // The index gets the same check in bits 0x30: 0x20 means changed and 0x10 means unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skips only when the masked bits are exactly 0x92. For example, changed 0 with a new
        // index gives 0x2 or 0x20 = 0x22, and 0x22 and 0x93 = 0x2, so the item recomposes.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress())
                traceEventStart(
                    -632812321,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)"
                )
            // index is bounded by the count given to items, so it must refer to this same list.
            val contact = items[index]
            SelectedParticipantItem(
                modifier = with(scope) {
                    // Fades in and out with default tweens, and moves with a spring of damping
                    // ratio 0.5 and stiffness 1500 when items are added, removed or reordered.
                    Modifier.animateItem(
                        tween(),
                        spring(
                            0.5f,
                            1500.0f,
                            IntOffset.VisibilityThreshold
                        ),
                        tween()
                    )
                },
                contact = contact,
                onRemove = onRemove,
                composer,
                dirty and 0x380,
                0
            )
            if (isTraceInProgress())
                traceEventEnd()
        }
    }

}
