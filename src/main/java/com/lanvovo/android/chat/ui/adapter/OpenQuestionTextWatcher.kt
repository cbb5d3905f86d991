/*
 * Forwards each edit of an open survey question's text field to the holder's survey view model,
 * keyed by the question's id. The before-change and on-change callbacks do nothing.
 */
package com.lanvovo.android.chat.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import com.lanvovo.android.data.model.SurveyData

internal class OpenQuestionTextWatcher(
        private val holder: SurveyAdapter.OpenQuestionViewHolder,
        private val question: SurveyData.Question
) : TextWatcher {

    override fun afterTextChanged(text: Editable?) {
        // A null Editable passes null as the answer.
        holder.surveyViewModel.setOpenAnswer(question.questionId, text?.toString())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
