/*
 * Same adapter-built rows as HorizontalListView, but it switches the orientation set by the parent
 * constructor to vertical.
 */
package com.lanvovo.android.ui.util;

import android.content.Context;
import android.util.AttributeSet;

public class StretchedListView extends HorizontalListView {


    public StretchedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
