/*
 * Hands back the given activity's ViewModelStore each time it is invoked, so it can act as a
 * store-producer function.
 */
package com.lanvovo.android.settings.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingsActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    return activity.viewModelStore
  }
}
