/*
 * Sends one mute-settings change, read from the job's input data, to the repository as a
 * WorkManager job. The conversation id, expiry time and suppression type are read on every run and
 * passed unchanged to the repository. A true result succeeds, false retries up to a fixed limit,
 * and an exception during reading or sending fails the job without retry.
 */
package com.lanvovo.android.settings.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import timber.log.Timber

open class SendMuteSettingsUpdateWorker(context: Context, parameters: WorkerParameters, private val persistentSettingsRepository: PersistentSettingsRepository) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {

        val conversationId: Long
        val validUntil: Long
        val suppressionType: Int
        val processed: Boolean

        try {
            // Each key falls back to -1 when it is absent from the input data, and that -1 is
            // passed on to the repository as is.
            conversationId = inputData.getLong("conversation_id", -1L)
            validUntil = inputData.getLong("valid_until", -1L)
            suppressionType = inputData.getInt("suppression_type", -1)

            processed = persistentSettingsRepository.updateMuteSettings(conversationId, validUntil, suppressionType)
        } catch (ex: Exception) {
            Timber.e(ex, "error sending Mute Settings update...")
            return Result.failure()
        }

        return try {
            when {
                processed -> {
                    Timber.d("Mute Settings processed...conversationId: $conversationId, validUntil: $validUntil, suppressionType: $suppressionType")
                    Result.success()
                }
                // As runAttemptCount starts at 0, false results are retried on counts 0 to 2 and
                // the job is abandoned on count 3, so at most four runs happen with the same input
                // data.
                runAttemptCount >= 3 -> {
                    Timber.d("abandoning Mute Settings update...excess of retries...conversationId: $conversationId, validUntil: $validUntil, suppressionType: $suppressionType")
                    Result.failure()
                }
                else -> {
                    Timber.d("retrying Mute Settings update...retry count: $runAttemptCount")
                    Result.retry()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex, "error sending Mute Settings update...")
            Result.failure()
        }
    }
}
