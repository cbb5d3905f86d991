/*
 * Wraps a lambda as a ViewModelProvider factory, so view models can take constructor arguments.
 */
package com.ixsafen.android.sdk.capture.component.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory that makes every view model it is asked for with [make]. */
internal fun createViewModelFactory(make: () -> ViewModel) = object : ViewModelProvider.Factory {
    // Unchecked: modelClass is ignored, so make must return the type the caller asks for.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = make() as T
}
