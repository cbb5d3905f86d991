/*
 * A background job that pushes the unsynced unread states through the repository and turns the
 * outcome into a WorkManager result.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

/**
 * Sends the unsynced unread states and retries a limited number of times when they are not processed.
 */
open class SendUnreadStateSettingsUpdateWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val processed = try {
            persistentSettingsRepository.updateUnreadSettings()
        } catch (ex: Exception) {
            // An exception marks the work failed on the first run with no retry; only a false
            // result is retried.
            Timber.e(ex, "error update Unread Settings...")
            return Result.failure()
        }
        return when {
            processed -> Result.success()
            // Because runAttemptCount counts from 0, a false on the fourth run abandons the work.
            runAttemptCount >= 3 -> {
                Timber.d("abandoning update Unread Settings...excess of retries...")
                Result.failure()
            }
            else -> Result.retry()
        }
    }
}
