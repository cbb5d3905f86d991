/*
 * Gives the ViewModelStore of the owner inside the Lazy; the owner is resolved on first access.
 */
package com.lanvovo.android.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SecondViewModelStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
