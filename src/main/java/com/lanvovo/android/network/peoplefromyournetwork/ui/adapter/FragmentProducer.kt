/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.adapter

import androidx.fragment.app.Fragment

internal class FragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
