/*
 * Runs as a WorkManager job that asks the persistent settings repository to reset the
 * unavailability status and turns the HTTP outcome into a work result. A successful response ends
 * the job. An unsuccessful one is retried until the attempt limit is reached. Any thrown exception
 * fails the job with no retry.
 */
package com.lanvovo.android.chat.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.settings.repository.PersistentSettingsRepository
import retrofit2.Response
import timber.log.Timber

open class ResetUnavailabilityStatusWorker (
    context: Context,
    parameters: WorkerParameters,
    val persistentSettingsRepository: PersistentSettingsRepository
) : CoroutineWorker(context, parameters){

    override suspend fun doWork(): Result {

        return try {

            val response = resetUnavailability()
            if (response.isSuccessful) {
                Result.success()
            } else {
                // runAttemptCount is 0 on the first run, so unsuccessful responses are retried
                // after runs 0, 1 and 2, and the job is abandoned on run 3.
                if (this@ResetUnavailabilityStatusWorker.runAttemptCount >= 3) {
                    Timber.d("abandoning updating unavailability status...excess of retries...")
                    Result.failure()
                } else {
                    Timber.d("retrying updating unavailability status...retry count: ${this@ResetUnavailabilityStatusWorker.runAttemptCount}")
                    Result.retry()
                }
            }
        } catch (e: Exception){
            Timber.e(e, "error updating unavailability status")

            Result.failure()
        }
    }

    suspend fun resetUnavailability(): Response<Void> {
        return persistentSettingsRepository.resetUnavailability()
    }

    companion object
}
