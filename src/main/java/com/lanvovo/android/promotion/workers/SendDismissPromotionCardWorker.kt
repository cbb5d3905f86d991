/*
 * Runs in the background to send a promotion dismissal through the repository. On success it logs
 * a dismissal analytics event carrying the card number and the promotion ID. A false result asks
 * for a retry until the attempt limit, after which the card is restored and the work fails. Any
 * exception, including missing input, ends the work as failed with no retry and no restore.
 */
package com.lanvovo.android.promotion.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.promotion.data.repository.PromotionRepository
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos
import timber.log.Timber

class SendDismissPromotionCardWorker(
    val context: Context,
    parameters: WorkerParameters,
    val promotionRepository: PromotionRepository,
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        try {
            // The enqueuing code must supply "promotion_id". Without it the exception below ends
            // the work at once, without retries and without restoring the card.
            val promotionId = inputData.getString("promotion_id")
                ?: throw IllegalArgumentException("no input data")

            val promotionDismissedResult = promotionRepository.submitDismissPromotion(promotionId)

            return if (promotionDismissedResult) {
                Timber.d("Dismiss of Promotion ID.. $promotionId processed")

                // Defaults to 0 when "promotion_tab" is absent. It is converted because the
                // analytics call takes its number as a double.
                val promotionCardId =  inputData.getInt("promotion_tab", 0)

                AnalyticsProtos.Analytics.UserAnalytic.Type.PROMOTION_DISMISSED.logEvent(
                    context,
                    doubleParam = promotionCardId.toDouble(),
                    stringParam = promotionId
                )
                Result.success()
            } else {
                // runAttemptCount is 0 on the first run, so runs 0 to 4 retry and the sixth run
                // (count 5) gives up.
                if (runAttemptCount >= 5) {
                    Timber.d("abandoning Dismissal of Promotion ID...excess of retries...promotionId: $promotionId")
                    // Give up and restore the promotion card
                    promotionRepository.undismissPromotionCard(promotionId)
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        } catch (exception: Exception) {
            // Exceptions from the repository land here too, so they fail the work without
            // undismissing the card.
            Timber.e(exception, "error processing dismissal of promotion cards")
            return Result.failure()
        }
    }
}
