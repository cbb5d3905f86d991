/*
 * Gives the view model store of a graph's back stack entry, so its view models live as long as
 * that entry.
 */
package com.lanvovo.android.cases.create.ui

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

class NavGraphViewModelStoreProvider(
    private val backStackEntryLazy: Lazy<NavBackStackEntry>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return backStackEntryLazy.value.viewModelStore
    }
}
