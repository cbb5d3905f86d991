/*
 * Runs the persistent-settings resync as a WorkManager job and turns the repository's boolean
 * answer into a job result. True ends in success, false asks WorkManager to run the job again, and
 * any exception from the repository ends it at once as failure with no retry.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

open class ResyncPersistentSettingsWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {

        val processed = try {
            persistentSettingsRepository.resyncPersistentSettings()
        } catch (ex: Exception) {
            Timber.e(ex, "error Resync Persistent Settings")
            return Result.failure()
        }

        return try {
            when {
                processed -> {
                    Timber.d("Resyncing Persistent Settings...processed")
                    Result.success()
                }
                // runAttemptCount is 0 on the first run, so false results are retried on runs 0 to
                // 49 and the run with count 50 gives up, allowing at most 51 runs.
                runAttemptCount >= 50 -> {
                    Timber.d("abandoning Resync Persistent Settings...excess of retries...")
                    Result.failure()
                }
                else -> {
                    Timber.d("retrying Resync Persistent Settings...retry count: $runAttemptCount")
                    Result.retry()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error Resync Persistent Settings")
            Result.failure()
        }
    }
}
