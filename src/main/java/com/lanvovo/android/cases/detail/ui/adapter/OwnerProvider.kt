/*
 * Calls the given producer on each invoke and returns its view model store owner.
 */
package com.lanvovo.android.cases.detail.ui.adapter

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
