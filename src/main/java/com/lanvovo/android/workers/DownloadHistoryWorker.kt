package com.lanvovo.android.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.control.RegistrationControl
import timber.log.Timber

/**
 * Its outcome rests only on the boolean from downloadHistory; a false result makes WorkManager
 * reschedule the work with backoff.
 */
class DownloadHistoryWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val registrationControl: RegistrationControl
) : CoroutineWorker(context, workerParams) {

    /**
     * Starts the download history worker
     * The worker will return success on successful download of the history and retry on unsuccessful
     * @return the work if failed or successful depending on the result of worker operations
     */
    override suspend fun doWork(): Result {
        val result = registrationControl.downloadHistory()
        Timber.d("contacts synced....result: $result")
        return if (result)
            Result.success()
        else
            Result.retry()
    }

}
