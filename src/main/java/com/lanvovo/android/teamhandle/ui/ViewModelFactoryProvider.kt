/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read each time it
 * is invoked.
 */
package com.lanvovo.android.teamhandle.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
