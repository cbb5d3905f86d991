/*
 * Holds the state of one case's follow-up form and submits it. The case id, an optional prefilled
 * follow-up and a feedback-card flag are read from saved state when the model is built. The chosen
 * referral outcome, the ticked fixed answers and free-text feedback are each kept in LiveData. The
 * feedback text can be saved and then restored through a separate snapshot. sendData gathers all
 * three into a CaseFollowUpInfo, schedules it with the repository and then logs a submission
 * analytics event.
 */
package com.lanvovo.android.cases.followup.ui.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvovo.android.analytics.LanvovoEventData
import com.lanvovo.android.cases.detail.data.repository.CaseDetailRepository
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import com.lanvovo.android.cases.followup.data.model.CaseFollowUpInfo
import com.lanvovo.android.cases.followup.data.model.KeyValue
import com.lanvovo.android.util.logEvent
import com.lanvovo.protocol.AnalyticsProtos.Analytics.UserAnalytic
import com.lanvovo.protocol.CasesProto.CaseFollowUpRequest.ReferralOutcome
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CaseFollowUpViewModel @Inject constructor(
        private val state: SavedStateHandle,
        private val caseDetailRepository: CaseDetailRepository

) : ViewModel() {

    val caseId: String = state.get<String>("case_id")!!

    val caseFollowUp: CaseFollowUp? = state.get<CaseFollowUp>("case_followup")
    val fromFeedbackCard : Boolean = state.get<Boolean>("from_feedback_card")!!


    private val _referralOutcomeLiveData = MutableLiveData<ReferralOutcome?>(null)
    val referralOutcomeLiveData: LiveData<ReferralOutcome?>
        get() = _referralOutcomeLiveData

    private val _feedbackTextLiveData = MutableLiveData<String?>(null)
    val feedbackTextLiveData: LiveData<String?>
        get() = _feedbackTextLiveData

    /**
     * Snapshot written only by copyFeedbackText; it stays null until that is called.
     */
    private var feedbackTextCopy:String? = null

    fun setReferralOutcome(referralOutcome: ReferralOutcome) {
        _referralOutcomeLiveData.value = referralOutcome
    }

    private val _fixedAnswersSetLiveData = MutableLiveData<Set<KeyValue>?>(null)

    /**
     * Copies the current selection into a new set, so each update posts a new object. Ticking an
     * answer already in the set, or unticking one not in it, leaves the contents unchanged.
     */
    fun checkFixedAnswer(fixedAnswer: KeyValue, checked: Boolean) {
        val currentSet = mutableSetOf<KeyValue>()
        _fixedAnswersSetLiveData.value?.let {
            currentSet.addAll(it)
        }
        if (checked) {
            currentSet.add(fixedAnswer)
        } else {
            currentSet.remove(fixedAnswer)
        }
        _fixedAnswersSetLiveData.value = currentSet
    }

    fun setExtraFeedback(feedback: String?) {
        // Whitespace-only or empty input is stored as null, so "  " becomes null. Other input is
        // stored untrimmed, so " ok " keeps its spaces.
        _feedbackTextLiveData.value = if (feedback?.trim().isNullOrEmpty()) null else feedback
    }

    fun copyFeedbackText(){
        feedbackTextCopy = _feedbackTextLiveData.value
    }

    fun revertFeedback(){
        // Goes through setExtraFeedback so the blank-to-null rule applies again. If no snapshot
        // was taken, this sets the feedback to null.
        setExtraFeedback(feedbackTextCopy)
    }


    /**
     * Runs in viewModelScope, and the returned Job lets the caller wait for it or cancel it. The
     * submission is scheduled before the analytics event is logged.
     */
    fun sendData(context: Context): Job = viewModelScope.launch {
        val info = CaseFollowUpInfo(
                caseId,
                referralOutcomeLiveData.value,
                _fixedAnswersSetLiveData.value?.toList(),
                feedbackTextLiveData.value
        )
        caseDetailRepository.scheduleFollowupSubmission(info)

        val event = LanvovoEventData(UserAnalytic.Type.CASE_REVIEW_SUBMITTED)
        event.setStringParam(caseId)
        info.primaryAnswer?.let {
            // REFERRED is logged as 1 and any other outcome as 0. No int param is set when no
            // outcome was chosen.
            event.setIntParam(if (it == ReferralOutcome.REFERRED) 1L else 0L)
        }
        info.secondaryAnswer?.let {
            // Keys are joined with commas in the set's insertion order (mutableSetOf is a
            // LinkedHashSet), so answers ticked with keys a then b give "a,b".
            event.setAnalyticsContext(it.joinToString(",") { keyValue ->
                keyValue.key
            })
        }
        event.logEvent(context)
    }

    fun sendCaseReviewStartedAnalyticEvent(context: Context) {
        val event = LanvovoEventData(UserAnalytic.Type.CASE_REVIEW_STARTED)
        event.setStringParam(caseId)
        event.logEvent(context)

    }

}
