/*
 * Sends an Adjust ID and a Google advertising ID to the profile repository as a one-shot
 * background job, and records the outcome in shared preferences. schedule packs both IDs into the
 * job's input data, requires a connected network, delays the start by five seconds and replaces
 * any queued job of the same unique name. doWork reads the IDs back, builds the protocol message
 * and calls sendAdjustInfo. On success it sets the stored flag to false, after too many
 * unsuccessful runs it removes the flag, and otherwise it asks WorkManager to retry.
 */
package com.lanvovo.android.profile.workers

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lanvovo.android.profile.repository.ProfileRepository
import com.lanvovo.protocol.Protos
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class SendAdjustInfoWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted parameters: WorkerParameters,
    private val sharedPreferences: SharedPreferences,
    private val profileRepository: ProfileRepository
) : CoroutineWorker(context, parameters) {

    companion object {

        private const val ADJUST_ID = "adjust_id"
        private const val GOOGLE_ID = "google_id"

        /**
         * This flag is set to false on success and removed on giving up; this class never sets it
         * to true.
         */
        private const val PREF_SEND_NEW_ADJUST_IDS_REQUIRED = "PREF_SEND_NEW_ADJUST_IDS_REQUIRED"

        private const val INITIAL_DELAY_SECONDS = 5L
        /**
         * runAttemptCount starts at 0, so runs 0, 1 and 2 retry and the fourth run (count 3) gives
         * up, which means at most four sends.
         */
        private const val MAX_RETRY_ATTEMPTS = 3

        fun schedule(workManager: WorkManager, adjustId: String, googleAdId: String) {
            Timber.d("schedule()...adjustId: $adjustId, googleAdId: $googleAdId")

            val inputData = Data.Builder()
                .putString(ADJUST_ID, adjustId)
                .putString(GOOGLE_ID, googleAdId)
                .build()

            val workRequestBuilder = OneTimeWorkRequest.Builder(SendAdjustInfoWorker::class.java)
                .setInputData(inputData)
                .setConstraints(
                    Constraints.Builder()
                        // network
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(
                    INITIAL_DELAY_SECONDS,
                    TimeUnit.SECONDS
                )
                .build()

            // REPLACE cancels any queued or running job with this name, so if schedule is called
            // twice only the second pair of IDs is sent.
            workManager
                .beginUniqueWork(
                    "work_id:send_adjust_info",
                    ExistingWorkPolicy.REPLACE,
                    workRequestBuilder
                )
                .enqueue()
        }

    }

    override suspend fun doWork(): Result {
        return try {
            val adjustInfoData = Protos.AdjustParams.newBuilder().also { dataBuilder ->

                val adjustId = inputData.getString(ADJUST_ID)
                // A missing key throws IllegalArgumentException, which the catch below turns into
                // a failure rather than a retry.
                requireNotNull(adjustId) { "Adjust ID is required" }
                dataBuilder.adjustId = adjustId

                val googleId = inputData.getString(GOOGLE_ID)
                requireNotNull(googleId) { "Google ID is required" }
                dataBuilder.gpsAdid = googleId
            }.build()

            // A false result means the send was not accepted, and it leads to the retry-or-abandon
            // branch below.
            val isAdjustInfoSubmitted = profileRepository.sendAdjustInfo(adjustInfoData)

            if (isAdjustInfoSubmitted) {
                // success
                Timber.d("Adjust Info...processed")
                sharedPreferences.edit().run {
                    putBoolean(PREF_SEND_NEW_ADJUST_IDS_REQUIRED, false)
                    apply()
                }
                Result.success()
            } else {
                // retry or failure
                if (runAttemptCount >= MAX_RETRY_ATTEMPTS) {
                    Timber.d("abandoning Adjust Info submission...excess of retries...")
                    // Removing the key leaves it absent rather than false, so a later read gets
                    // the caller's default value.
                    sharedPreferences.edit().run {
                        remove(PREF_SEND_NEW_ADJUST_IDS_REQUIRED)
                        apply()
                    }
                    Result.failure()
                } else {
                    Timber.d("retrying Adjust Info submission...retry count: $runAttemptCount")
                    Result.retry()
                }
            }
        } catch (e: Exception) {
            // No exception is retried, whether it comes from a missing ID or from the repository
            // call.
            Timber.e(e, "error Adjust Info submission")
            Result.failure()
        }
    }

}
