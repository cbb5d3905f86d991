/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first call.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
