/*
 * Produces CreationExtras for a ViewModel lookup. It tries the caller's producer first, then the
 * owner's default extras when the owner offers a default factory, and finally
 * CreationExtras.Empty.
 */
package com.lanvovo.android.chat.ui.adapter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ClosedAnswerOptionExtrasProvider<out VM : ViewModel>(
        private val extrasProducer: (() -> CreationExtras)?,
        private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    /**
     * The owner is resolved only when extrasProducer is null, because the producer returns a
     * non-null value.
     */
    override fun invoke(): CreationExtras =
            extrasProducer?.invoke()
                    ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
}
