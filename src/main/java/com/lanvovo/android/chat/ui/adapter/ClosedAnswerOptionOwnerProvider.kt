package com.lanvovo.android.chat.ui.adapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the ViewModel store owner from the given producer.
 */
internal class ClosedAnswerOptionOwnerProvider<out VM : ViewModel>(
        private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the producer returns something that is not a
     * ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
