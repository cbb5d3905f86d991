/*
 * Holds a survey (its id, title, subtitle, questions, submit label and analytics string) and lets
 * it be passed between Android components as a Parcel. Each of the three nested levels writes its
 * fields in a fixed order, and its CREATOR reads them back in that same order. Lists go across as
 * an int count followed by each element, written inline by the child's own writeToParcel and
 * rebuilt by calling the child's CREATOR that many times. Enum question types travel as their
 * constant name and are restored with valueOf.
 */
package com.lanvovo.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.protocol.MiscProto

data class SurveyData(
    val surveyId: String,
    val title: String,
    val subTitle: String,
    val questions: List<Question>,
    val submitText: String,
    val analyticsString: String
) : Parcelable {
    data class Question(
        val questionId: String,
        val type: MiscProto.Surveys.SurveyData.Question.QuestionType,
        val placeholder: String,
        val answers: List<AnswerOption> = listOf()
    ) : Parcelable {
        /**
         * Repeats its parent question's id and type next to its own key and text, so one option
         * can be handled on its own without its Question.
         */
        data class AnswerOption(
            val questionId: String,
            val questionType: MiscProto.Surveys.SurveyData.Question.QuestionType,
            val key: String,
            val text: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(questionId)
                // The enum goes across as its name string; on read, valueOf throws
                // IllegalArgumentException if that name matches no QuestionType constant.
                dest.writeString(questionType.name)
                dest.writeString(key)
                dest.writeString(text)
            }

            companion object {
                /**
                 * Exposes CREATOR as a static field, which is where Android looks for the factory
                 * when it rebuilds a Parcelable.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<AnswerOption> = object :
                    Parcelable.Creator<AnswerOption> {
                    // Reads in exactly the order writeToParcel wrote; the !! makes any null string
                    // throw instead of building an option with missing text.
                    override fun createFromParcel(parcel: Parcel): AnswerOption {
                        return AnswerOption(
                            parcel.readString()!!,
                            MiscProto.Surveys.SurveyData.Question.QuestionType.valueOf(
                                parcel.readString()!!
                            ),
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<AnswerOption?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(questionId)
            dest.writeString(type.name)
            dest.writeString(placeholder)
            // The count goes first so createFromParcel knows how many option blocks follow; for
            // example, two answers write the int 2 and then two groups of four strings.
            dest.writeInt(answers.size)
            answers.forEach { answerOption -> answerOption.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Question> = object :
                Parcelable.Creator<Question> {
                override fun createFromParcel(parcel: Parcel): Question {
                    val questionId = parcel.readString()!!
                    val type = MiscProto.Surveys.SurveyData.Question.QuestionType.valueOf(
                        parcel.readString()!!
                    )
                    val placeholder = parcel.readString()!!
                    val answers = mutableListOf<AnswerOption>()
                    // A count of zero skips the loop and leaves answers empty; the result is a
                    // MutableList handed over as a read-only List.
                    val answersListSize = parcel.readInt()
                    (0 until answersListSize).forEach { _ ->
                        val answerOption = AnswerOption.CREATOR.createFromParcel(parcel)
                        answers.add(answerOption)
                    }
                    return Question(
                        questionId = questionId,
                        type = type,
                        placeholder = placeholder,
                        answers = answers
                    )
                }

                override fun newArray(size: Int): Array<Question?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(surveyId)
        dest.writeString(title)
        dest.writeString(subTitle)
        // The submit text and analytics string come after every question block, so the reader has
        // to consume each question completely first; any mismatch in order or count shifts every
        // later field.
        dest.writeInt(questions.size)
        questions.forEach { question ->
            question.writeToParcel(dest, flags)
        }
        dest.writeString(submitText)
        dest.writeString(analyticsString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyData> = object :
            Parcelable.Creator<SurveyData> {
            override fun createFromParcel(parcel: Parcel): SurveyData {
                val surveyId = parcel.readString()!!
                val title = parcel.readString()!!
                val subTitle = parcel.readString()!!
                val questions = mutableListOf<Question>()
                val questionSize = parcel.readInt()
                (0 until questionSize).forEach { _ ->
                    val question = Question.CREATOR.createFromParcel(parcel)
                    questions.add(question)
                }
                val submitText = parcel.readString()!!
                val analyticsString = parcel.readString()!!
                return SurveyData(
                    surveyId = surveyId,
                    title = title,
                    subTitle = subTitle,
                    questions = questions,
                    submitText = submitText,
                    analyticsString = analyticsString,
                )
            }

            override fun newArray(size: Int): Array<SurveyData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
