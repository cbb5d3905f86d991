/*
 * Notifies a listener when selection mode turns on or off and when the selection changes.
 */
package com.lanvovo.android.ui.adapter.util

interface MultiSelectionListener {
    fun onSelectionModeChanged()
    fun onSelectionChanged()
}
