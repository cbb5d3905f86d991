/*
 * Submits a case follow-up that arrives as JSON under the "raw_data" input key and turns the
 * repository's answer into a WorkManager result. A processed follow-up succeeds; an unprocessed
 * one is retried while its stored submission time is within two weeks of now, and after that the
 * submission is reset and the work fails. Any exception, including missing input or bad JSON, is
 * logged and fails without retry.
 */
package com.lanvovo.android.cases.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.cases.followup.data.model.CaseFollowUpInfo
import com.lanvovo.android.util.fromJson
import timber.log.Timber

private const val TWO_WEEKS_IN_MILLISECONDS = 1209600000L

open class SendCaseFollowUpWorker(
        context: Context,
        parameters: WorkerParameters,
        private val caseDetailRepository: CaseDetailRepository
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        try {
            val rawData = requireNotNull(inputData.getString("raw_data")) { "no input data" }

            val followupInfo = rawData.fromJson(CaseFollowUpInfo::class.java)

            val caseId = followupInfo.caseId

            // Read before submitting; the check below compares it with System.currentTimeMillis(),
            // so it is treated as epoch milliseconds.
            val followupSubmissionTime = caseDetailRepository.getCaseFollowUpSubmissionTime(caseId)

            val isProcessed = caseDetailRepository.submitFollowUp(followupInfo)
            if (isProcessed) {
                Timber.d("Case Followup... $caseId processed")
                return Result.success()
            } else {
                // Abandon processing of case follow up if already passed TWO WEEKS from
                // original attempt of sending follow up
                return if (followupSubmissionTime < System.currentTimeMillis() - TWO_WEEKS_IN_MILLISECONDS) {
                    Timber.d("abandoning case followup...excess of retries...caseId: $caseId")
                    // The stored submission is cleared before the failure result ends this work
                    // chain.
                    caseDetailRepository.resetCaseFollowUpSubmission(caseId)
                    Result.failure()
                } else {
                    // Retry makes WorkManager run doWork again later with the same input. For
                    // example, a submission three days old is newer than the cutoff (now minus two
                    // weeks), so it lands here; one fifteen days old fails instead.
                    Result.retry()
                }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "error processing followups")
            return Result.failure()
        }
    }
}
