/*
 * Supplies ViewModel creation extras on demand, returning the given producer's result when one was
 * passed and otherwise the activity's default extras.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
