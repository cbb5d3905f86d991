/*
 * Returns the ViewModelStore of the lazily resolved owner; the owner is computed on the first call
 * and reused afterwards.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.adapter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
