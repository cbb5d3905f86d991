/*
 * Builds a Hilt view model factory for a navigation graph's back stack entry, with that entry's
 * default factory as the delegate.
 */
package com.lanvovo.android.cases.create.ui

import androidx.fragment.app.Fragment
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelFactoryProvider(
    private val fragment: Fragment,
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return HiltViewModelFactory(
            fragment.requireActivity(),
            backStackEntryLazy.value.defaultViewModelProviderFactory
        )
    }
}
