/*
 * Returns the activity's view-model store on each call, so the store is read only when invoked.
 */
package com.lanvovo.android.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondStoreGetter(private val activity: ComponentActivity) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
