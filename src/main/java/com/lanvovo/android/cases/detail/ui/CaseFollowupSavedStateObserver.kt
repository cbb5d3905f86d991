/*
 * Watches a back stack entry's lifecycle. On each resume it checks the saved state for a
 * case_followup key and, if the key is there, refreshes the case and then removes the key.
 */
package com.lanvovo.android.cases.detail.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import timber.log.Timber

// Refreshes the case once a follow-up result has been put into the saved state
class CaseFollowupSavedStateObserver(
    private val navBackStackEntry: NavBackStackEntry,
    private val caseDetailFragment: CaseDetailFragment
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_RESUME is acted on, and only the key's presence matters; its stored value is
        // never read.
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains("case_followup")) {
            Timber.d("handle saved state from case follow up")
            caseDetailFragment.refreshData()
            // Removing the key makes each follow-up result cause one refresh; otherwise every
            // later resume would refresh again.
            navBackStackEntry.savedStateHandle.remove<Any>("case_followup")
        }
    }
}
