package com.lanvovo.tompoes.ui.adapter.util;

/**
 * Callbacks for the adapter's item selection; exactly one of the two is called per selection
 * change.
 */
public interface MultiSelectionListener {
    /**
     * called when entering/exiting multiselection mode
     */
    void onSelectionModeChanged();

    /**
     * will be called only when selection mode has not changed
     */
    void onSelectionChanged();
}
