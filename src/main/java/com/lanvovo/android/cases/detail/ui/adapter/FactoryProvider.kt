/*
 * Picks the view model factory: the lazily resolved owner's default factory when it has one, or
 * else the fragment's default factory.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner on first use.
        return ownerLazy.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelProviderFactory
            else
                fragment.defaultViewModelProviderFactory
        }
    }
}
