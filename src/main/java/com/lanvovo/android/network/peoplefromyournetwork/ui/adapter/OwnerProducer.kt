/*
 * Adapts a ViewModelStoreOwner supplier into a class; each invocation calls the wrapped lambda
 * again rather than caching it.
 */
package com.lanvovo.android.network.peoplefromyournetwork.ui.adapter

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
