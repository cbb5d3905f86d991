/*
 * A parcelable answer to a case question, with an optional follow-up and nested sub-answers.
 * writeToParcel and Creator.createFromParcel must handle fields in the same order: key, value,
 * type name, modal title, a follow-up marker, then the sub-answer count and items.
 */
package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.android.cases.followup.data.model.CaseFollowUp
import kotlinx.parcelize.parcelableCreator

/**
 * Represents an answer to a case question
 * @param key represents the id for the answer
 * @param value the value to be showed
 * @param answerType the type of the answer
 * @param caseFollowUp has the follow up information about an Answer
 */
data class Answer(
    val key: String,
    val value: String,
    val answerType: AnswerType,
    val modalTitle: String,
    val caseFollowUp: CaseFollowUp? = null,
    val subAnswers: List<Answer>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = Creator()
    }

    class Creator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            val key = parcel.readString()
            val value = parcel.readString()
            // The type travels as its enum name, and valueOf throws if the name matches no
            // constant.
            val answerType = AnswerType.valueOf(parcel.readString()!!)
            val modalTitle = parcel.readString()
            // Marker 0 means no follow-up; any other value means a CaseFollowUp is stored inline
            // next.
            val nullValue = parcel.readInt()
            val followUp = if(nullValue == 0) null else parcelableCreator<CaseFollowUp>().createFromParcel(parcel)
            val size = parcel.readInt()
            val answerList = ArrayList<Answer>(size)
            // Each sub-answer is a full nested Answer read recursively, so a count of 2 reads two
            // whole answers, including their own children.
            repeat(size) {
                answerList.add(Answer.CREATOR.createFromParcel(parcel))
            }
            // The !! calls throw if any of these strings was written as null.
            return Answer(
                key!!,
                value!!,
                answerType,
                modalTitle!!,
                caseFollowUp = followUp,
                subAnswers = answerList
            )
        }

        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(answerType.name)
        parcel.writeString(modalTitle)
        // Writes the 0/1 marker that createFromParcel checks before reading a follow-up.
        if (caseFollowUp == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            caseFollowUp.writeToParcel(parcel, flags)
        }
        // The count goes first so the reader knows how many nested answers to read.
        parcel.writeInt(subAnswers.size)
        for(answer in subAnswers) {
            answer.writeToParcel(parcel, flags)
        }
    }
}
