/*
 * Declares one generic findViewById, with the view type chosen by each caller.
 */
package com.lanvovo.android.ui.util

import android.view.View

interface ViewLookup {
    fun <T : View?> findViewById(id: Int): T
}
