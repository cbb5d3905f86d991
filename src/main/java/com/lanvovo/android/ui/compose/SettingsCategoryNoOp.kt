package com.lanvovo.android.ui.compose

// Default no-op click callback for SettingsCategoryRow
class SettingsCategoryNoOp() : () -> Unit {
    /**
     * Clicks call this and nothing happens.
     */
    override fun invoke() = noOp()

    private fun noOp() {
    }
}
