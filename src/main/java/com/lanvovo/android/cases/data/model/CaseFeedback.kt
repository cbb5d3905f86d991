package com.lanvovo.android.cases.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * has information about the follow up question of a case, can display feedback or no
 * @param displayFeedback whether the feedback should be displayed
 * @param questionId the id of the follow up question
 * @param headline the headline of the follow up question
 * @param headlineReason the reason text of the headline
 * @param answers a list with the answers of the follow up question
 */
data class CaseFeedback (
    val displayFeedback:Boolean=false,
    val questionId:Long,
    val headline:String,
    val headlineReason: String,
    val answers:List<Answer>
):Parcelable{

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<CaseFeedback> = Creator()
    }

    /**
     * Reads fields in the order writeToParcel writes them. The two sides must change together.
     */
    class Creator : Parcelable.Creator<CaseFeedback> {
        override fun createFromParcel(parcel: Parcel): CaseFeedback {
            // The boolean is stored as an int, so any non-zero value reads back as true.
            val displayFeedback = parcel.readInt() != 0
            val questionId = parcel.readLong()
            val headline = parcel.readString()
            val headlineReason = parcel.readString()
            // The count comes before the answers. Each answer is rebuilt by Answer.CREATOR, which
            // consumes its nested data too.
            val size = parcel.readInt()
            val answerList = ArrayList<Answer>(size)
            for(i in 0 until size) {
                answerList.add(Answer.CREATOR.createFromParcel(parcel))
            }
            return CaseFeedback(
                displayFeedback,
                questionId,
                headline!!,
                headlineReason!!,
                answerList
            )
        }

        override fun newArray(size: Int): Array<CaseFeedback?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout is display flag as 1 or 0, question id, headline, headline reason, answer count, then
     * each answer.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(displayFeedback) 1 else 0)
        parcel.writeLong(questionId)
        parcel.writeString(headline)
        parcel.writeString(headlineReason)
        parcel.writeInt(answers.size)
        for(answer in answers) {
            answer.writeToParcel(parcel, flags)
        }
    }
}
