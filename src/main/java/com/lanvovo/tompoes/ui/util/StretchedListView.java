package com.lanvovo.tompoes.ui.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Simple ListView that SHOWS entire listView at once. Use only if you know number of items in array is low.
 */
public class StretchedListView extends HorizontalListView {

    public StretchedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The same all-children-at-once layout, stacked vertically instead of horizontally.
        setOrientation(VERTICAL);
    }

}
