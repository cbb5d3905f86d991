/*
 * Observes a boolean feature-flag resource and asks the activity to rebuild its tabs when a
 * successful result differs from the flag value it was built with.
 */
package com.lanvovo.android.ui.activity

import android.os.Bundle
import com.lanvovo.android.util.Resource

class CasesTabFeatureObserver(
    private val casesTabFeatureEnabled: Boolean,
    private val activity: MainActivity,
    private val savedInstanceState: Bundle?
) : (Resource<Boolean>) -> Unit {
    override fun invoke(resource: Resource<Boolean>) {
        val (status, isCasesTabFeatureEnabledFromApi) = resource
        // A null payload counts as false, and loading or error states never trigger a reload.
        if (status == Resource.Status.SUCCESS && (isCasesTabFeatureEnabledFromApi == true) != casesTabFeatureEnabled) {
            activity.loadTabs(savedInstanceState)
        }
    }
}
