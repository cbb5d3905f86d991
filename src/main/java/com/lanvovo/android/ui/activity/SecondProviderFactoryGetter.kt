/*
 * Returns the activity's default view-model factory, reading it on every invocation rather than
 * when the object is constructed.
 */
package com.lanvovo.android.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondProviderFactoryGetter(private val activity: ComponentActivity) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
