/*
 * Chooses the ViewModelProvider.Factory to use. The lazily resolved owner's default factory is
 * taken when the owner provides one. Otherwise the fragment's own default factory is returned, so
 * every owner type still yields a factory.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
