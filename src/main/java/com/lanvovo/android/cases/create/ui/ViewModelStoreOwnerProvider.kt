/*
 * Calls the given producer on every invocation and returns whatever owner it yields, without
 * caching.
 */
package com.lanvovo.android.cases.create.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
