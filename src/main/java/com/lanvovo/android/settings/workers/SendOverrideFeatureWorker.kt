/*
 * A background job that submits one feature override to the server and maps the answer onto a
 * WorkManager result.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.settings.repository.FeaturesRepository
import timber.log.Timber

/**
 * Sends the feature override ("key", "value" in the input data) that scheduleOverrideFeature
 * stored locally; retried a limited number of times when the server does not accept it.
 */
open class SendOverrideFeatureWorker(context: Context, parameters: WorkerParameters, private val featuresRepository: FeaturesRepository, private val accountControl: AccountControl) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        // Without a key there is nothing to send, so the work fails at once instead of retrying; a
        // missing value is read as false.
        val key = inputData.getString("key") ?: return Result.failure()
        val value = inputData.getBoolean("value", false)
        return when {
            featuresRepository.submitOverrideFeatureRequest(key, value) -> Result.success()
            // runAttemptCount starts at 0, so rejected runs 0 to 2 retry and a rejection on the
            // fourth run gives up, which allows at most four submissions.
            runAttemptCount >= 3 -> {
                Timber.d("abandoning override feature $key...excess of retries...")
                Result.failure()
            }
            else -> Result.retry()
        }
    }
}
