/*
 * Pushes the keep-settings update to the repository inside a WorkManager job. A true result
 * completes the job, false reschedules it until the retry limit, and a thrown exception fails it
 * without any further attempt. No input data is read, so every run makes the same call.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

open class SendKeepSettingsUpdateWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result  {
        val processed = try {
            persistentSettingsRepository.updateKeepSettings()
        } catch (ex: Exception) {
            Timber.e(ex, "error update Keep Settings...")
            return Result.failure()
        }

        return try {
            when {
                processed -> {
                    Timber.d("update Keep Settings processed...")
                    Result.success()
                }
                // runAttemptCount counts earlier runs from 0, so a false result on count 3 ends
                // the job after four runs in total.
                runAttemptCount >= 3 -> {
                    Timber.d("abandoning update Keep Settings...excess of retries...")
                    Result.failure()
                }
                else -> {
                    Timber.d("retrying update Keep Settings...retry count: $runAttemptCount")
                    Result.retry()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error update Keep Settings...")
            Result.failure()
        }
    }
}
