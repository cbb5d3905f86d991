/*
 * Supplies a stateless Function0; calling invoke returns Unit and changes nothing.
 */
package com.lanvovo.android.ui.compose.chat

/**
 * Empty no-op callback, usable as a default when no action is needed.
 */
internal object AudioRowContentPlayNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
