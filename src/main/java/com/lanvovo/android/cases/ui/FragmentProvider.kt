/*
 * Wraps one fragment as a zero-argument function that always returns that same instance.
 */
package com.lanvovo.android.cases.ui

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }

}
