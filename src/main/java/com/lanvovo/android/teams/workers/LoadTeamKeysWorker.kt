/*
 * Runs as a WorkManager coroutine job that asks the team repository to load team keys and turns
 * its boolean outcome into a work result.
 */
package com.lanvovo.android.teams.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.teams.repository.TeamRepository
import timber.log.Timber

class LoadTeamKeysWorker(
    context: Context,
    parameters: WorkerParameters,
    private val teamRepository: TeamRepository
) : CoroutineWorker(context, parameters) {


    override suspend fun doWork(): Result {
        return try {
            val res = teamRepository.loadTeamKeys()
            if (res) {
                Timber.d("Load Team Keys..processed")
                Result.success()
            } else {
                // runAttemptCount starts at 0, so runs 0 to 9 ask for a retry and the run with
                // count 10 gives up.
                if (this.runAttemptCount >= 10) {
                    Timber.d("abandoning Load Team Keys...excess of retries...")
                    Result.failure()

                } else {
                    Timber.d("retrying Load Team Keys...retry count: ${this.runAttemptCount}")
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            // Any exception ends the work as failed with no retry, unlike a false result, which
            // may be retried.
            Timber.e(e, "error Load Team Keys")
            Result.failure()
        }
    }
}
