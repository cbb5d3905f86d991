package com.lanvovo.android.ui.compose

/**
 * Callback that does nothing, used as a default click handler.
 */
internal object LanvovoRippleEffectLongPressNoOp : () -> Unit {
    /**
     * Singleton, so every default use shares one instance that compares equal.
     */
    override fun invoke() {}
}
