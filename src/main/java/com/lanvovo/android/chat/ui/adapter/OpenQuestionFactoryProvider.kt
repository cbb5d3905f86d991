/*
 * Picks the ViewModelProvider.Factory for a ViewModel lookup. It takes the owner's default factory
 * when the lazily resolved owner provides one, and otherwise falls back to the fragment's default
 * factory.
 */
package com.lanvovo.android.chat.ui.adapter

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OpenQuestionFactoryProvider<out VM : ViewModel>(
        private val fragment: Fragment,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first read of ownerLazy.value resolves the owner, and subsequent invokes reuse that
        // value.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }

}
