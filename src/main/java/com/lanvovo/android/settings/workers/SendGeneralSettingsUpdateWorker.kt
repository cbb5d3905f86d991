/*
 * Sends a general-settings update through the repository as a WorkManager job. The repository's
 * result decides the outcome: true is success, false requests a retry up to a small limit, and an
 * exception is an immediate failure that WorkManager will not run again.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

open class SendGeneralSettingsUpdateWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {

        val processed = try {
            persistentSettingsRepository.updateGeneralSettings()
        } catch (ex: Exception) {
            Timber.e(ex, "error sending General Settings update")
            return Result.failure()
        }

        return try {
            when {
                processed -> {
                    Timber.d("General Settings...processed")
                    Result.success()
                }
                // With runAttemptCount starting at 0, runs 0, 1 and 2 retry on false and the
                // fourth run, count 3, is abandoned, so the update is tried at most four times.
                runAttemptCount >= 3 -> {
                    Timber.d("abandoning General Settings update...excess of retries...")
                    Result.failure()
                }
                else -> {
                    Timber.d("retrying General Settings update...retry count: $runAttemptCount")
                    Result.retry()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error sending General Settings update")
            Result.failure()
        }
    }
}
