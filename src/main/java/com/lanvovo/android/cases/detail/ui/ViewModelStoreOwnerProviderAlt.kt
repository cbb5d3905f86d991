/*
 * Delegates to ownerProducer each time it is invoked; no result is kept between calls.
 */
package com.lanvovo.android.cases.detail.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProviderAlt(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
