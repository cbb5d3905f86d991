/*
 * Function object that returns the activity's ViewModelStore, read each time it is invoked.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
