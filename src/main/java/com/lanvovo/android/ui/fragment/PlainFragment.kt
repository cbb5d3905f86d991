/*
 * Base fragment with shorthand lookups for its own views and for its activity's intent extras.
 */
package com.lanvovo.android.ui.fragment

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.lanvovo.android.ui.util.BackPressCallback

/** A fragment showing the given layout; it looks views up in that layout and extras in its activity's intent. */
abstract class PlainFragment(@LayoutRes layoutResId: Int) : Fragment(layoutResId), BackPressCallback {

    /**
     * requireView throws before onCreateView or after the view has been destroyed.
     */
    fun <T : View> findViewById(id: Int): T = requireView().findViewById(id)

    /**
     * Returns null when the fragment is detached or the extra is missing.
     */
    fun getStringExtra(key: String): String? = activity?.intent?.getStringExtra(key)

    /** Leaves the back press to the activity. */
    override fun onBackPressed() = false
}
