/*
 * Success callback for a review launch: marks the review as requested on the client, then logs the
 * success.
 */
package com.lanvovo.android.ui.activity

import timber.log.Timber

class InAppReviewRequestedCallback(private val activity: MainActivity) : (Void?) -> Unit {
    override fun invoke(t: Void?) {
        activity.client.setInAppReviewRequested()
        Timber.d("Review launch is successful")
    }
}
