package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.control.AccountControl
import com.lanvovo.android.settings.repository.FeaturesRepository

/**
 * Sends a feature override ("key", "value") and bootstraps again so the server's features come back
 * with it; retried a limited number of times.
 */
open class SendOverrideFeatureWorker(context: Context, parameters: WorkerParameters, private val featuresRepository: FeaturesRepository, private val accountControl: AccountControl) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val key = inputData.getString("key") ?: return Result.failure()
        return when {
            featuresRepository.submitOverrideFeatureRequest(key, inputData.getBoolean("value", false)) -> {
                accountControl.bootstrapAsynchronously(true)
                Result.success()
            }
            runAttemptCount >= 3 -> Result.failure()
            else -> Result.retry()
        }
    }
}
