package com.lanvovo.android.chat.ui.adapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the ViewModel store of the lazily resolved owner.
 */
internal class ClosedAnswerOptionStoreProvider<out VM : ViewModel>(
        private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on first use, not when this provider is built.
        return ownerLazy.value.viewModelStore
    }
}
