package com.lanvovo.android.cases.detail.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

// Detaches the given observer from the back stack entry once it is destroyed
class ObserverRemovalOnDestroy(
    private val navBackStackEntry: NavBackStackEntry,
    private val observer: LifecycleEventObserver
) : LifecycleEventObserver {
    /**
     * Removing the observer on ON_DESTROY keeps the destroyed entry from holding it, and with it
     * the fragment, after the entry is gone.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    }
}
