/*
 * Supplies the CreationExtras for building a view model. A non-null result from the optional
 * producer is used first. If there is no producer, or it returns null, the activity's default
 * extras are used.
 */
package com.lanvovo.android.patientcases.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var result: CreationExtras?
        if (extrasProducer != null) {
            result = extrasProducer.invoke()
            if (result != null) {
                return result
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
