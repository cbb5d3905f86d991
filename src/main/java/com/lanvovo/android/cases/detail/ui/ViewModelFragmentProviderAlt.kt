/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.lanvovo.android.cases.detail.ui

import androidx.fragment.app.Fragment

class ViewModelFragmentProviderAlt(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
