/*
 * Subclasses the framework SwitchPreference with only its XML-inflation constructors, so
 * preference XML can name this class.
 */
package com.lanvovo.android.ui.util;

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
