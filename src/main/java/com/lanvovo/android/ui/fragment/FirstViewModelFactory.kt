/*
 * Chooses the factory that creates view models. It uses the lazily held owner's default factory
 * when that owner provides one. Otherwise it falls back to the default factory of the fragment
 * passed in.
 */
package com.lanvovo.android.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FirstViewModelFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return owner.defaultViewModelProviderFactory
        }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
