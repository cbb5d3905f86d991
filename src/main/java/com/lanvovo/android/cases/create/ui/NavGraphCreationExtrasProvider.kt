/*
 * Returns the default view model creation extras of a graph's back stack entry, resolving the lazy
 * entry on first use.
 */
package com.lanvovo.android.cases.create.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

class NavGraphCreationExtrasProvider(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return backStackEntryLazy.value.defaultViewModelCreationExtras
    }
}
