/*
 * Copies the WorkManager input data into a Bundle and passes it to PushHelper.handlePush. The
 * value returned by handlePush becomes the work Result. Any exception is logged and ends the work
 * as failed.
 */
package com.lanvovo.android.workers

import android.content.Context
import android.os.Bundle
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.client.push.helper.PushHelper
import timber.log.Timber

class PushWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val pushHelper: PushHelper
) : CoroutineWorker(context, workerParams) {

    /**
     * Starts the push worker
     * @return the work if failed or successful depending on the result of worker operations
     */
    override suspend fun doWork(): Result {
        return try {
            Timber.d("push received...")
            val bundle = Bundle()

            inputData.keyValueMap.forEach { (key, value) ->
                value?.let {
                    // Null values are skipped, and every other value is stored as its toString()
                    // text, so numbers and booleans reach the helper as strings.
                    bundle.putString(key, it.toString())
                }
            }
            pushHelper.handlePush(bundle)
        } catch (e: Exception) {
            Timber.e(e, "Error handling work")
            Result.failure()
        }
    }
}
