/*
 * Keeps a user's answers to one survey and sends them. The survey comes from the repository flow
 * for the saved "survey_id" and is combined with a version counter, so any answer change bumps the
 * counter and re-emits the latest survey through contentLiveData for observers to redraw. Answers
 * live in two in-memory maps keyed by question id: sets of chosen options for button questions and
 * text for open questions. submit flattens both maps into question-id/value pairs and reports the
 * outcome through one-shot Event LiveData.
 */
package com.lanvovo.android.chat.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import com.lanvovo.android.data.model.SurveyData
import com.lanvovo.android.repository.LanvovoRepository
import com.lanvovo.android.util.Event
import com.lanvovo.android.util.Resource
import com.lanvovo.protocol.MiscProto
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SurveyBottomSheetViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val lanvovoRepository: LanvovoRepository
) : ViewModel() {

    private val _responseSnackbarMessageLiveData = MutableLiveData<Event<String>>(Event(""))
    val responseSnackbarMessageLiveData: LiveData<Event<String>> = _responseSnackbarMessageLiveData

    private val _surveySentSuccessfullyLiveData = MutableLiveData(Event(false))
    val surveySentSuccessfullyLiveData: LiveData<Event<Boolean>> = _surveySentSuccessfullyLiveData

    // Incremented to make contentLiveData emit again after an answer changes
    private val _versionFlow = MutableStateFlow(0)
    /**
     * A question whose choices are all removed is stored as null rather than an empty set.
     */
    private val _closedQuestionAnsweredMap: MutableMap<String, MutableSet<SurveyData.Question.AnswerOption>?> =
        mutableMapOf()
    private val closedQuestionAnsweredMap: MutableMap<String, MutableSet<SurveyData.Question.AnswerOption>?> = _closedQuestionAnsweredMap

    private val _openQuestionAnsweredMap: MutableMap<String, String?> =
        mutableMapOf()
    private val openQuestionAnsweredMap: MutableMap<String, String?> = _openQuestionAnsweredMap

    /**
     * Throws if the saved state has no "survey_id" entry.
     */
    val surveyId: String = state["survey_id"]!!
    private val _surveyDataFlow: Flow<Resource<SurveyData>> =
        lanvovoRepository.fetchSurvey(surveyId)

    var analyticsStringParam: String = ""
    /**
     * combine emits only after both flows have emitted once, and each emission also refreshes
     * analyticsStringParam from the survey data.
     */
    val contentLiveData = _versionFlow.combine(_surveyDataFlow) { _, data ->
        data.data?.analyticsString?.let { analyticsStringParam = it }
        data
    }.asLiveData()

    /**
     * Setting this to true re-emits content once, for example after answers were applied with
     * notifyChange set to false.
     */
    var preselectedAnswersProcessed: Boolean = false
        set(value) {
            field = value
            if (value) refreshData()
        }

    /**
     * Toggles one option. Example: on a single-choice question with A chosen, picking B clears the
     * set and stores {B}, and picking B again leaves an empty set, stored as null.
     */
    fun checkClosedAnswer(answer: SurveyData.Question.AnswerOption, notifyChange: Boolean = true) {
        // Builds a new set from the stored one rather than editing the stored set in place.
        val answersSet = mutableSetOf<SurveyData.Question.AnswerOption>().apply {
            _closedQuestionAnsweredMap[answer.questionId]?.also { addAll(it) }
        }
        if (answersSet.contains(answer)) answersSet.remove(answer)
        else {
            if (answer.questionType == MiscProto.Surveys.SurveyData.Question.QuestionType.SINGLE_CHOICE_BUTTONS) {
                answersSet.clear()
            }
            answersSet.add(answer)
        }
        _closedQuestionAnsweredMap[answer.questionId] = if (answersSet.isEmpty()) null else answersSet
        if (notifyChange) refreshData()
    }

    fun setOpenAnswer(questionId: String, answer: String?) {
        _openQuestionAnsweredMap[questionId] = answer
        refreshData()
    }

    internal fun refreshData() {
        // MutableStateFlow skips a value equal to its current one, so incrementing guarantees a
        // fresh emission.
        _versionFlow.value = _versionFlow.value + 1
    }

    fun getQuestionValue(question: SurveyData.Question): Any? {
        return when (question.type) {
            MiscProto.Surveys.SurveyData.Question.QuestionType.SINGLE_CHOICE_BUTTONS,
            MiscProto.Surveys.SurveyData.Question.QuestionType.MULTI_CHOICE_BUTTONS ->
                _closedQuestionAnsweredMap[question.questionId]
            MiscProto.Surveys.SurveyData.Question.QuestionType.OPEN_QUESTION ->
                _openQuestionAnsweredMap[question.questionId]
            else -> null
        }
    }

    fun submit() {
        viewModelScope.launch {

            val answers = mutableListOf<Pair<String, String>>()

            // Each chosen option becomes a (questionId, key) pair, so a multi-choice question can
            // add several pairs with the same id.
            _closedQuestionAnsweredMap.values.forEach { answersSet ->
                answersSet?.forEach { answer ->
                    answers.add(Pair(answer.questionId, answer.key))
                }

            }

            _openQuestionAnsweredMap.forEach { entry ->
                entry.value?.let {
                    // Null or empty open answers are left out of the submission.
                    if (it.isNotEmpty()) answers.add(Pair(entry.key, it))
                }
            }

            // Neither LiveData is updated when the repository returns null.
            lanvovoRepository.submitSurveyAnswer(surveyId, answers)?.let {
                if (it.snackbarMessage.isNotEmpty())
                    _responseSnackbarMessageLiveData.value = Event(it.snackbarMessage)

                _surveySentSuccessfullyLiveData.value = Event(true)
            }

        }
    }

    fun isAnswered(question: SurveyData.Question?): Boolean {
        if (question == null) return false
        // A question with a null type counts as unanswered.
        return when (question.type ?: return false) {
            MiscProto.Surveys.SurveyData.Question.QuestionType.SINGLE_CHOICE_BUTTONS,
            MiscProto.Surveys.SurveyData.Question.QuestionType.MULTI_CHOICE_BUTTONS -> {
                val answerSet = closedQuestionAnsweredMap[question.questionId]
                answerSet != null && answerSet.isNotEmpty()
            }
            MiscProto.Surveys.SurveyData.Question.QuestionType.OPEN_QUESTION -> {
                val answer = openQuestionAnsweredMap[question.questionId]
                answer != null && answer.isNotEmpty()
            }
            else -> false
        }
    }
}
