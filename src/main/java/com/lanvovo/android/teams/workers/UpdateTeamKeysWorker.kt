/*
 * Runs as a WorkManager coroutine job that readies the client, then refreshes keys for the one
 * team whose id arrives in input data under team_id.
 */
package com.lanvovo.android.teams.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.Client
import com.lanvovo.android.teams.repository.TeamRepository
import timber.log.Timber

class UpdateTeamKeysWorker(
    context: Context,
    parameters: WorkerParameters,
    private val client: Client,
    private val teamRepository: TeamRepository
) : CoroutineWorker(context, parameters) {


    override suspend fun doWork(): Result {
        return try {
            // If this throws, the catch below fails the work without trying the repository or
            // retrying.
            client.ensureClientReady()

            // -1 marks a missing id, which skips the update and falls into the same retry path as
            // a false result.
            val teamId = this.inputData.getLong("team_id", -1L)


            if (teamId != -1L) {
                val res = teamRepository.updateTeamKeys(teamId)

                if (res) {
                    Timber.d("Update Team Keys for team_id $teamId...processed")
                    return Result.success()
                }
            }
            // From count 10 up, the work stops retrying and fails.
            if (this.runAttemptCount >= 10) {
                Timber.d("abandoning Update Team Keys for team_id $teamId...excess of retries...")
                Result.failure()

            } else {
                Timber.d("retrying Update Team Keys for team_id $teamId...retry count: ${this.runAttemptCount}")
                Result.retry()
            }
        } catch (e: Exception) {
            Timber.e(e, "error Update Team Keys")
            Result.failure()
        }
    }
}
