/*
 * Runs as a WorkManager coroutine job that refreshes the cached case header for one case id read
 * from the input data. The repository's boolean result picks success or a retry, and any thrown
 * exception ends the work as failed with no retry.
 */
package com.lanvovo.android.network.data.repository.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.network.data.repository.NetworkFeedCachingRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber

class UpdateCaseHeaderOnFeedWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val networkFeedRepository: NetworkFeedCachingRepository
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {

        return try {

            // A missing key makes requireNotNull throw IllegalArgumentException, which the catch
            // below turns into failure.
            val caseId = requireNotNull(inputData.getString("case_id")) { "case_id is required" }

            if (networkFeedRepository.updateCaseHeaderOnCache(caseId)) {
                Timber.d("CaseHeader update on cache... $caseId processed")
                Result.success()
            } else {
                // runAttemptCount starts at 0, so a false result is retried on attempts 0, 1 and 2
                // and is given up on attempt 3, the fourth run.
                if (runAttemptCount >= 3) {
                    Timber.d("abandoning CaseHeader update on cache...excess of retries...caseId: $caseId")
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        } catch (exception: java.lang.Exception) {
            Timber.e(exception, "error processing CaseHeader update on cache")
            Result.failure()
        }
    }
}
