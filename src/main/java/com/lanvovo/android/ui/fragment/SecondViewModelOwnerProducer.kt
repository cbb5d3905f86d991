/*
 * Delegates every call to the wrapped producer and returns the owner that producer creates.
 */
package com.lanvovo.android.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class SecondViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer.invoke()
}
