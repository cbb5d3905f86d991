/*
 * Returns the activity's ViewModelStore on each call, so view models created with it belong to
 * that activity.
 */
package com.lanvovo.android.patientcases.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
