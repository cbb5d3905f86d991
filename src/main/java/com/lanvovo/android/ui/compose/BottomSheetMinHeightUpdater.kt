/*
 * Copies each measured size's height into a shared MutableIntState and drops the width, so readers
 * of that state see the latest height.
 */
package com.lanvovo.android.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

private class BottomSheetMinHeightUpdater(
    private val minHeight: MutableIntState
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        minHeight.intValue = size.height
    }
}
