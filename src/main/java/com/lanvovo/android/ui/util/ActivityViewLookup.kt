/*
 * Lets code that expects a ViewLookup find views in an Activity by passing each id lookup to it.
 */
package com.lanvovo.android.ui.util

import android.app.Activity
import android.view.View

class ActivityViewLookup(val activity: Activity) : ViewLookup {
    override fun <T : View?> findViewById(id: Int): T {
        return activity.findViewById(id)
    }
}
