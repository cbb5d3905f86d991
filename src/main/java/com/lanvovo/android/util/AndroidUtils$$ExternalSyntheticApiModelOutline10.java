/*
 * Offers one static helper that creates a ShortcutInfo.Builder for the given context and shortcut
 * ID.
 */
package com.lanvovo.android.util;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class AndroidUtils$$ExternalSyntheticApiModelOutline10 {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context, String str) {
        return new ShortcutInfo.Builder(context, str);
    }
}
