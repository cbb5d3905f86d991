/*
 * Adds no behaviour to the framework switch preference; both constructors forward the context,
 * attributes and optional default style unchanged.
 */
package com.lanvovo.tompoes.android.ui.util;

import android.content.Context;
import android.util.AttributeSet;

public class SwitchPreference extends android.preference.SwitchPreference {
    public SwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
