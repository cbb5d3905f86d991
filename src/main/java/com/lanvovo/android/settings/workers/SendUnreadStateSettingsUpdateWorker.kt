package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

/**
 * Sends the unread states and retries a limited number of times when they are not processed.
 */
open class SendUnreadStateSettingsUpdateWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result = try {
        when {
            persistentSettingsRepository.updateUnreadSettings() -> Result.success()
            runAttemptCount >= 3 -> Result.failure()
            else -> Result.retry()
        }
    } catch (ex: Exception) {
        Timber.e(ex, "error update Unread Settings...")
        Result.failure()
    }
}
